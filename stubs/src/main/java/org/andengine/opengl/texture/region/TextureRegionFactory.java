package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.bitmap.AssetBitmapTexture;

/* AndEngine stand-in: no drawing. */
public class TextureRegionFactory {
	public static TextureRegion extractFromTexture(AssetBitmapTexture texture) {
		return new TextureRegion(texture.getWidth(), texture.getHeight());
	}

	public static TiledTextureRegion extractTiledFromTexture(AssetBitmapTexture texture, int columns, int rows) {
		return new TiledTextureRegion(texture.getWidth() / columns, texture.getHeight() / rows);
	}
}
