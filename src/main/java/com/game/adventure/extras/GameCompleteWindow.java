/*
 * Builds and shows the level-complete overlay: a square transparent container holding a
 * half-transparent black panel, three star sprites and, once display runs, title texts and
 * buttons. display saves the level's best score and star rating into the "levels" preferences,
 * updates running totals in "play_games", lights the stars and attaches the window to the scene at
 * the camera centre. Each button acts on a release after a press, tears down the level, resets the
 * camera and checkpoint flag, and hands control to SceneManager to restart, open level select or
 * load the next level.
 */
package com.game.adventure.extras;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.game.adventure.manager.ResourcesManager;
import com.game.adventure.manager.SceneManager;
import com.game.adventure.scene.GameScene;
import com.game.adventure.scene.LevelSelectScene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;

import superadventure.mario.classic.bros.retrogame.R;

public class GameCompleteWindow extends Rectangle {
	/**
	 * Half the dialog width; buttons and texts are laid out around this x.
	 */
	private float center;
	private TiledSprite star1;
	private TiledSprite star2;
	private TiledSprite star3;
	public Scene store;
	private String bestScore = "0";
	/**
	 * Set by display; until then button releases do nothing.
	 */
	private boolean canExit = false;

	public GameCompleteWindow(VertexBufferObjectManager vbom) {
		// The container is square, dialogrectwidth on each side; the visible panel inside uses
		// dialogrectheight for its height.
		super(0, 0, ResourcesManager.getInstance().dialogrectwidth,
				ResourcesManager.getInstance().dialogrectwidth, vbom);

		setColor(Color.TRANSPARENT);

		float rectwidth = ResourcesManager.getInstance().dialogrectwidth;
		float rectheight = ResourcesManager.getInstance().dialogrectheight;
		center = rectwidth / 2;

		// Placed at the container's centre, since AndEngine positions entities by their centre.
		Rectangle rect = new Rectangle(getWidth() / 2, getHeight() / 2, rectwidth, rectheight, vbom);
		rect.setColor(Color.BLACK);
		rect.setAlpha(0.5f);
		attachChild(rect);

		// Only the container itself becomes invisible; children keep their own alpha, so the
		// panel, stars and texts still show.
		setAlpha(0.f);
		attachStars(vbom);

	}

	private void attachStars(VertexBufferObjectManager vbom) {
		// Stars sit 100 units apart in container coordinates, all at y 250.
		star1 = new TiledSprite(350, 250, ResourcesManager.getInstance().complete_stars_region, vbom);
		star2 = new TiledSprite(450, 250, ResourcesManager.getInstance().complete_stars_region, vbom);
		star3 = new TiledSprite(550, 250, ResourcesManager.getInstance().complete_stars_region, vbom);
		attachChild(star1);
		attachChild(star2);
		attachChild(star3);
	}

	/** Lights the first stars, tile 1, as many as stars says; the others show tile 0. */
	private void showStars(String stars) {
		// A non-numeric string throws NumberFormatException; a count of 0 or less leaves all three
		// stars on tile 0.
		int count = Integer.parseInt(stars);
		star1.setCurrentTileIndex(count >= 1 ? 1 : 0);
		star2.setCurrentTileIndex(count >= 2 ? 1 : 0);
		star3.setCurrentTileIndex(count >= 3 ? 1 : 0);
	}

	private void attachButtons(final ResourcesManager rmanager, final GameScene scene, final int currentLevel) {
		VertexBufferObjectManager vbom = rmanager.vbom;

		// Each button records a press in canExecute and acts on a later release; canExecute is
		// never cleared, so after one press every later release acts.
		final ButtonSprite restartButton = new ButtonSprite(center - 200, -20, rmanager.restart_button_region, vbom) {
			boolean canExecute = false;

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

				if (pSceneTouchEvent.isActionDown()) {
					if (ResourcesManager.getInstance().bubble_sound != null)
						ResourcesManager.getInstance().bubble_sound.play();
					canExecute = true;
				} else {
					if (pSceneTouchEvent.isActionUp() && canExecute) {
						if (canExit) {
							// Restart keeps game textures loaded, unlike the other two buttons,
							// and reloads the same level number.
							rmanager.camera.setBounds(0, 0, 1200, 704);
							rmanager.camera.setChaseEntity(null);
							rmanager.camera.setCenter(600, 352);

							scene.unloadScene();
							ResourcesManager.getInstance().checkpointReached = false;
							SceneManager.getInstance().restartGameScene(rmanager.engine, currentLevel);
						}

					}
				}

				return true;
			}
		};

		final ButtonSprite levelButton = new ButtonSprite(center, -20, rmanager.selectlevel_button_region, vbom) {
			boolean canExecute = false;

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

				if (pSceneTouchEvent.isActionDown()) {
					if (ResourcesManager.getInstance().bubble_sound != null)
						ResourcesManager.getInstance().bubble_sound.play();
					canExecute = true;
				} else {
					if (pSceneTouchEvent.isActionUp() && canExecute) {
						if (canExit) {
							rmanager.camera.setHUD(null);
							rmanager.camera.setBounds(0, 0, 1200, 704);
							rmanager.camera.setChaseEntity(null);
							rmanager.camera.setCenter(600, 240);

							// Integer division picks the world holding this level, e.g. level 5
							// with 4 levels per world gives (5-1)/4 = 1, the second world, so
							// level select opens there.
							ResourcesManager.getInstance().levelSelectWorld = (currentLevel - 1) / LevelSelectScene.LEVELS_PER_WORLD;
							ResourcesManager.getInstance().unloadGameTextures();
							scene.unloadScene();
							ResourcesManager.getInstance().checkpointReached = false;

							SceneManager.getInstance().loadLevelSelectScene(rmanager.engine);
						}

					}
				}
				return true;
			}
		};

		final ButtonSprite nextButton = new ButtonSprite(center + 200, -20, rmanager.arrow150_button_region, vbom) {
			boolean canExecute = false;

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

				if (pSceneTouchEvent.isActionDown()) {
					if (ResourcesManager.getInstance().bubble_sound != null)
						ResourcesManager.getInstance().bubble_sound.play();

					canExecute = true;
				} else {
					if (pSceneTouchEvent.isActionUp() && canExecute) {

						if (canExit) {
							rmanager.camera.setBounds(0, 0, 1200, 704);
							rmanager.camera.setChaseEntity(null);
							rmanager.camera.setCenter(600, 352);
							// Textures are unloaded before SceneManager loads level currentLevel +
							// 1.
							ResourcesManager.getInstance().unloadGameTextures();
							scene.unloadScene();
							ResourcesManager.getInstance().checkpointReached = false;

							SceneManager.getInstance().loadGameScene(rmanager.engine, currentLevel + 1);
						}

					}
				}
				return true;
			}
		};

		attachChild(levelButton);
		attachChild(restartButton);
		attachChild(nextButton);

		final ButtonSprite moreGame = new ButtonSprite(0, 250, rmanager.more_game_button_region, vbom) {
			boolean canExecute = false;

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

				if (pSceneTouchEvent.isActionDown()) {
					// Checks rmanager's sound but plays the singleton's; display passes
					// ResourcesManager.getInstance() as rmanager, so both are the same object.
					if (rmanager.bubble_sound != null)
						ResourcesManager.getInstance().bubble_sound.play();
					canExecute = true;
				} else {
					if (pSceneTouchEvent.isActionUp() && canExecute) {
						ResourcesManager.getInstance().activity.moreGameButtonClick();
					}
				}

				return true;
			}
		};

		attachChild(moreGame);

		// The more-games button is always attached, but it is touchable and visible only when the
		// activity's MORE_GAME setting enables it.
		if (rmanager.activity.visibleMoreGame())
			scene.registerTouchArea(moreGame);
		moreGame.setVisible(rmanager.activity.visibleMoreGame());
		scene.registerTouchArea(levelButton);
		scene.registerTouchArea(restartButton);
		scene.registerTouchArea(nextButton);

	}

	public void display(GameScene scene, Camera camera, int currentLevel, int score, int maxScore, int coinsCollected, int killedEnemies, int blocksDestroyed, int hiddenFound) {
		// Arms the buttons and makes GameActivity.onResume skip its in-app refresh from now on.
		canExit = true;
		ResourcesManager.getInstance().gameFinishedInApp = true;

		bestScore = "0";
		SharedPreferences prefs = ResourcesManager.getInstance().activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
		// Each world keeps one string under "points" plus its index: ';'-terminated "score,stars"
		// entries, one per finished level. Example: "1200,2;900,1;" holds the first two levels of
		// that world.
		String points = prefs.getString("points" + ((currentLevel - 1) / LevelSelectScene.LEVELS_PER_WORLD), "");

		// An empty string splits into one empty entry, which the entries[0] check below treats as
		// no entries.
		String[] entries = points.split(";");

		// Actualizar Google Play Games puntuaciones
		SharedPreferences prefsGP = ResourcesManager.getInstance().activity.getSharedPreferences("play_games", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefsGP.edit();

		// Score, enemies, blocks and hidden finds are added to stored totals; coins are stored as
		// this level's count only, not summed.
		int totalScoreGP = prefsGP.getInt("totalScoreGP", 0) + score;
		int coinsCollectedGP = coinsCollected;
		int enemiesKilledGP = prefsGP.getInt("enemiesKilledGP", 0) + killedEnemies;
		int blocksDestroyedGP = prefsGP.getInt("blocksDestroyedGP", 0) + blocksDestroyed;
		int hiddenBlocksGP = prefsGP.getInt("hiddenBlocksGP", 0) + hiddenFound;
		int levelsFinishedGP = 0;
		// Counts finished levels over all worlds from the points strings before this level is
		// saved below, so the current level counts only if it was already finished before.
		for (int i = 0; i < LevelSelectScene.WORLDS; i++) {
			String point = prefs.getString("points" + i, "");
			if (!point.equals("")) {
				String[] worldEntries = point.split(";");
				levelsFinishedGP += worldEntries.length;
			}
		}
		Log.e("aa", "" + levelsFinishedGP);

		editor.putInt("levelsFinishedGP", levelsFinishedGP);
		editor.putInt("totalScoreGP", totalScoreGP);
		editor.putInt("coinsCollectedGP", coinsCollectedGP);
		editor.putInt("enemiesKilledGP", enemiesKilledGP);
		editor.putInt("blocksDestroyedGP", blocksDestroyedGP);
		editor.putInt("hiddenBlocksGP", hiddenBlocksGP);
		editor.commit();

		// 1-based position within the world, e.g. level 6 with 4 per world gives ((6-1)%4)+1 = 2.
		int levelInWorld = ((currentLevel - 1) % LevelSelectScene.LEVELS_PER_WORLD) + 1;

		// A new entry is added when the world has fewer entries than this level's position. Stars:
		// below 60% of maxScore gives 1, at least 60% gives 2, at least 80% gives 3; e.g. maxScore
		// 1000 and score 750 gives 2. The entry goes at the end of the string, so its index
		// matches the level only when all earlier levels of the world already have entries.
		if (entries.length < levelInWorld || entries[0].equals("")) {
			String stars = "1";

			if (score >= (maxScore * 6.f / 10.f)) {
				stars = "2";
				if (score >= (maxScore * 8.f / 10.f))
					stars = "3";
			}

			points = points + score + "," + stars + ";";
			showStars(stars);
		} else {
			// Replaces the stored entry only when the new score beats it; the stars are rated as
			// above. A stored score that is not a number throws NumberFormatException.
			bestScore = entries[(currentLevel - 1) % LevelSelectScene.LEVELS_PER_WORLD].split(",")[0];

			if (score > Integer.valueOf(bestScore)) {
				String stars = "1";

				if (score >= (maxScore * 6.f / 10.f)) {
					stars = "2";
					if (score >= (maxScore * 8.f / 10.f))
						stars = "3";
				}

				// Rebuilds the string with the replaced entry, keeping the ';'-terminated format.
				entries[(currentLevel - 1) % LevelSelectScene.LEVELS_PER_WORLD] = score + "," + stars;
				points = "";
				for (String lvl : entries)
					points = points + lvl + ";";
				showStars(stars);
			} else
				showStars(entries[(currentLevel - 1) % LevelSelectScene.LEVELS_PER_WORLD].split(",")[1]);
		}

		// Written with commit, synchronously, even when the best score did not change.
		prefs.edit().putString("points" + ((currentLevel - 1) / LevelSelectScene.LEVELS_PER_WORLD), points).commit();

		Text titleText = new Text(center, 400, ResourcesManager.getInstance().font, ResourcesManager.getInstance().activity.getString(R.string.game_finished_title), new TextOptions(HorizontalAlign.CENTER), ResourcesManager.getInstance().vbom);
		titleText.setScale(0.75f);
		attachChild(titleText);

		Text textBest = new Text(center, 220f, ResourcesManager.getInstance().font, ResourcesManager.getInstance().activity.getString(R.string.game_finished), new TextOptions(HorizontalAlign.CENTER), ResourcesManager.getInstance().vbom);
		textBest.setScale(0.6f);
		attachChild(textBest);

		attachButtons(ResourcesManager.getInstance(), scene, currentLevel);
		// Clearing the HUD and chase entity stops the camera following and removes HUD controls
		// while the window shows.
		camera.setHUD(null);
		camera.setChaseEntity(null);

		Log.e("a", camera.getCenterX() + "  " + camera.getCenterY());
		// Placed at the camera centre, 80 units higher, so it appears on screen wherever the level
		// had scrolled.
		setPosition(camera.getCenterX(), camera.getCenterY() + 80);

		scene.registerTouchArea(star1);

		// Attached last, so the window draws above the level's existing children.
		scene.attachChild(this);
	}

}
