/*
 * Hosts the game on the AndEngine lifecycle and supplies ad, analytics and link settings to its
 * base activity. onCreateEngineOptions builds a fixed-landscape 1200x704 camera, onCreateResources
 * hands the engine, camera and vertex buffer manager to ResourcesManager, onCreateScene shows the
 * splash scene, and onPopulateScene switches to the menu scene after two seconds. On pause it
 * mutes audio and pauses a running level; on resume it restores saved volumes and refreshes in-app
 * and world-unlock state. Most settings getters read string keys from getShared() and fall back to
 * a default when a key is absent.
 */
package com.game.adventure;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;

import com.game.adventure.manager.ResourcesManager;
import com.game.adventure.manager.SceneManager;
import com.game.unity.ads.AdmobBanner;
import com.game.unity.ads.AdsExecute;
import com.game.unity.ads.AdsListener;
import com.game.unity.ads.BaseAndroidActivity;
import com.game.unity.ads.FacebookHelper;
import com.game.unity.ads.Trace;
import com.game.unity.ads.Utils;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.io.IOException;
import java.security.MessageDigest;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.util.FPSLogger;
import org.andengine.ui.IGameInterface;

import p0.KAaDk;

public class GameActivity extends BaseAndroidActivity  {

	private BoundCamera camera;

	/**
	 * Static, so it keeps its value across activity re-creation within one process: the install
	 * report in onCreate runs at most once per process.
	 */
	private static boolean FB_PUSH = false;

	public final int MODE_PRIVATE = 0;

	private boolean isShow = false;

	// ===========================================================
	// LifeCycle
	// ===========================================================

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The report runs on a background thread, and any Throwable it raises is logged and
		// dropped rather than reaching the thread.
		if (!FB_PUSH) {
			FB_PUSH = true;
			new AsyncTask<Void, Void, Void>() {

				@Override
				protected Void doInBackground(final Void... params) {

					try {
						FacebookHelper.appInstall(GameActivity.this, Utils.getPackageName(GameActivity.this), getFBAppId());

					} catch (Throwable e) {
						Log.e("Google:", "Error ", e);
					}

					return null;
				}
			}.execute();

		}
	}

	@Override
	public Engine onCreateEngine(final EngineOptions pEngineOptions) {
		// Caps the engine's update rate at 60 frames per second.
		return new LimitedFPSEngine(pEngineOptions, 60);
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		try {
			// Logs a Base64 SHA digest of each signing certificate under the KeyHash tag; any
			// exception here is ignored so engine setup still continues.
			PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
			for (Signature signature : info.signatures) {
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				Log.e("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
			}
		} catch (Exception e) {
		}

		// Bounds are left off here; GameCompleteWindow later sets them to 0..1200 by 0..704 when
		// it leaves a level.
		this.camera = new BoundCamera(0, 0, 1200, 704);
		this.camera.setBoundsEnabled(false);

		// FillResolutionPolicy stretches the 1200x704 view over the whole screen without keeping
		// the aspect ratio.
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(), this.camera);

		try {
			engineOptions.getAudioOptions().setNeedsMusic(true);
			engineOptions.getAudioOptions().setNeedsSound(true);
			engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
			engineOptions.getTouchOptions().setNeedsMultiTouch(true);

			engineOptions.getRenderOptions().setDithering(true);
		} catch (Exception e) {
		}

		return engineOptions;
	}

	public void setAdVisible(boolean b) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		try {
			// Back goes to the current scene's own handler and other keys are forwarded to
			// onKeyPressed; an exception from a missing scene is swallowed, and every path returns
			// false.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				SceneManager.getInstance().getCurrentScene().onBackKeyPressed();

			} else {
				SceneManager.getInstance().getCurrentScene().onKeyPressed(keyCode, event);
				return false;
			}
		} catch (Exception e) {

		}
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		try {
			// Both master volumes are zeroed while paused; onResume restores them from saved
			// preferences.
			this.mEngine.getMusicManager().setMasterVolume(0);
			getEngine().getSoundManager().setMasterVolume(0);
		} catch (Exception e) {
		}
		// pausar game...
		if (ResourcesManager.getInstance().gameScene != null && !ResourcesManager.getInstance().gameScene.player.dead && !ResourcesManager.getInstance().gameScene.levelFinished && !ResourcesManager.getInstance().storeOpened) {
			// The level is paused only while it is really in play: not after the player died, not
			// after the level finished, and not while the store is open.
			ResourcesManager.getInstance().gameScene.pauseScene();
		}
	}

	@Override
	protected synchronized void onResume() {
		super.onResume();
		try {
			// Restores volumes saved under sound_music (default 0.25) and sound_effects (default
			// 1).
			this.mEngine.getMusicManager().setMasterVolume(getShared().getFloat("sound_music", 0.25f));
			getEngine().getSoundManager().setMasterVolume(getShared().getFloat("sound_effects", 1f));
		} catch (Exception e) {
		}
		// comprobar inapps
		if (ResourcesManager.getInstance().gameScene != null && !ResourcesManager.getInstance().gameFinishedInApp)
			ResourcesManager.getInstance().gameScene.updateInAppBillingEvents();

		// The in-app refresh above is skipped once GameCompleteWindow.display has set
		// gameFinishedInApp; the world-unlock refresh runs whenever the level select scene exists.
		if (ResourcesManager.getInstance().lvlSelectScene != null)
			ResourcesManager.getInstance().lvlSelectScene.updateUnlockedWorlds();
	}

	@Override
	public void onCreateResources(final IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws IOException {
		// AndEngine calls this before onCreateScene, so ResourcesManager is ready before the
		// splash scene and later windows read resources from it.
		ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(final IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws IOException {
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
	}

	@Override
	public void onPopulateScene(final Scene pScene, final IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException {
		this.mEngine.registerUpdateHandler(new FPSLogger());

		// One-shot two-second timer (no auto reset): it unregisters itself, then replaces the
		// splash with the menu scene.
		this.mEngine.registerUpdateHandler(new TimerHandler(2f, false, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				GameActivity.this.mEngine.unregisterUpdateHandler(pTimerHandler);
				SceneManager.getInstance().createMenuScene();
			}
		}));

		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	protected void onDestroy() {
		System.exit(0);
		super.onDestroy();
	}

	public boolean isConnected() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		// A null active network means no connection at all.
		return activeNetwork != null && activeNetwork.isConnected();
	}

	public void achievementsButtonClick() {
	}

	public void moreGameButtonClick() {
		// MORE_GAME holds comma-separated package names; the store opens for the first one not
		// installed and the loop stops. Example: "a.b, c.d" with a.b installed opens c.d; if every
		// package is installed, nothing happens.
		String[] more = getMoreGameLink().split(",");
		for (String pk : more) {
			if (!Utils.isAppInstalled(this, pk.trim())) {
				Utils.openMarket(this, pk.trim());
				break;
			}
		}
	}

	private String getMoreGameLink() {
		return getShared().getString("MORE_GAME", "disable").trim();
	}

	public void leaderboardsButtonClick() {

	}

	private float padYBanner = 0;

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Acts only when HIDE_BANER is "true" and initActivityController has already created
	 * adsExecute.
	 */
	public void hideBanner() {
		if (isHideBanner()) {
			if (adsExecute != null) {
				adsExecute.hideBanner();
			}
		}
	}

	@Override
	protected void initActivityController() {
		Trace.d("========== initActivityController   =========");
		// Creates the ad executor used by hideBanner, showBanner, actionUtils and onBackPressed;
		// its listener ignores every ad event and only logs loadDone.
		adsExecute = new AdsExecute(this, new AdsListener() {

			@Override
			public void onAdLoaded(AdView adView) {

			}

			@Override
			public void loadDone() {
				Trace.d("========== AdsExecute loadDone");

			}

			@Override
			public void onAdLoaded(InterstitialAd interstitialAd) {

			}

			@Override
			public void onAdLoaded(RewardedVideoAd rewardedVideoAd) {

			}

			@Override
			public void onAdFailedToLoad(int errorCode) {

			}
		});
	}

	@Override
	public void onBackPressed() {

		// Back is handed to the ad executor's quit flow instead of calling super, so the activity
		// does not finish here directly.
		adsExecute.quit(null);

	}

	/**
	 * Banner padding; 0 when the banner is hidden.
	 */
	public float padYBanner() {
		return isHideBanner() ? 0 : padYBanner;
	}

	private boolean isHideBanner() {
		// The value must trim to exactly "true"; anything else, including "TRUE" or a missing key,
		// counts as not hidden.
		return "true".equals(getShared().getString("HIDE_BANER", "false").trim());
	}

	public void showBanner() {
		if (isHideBanner()) {
			if (adsExecute != null)
				KAaDk.a();
		}
	}

	public boolean visibleMoreGame() {

		// Visible only when the trimmed MORE_GAME value is neither empty nor "disable".
		return getMoreGameLink() != null && !getMoreGameLink().equals("") && !getMoreGameLink().equals("disable");
	}

	private AdsExecute adsExecute;

	public void actionUtils(String action) {
		if (adsExecute != null)
			adsExecute.actionUtils(action);
	}

	@Override
	public void buildParams(Uri.Builder uriBuilder) {

	}

	@Override
	public String getAdsLocation() {

		// A stored value is returned as saved, untrimmed.
		return getShared().getString("ADMOB_LOCATION", "over win pause");
	}

	public boolean isFreeLock() {

		// Same exact-"true" rule as HIDE_BANER, so a missing key means false.
		return "true".equals(getShared().getString("freeLock", "false").trim());
	}

	@Override
	public String getRewardAds() {
		return getShared().getString("ADMOB_REWARD_ID", "disable").trim();
	}

	@Override
	public String getBannerAds() {

		return getBannerAds(getShared());
	}

	/**
	 * Static so code holding only a SharedPreferences can read the banner unit id without an
	 * activity instance.
	 */
	public static String getBannerAds(final SharedPreferences shared) {
		return shared.getString("YOUR_AD_UNIT_ID", "disable");
	}

	@Override
	public String getInterAds() {
		return getShared().getString("YOUR_AD_INTERSTITIAL_ID", "YOUR_INTERSTITIAL_AD_UNIT_ID");
	}

	@Override
	public int getAdsPosition() {
		// Banner placement is fixed at the top and not read from preferences.
		return AdmobBanner.POSITION_TOP;
	}

	@Override
	public String getGoogleAnalytics() {
		return getShared().getString("ANALYTICS", "disable").trim();
	}

	@Override
	public String getOneSignalAppId() {

		return getOneSignalAppIdStatic(getShared());
	}

	public static String getOneSignalAppIdStatic(final SharedPreferences shared) {
		// Unlike getBannerAds, the stored value is trimmed here.
		return shared.getString("ONE_SIGNAL_APP_ID", "YOUR_ONESIGNAL_APP_ID").trim();
	}

	@Override
	public String getAppAdsId() {

		return getShared().getString("APP_ADS_ID", "YOUR_ADMOB_APP_ID");
	}

	@Override
	public String getRewardVideoAdsLocation() {

		return getShared().getString("ADMOB_REWARD_LOCATION", "disable").trim();
	}

	/**
	 * Also read on the background thread in onCreate for the install report; returned untrimmed.
	 */
	public String getFBAppId() {
		return getShared().getString("FB_APP_ID", "YOUR_FB_APP_ID");
	}

}
