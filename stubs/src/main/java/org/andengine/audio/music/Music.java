package org.andengine.audio.music;

/* AndEngine stand-in: no drawing. */
/** No device plays it: it keeps whether it is playing. */
public class Music {
	private boolean playing;

	public boolean isPlaying() {
		return playing;
	}

	public void play() {
		playing = true;
	}

	public void resume() {
		playing = true;
	}

	public void pause() {
		playing = false;
	}

	public void stop() {
		playing = false;
	}

	/**
	 * Ignored; AndEngine sets MediaPlayer looping.
	 */
	public void setLooping(boolean looping) {
	}
}
