package org.andengine.engine.handler.timer;

/* AndEngine stand-in: no drawing. */
public interface ITimerCallback {
	void onTimePassed(TimerHandler timerHandler);
}
