package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.andengine.opengl.texture.TextureManager;

/* AndEngine stand-in: no drawing. */
public class FontFactory {
	/** A missing asset fails, as on a device. */
	public static Font createFromAsset(FontManager fontManager, TextureManager textureManager, int textureWidth, int textureHeight,
			AssetManager assets, String path, float size, boolean antiAlias, int color) {
		// The typeface is dropped; size and color go unused.
		Typeface.createFromAsset(assets, path);
		return new Font();
	}
}
