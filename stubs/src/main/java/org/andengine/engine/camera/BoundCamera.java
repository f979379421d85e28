package org.andengine.engine.camera;

/* AndEngine stand-in: no drawing. */
public class BoundCamera extends Camera {
	private boolean boundsEnabled;
	private float xMin, yMin, xMax, yMax;

	public BoundCamera(float x, float y, float width, float height) {
		super(x, y, width, height);
	}

	public void setBounds(float xMin, float yMin, float xMax, float yMax) {
		this.xMin = xMin;
		this.yMin = yMin;
		this.xMax = xMax;
		this.yMax = yMax;
	}

	public void setBoundsEnabled(boolean enabled) {
		this.boundsEnabled = enabled;
	}

	@Override
	public void setCenter(float x, float y) {
		if (boundsEnabled) {
			// Narrower bounds pin the low edge here; AndEngine centres on them instead.
			x = Math.max(xMin + getWidth() / 2, Math.min(x, xMax - getWidth() / 2));
			y = Math.max(yMin + getHeight() / 2, Math.min(y, yMax - getHeight() / 2));
		}
		super.setCenter(x, y);
	}
}
