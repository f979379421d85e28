/*
 * Loads the game's textures, font, sound and music from assets into one shared instance, and
 * carries the state that scenes read and write between them. prepareManager must run first: it
 * replaces the instance, stores the engine, activity, camera and buffer manager, and loads the
 * menu resources, so anything that kept the old instance keeps the old one. loadGameTextures loads
 * the level textures and the course line, tracking those textures in a list that
 * unloadGameTextures empties; the menu textures are never tracked and stay loaded. Scenes reach it
 * through getInstance, and the scene manager records in it which level-select scene is showing.
 */
package com.game.adventure.manager;

import com.game.adventure.GameActivity;
import com.game.adventure.scene.GameScene;
import com.game.adventure.scene.LevelSelectScene;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.bitmap.AssetBitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The game's resources, loaded from assets, and the state that the scenes share.
 */
public class ResourcesManager {
	/**
	 * Starts as a bare instance with null engine and activity; only prepareManager fills one in.
	 */
	private static ResourcesManager INSTANCE = new ResourcesManager();

	public Engine engine;
	public GameActivity activity;
	public BoundCamera camera;
	public VertexBufferObjectManager vbom;

	public Font font;
	public Sound bubble_sound;
	public Music music;
	public Music bossFightSound;

	/**
	 * Menu regions, each a whole texture from gfx/<name>.png, loaded once per manager by
	 * loadMenuResources.
	 */
	public TextureRegion splash_region, play_button_region, more_game_button_region, resume_button_region,
			restart_button_region, selectlevel_button_region, arrow150_button_region, previous_button_region,
			level_button_region, locked_button_region;
	public TiledTextureRegion complete_stars_region;

	/**
	 * Level regions; they stay null until loadGameTextures runs, and after unloadGameTextures they
	 * still point at unloaded textures.
	 */
	public TextureRegion player_region, ground_region, coin_region, enemy_region, block_region, hidden_region,
			checkpoint_region, flag_region, left_button_region, right_button_region, jump_button_region,
			pause_button_region;
	/** The placeholder course that every level plays, one cell a character. */
	public String course;
	/**
	 * Holds only the textures loaded by loadGameTextures, so unloadGameTextures frees them without
	 * touching the menu's.
	 */
	private final List<AssetBitmapTexture> gameTextures = new ArrayList<AssetBitmapTexture>();

	// Both dialogs' buttons stay on screen with the camera centred at 600,352.
	public float dialogrectwidth = 700;
	public float dialogrectheight = 600;

	/**
	 * Set by the GameScene constructor and cleared by its unloadScene, so it is null while no
	 * level is showing.
	 */
	public GameScene gameScene;
	/**
	 * Set by SceneManager.setScene to the new scene when it is a LevelSelectScene, and to null
	 * otherwise.
	 */
	public LevelSelectScene lvlSelectScene;
	public boolean storeOpened;
	public boolean gameFinishedInApp;
	/**
	 * Read when a GameScene is built, to start at the first 'k' cell, and set when the player
	 * enters that cell; nothing here resets it.
	 */
	public boolean checkpointReached;
	public boolean isBossFight;
	/**
	 * Index of the world the level select shows, from 0 to WORLDS - 1; it survives leaving and
	 * reopening the level select within one manager.
	 */
	public int levelSelectWorld;

	public static ResourcesManager getInstance() {
		return INSTANCE;
	}

	/**
	 * A new activity is a new game: it gets a new manager with the menus' resources loaded.
	 */
	public static void prepareManager(Engine engine, GameActivity activity, BoundCamera camera, VertexBufferObjectManager vbom) throws IOException {
		INSTANCE = new ResourcesManager();
		INSTANCE.engine = engine;
		INSTANCE.activity = activity;
		INSTANCE.camera = camera;
		INSTANCE.vbom = vbom;
		INSTANCE.loadMenuResources();
	}

	private void loadMenuResources() throws IOException {
		// A 256 by 256 font texture at size 40, antialiased and white; creating it does not load
		// it, hence the call to load.
		font = FontFactory.createFromAsset(engine.getFontManager(), engine.getTextureManager(), 256, 256, activity.getAssets(), "font/font.ttf", 40, true, android.graphics.Color.WHITE);
		font.load();
		bubble_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "sfx/click.wav");
		music = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "sfx/music.wav");
		// Looping, so the level music plays until GameScene stops or pauses it.
		music.setLooping(true);

		splash_region = region("splash", null);
		play_button_region = region("play", null);
		more_game_button_region = region("more", null);
		resume_button_region = region("resume", null);
		restart_button_region = region("restart", null);
		selectlevel_button_region = region("levels", null);
		arrow150_button_region = region("next", null);
		previous_button_region = region("prev", null);
		level_button_region = region("level", null);
		locked_button_region = region("locked", null);
		// The stars image is cut into 2 columns and 1 row, so tiles 0 and 1 are the left and right
		// halves of its width.
		AssetBitmapTexture stars = texture("stars", null);
		complete_stars_region = TextureRegionFactory.extractTiledFromTexture(stars, 2, 1);
	}

	public void loadGameTextures() throws IOException {
		player_region = region("player", gameTextures);
		ground_region = region("ground", gameTextures);
		coin_region = region("coin", gameTextures);
		enemy_region = region("enemy", gameTextures);
		block_region = region("block", gameTextures);
		hidden_region = region("hidden", gameTextures);
		checkpoint_region = region("checkpoint", gameTextures);
		flag_region = region("flag", gameTextures);
		left_button_region = region("left", gameTextures);
		right_button_region = region("right", gameTextures);
		jump_button_region = region("jump", gameTextures);
		pause_button_region = region("pause_button", gameTextures);
		// The course is the first line of the file, trimmed; any further lines are ignored.
		BufferedReader reader = new BufferedReader(new InputStreamReader(activity.getAssets().open("level/course.txt")));
		course = reader.readLine().trim();
		reader.close();
	}

	public void unloadGameTextures() {
		// The list is cleared after unloading, so a second call does nothing and the next
		// loadGameTextures starts a fresh list.
		for (AssetBitmapTexture texture : gameTextures)
			texture.unload();
		gameTextures.clear();
	}

	/**
	 * Builds the asset path gfx/<name>.png and loads the texture at once; a null list means the
	 * texture lives as long as the manager.
	 */
	private AssetBitmapTexture texture(String name, List<AssetBitmapTexture> list) throws IOException {
		AssetBitmapTexture texture = new AssetBitmapTexture(engine.getTextureManager(), activity.getAssets(), "gfx/" + name + ".png");
		texture.load();
		if (list != null)
			list.add(texture);
		return texture;
	}

	private TextureRegion region(String name, List<AssetBitmapTexture> list) throws IOException {
		// The region covers the whole texture.
		return TextureRegionFactory.extractFromTexture(texture(name, list));
	}

	/**
	 * Detaches and disposes the scene.
	 */
	public void unloadScene(Scene scene) {
		// Detaching first means the parent no longer holds the scene once it is freed.
		scene.detachSelf();
		scene.dispose();
	}
}
