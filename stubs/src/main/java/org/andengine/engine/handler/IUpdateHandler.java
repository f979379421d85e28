package org.andengine.engine.handler;

/* AndEngine stand-in: no drawing. */
public interface IUpdateHandler {
	/**
	 * Lacks AndEngine's reset() method.
	 */
	void onUpdate(float secondsElapsed);
}
