package org.andengine.entity.util;

import android.util.Log;

import org.andengine.engine.handler.IUpdateHandler;

/* AndEngine stand-in: no drawing. */
/** Logs the frames of each second. */
public class FPSLogger implements IUpdateHandler {
	private float seconds;
	private int frames;

	@Override
	public void onUpdate(float secondsElapsed) {
		seconds += secondsElapsed;
		frames++;
		if (seconds >= 1) {
			Log.d("AndEngine", "FPS: " + frames / seconds);
			seconds = 0;
			frames = 0;
		}
	}
}
