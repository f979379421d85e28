/*
 * Shows the splash picture centred on the 1200 by 704 screen, and ignores back so the splash
 * cannot be dismissed.
 */
package com.game.adventure.scene;

import org.andengine.entity.sprite.Sprite;

/**
 * The splash picture, shown until the activity asks for the menu.
 */
public class SplashScene extends BaseScene {

	public SplashScene() {
		attachChild(new Sprite(600, 352, resourcesManager.splash_region, resourcesManager.vbom));
	}

	@Override
	public void onBackKeyPressed() {
	}
}
