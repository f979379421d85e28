package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

/* AndEngine stand-in: no drawing. */
public class TimerHandler implements IUpdateHandler {
	private final float seconds;
	private final boolean autoReset;
	private final ITimerCallback callback;
	private float elapsed;
	private boolean triggered;

	public TimerHandler(float seconds, boolean autoReset, ITimerCallback callback) {
		this.seconds = seconds;
		this.autoReset = autoReset;
		this.callback = callback;
	}

	@Override
	public void onUpdate(float secondsElapsed) {
		if (triggered)
			return;
		elapsed += secondsElapsed;
		// Fires at most once per update here; AndEngine's auto-reset loop can fire several times.
		if (elapsed >= seconds) {
			if (autoReset)
				elapsed -= seconds;
			else
				triggered = true;
			callback.onTimePassed(this);
		}
	}
}
