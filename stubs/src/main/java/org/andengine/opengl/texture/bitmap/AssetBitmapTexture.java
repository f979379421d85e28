package org.andengine.opengl.texture.bitmap;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.TextureManager;

/* AndEngine stand-in: no drawing. */
/** Reads the picture's size from the asset; a missing asset fails, as on a device. */
public class AssetBitmapTexture {
	private final int width, height;

	public AssetBitmapTexture(TextureManager textureManager, AssetManager assets, String path) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = assets.open(path)) {
			BitmapFactory.decodeStream(in, null, options);
		}
		width = options.outWidth;
		height = options.outHeight;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/**
	 * Unlike AndEngine, which uploads the bitmap, load and unload do nothing.
	 */
	public void load() {
	}

	public void unload() {
	}
}
