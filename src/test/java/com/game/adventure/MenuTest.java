/*
 * Drives the main menu and level select with touches and the back key, checking the current scene,
 * the level buttons and how many of them take touches. Each test writes settings or saved level
 * scores before opening the scenes, so stored data decides which levels open.
 */
package com.game.adventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import com.game.adventure.scene.GameScene;
import com.game.adventure.scene.LevelSelectScene;
import com.game.adventure.scene.MainMenuScene;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.junit.Test;

public class MenuTest extends GameTestBase {

	/** Touches the button of the shown world's level, 1 to 20. */
	private void touchLevel(int n) {
		// Five columns 150 apart from x 300, and rows 125 apart going down from y 460: level 7
		// gives (7-1)%5=1 and (7-1)/5=1, so x 450, y 335.
		touch(300 + (n - 1) % 5 * 150, 460 - (n - 1) / 5 * 125);
	}

	private void pressBack() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/** The arrows, then each level that takes touches. */
	private static int touchAreas() {
		// The count includes the two world arrows, so 2 + n means n levels can be touched.
		return resources().lvlSelectScene.getTouchAreas().size();
	}

	@Test
	public void menuWithoutMoreGamesQuitsOnBack() throws Exception {
		launch();
		// 2.1 seconds gets past the splash, which StartTest shows still up at 1.9.
		idle(2.1);
		// The more-games button; with no MORE_GAME setting stored it starts nothing.
		touch(600, 220);
		assertNull(shadowOf(activity).getNextStartedActivity());
		pressBack();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void menuOpensMoreGamesAndTheLevelSelect() throws Exception {
		settings().edit().putString("MORE_GAME", "c.d").commit();
		openLevelSelect();
		assertTrue(currentScene() instanceof LevelSelectScene);
		assertEquals("World 1", ((Text) resources().lvlSelectScene.getChildByIndex(0)).getText());
		pressBack();
		assertTrue(currentScene() instanceof MainMenuScene);
		touch(600, 220);
		assertEquals("market://details?id=c.d", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void levelSelectOpensFinishedLevelsAndTheirNext() throws Exception {
		// Saved entries are score,stars; per level of world 0 in order, so this marks level 1 done
		// with 900 points and 2 stars, opening levels 1 and 2.
		levels().edit().putString("points0", "900,2;").commit();
		openLevelSelect();
		Entity level1 = ((Entity) resources().lvlSelectScene.getChildByIndex(1)).getChildByIndex(0);
		assertEquals("1", ((Text) level1.getChildByIndex(0)).getText());
		assertEquals("**", ((Text) level1.getChildByIndex(1)).getText());
		assertEquals(2 + 2, touchAreas());
		touchLevel(3);
		assertTrue(currentScene() instanceof LevelSelectScene);
		touchLevel(2);
		assertTrue(currentScene() instanceof GameScene);
	}

	@Test
	public void openLevelRules() throws Exception {
		levels().edit().putString("points0", "1,1;".repeat(20)).commit();
		openLevelSelect();
		assertEquals(2 + 20, touchAreas());
		// The right arrow at 1080, 272: world 1 opens only its first level, and world 2, after an
		// unfinished world 1, opens none.
		touch(1080, 272);
		assertEquals(2 + 1, touchAreas());
		touch(1080, 272);
		assertEquals(2 + 0, touchAreas());
		settings().edit().putString("freeLock", "true").commit();
		resources().lvlSelectScene.updateUnlockedWorlds();
		assertEquals(2 + 20, touchAreas());
	}

	@Test
	public void worldsGoFrom0To3AndBackReturnsToTheMenu() throws Exception {
		openLevelSelect();
		// The left arrow at 120, 272 leaves world 0 as it is, and four right touches stop at world
		// 3, shown as World 4.
		touch(120, 272);
		assertEquals(0, resources().levelSelectWorld);
		for (int i = 0; i < 4; i++)
			touch(1080, 272);
		assertEquals(3, resources().levelSelectWorld);
		assertEquals("World 4", ((Text) resources().lvlSelectScene.getChildByIndex(0)).getText());
		pressBack();
		assertTrue(currentScene() instanceof MainMenuScene);
		assertNull(resources().lvlSelectScene);
	}

	@Test
	public void everyButtonShowsWithTheCameraAt240Or352() throws Exception {
		openLevelSelect();
		for (float centerY : new float[] { 352, 240 }) {
			resources().camera.setCenter(600, centerY);
			for (Entity area : resources().lvlSelectScene.getTouchAreas()) {
				float[] at = area.getSceneCenterCoordinates();
				// With the 1200 by 704 camera, half-width 600 and half-height 352, each touch area
				// must lie wholly inside the view at either centre.
				assertTrue(Math.abs(at[0] - 600) + area.getWidth() / 2 <= 600 && Math.abs(at[1] - centerY) + area.getHeight() / 2 <= 352);
			}
		}
		touchLevel(1);
		assertTrue(currentScene() instanceof GameScene);
	}

	@Test
	public void resumeReopensLevelsFinishedMeanwhile() throws Exception {
		openLevelSelect();
		assertEquals(2 + 1, touchAreas());
		// Results saved while paused must show once resumed: 500,1 opens level 2 as well.
		controller.pause();
		levels().edit().putString("points0", "500,1;").commit();
		controller.resume();
		assertEquals(2 + 2, touchAreas());
	}
}
