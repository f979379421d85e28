/*
 * Launches the activity as the home screen would and checks the camera size, orientation,
 * screen-on flag, splash timing, frame rate, logs and the install report, which must be sent only
 * once per process.
 */
package com.game.adventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.Signature;
import android.view.WindowManager;

import com.game.adventure.scene.MainMenuScene;
import com.game.adventure.scene.SplashScene;

import java.lang.reflect.Field;

import org.andengine.engine.handler.IUpdateHandler;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class StartTest extends GameTestBase {

	private final int[] frames = new int[1];

	@Test
	public void startsLikeFromTheLauncher() throws Exception {
		// FB_PUSH is static, so a run earlier in the same process could have set it; clearing it
		// lets this launch send the report.
		Field reported = GameActivity.class.getDeclaredField("FB_PUSH");
		reported.setAccessible(true);
		reported.set(null, false);
		settings().edit().putString("FB_APP_ID", "1234").commit();
		Context app = RuntimeEnvironment.getApplication();
		// Gives the package a signature, so the key-hash log checked below has one to work from.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[] { new Signature("0102") };

		launch();
		assertEquals(1200, resources().camera.getWidth(), 0);
		assertEquals(704, resources().camera.getHeight(), 0);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertTrue(currentScene() instanceof SplashScene);
		assertFalse(ShadowLog.getLogsForTag("KeyHash:").isEmpty());
		assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.contains("loadDone")));

		activity.getEngine().registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float secondsElapsed) {
				frames[0]++;
			}
		});
		idle(1.9);
		assertTrue(currentScene() instanceof SplashScene);
		// Frames per second over 1.9 s must be within 1 of 60, so 113 to 115 frames.
		assertEquals(60, frames[0] * 1.0 / 1.9, 1);
		idle(0.2);
		assertTrue(currentScene() instanceof MainMenuScene);

		// The install report, once per process.
		SharedPreferences installs = app.getSharedPreferences("com.facebook.sdk.installs", Context.MODE_PRIVATE);
		// Polls for up to 2 s, 100 times 20 ms, since the report may be written after launch
		// returns.
		for (int i = 0; i < 100 && !installs.contains("1234"); i++)
			Thread.sleep(20);
		assertEquals(activity.getPackageName(), installs.getString("1234", null));
		installs.edit().clear().commit();
		// A second launch in the same process must not report again.
		launch();
		Thread.sleep(300);
		assertFalse(installs.contains("1234"));
	}
}
