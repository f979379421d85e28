package org.andengine.opengl.texture;

/* AndEngine stand-in: no drawing. */
public class TextureManager {
}
