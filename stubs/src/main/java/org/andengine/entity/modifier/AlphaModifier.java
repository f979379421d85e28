package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/* AndEngine stand-in: no drawing. */
public class AlphaModifier {
	private final float duration, from, to;
	private float elapsed;

	public AlphaModifier(float duration, float from, float to) {
		this.duration = duration;
		this.from = from;
		this.to = to;
	}

	/** Answers true once the duration has passed. */
	public boolean onUpdate(float seconds, Entity entity) {
		elapsed = Math.min(duration, elapsed + seconds);
		entity.setAlpha(from + (to - from) * elapsed / duration);
		return elapsed >= duration;
	}
}
