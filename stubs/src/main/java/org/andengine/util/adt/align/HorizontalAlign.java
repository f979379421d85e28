package org.andengine.util.adt.align;

/* AndEngine stand-in: no drawing. */
public enum HorizontalAlign {
	CENTER
}
