package org.andengine.audio.sound;

/* AndEngine stand-in: no drawing. */
/** No device plays it. */
public class Sound {
	public void play() {
	}
}
