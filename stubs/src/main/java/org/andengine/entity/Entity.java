package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;

/* AndEngine stand-in: no drawing. */
/** x, y is the centre, in the parent's space, whose origin is the parent's bottom-left corner. */
public class Entity {
	private float x, y, width, height;
	private float alpha = 1;
	private Entity parent;
	private final List<Entity> children = new ArrayList<Entity>();
	private final List<AlphaModifier> modifiers = new ArrayList<AlphaModifier>();

	public Entity() {
	}

	public Entity(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public float getAlpha() {
		return alpha;
	}

	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	/**
	 * Ignored; AndEngine stores it and skips drawing hidden entities.
	 */
	public void setVisible(boolean visible) {
	}

	public void setColor(Color color) {
	}

	/**
	 * Ignored, so hit tests use the unscaled size; AndEngine's contains follows the scale.
	 */
	public void setScale(float scale) {
	}

	/**
	 * A child with a parent is added again here; AndEngine throws IllegalStateException.
	 */
	public void attachChild(Entity child) {
		children.add(child);
		child.parent = this;
	}

	public void detachSelf() {
		if (parent != null)
			parent.children.remove(this);
		parent = null;
	}

	public void detachChildren() {
		for (Entity child : new ArrayList<Entity>(children))
			child.detachSelf();
	}

	public int getChildCount() {
		return children.size();
	}

	public Entity getChildByIndex(int index) {
		return children.get(index);
	}

	public void dispose() {
	}

	public void registerEntityModifier(AlphaModifier modifier) {
		modifiers.add(modifier);
	}

	public void onUpdate(float seconds) {
		for (AlphaModifier modifier : new ArrayList<AlphaModifier>(modifiers))
			if (modifier.onUpdate(seconds, this))
				modifiers.remove(modifier);
		for (Entity child : new ArrayList<Entity>(children))
			child.onUpdate(seconds);
	}

	public float[] getSceneCenterCoordinates() {
		if (parent == null)
			return new float[] { x, y };
		float[] origin = parent.getSceneCenterCoordinates();
		return new float[] { origin[0] - parent.width / 2 + x, origin[1] - parent.height / 2 + y };
	}

	public boolean contains(float sceneX, float sceneY) {
		float[] center = getSceneCenterCoordinates();
		return Math.abs(sceneX - center[0]) <= width / 2 && Math.abs(sceneY - center[1]) <= height / 2;
	}

	/** A touch area gets touches whether it is visible or not. */
	public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
		return false;
	}
}
