package org.andengine.util.adt.color;

/* AndEngine stand-in: no drawing. */
public class Color {
	public static final Color BLACK = new Color();
	public static final Color TRANSPARENT = new Color();
}
