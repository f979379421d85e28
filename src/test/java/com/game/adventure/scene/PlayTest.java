/*
 * Plays levels with key presses and touches and checks the HUD score, player position, death and
 * checkpoint restarts, saved scores and stars, the level-complete window's buttons and pausing.
 * WHOLE_COURSE, a fixed key sequence that reaches the flag with full points, is shared by several
 * tests.
 */
package com.game.adventure.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.game.adventure.GameTestBase;
import com.game.adventure.extras.GameCompleteWindow;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.junit.Test;

public class PlayTest extends GameTestBase {
	/** Every coin, enemy and block of the course, to the flag: 1500 points of 1500. */
	private static final String WHOLE_COURSE = "RRRRJJJRRRRJRRRRRRJRRJRRRRR";

	private GameScene startLevel(int n) throws Exception {
		openLevelSelect();
		// Same grid as MenuTest.touchLevel: level 20 is column 4, row 3, so x 900, y 85.
		touch(300 + (n - 1) % 5 * 150, 460 - (n - 1) / 5 * 125);
		return resources().gameScene;
	}

	/** Keys a frame apart: R, L and J the d-pad's right, left and up, B back. */
	private void press(String keys) {
		for (char key : keys.toCharArray()) {
			// Any other character sends back, not only B.
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key == 'R' ? KeyEvent.KEYCODE_DPAD_RIGHT
					: key == 'L' ? KeyEvent.KEYCODE_DPAD_LEFT : key == 'J' ? KeyEvent.KEYCODE_DPAD_UP : KeyEvent.KEYCODE_BACK));
			idle(0.02);
		}
	}

	private static String score() {
		return ((Text) resources().camera.getHUD().getChildByIndex(0)).getText().toString();
	}

	@Test
	public void hudAndKeysMoveAndScore() throws Exception {
		GameScene scene = startLevel(1);
		tap(260, 90);
		tap(260, 90);
		tap(100, 90);
		press("LRRRR");
		tap(1100, 90);
		press("JJRRRRJ");
		assertEquals("Score: 950", score());
		assertEquals(1050, scene.player.getX(), 0);
		press("B");
		assertTrue(scene.getChildScene() instanceof PauseScene);
	}

	@Test
	public void deathRestartsTheLevelAtTheCheckpointOnceReached() throws Exception {
		GameScene scene = startLevel(1);
		press("RRRRRR");
		// Six rights from the start end in a death, which also stops the music.
		assertTrue(scene.player.dead);
		assertFalse(resources().music.isPlaying());
		idle(1.1);
		// After the 1.1 s wait the level restarts at x 50; the scene is read again since the
		// restart may replace it.
		assertEquals(50, resources().gameScene.player.getX(), 0);
		press("RRRRJJJRRRRRRRRRRR");
		assertTrue(resources().checkpointReached);
		idle(1.1);
		// Once the checkpoint is reached, the restart puts the player at x 1350 instead.
		assertEquals(1350, resources().gameScene.player.getX(), 0);
	}

	@Test
	public void finishingSavesAndNextStartsTheFollowingLevel() throws Exception {
		// Nineteen finished entries open level 20, the last of world 0.
		levels().edit().putString("points0", "1,1;".repeat(19)).commit();
		GameScene scene = startLevel(20);
		press(WHOLE_COURSE);
		assertTrue(scene.levelFinished);
		// The new result is appended as 1500,3, the full 1500 points earning 3 stars.
		assertTrue(levels().getString("points0", "").endsWith(";1,1;1500,3;"));
		SharedPreferences totals = activity.getSharedPreferences("play_games", Context.MODE_PRIVATE);
		assertEquals(1500, totals.getInt("totalScoreGP", 0));
		assertEquals(19, totals.getInt("levelsFinishedGP", 0));
		// The complete window's buttons lie at y 62: restart at x 1700, level select at 1900 and
		// next at 2100, as the tests use them.
		touch(1900 + 200, 62);
		assertNotSame(scene, resources().gameScene);
		// This tap is followed by pause-menu touches at y 102: resume at x 400, restart at 600 and
		// level select at 800.
		tap(1120, 630);
		touch(800, 102);
		assertEquals(1, resources().levelSelectWorld);
		assertTrue(currentScene() instanceof LevelSelectScene);
	}

	@Test
	public void completeWindowRestartsAndSelectsLevels() throws Exception {
		settings().edit().putString("MORE_GAME", "c.d").commit();
		GameScene scene = startLevel(1);
		press(WHOLE_COURSE);
		// The complete window's more-games button, linking to the MORE_GAME package.
		touch(1550, 332);
		assertEquals("market://details?id=c.d", shadowOf(activity).getNextStartedActivity().getDataString());
		touch(1900 - 200, 62);
		assertNotSame(scene, resources().gameScene);
		assertEquals("Score: 0", score());
		press(WHOLE_COURSE);
		touch(1900, 62);
		assertTrue(currentScene() instanceof LevelSelectScene);
		assertEquals(0, resources().levelSelectWorld);
	}

	@Test
	public void hiddenMoreGamesTakeNoTouches() throws Exception {
		startLevel(1);
		press("B");
		// With no MORE_GAME setting, neither the pause menu's more-games spot nor the complete
		// window's opens the store.
		touch(600, 602);
		touch(400, 102);
		press(WHOLE_COURSE);
		touch(1550, 332);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	/** The window's stars, 1 for a lit one: "110" for 2 stars. */
	private String finish(GameScene scene, int score) {
		// Shows a score out of 1500 in a new window; children 1 to 3 are its star sprites.
		GameCompleteWindow window = new GameCompleteWindow(resources().vbom);
		window.display(scene, resources().camera, 1, score, 1500, 0, 0, 0, 0);
		String tiles = "";
		for (int i = 1; i <= 3; i++)
			tiles += ((TiledSprite) window.getChildByIndex(i)).getCurrentTileIndex();
		return tiles;
	}

	@Test
	public void starsOfAFirstAndOfAReplacedEntry() throws Exception {
		GameScene scene = startLevel(1);
		String[][] results = { { "799", "1", "100" }, { "1150", "2", "110" }, { "1200", "3", "111" } };
		for (String[] result : results) {
			// Each case starts with no saved entry: 799 of 1500 earns 1 star, 1150 earns 2 and
			// 1200 earns 3, saved as score,stars;.
			levels().edit().clear().commit();
			assertEquals(result[2], finish(scene, Integer.parseInt(result[0])));
			assertEquals(result[0] + "," + result[1] + ";", levels().getString("points0", ""));
		}
		levels().edit().putString("points0", "1000,2;").commit();
		// A lower 900 keeps the saved 1000,2 while still showing 2 stars; a higher 1150 replaces
		// the score.
		assertEquals("110", finish(scene, 900));
		assertEquals("1000,2;", levels().getString("points0", ""));
		assertEquals("110", finish(scene, 1150));
		assertEquals("1150,2;", levels().getString("points0", ""));
	}

	@Test
	public void pausingTheActivityShowsTheOverlay() throws Exception {
		settings().edit().putFloat("sound_music", 0.5f).commit();
		GameScene scene = startLevel(1);
		controller.pause();
		// Pausing the activity mutes music and puts up the pause scene, its first child fully
		// transparent.
		assertEquals(0, activity.getEngine().getMusicManager().getMasterVolume(), 0);
		PauseScene pause = (PauseScene) scene.getChildScene();
		assertEquals(0, pause.getChildByIndex(0).getAlpha(), 0);
		resources().storeOpened = true;
		controller.resume();
		// Resume clears storeOpened and restores music to the stored 0.5 and sound to 1.
		assertFalse(resources().storeOpened);
		assertEquals(0.5f, activity.getEngine().getMusicManager().getMasterVolume(), 0);
		assertEquals(1, activity.getEngine().getSoundManager().getMasterVolume(), 0);
		idle(1.1);
		assertEquals(1, pause.getChildByIndex(0).getAlpha(), 0);
		press("B");
		assertTrue(scene.getChildScene() == pause);
		touch(400, 102);
		assertNull(scene.getChildScene());
		assertTrue(resources().music.isPlaying());
		tap(1120, 630);
		touch(600, 102);
		assertNotSame(scene, resources().gameScene);
	}

	@Test
	public void noPauseWhenDeadFinishedOrInTheStore() throws Exception {
		GameScene scene = startLevel(1);
		resources().storeOpened = true;
		// No pause scene appears after returning from the store, while dead, or once the level is
		// finished.
		controller.pause().resume();
		scene.player.dead = true;
		controller.pause().resume();
		scene.player.dead = false;
		press(WHOLE_COURSE);
		controller.pause().resume();
		assertFalse(scene.getChildScene() instanceof PauseScene);
		assertEquals(0.25f, activity.getEngine().getMusicManager().getMasterVolume(), 0);
	}
}
