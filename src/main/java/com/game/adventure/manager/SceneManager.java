/*
 * Keeps the one scene the engine shows and swaps it. Each switch goes through setScene, which
 * unloads the previous scene before showing the next; the splash is the exception, handed to the
 * engine's create callback and made current without unloading anything. Game scenes need the level
 * textures, so loadGameScene loads them before the first GameScene while restartGameScene reuses
 * them.
 */
package com.game.adventure.manager;

import com.game.adventure.scene.BaseScene;
import com.game.adventure.scene.GameScene;
import com.game.adventure.scene.LevelSelectScene;
import com.game.adventure.scene.MainMenuScene;
import com.game.adventure.scene.SplashScene;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.ui.IGameInterface.OnCreateSceneCallback;

/**
 * Switches the engine between the game's scenes.
 */
public class SceneManager {
	private static final SceneManager INSTANCE = new SceneManager();

	private BaseScene currentScene;

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}

	/**
	 * Shows the scene, and unloads the one it replaces.
	 */
	private void setScene(BaseScene scene) {
		ResourcesManager resourcesManager = ResourcesManager.getInstance();
		if (currentScene != null)
			resourcesManager.unloadScene(currentScene);
		// Keeps the resources' level-select pointer in step with what is shown, null whenever
		// another scene replaces it.
		resourcesManager.lvlSelectScene = scene instanceof LevelSelectScene ? (LevelSelectScene) scene : null;
		currentScene = scene;
		resourcesManager.engine.setScene(scene);
	}

	public void createSplashScene(OnCreateSceneCallback callback) {
		// The engine shows this scene through the callback, so setScene and its engine.setScene
		// are not used here.
		currentScene = new SplashScene();
		callback.onCreateSceneFinished(currentScene);
	}

	public void createMenuScene() {
		setScene(new MainMenuScene());
	}

	public void loadLevelSelectScene(Engine engine) {
		setScene(new LevelSelectScene());
	}

	/**
	 * Loads the game textures, then starts the level.
	 */
	public void loadGameScene(Engine engine, int level) {
		try {
			ResourcesManager.getInstance().loadGameTextures();
		} catch (IOException e) {
			// An unreadable asset becomes an unchecked exception, so the click listener that calls
			// this need not handle IOException.
			throw new IllegalStateException(e);
		}
		restartGameScene(engine, level);
	}

	/**
	 * Starts the level anew; the game textures stay as they are.
	 */
	public void restartGameScene(Engine engine, int level) {
		setScene(new GameScene(level));
	}
}
