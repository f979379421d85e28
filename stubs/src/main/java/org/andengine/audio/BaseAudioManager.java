package org.andengine.audio;

/* AndEngine stand-in: no drawing. */
public class BaseAudioManager {
	private float masterVolume = 1;

	public float getMasterVolume() {
		return masterVolume;
	}

	/**
	 * Stored only; AndEngine also updates each managed audio.
	 */
	public void setMasterVolume(float masterVolume) {
		this.masterVolume = masterVolume;
	}
}
