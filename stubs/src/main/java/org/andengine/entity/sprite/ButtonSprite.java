package org.andengine.entity.sprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/* AndEngine stand-in: no drawing. */
/** Pressed by a down, clicked by the up that follows it. */
public class ButtonSprite extends Sprite {
	private final OnClickListener listener;
	private boolean pressed;

	public ButtonSprite(float x, float y, TextureRegion region, VertexBufferObjectManager vbom) {
		this(x, y, region, vbom, null);
	}

	public ButtonSprite(float x, float y, TextureRegion region, VertexBufferObjectManager vbom, OnClickListener listener) {
		super(x, y, region, vbom);
		this.listener = listener;
	}

	@Override
	public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
		// Here cancels and moves keep the press; AndEngine drops it on cancel or on leaving the
		// button.
		if (event.isActionDown()) {
			pressed = true;
		} else if (event.isActionUp()) {
			if (pressed && listener != null)
				listener.onClick(this, localX, localY);
			pressed = false;
		}
		return true;
	}

	public interface OnClickListener {
		void onClick(ButtonSprite button, float localX, float localY);
	}
}
