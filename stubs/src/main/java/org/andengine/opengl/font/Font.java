package org.andengine.opengl.font;

/* AndEngine stand-in: no drawing. */
public class Font {
	/**
	 * Loads nothing in this stub.
	 */
	public void load() {
	}
}
