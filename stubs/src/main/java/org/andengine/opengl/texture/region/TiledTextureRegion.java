package org.andengine.opengl.texture.region;

/* AndEngine stand-in: no drawing. */
/** Its size is one tile's. */
public class TiledTextureRegion extends TextureRegion {
	public TiledTextureRegion(float tileWidth, float tileHeight) {
		super(tileWidth, tileHeight);
	}
}
