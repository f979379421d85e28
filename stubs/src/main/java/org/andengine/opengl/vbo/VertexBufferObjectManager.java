package org.andengine.opengl.vbo;

/* AndEngine stand-in: no drawing. */
public class VertexBufferObjectManager {
}
