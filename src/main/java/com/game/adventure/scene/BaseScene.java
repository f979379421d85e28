/*
 * Base of every scene: it captures the resources manager current at construction and makes each
 * scene handle back; other keys do nothing unless overridden.
 */
package com.game.adventure.scene;

import android.view.KeyEvent;

import com.game.adventure.manager.ResourcesManager;

import org.andengine.entity.scene.Scene;

/**
 * A scene of the game, which the activity hands its keys to.
 */
public abstract class BaseScene extends Scene {
	protected final ResourcesManager resourcesManager = ResourcesManager.getInstance();

	public abstract void onBackKeyPressed();

	public void onKeyPressed(int keyCode, KeyEvent event) {
	}
}
