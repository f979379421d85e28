package org.andengine.audio.music;

import org.andengine.audio.BaseAudioManager;

/* AndEngine stand-in: no drawing. */
public class MusicManager extends BaseAudioManager {
}
