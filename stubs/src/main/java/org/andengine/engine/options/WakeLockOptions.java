package org.andengine.engine.options;

/* AndEngine stand-in: no drawing. */
public enum WakeLockOptions {
	/**
	 * AndEngine also defines other wake-lock levels.
	 */
	SCREEN_ON
}
