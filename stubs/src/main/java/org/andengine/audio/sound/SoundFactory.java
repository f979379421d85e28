package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

/* AndEngine stand-in: no drawing. */
public class SoundFactory {
	/** A missing asset fails, as on a device. */
	public static Sound createSoundFromAsset(SoundManager manager, Context context, String path) throws IOException {
		// Only checks the asset opens; loads no sound.
		context.getAssets().open(path).close();
		return new Sound();
	}
}
