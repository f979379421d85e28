/*
 * Builds the pause overlay shown as a child scene over a running GameScene: a panel at the camera
 * center with a half-transparent black box, a pause title, resume, restart and level-select
 * buttons, and an optional more-games button. Each button plays the bubble sound on press and acts
 * on release. Resume drops the overlay and restarts music. Restart and level select reset the
 * camera and unload both scenes before asking SceneManager for the next scene. Shared flags in
 * ResourcesManager carry state between scenes: checkpointReached, isBossFight, levelSelectWorld
 * and gameFinishedInApp.
 */
package com.game.adventure.scene;

import com.game.adventure.manager.ResourcesManager;
import com.game.adventure.manager.SceneManager;

import org.andengine.audio.music.Music;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.color.Color;

import superadventure.mario.classic.bros.retrogame.R;

class PauseScene extends Scene {
	private BoundCamera camera;
	private ResourcesManager resourcesManager;
	private VertexBufferObjectManager vbom;
	private GameScene parentScene;
	private Engine engine;
	/**
	 * Level number of the paused game, reused to rebuild the same level or to pick the
	 * level-select world.
	 */
	private int currentLevel;
	private Music music;

	public PauseScene(final BoundCamera camera,
			final ResourcesManager resourcesManager,
			VertexBufferObjectManager vbom, final GameScene parentScene,
			final Engine engine, int currentLevel, Music music) {

		this.camera = camera;
		this.resourcesManager = resourcesManager;
		this.vbom = vbom;
		this.parentScene = parentScene;
		this.engine = engine;
		this.currentLevel = currentLevel;
		// The music field is set after this call, which works because the resume handler reads it
		// only when touched.
		createScene();
		
		this.music = music;
	}

	public void createScene() {
		// The ad is shown while paused and hidden again when the player resumes.
		resourcesManager.activity.setAdVisible(true);
		// With no background, the paused game scene stays visible behind the overlay.
		setBackgroundEnabled(false);

		Entity centerEntity = new Entity();
		// Children are placed by offsets from this entity, which sits at the camera center, so the
		// panel follows wherever the camera is.
		centerEntity.setPosition(camera.getCenterX(), camera.getCenterY());
		// Starts invisible; the AlphaModifier at the end raises this entity's alpha to 1.
		centerEntity.setAlpha(0);

		float rectwidth = resourcesManager.dialogrectwidth;
		float rectheight = resourcesManager.dialogrectheight;

		Rectangle rect = new Rectangle(0, 0, rectwidth, rectheight, vbom);
		rect.setColor(Color.BLACK);
		rect.setAlpha(0.5f);
		centerEntity.attachChild(rect);

		final Text text = new Text(0, 0, resourcesManager.font,
				resourcesManager.activity.getString(R.string.pause), vbom);
		centerEntity.attachChild(text);

		// The three main buttons share y -250 and sit 200 apart on x, relative to the panel
		// center.
		ButtonSprite continueButton = new ButtonSprite(-200, -250,
				resourcesManager.resume_button_region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);

				if (pSceneTouchEvent.isActionUp()) {

					// Unloading this overlay and clearing the parent's child scene hands input and
					// drawing back to the game scene.
					resourcesManager.unloadScene(PauseScene.this);
					parentScene.clearChildScene();

					// Puts the HUD back at y 0 for play.
					camera.getHUD().setY(0);
					if(music != null){
						music.resume();
					}
					resourcesManager.activity.setAdVisible(false);
					if(resourcesManager.isBossFight){
						// Any exception while resuming the boss sound is swallowed, so the rest of
						// resume has already run and the button still returns normally.
						try {
							resourcesManager.bossFightSound.resume();
						}catch(Exception e){}
					}
				}else {
					// A press only plays the bubble sound, and only if that sound has been loaded;
					// the action waits for release.
					if(pSceneTouchEvent.isActionDown()){
						if(resourcesManager.bubble_sound != null) resourcesManager.bubble_sound.play();
					}
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};

		ButtonSprite restartButton = new ButtonSprite(0, -250,
				resourcesManager.restart_button_region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);

				if (pSceneTouchEvent.isActionUp()) {
                    
					// Camera bounds are reset to a 1200 by 704 area and centered at its midpoint
					// (600, 352) with no chase entity, so the rebuilt level starts from a known
					// view.
					camera.setBounds(0.0f, 0.0f, 1200.0f, 704.0f);
					camera.setChaseEntity(null);
					camera.setCenter(600.0f, 352.0f);

					parentScene.unloadScene();
					resourcesManager.unloadScene(PauseScene.this);

					// Cleared before restartGameScene runs, so the new level is built with the
					// flag false.
					resourcesManager.checkpointReached = false;
					SceneManager.getInstance().restartGameScene(engine,
							currentLevel);

				}else {
					if(pSceneTouchEvent.isActionDown()){
						if(resourcesManager.bubble_sound != null) resourcesManager.bubble_sound.play();
					}
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};

		ButtonSprite levelButton = new ButtonSprite(200, -250,
				resourcesManager.selectlevel_button_region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);

				if (pSceneTouchEvent.isActionUp()) {

					// Removes the HUD and centers lower, at y 240, for the level-select view.
					camera.setHUD(null);
					camera.setBounds(0.0f, 0.0f, 1200.0f, 704.0f);
					camera.setChaseEntity(null);
					camera.setCenter(600.0f, 240.0f);

					// Integer division maps levels to zero-based worlds; subtracting 1 first keeps
					// a world's last level in that world, e.g. with 10 per world, level 10 gives 9
					// / 10 = 0 and level 11 gives 1.
					resourcesManager.levelSelectWorld = (currentLevel - 1) / LevelSelectScene.LEVELS_PER_WORLD;
					// Game textures are unloaded before the scenes are torn down and the
					// level-select scene is loaded.
					ResourcesManager.getInstance().unloadGameTextures();

					parentScene.unloadScene();
					resourcesManager.unloadScene(PauseScene.this);

					resourcesManager.checkpointReached = false;

					resourcesManager.gameFinishedInApp = true;
					SceneManager.getInstance().loadLevelSelectScene(engine);

				}else {
					if(pSceneTouchEvent.isActionDown()){
						if(resourcesManager.bubble_sound != null) resourcesManager.bubble_sound.play();
					}
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};
		
		ButtonSprite moreGameButton = new ButtonSprite(0, 250, resourcesManager.more_game_button_region, vbom) {
			// Set on a press so that a release only opens more games after this button saw a down
			// event.
			boolean canExecute = false;
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
				if(pSceneTouchEvent.isActionDown()){
					if(resourcesManager.bubble_sound != null) ResourcesManager.getInstance().bubble_sound.play();
					canExecute = true;
					
				}else {
					if(pSceneTouchEvent.isActionUp() && canExecute){
						ResourcesManager.getInstance().activity.moreGameButtonClick();
					}
				}
				// Always reports the touch as handled.
				return true;
			}
		};
		centerEntity.attachChild(moreGameButton);
		// Registered as a touch area only when it is shown.
		if (resourcesManager.activity.visibleMoreGame())
			registerTouchArea(moreGameButton);
		// Uses the same activity check as the registration above, so the button is either shown
		// and touchable or hidden and ignored.
		moreGameButton.setVisible(resourcesManager.activity.visibleMoreGame());
		
		registerTouchArea(continueButton);
		registerTouchArea(restartButton);
		registerTouchArea(levelButton);
		centerEntity.attachChild(continueButton);
		centerEntity.attachChild(restartButton);
		centerEntity.attachChild(levelButton);

		// The button that gets the down event keeps getting the move and up events even if the
		// finger slides off it, so release reaches the pressed button.
		setTouchAreaBindingOnActionDownEnabled(true);

		attachChild(centerEntity);
		// Fades from alpha 0 to 1 over one second.
		AlphaModifier alphaMod = new AlphaModifier(1, 0.0f, 1.0f);
		centerEntity.registerEntityModifier(alphaMod);
	}
}
