package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

/* AndEngine stand-in: no drawing. */
public class EngineOptions {
	private final boolean fullscreen;
	private final ScreenOrientation screenOrientation;
	private final Camera camera;
	private WakeLockOptions wakeLockOptions;
	private final AudioOptions audioOptions = new AudioOptions();
	private final TouchOptions touchOptions = new TouchOptions();
	private final RenderOptions renderOptions = new RenderOptions();

	/**
	 * The resolution policy is dropped here; AndEngine keeps it to size the view.
	 */
	public EngineOptions(boolean fullscreen, ScreenOrientation screenOrientation, FillResolutionPolicy resolutionPolicy, Camera camera) {
		this.fullscreen = fullscreen;
		this.screenOrientation = screenOrientation;
		this.camera = camera;
	}

	public boolean isFullscreen() {
		return fullscreen;
	}

	public ScreenOrientation getScreenOrientation() {
		return screenOrientation;
	}

	public Camera getCamera() {
		return camera;
	}

	public WakeLockOptions getWakeLockOptions() {
		return wakeLockOptions;
	}

	public void setWakeLockOptions(WakeLockOptions wakeLockOptions) {
		this.wakeLockOptions = wakeLockOptions;
	}

	public AudioOptions getAudioOptions() {
		return audioOptions;
	}

	public TouchOptions getTouchOptions() {
		return touchOptions;
	}

	public RenderOptions getRenderOptions() {
		return renderOptions;
	}

	/** Audio is always there in this stand-in. */
	public static class AudioOptions {
		public void setNeedsMusic(boolean needsMusic) {
		}

		public void setNeedsSound(boolean needsSound) {
		}
	}

	/** Every pointer's touch is passed on in this stand-in. */
	public static class TouchOptions {
		public void setNeedsMultiTouch(boolean needsMultiTouch) {
		}
	}

	/** Nothing is drawn in this stand-in. */
	public static class RenderOptions {
		public void setDithering(boolean dithering) {
		}
	}
}
