package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;

/* AndEngine stand-in: no drawing. */
public class Camera {
	private float xMin, yMin;
	private final float width, height;
	private HUD hud;
	private Entity chaseEntity;

	public Camera(float x, float y, float width, float height) {
		this.xMin = x;
		this.yMin = y;
		this.width = width;
		this.height = height;
	}

	public float getXMin() {
		return xMin;
	}

	public float getYMin() {
		return yMin;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public float getCenterX() {
		return xMin + width / 2;
	}

	public float getCenterY() {
		return yMin + height / 2;
	}

	public void setCenter(float x, float y) {
		xMin = x - width / 2;
		yMin = y - height / 2;
	}

	public HUD getHUD() {
		return hud;
	}

	public void setHUD(HUD hud) {
		this.hud = hud;
	}

	public void setChaseEntity(Entity entity) {
		this.chaseEntity = entity;
	}

	public void onUpdate(float seconds) {
		if (hud != null)
			hud.onUpdate(seconds);
		if (chaseEntity != null) {
			float[] center = chaseEntity.getSceneCenterCoordinates();
			setCenter(center[0], center[1]);
		}
	}
}
