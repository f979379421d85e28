package org.andengine.entity.text;

import org.andengine.util.adt.align.HorizontalAlign;

/* AndEngine stand-in: no drawing. */
public class TextOptions {
	/**
	 * The alignment is ignored.
	 */
	public TextOptions(HorizontalAlign align) {
	}
}
