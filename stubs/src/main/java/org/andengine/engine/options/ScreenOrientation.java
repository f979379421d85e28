package org.andengine.engine.options;

/* AndEngine stand-in: no drawing. */
public enum ScreenOrientation {
	/**
	 * AndEngine also defines portrait and sensor values.
	 */
	LANDSCAPE_FIXED
}
