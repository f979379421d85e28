package org.andengine.input.touch;

import android.view.MotionEvent;

/* AndEngine stand-in: no drawing. */
public class TouchEvent {
	private final int action;
	private final float x, y;

	public TouchEvent(int action, float x, float y) {
		this.action = action;
		this.x = x;
		this.y = y;
	}

	public boolean isActionDown() {
		return action == MotionEvent.ACTION_DOWN;
	}

	public boolean isActionUp() {
		return action == MotionEvent.ACTION_UP;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}
}
