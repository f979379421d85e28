package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

/* AndEngine stand-in: no drawing. */
public class Scene extends Entity {
	private final List<Entity> touchAreas = new ArrayList<Entity>();
	private Scene childScene;
	private boolean childModalUpdate, childModalTouch;
	private boolean bindingOnActionDown;
	private Entity boundArea;

	public void setBackgroundEnabled(boolean enabled) {
	}

	public void registerTouchArea(Entity area) {
		touchAreas.add(area);
	}

	public void unregisterTouchArea(Entity area) {
		touchAreas.remove(area);
	}

	public List<Entity> getTouchAreas() {
		return touchAreas;
	}

	public void setChildScene(Scene scene, boolean modalDraw, boolean modalUpdate, boolean modalTouch) {
		childScene = scene;
		childModalUpdate = modalUpdate;
		childModalTouch = modalTouch;
	}

	public Scene getChildScene() {
		return childScene;
	}

	public boolean hasChildScene() {
		return childScene != null;
	}

	public void clearChildScene() {
		childScene = null;
	}

	/** Move and up events go to the area that took the down. */
	public void setTouchAreaBindingOnActionDownEnabled(boolean enabled) {
		bindingOnActionDown = enabled;
	}

	@Override
	public void onUpdate(float seconds) {
		Scene child = childScene;
		if (child != null) {
			child.onUpdate(seconds);
			if (childModalUpdate)
				return;
		}
		super.onUpdate(seconds);
	}

	/** The child scene first, then the touch areas, the last registered first. */
	public boolean onSceneTouchEvent(TouchEvent event) {
		if (childScene != null && (childScene.onSceneTouchEvent(event) || childModalTouch))
			return true;
		// One binding for every pointer, cleared only on up; AndEngine keeps one per pointer and
		// also clears on cancel.
		if (boundArea != null && !event.isActionDown()) {
			Entity area = boundArea;
			if (event.isActionUp())
				boundArea = null;
			return touch(area, event);
		}
		for (int i = touchAreas.size() - 1; i >= 0; i--) {
			Entity area = touchAreas.get(i);
			if (area.contains(event.getX(), event.getY()) && touch(area, event)) {
				if (bindingOnActionDown && event.isActionDown())
					boundArea = area;
				return true;
			}
		}
		return false;
	}

	private static boolean touch(Entity area, TouchEvent event) {
		float[] center = area.getSceneCenterCoordinates();
		return area.onAreaTouched(event, event.getX() - center[0] + area.getWidth() / 2, event.getY() - center[1] + area.getHeight() / 2);
	}
}
