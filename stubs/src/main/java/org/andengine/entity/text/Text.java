package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/* AndEngine stand-in: no drawing. */
public class Text extends Entity {
	private CharSequence text;

	public Text(float x, float y, Font font, CharSequence text, VertexBufferObjectManager vbom) {
		super(x, y, 0, 0);
		this.text = text;
	}

	public Text(float x, float y, Font font, CharSequence text, TextOptions options, VertexBufferObjectManager vbom) {
		this(x, y, font, text, vbom);
	}

	public CharSequence getText() {
		return text;
	}

	/**
	 * Any length fits, unlike AndEngine, which throws past the starting capacity.
	 */
	public void setText(CharSequence text) {
		this.text = text;
	}
}
