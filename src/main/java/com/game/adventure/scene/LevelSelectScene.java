/*
 * Shows one world's 20 level buttons in five columns and four rows, with a title and two arrows
 * that step levelSelectWorld within 0 to WORLDS - 1 and rebuild the grid. Each rebuild reads the
 * "levels" shared preferences: level n opens when the free-lock flag is set, when n is 1, or when
 * level n - 1 has a saved entry, and its stars come from its own entry. Only open buttons register
 * for touches, and touching one loads the game scene for that level.
 */
package com.game.adventure.scene;

import android.content.Context;

import com.game.adventure.manager.SceneManager;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.TextureRegion;

import superadventure.mario.classic.bros.retrogame.R;

/**
 * The 20 levels of one world, with the stars saved for each. Laid out within y 0 to 590, so that it
 * shows with the camera centred at 600,240 as well as at 600,352.
 */
public class LevelSelectScene extends BaseScene {
	public static final int WORLDS = 4;
	public static final int LEVELS_PER_WORLD = 20;

	private final Entity page = new Entity();
	private final Text title;

	public LevelSelectScene() {
		title = new Text(600, 560, resourcesManager.font, "", resourcesManager.vbom);
		attachChild(title);
		attachChild(page);
		addWorldButton(120, resourcesManager.previous_button_region, -1);
		addWorldButton(1080, resourcesManager.arrow150_button_region, 1);
		updateUnlockedWorlds();
	}

	private void addWorldButton(float x, TextureRegion region, final int step) {
		ButtonSprite button = new ButtonSprite(x, 272, region, resourcesManager.vbom, new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite button, float localX, float localY) {
				// The arrows stop at worlds 0 and 3; a step past either end leaves the world and
				// the grid unchanged.
				int world = resourcesManager.levelSelectWorld + step;
				if (world >= 0 && world < WORLDS) {
					resourcesManager.levelSelectWorld = world;
					updateUnlockedWorlds();
				}
			}
		});
		attachChild(button);
		registerTouchArea(button);
	}

	/**
	 * Shows the world of levelSelectWorld as the saved results open it; only open levels take
	 * touches.
	 */
	public void updateUnlockedWorlds() {
		// Touch areas are registered on the scene, not on page, so each must be unregistered
		// before the buttons are detached.
		for (int i = 0; i < page.getChildCount(); i++)
			unregisterTouchArea(page.getChildByIndex(i));
		page.detachChildren();

		int world = resourcesManager.levelSelectWorld;
		title.setText(resourcesManager.activity.getString(R.string.world, world + 1));
		for (int i = 0; i < LEVELS_PER_WORLD; i++) {
			// Levels are numbered from 1 across worlds: world 1, i 0 is level 21.
			final int level = world * LEVELS_PER_WORLD + i + 1;
			// Level 21 opens once level 20, the last entry of world 0, has a result, which chains
			// the worlds together.
			boolean open = resourcesManager.activity.isFreeLock() || level == 1 || savedEntry(level - 1) != null;
			String entry = savedEntry(level);
			// i 0 sits at 300,460; i 19, column 4 and row 3, sits at 900,85.
			ButtonSprite button = new ButtonSprite(300 + i % 5 * 150, 460 - i / 5 * 125,
					open ? resourcesManager.level_button_region : resourcesManager.locked_button_region, resourcesManager.vbom,
					new ButtonSprite.OnClickListener() {
						@Override
						public void onClick(ButtonSprite button, float localX, float localY) {
							SceneManager.getInstance().loadGameScene(resourcesManager.engine, level);
						}
					});
			// The level number goes above, the star string below.
			button.attachChild(new Text(55, 70, resourcesManager.font, String.valueOf(level), resourcesManager.vbom));
			// Shows as many stars as the entry's second field: "1200,2" shows "**".
			button.attachChild(new Text(55, 25, resourcesManager.font, entry == null ? "" : "***".substring(0, Integer.parseInt(entry.split(",")[1])), resourcesManager.vbom));
			page.attachChild(button);
			if (open)
				registerTouchArea(button);
		}
	}

	/**
	 * The level's "score,stars" entry, as the complete window saves it, or null.
	 */
	private String savedEntry(int level) {
		// Each world has one preference "points<world>", a ';'-separated list of entries by level;
		// level 45 reads "points2" at index 4.
		String[] entries = resourcesManager.activity.getSharedPreferences("levels", Context.MODE_PRIVATE)
				.getString("points" + (level - 1) / LEVELS_PER_WORLD, "").split(";");
		int index = (level - 1) % LEVELS_PER_WORLD;
		// An index past the end of the list or an empty slot gives null, which callers treat as an
		// unplayed level.
		return index < entries.length && !entries[index].equals("") ? entries[index] : null;
	}

	@Override
	public void onBackKeyPressed() {
		SceneManager.getInstance().createMenuScene();
	}
}
