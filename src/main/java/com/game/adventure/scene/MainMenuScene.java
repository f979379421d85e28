/*
 * Main menu with a play button, which clicks and opens the level select, and a more-games button,
 * added only when the activity's visibleMoreGame allows it, which hands the click to the activity.
 * Back goes to the activity's own back handling.
 */
package com.game.adventure.scene;

import com.game.adventure.manager.SceneManager;

import org.andengine.entity.sprite.ButtonSprite;

/**
 * Play, and more games when the settings name any.
 */
public class MainMenuScene extends BaseScene {

	public MainMenuScene() {
		ButtonSprite play = new ButtonSprite(600, 400, resourcesManager.play_button_region, resourcesManager.vbom, new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite button, float localX, float localY) {
				// The sound starts before the switch, since setScene unloads this menu within the
				// same click.
				resourcesManager.bubble_sound.play();
				SceneManager.getInstance().loadLevelSelectScene(resourcesManager.engine);
			}
		});
		attachChild(play);
		registerTouchArea(play);

		if (resourcesManager.activity.visibleMoreGame()) {
			ButtonSprite moreGame = new ButtonSprite(600, 220, resourcesManager.more_game_button_region, resourcesManager.vbom, new ButtonSprite.OnClickListener() {
				@Override
				public void onClick(ButtonSprite button, float localX, float localY) {
					resourcesManager.activity.moreGameButtonClick();
				}
			});
			attachChild(moreGame);
			registerTouchArea(moreGame);
		}
	}

	@Override
	public void onBackKeyPressed() {
		// The menu is the bottom scene, so back leaves it through the activity, which the tests
		// show finishing.
		resourcesManager.activity.onBackPressed();
	}
}
