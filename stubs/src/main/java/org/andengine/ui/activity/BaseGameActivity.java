package org.andengine.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

/* AndEngine stand-in: no drawing. */
/** Builds the engine and the game in onCreate; the engine updates on the main looper while resumed. */
public abstract class BaseGameActivity extends Activity implements IGameInterface {
	protected Engine mEngine;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private long start, last;
	private int frames;
	private Scene scene;

	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			mEngine.onUpdate((now - last) / 1000f);
			last = now;
			// Frames run on the main thread, not an update thread; each is timed from start, so at
			// 60 fps the third scheduled frame is due at start + 50 ms.
			handler.postAtTime(this, start + ++frames * 1000L / mEngine.getFramesPerSecond());
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EngineOptions options = onCreateEngineOptions();
		mEngine = onCreateEngine(options);
		if (options.getScreenOrientation() == ScreenOrientation.LANDSCAPE_FIXED)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		if (options.getWakeLockOptions() == WakeLockOptions.SCREEN_ON)
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		if (options.isFullscreen()) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		View view = new View(this);
		view.setOnTouchListener((v, event) -> {
			mEngine.onTouch(v, event);
			return true;
		});
		setContentView(view);
		try {
			onCreateResources(() -> {
			});
			// The callback must run before onCreateScene returns, since the scene is read at once;
			// AndEngine instead waits.
			onCreateScene(created -> scene = created);
			mEngine.setScene(scene);
			onPopulateScene(scene, () -> {
			});
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public Engine onCreateEngine(EngineOptions engineOptions) {
		return new Engine(engineOptions);
	}

	public Engine getEngine() {
		return mEngine;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}

	@Override
	protected void onResume() {
		super.onResume();
		start = last = SystemClock.uptimeMillis();
		frames = 0;
		handler.post(frame);
	}

	@Override
	protected void onPause() {
		super.onPause();
		handler.removeCallbacks(frame);
	}
}
