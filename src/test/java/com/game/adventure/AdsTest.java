/*
 * Robolectric tests of the ad and more-games behaviour, which write the default preferences,
 * launch the activity and check its views, log lines and started intents. banner finds the AdView
 * among the content view's children, and logged searches the "Ads" log tag, which ties these tests
 * to the Trace messages.
 */
package com.game.adventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class AdsTest extends GameTestBase {

	private AdView banner() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		for (int i = 0; i < content.getChildCount(); i++)
			if (content.getChildAt(i) instanceof AdView)
				return (AdView) content.getChildAt(i);
		return null;
	}

	private static boolean logged(String text) {
		return ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.contains(text));
	}

	@Test
	public void bannerOnlyWhenItsIdIsSet() throws Exception {
		launch();
		// With no unit id set, no AdView is added.
		assertNull(banner());
		settings().edit().putString("YOUR_AD_UNIT_ID", "unit-1").commit();
		launch();
		// A second launch picks up the saved unit id, and the banner is expected at the top
		// centre.
		assertEquals("unit-1", banner().getAdUnitId());
		assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner().getLayoutParams()).gravity);
		assertTrue(logged("loadDone"));
	}

	@Test
	public void hideBannerFollowsTheSetting() throws Exception {
		settings().edit().putString("YOUR_AD_UNIT_ID", "unit-1").commit();
		launch().hideBanner();
		// The first hideBanner runs before the hide setting exists, so the banner stays visible.
		assertEquals(View.VISIBLE, banner().getVisibility());
		settings().edit().putString("HIDE_BANER", "true").commit();
		activity.hideBanner();
		assertEquals(View.GONE, banner().getVisibility());
		// Once hidden, the banner is expected to need no padding.
		assertEquals(0, activity.padYBanner(), 0);
	}

	@Test
	public void actionsShowTheAdsOfTheirLocations() throws Exception {
		// Only the reward video is configured here, with "win" as its location.
		settings().edit().putString("ADMOB_REWARD_ID", "reward-1").putString("ADMOB_REWARD_LOCATION", "win").commit();
		launch().actionUtils("menu");
		// "menu" matches no location, so nothing is shown or logged.
		assertFalse(logged("not ready") || logged("Reward video"));
		activity.actionUtils("pause");
		// "pause" is expected in the default interstitial location but not in the reward location.
		assertTrue(logged("Interstitial was not ready") && !logged("Reward video"));
		activity.actionUtils("win");
		assertTrue(logged("Reward video at win"));
	}

	@Test
	public void moreGamesOpensTheFirstGameNotInstalled() throws Exception {
		// Empty and "disable" both hide the button; with "a.b, c.d" and a.b installed, the click
		// is expected to open the store page for c.d.
		settings().edit().putString("MORE_GAME", "").commit();
		assertFalse(launch().visibleMoreGame());
		settings().edit().putString("MORE_GAME", "disable").commit();
		assertFalse(activity.visibleMoreGame());
		PackageInfo installed = new PackageInfo();
		installed.packageName = "a.b";
		shadowOf(activity.getPackageManager()).installPackage(installed);
		settings().edit().putString("MORE_GAME", "a.b, c.d").commit();
		assertTrue(activity.visibleMoreGame());
		activity.moreGameButtonClick();
		assertEquals("market://details?id=c.d", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void connectedOnlyWithAnActiveNetwork() throws Exception {
		assertTrue(launch().isConnected());
		// Clearing the active network info makes isConnected false.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertFalse(activity.isConnected());
	}

	@Test
	public void backQuits() throws Exception {
		launch().onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
