/*
 * A player sprite that adds only a dead flag, set by GameScene.die and read to block input and
 * pausing.
 */
package com.game.adventure.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Player extends Sprite {
	public boolean dead = false;

	public Player(float x, float y, TextureRegion region, VertexBufferObjectManager vbom) {
		super(x, y, region, vbom);
	}
}
