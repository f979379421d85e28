package org.andengine.engine;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/* AndEngine stand-in: no drawing. */
public class Engine {
	private final EngineOptions options;
	protected int framesPerSecond = 60;
	private final List<IUpdateHandler> updateHandlers = new ArrayList<IUpdateHandler>();
	private Scene scene;
	private final MusicManager musicManager = new MusicManager();
	private final SoundManager soundManager = new SoundManager();
	private final TextureManager textureManager = new TextureManager();
	private final FontManager fontManager = new FontManager();
	private final VertexBufferObjectManager vbom = new VertexBufferObjectManager();

	public Engine(EngineOptions options) {
		this.options = options;
	}

	public int getFramesPerSecond() {
		return framesPerSecond;
	}

	public Camera getCamera() {
		return options.getCamera();
	}

	public void registerUpdateHandler(IUpdateHandler handler) {
		updateHandlers.add(handler);
	}

	public void unregisterUpdateHandler(IUpdateHandler handler) {
		updateHandlers.remove(handler);
	}

	public void setScene(Scene scene) {
		this.scene = scene;
	}

	public MusicManager getMusicManager() {
		return musicManager;
	}

	public SoundManager getSoundManager() {
		return soundManager;
	}

	public TextureManager getTextureManager() {
		return textureManager;
	}

	public FontManager getFontManager() {
		return fontManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return vbom;
	}

	/**
	 * Runs one frame only when called; AndEngine's own update thread drives frames continuously.
	 */
	public void onUpdate(float seconds) {
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(updateHandlers))
			handler.onUpdate(seconds);
		if (scene != null)
			scene.onUpdate(seconds);
		getCamera().onUpdate(seconds);
	}

	/** A touch on the view, in camera units with y up: the HUD gets it first, then the scene. */
	public boolean onTouch(View view, MotionEvent event) {
		Camera camera = getCamera();
		float x = event.getX() * camera.getWidth() / view.getWidth();
		float y = camera.getHeight() - event.getY() * camera.getHeight() / view.getHeight();
		int action = event.getActionMasked();
		if (camera.getHUD() != null && camera.getHUD().onSceneTouchEvent(new TouchEvent(action, x, y)))
			return true;
		return scene != null && scene.onSceneTouchEvent(new TouchEvent(action, camera.getXMin() + x, camera.getYMin() + y));
	}
}
