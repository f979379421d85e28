package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/* AndEngine stand-in: no drawing. */
public class TiledSprite extends Sprite {
	public TiledSprite(float x, float y, TiledTextureRegion region, VertexBufferObjectManager vbom) {
		super(x, y, region, vbom);
	}

	private int tile;

	public void setCurrentTileIndex(int tile) {
		this.tile = tile;
	}

	public int getCurrentTileIndex() {
		return tile;
	}
}
