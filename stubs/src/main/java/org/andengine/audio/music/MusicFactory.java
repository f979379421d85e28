package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

/* AndEngine stand-in: no drawing. */
public class MusicFactory {
	/** A missing asset fails, as on a device. */
	public static Music createMusicFromAsset(MusicManager manager, Context context, String path) throws IOException {
		// Only checks the asset opens; builds no player.
		context.getAssets().open(path).close();
		return new Music();
	}
}
