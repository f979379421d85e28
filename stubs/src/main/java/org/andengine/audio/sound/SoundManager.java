package org.andengine.audio.sound;

import org.andengine.audio.BaseAudioManager;

/* AndEngine stand-in: no drawing. */
public class SoundManager extends BaseAudioManager {
}
