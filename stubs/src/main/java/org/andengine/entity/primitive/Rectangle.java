package org.andengine.entity.primitive;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/* AndEngine stand-in: no drawing. */
public class Rectangle extends Entity {
	public Rectangle(float x, float y, float width, float height, VertexBufferObjectManager vbom) {
		// The buffer manager goes unused here.
		super(x, y, width, height);
	}
}
