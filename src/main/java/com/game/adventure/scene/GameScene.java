/*
 * Builds a level from the course line: one ground sprite per cell plus a sprite for each marked
 * item, summing the points each item can give into maxScore. Key presses, from the d-pad or the
 * HUD buttons through addControl, move the player with walk and jump, which end in enter, take or
 * die and update the score text. Dying restarts the level after a one-second timer, reaching the
 * flag opens the complete window, and back shows the pause overlay. The scene shares its state
 * through the resources manager's gameScene, checkpointReached and gameFinishedInApp.
 */
package com.game.adventure.scene;

import android.view.KeyEvent;

import com.game.adventure.extras.GameCompleteWindow;
import com.game.adventure.manager.SceneManager;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.TextureRegion;

import superadventure.mario.classic.bros.retrogame.R;

/**
 * A level, played on the placeholder course: one cell a character, '-' ground, 'c' coin, 'e' enemy,
 * 'b' block and 'h' hidden block above the cell, 'k' checkpoint, 'f' flag. The player moves a cell
 * at a time, by the HUD's buttons or the d-pad.
 */
public class GameScene extends BaseScene {
	/**
	 * Width in scene units of one course cell; cellX centres a sprite in its cell.
	 */
	private static final int CELL = 100;

	public Player player;
	public boolean levelFinished;

	private final int level;
	private final String course;
	/** The coin, enemy or block of each cell, while it is still there. */
	private final Sprite[] things;
	private final BoundCamera camera = resourcesManager.camera;
	private final HUD hud = new HUD();
	private final Text scoreText;
	/**
	 * Index of the player's cell; walk and jump keep it within 0 to course.length() - 1.
	 */
	private int cell;
	/**
	 * maxScore is fixed by the constructor; score only grows.
	 */
	private int score, maxScore, coinsCollected, killedEnemies, blocksDestroyed, hiddenFound;

	public GameScene(int level) {
		this.level = level;
		resourcesManager.gameScene = this;
		resourcesManager.gameFinishedInApp = false;

		course = resourcesManager.course;
		// Checkpoint and flag sprites are not stored, so their entries stay null; a hidden block's
		// entry is nulled once found, though its sprite stays shown.
		things = new Sprite[course.length()];
		for (int i = 0; i < course.length(); i++) {
			// Every cell gets ground at y 50, whatever its character.
			attachChild(new Sprite(cellX(i), 50, resourcesManager.ground_region, resourcesManager.vbom));
			switch (course.charAt(i)) {
			case 'c':
				things[i] = add(cellX(i), 150, resourcesManager.coin_region);
				// For the course "-c-e", maxScore ends at 100 + 200 = 300.
				maxScore += 100;
				break;
			case 'e':
				things[i] = add(cellX(i), 140, resourcesManager.enemy_region);
				maxScore += 200;
				break;
			case 'b':
				things[i] = add(cellX(i), 350, resourcesManager.block_region);
				maxScore += 50;
				break;
			case 'h':
				things[i] = add(cellX(i), 350, resourcesManager.hidden_region);
				// Attached but hidden until a jump from its cell reveals it.
				things[i].setVisible(false);
				maxScore += 500;
				break;
			case 'k':
				// Not kept in things, since these are never taken.
				add(cellX(i), 200, resourcesManager.checkpoint_region);
				break;
			case 'f':
				add(cellX(i), 250, resourcesManager.flag_region);
				break;
			}
		}
		// After a death past the checkpoint, the restarted level begins on the first 'k' cell
		// instead of cell 0.
		cell = resourcesManager.checkpointReached ? course.indexOf('k') : 0;
		player = new Player(cellX(cell), 150, resourcesManager.player_region, resourcesManager.vbom);
		attachChild(player);

		// The camera may scroll over the whole course but is never narrower than the 1200-unit
		// screen; 30 cells give bounds 0 to 3000 by 0 to 704.
		camera.setBounds(0, 0, Math.max(1200, course.length() * CELL), 704);
		camera.setBoundsEnabled(true);
		camera.setChaseEntity(player);

		scoreText = new Text(600, 650, resourcesManager.font, "", resourcesManager.vbom);
		hud.attachChild(scoreText);
		// Puts a score of 0 on screen before any points are earned.
		addScore(0);
		addControl(100, 90, resourcesManager.left_button_region, KeyEvent.KEYCODE_DPAD_LEFT);
		addControl(260, 90, resourcesManager.right_button_region, KeyEvent.KEYCODE_DPAD_RIGHT);
		addControl(1100, 90, resourcesManager.jump_button_region, KeyEvent.KEYCODE_DPAD_UP);
		// The pause button passes KEYCODE_BACK, which addControl routes to onBackKeyPressed.
		addControl(1120, 630, resourcesManager.pause_button_region, KeyEvent.KEYCODE_BACK);
		camera.setHUD(hud);

		resourcesManager.music.play();
	}

	private static float cellX(int cell) {
		// CELL / 2 is integer division, 50, so cell 0 is at x 50 and cell 3 at x 350.
		return cell * CELL + CELL / 2;
	}

	private Sprite add(float x, float y, TextureRegion region) {
		Sprite sprite = new Sprite(x, y, region, resourcesManager.vbom);
		attachChild(sprite);
		return sprite;
	}

	/** A HUD button that acts as its key. */
	private void addControl(float x, float y, TextureRegion region, final int keyCode) {
		ButtonSprite button = new ButtonSprite(x, y, region, resourcesManager.vbom, new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite button, float localX, float localY) {
				// Back goes to onBackKeyPressed because onKeyPressed ignores it; the other buttons
				// pass a null event, which onKeyPressed never reads.
				if (keyCode == KeyEvent.KEYCODE_BACK)
					onBackKeyPressed();
				else
					onKeyPressed(keyCode, null);
			}
		});
		hud.attachChild(button);
		hud.registerTouchArea(button);
	}

	@Override
	public void onKeyPressed(int keyCode, KeyEvent event) {
		// Input is ignored after death, after the flag, and while a child scene such as the pause
		// overlay is open.
		if (player.dead || levelFinished || hasChildScene())
			return;
		if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT)
			walk(cell - 1);
		else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
			walk(cell + 1);
		else if (keyCode == KeyEvent.KEYCODE_DPAD_UP)
			jump();
	}

	/** Walking into an enemy kills the player. */
	private void walk(int to) {
		// A press that would leave either end of the course does nothing.
		if (to < 0 || to >= course.length())
			return;
		// A live enemy kills on contact; a stomped enemy leaves a null entry, so its cell can then
		// be walked into.
		if (course.charAt(to) == 'e' && things[to] != null)
			die();
		else
			enter(to);
	}

	/** Hits the block above, or else moves a cell right from above, stomping an enemy there. */
	private void jump() {
		// Hitting needs a live block or hidden block in the player's own cell; otherwise the jump
		// carries the player one cell right.
		char c = course.charAt(cell);
		if ((c == 'b' || c == 'h') && things[cell] != null) {
			if (c == 'b') {
				blocksDestroyed++;
				// A block disappears; a hidden block instead becomes visible and stays, but its
				// entry is nulled either way, so each scores once.
				things[cell].detachSelf();
				addScore(50);
			} else {
				hiddenFound++;
				things[cell].setVisible(true);
				addScore(500);
			}
			things[cell] = null;
		} else if (cell + 1 < course.length()) {
			// Only reached when a cell lies to the right, so at the last cell a jump with nothing
			// to hit does nothing; a live enemy there is stomped for 200 and removed before enter
			// runs.
			if (course.charAt(cell + 1) == 'e' && things[cell + 1] != null) {
				killedEnemies++;
				take(cell + 1, 200);
			}
			// Entering the next cell can also collect a coin, reach the checkpoint or finish the
			// level.
			enter(cell + 1);
		}
	}

	private void enter(int to) {
		// The player moves first, so it stands on the cell before any coin, checkpoint or flag is
		// handled.
		cell = to;
		player.setX(cellX(to));
		char c = course.charAt(to);
		if (c == 'c' && things[to] != null) {
			coinsCollected++;
			take(to, 100);
		} else if (c == 'k') {
			// A checkpoint only sets the shared flag, which the next GameScene reads on a restart.
			resourcesManager.checkpointReached = true;
		} else if (c == 'f') {
			finish();
		}
	}

	private void take(int at, int points) {
		// Callers only pass a cell whose entry is not null.
		things[at].detachSelf();
		things[at] = null;
		addScore(points);
	}

	private void addScore(int points) {
		score += points;
		// Formats the R.string.score resource with the running total.
		scoreText.setText(resourcesManager.activity.getString(R.string.score, score));
	}

	/** The level starts again after a moment, at the checkpoint once it was reached. */
	private void die() {
		// Marked dead at once, so keys and pauseScene are ignored during the one-second wait.
		player.dead = true;
		resourcesManager.music.stop();
		// Passes "over" to the activity, which hands the action to the ad controller.
		resourcesManager.activity.actionUtils("over");
		// A one-shot timer of 1 second whose callback unregisters itself, tears this scene down
		// and builds a new GameScene for the same level.
		resourcesManager.engine.registerUpdateHandler(new TimerHandler(1, false, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler timerHandler) {
				resourcesManager.engine.unregisterUpdateHandler(timerHandler);
				unloadScene();
				SceneManager.getInstance().restartGameScene(resourcesManager.engine, level);
			}
		}));
	}

	private void finish() {
		// levelFinished blocks further input and pausing.
		levelFinished = true;
		resourcesManager.music.stop();
		resourcesManager.activity.actionUtils("win");
		// The window receives the score, maxScore and the four counters.
		new GameCompleteWindow(resourcesManager.vbom).display(this, camera, level, score, maxScore, coinsCollected, killedEnemies, blocksDestroyed, hiddenFound);
	}

	/** Shows the pause overlay, once, while the level is in play. */
	public void pauseScene() {
		if (hasChildScene() || player.dead || levelFinished)
			return;
		resourcesManager.music.pause();
		// Shifts the HUD by one screen height, so its buttons are off the screen while the overlay
		// shows.
		hud.setY(-camera.getHeight());
		resourcesManager.activity.actionUtils("pause");
		// With these flags the level still draws behind the overlay but neither updates nor takes
		// touches.
		setChildScene(new PauseScene(camera, resourcesManager, resourcesManager.vbom, this, resourcesManager.engine, level, resourcesManager.music), false, true, true);
	}

	/** This version sells nothing: it only ends the store state. */
	public void updateInAppBillingEvents() {
		resourcesManager.storeOpened = false;
	}

	@Override
	public void onBackKeyPressed() {
		pauseScene();
	}

	public void unloadScene() {
		resourcesManager.music.stop();
		// The HUD is removed from the camera before the scene is freed, so this level's buttons do
		// not linger.
		camera.setHUD(null);
		resourcesManager.unloadScene(this);
		// Cleared so the shared pointer no longer names a disposed scene.
		resourcesManager.gameScene = null;
	}
}
