package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/* AndEngine stand-in: no drawing. */
public class Sprite extends Entity {
	public Sprite(float x, float y, TextureRegion region, VertexBufferObjectManager vbom) {
		// The vertex buffer manager goes unused.
		super(x, y, region.getWidth(), region.getHeight());
	}
}
