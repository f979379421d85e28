package org.andengine.ui;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

/* AndEngine stand-in: no drawing. */
public interface IGameInterface {
	EngineOptions onCreateEngineOptions();

	Engine onCreateEngine(EngineOptions engineOptions);

	void onCreateResources(OnCreateResourcesCallback callback) throws IOException;

	void onCreateScene(OnCreateSceneCallback callback) throws IOException;

	void onPopulateScene(Scene scene, OnPopulateSceneCallback callback) throws IOException;

	interface OnCreateResourcesCallback {
		void onCreateResourcesFinished();
	}

	interface OnCreateSceneCallback {
		void onCreateSceneFinished(Scene scene);
	}

	interface OnPopulateSceneCallback {
		void onPopulateSceneFinished();
	}
}
