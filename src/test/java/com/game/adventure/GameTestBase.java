/*
 * Base for Robolectric tests that start the game as a launcher would and drive it. launch resolves
 * the activity class from the package's launch intent and runs it through setup, idle advances the
 * main looper's clock, and touch and tap turn scene or screen points into window touch events.
 * settings and levels expose the two preference stores the game reads, and resources and
 * currentScene expose its singletons.
 */
package com.game.adventure;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.game.adventure.manager.ResourcesManager;
import com.game.adventure.manager.SceneManager;

import java.time.Duration;

import org.andengine.engine.camera.Camera;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the game as a launcher does and plays it by touches, keys and the clock. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	protected ActivityController<GameActivity> controller;
	protected GameActivity activity;

	protected static SharedPreferences settings() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	protected static SharedPreferences levels() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("levels", Context.MODE_PRIVATE);
	}

	@SuppressWarnings("unchecked")
	protected GameActivity launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The class name comes from the launch intent, so the tests never name the activity class;
		// the cast from Class.forName is why the warning is suppressed.
		controller = Robolectric.buildActivity((Class<GameActivity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
		activity = controller.get();
		return activity;
	}

	protected static void idle(double seconds) {
		// Runs whatever falls due on the main looper within the span; 2.1 seconds becomes 2100 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** From the launch to the menu, then to the level select on world 0. */
	protected void openLevelSelect() throws Exception {
		launch();
		// Lets 2.1 seconds pass so the menu replaces the splash before the touch hits the play
		// button at 600,400.
		idle(2.1);
		touch(600, 400);
	}

	protected static ResourcesManager resources() {
		return ResourcesManager.getInstance();
	}

	protected static Object currentScene() {
		return SceneManager.getInstance().getCurrentScene();
	}

	/** A tap at a point of the scene, where the camera shows it. */
	protected void touch(float sceneX, float sceneY) {
		Camera camera = resources().camera;
		// Subtracting the camera's lower-left corner turns a scene point into a screen point:
		// scene 1500,90 with xMin 900 is screen 600,90.
		tap(sceneX - camera.getXMin(), sceneY - camera.getYMin());
	}

	/** A tap at a point of the screen, in camera units from its bottom-left corner (the HUD's). */
	protected void tap(float x, float y) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		int[] at = new int[2];
		view.getLocationInWindow(at);
		// Scales the 1200 by 704 camera to the view's pixels and flips y, since camera y grows
		// upward and window y downward; y 90 on a 704-pixel-high view is 614 pixels below its top.
		float windowX = at[0] + x * view.getWidth() / 1200, windowY = at[1] + (704 - y) * view.getHeight() / 704;
		// A down then an up at the same point make one tap.
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP })
			activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, windowX, windowY, 0));
	}
}
