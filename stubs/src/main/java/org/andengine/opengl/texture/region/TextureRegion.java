package org.andengine.opengl.texture.region;

/* AndEngine stand-in: no drawing. */
public class TextureRegion {
	private final float width, height;

	public TextureRegion(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
