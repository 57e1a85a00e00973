/*
 * Checks how AdManager loads, places and shows ads from its two networks, and how AppOpenManager
 * shows the open ad on the splash. loadAds loads the config through AppHarness, asks AdManager to
 * load every ad and runs the looper for 100 ms so the loads complete. AdManager keeps the loaded
 * layouts, interstitials and cooldown timer in static fields, which the tests read and null
 * directly. Screens place ads into their native_ad_container and bannerAds containers when they
 * open, so the first child of each shows which network's layout was used.
 */
package com.zenrara.desigirlslivevideochat.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.zenrara.desigirlslivevideochat.AppHarness;
import com.zenrara.desigirlslivevideochat.Applicationclass;
import com.zenrara.desigirlslivevideochat.R;
import com.zenrara.desigirlslivevideochat.activties.LetSGOActivity;
import com.zenrara.desigirlslivevideochat.activties.LogoActivity;
import com.zenrara.desigirlslivevideochat.activties.TermPolicyActivity;
import com.zenrara.desigirlslivevideochat.config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static void loadAds(Object... config) throws Exception {
        AppHarness.load(config);
        AdManager.loadAllAds();
        AppHarness.idle(100);
    }

    private static Object child(Activity screen, int container) {
        // First child of the container, the ad layout the screen placed there.
        return ((ViewGroup) screen.findViewById(container)).getChildAt(0);
    }

    @Test
    public void bannerAndNativeAdsLandFromThePreferredNetwork() throws Exception {
        loadAds();
        LetSGOActivity screen = AppHarness.open(LetSGOActivity.class);
        // With the default config the AdMob layouts are placed; setting adType to 2 makes the next
        // screen place the Audience Network layouts in both containers.
        assertSame(AdManager.adMobNativeLayout, child(screen, R.id.native_ad_container));
        assertSame(AdManager.adMobBannerLayout, child(screen, R.id.bannerAds));
        assertNotNull(AdManager.adMobNativeView.getHeadlineView());

        AppConfig.adType = "2";
        screen = AppHarness.open(LetSGOActivity.class);
        assertSame(AdManager.fbNativeLayout, child(screen, R.id.native_ad_container));
        assertSame(AdManager.fbBannerLayout, child(screen, R.id.bannerAds));
    }

    @Test
    public void theOtherNetworkFillsInWhenThePreferredOneHasNoAd() throws Exception {
        // Empty AdMob ids leave both AdMob layouts null, so the screen must fall back to the other
        // network.
        loadAds("AD_MOB_APP_ID_Banner", "", "AD_MOB_APP_ID_Native", "");
        assertNull(AdManager.adMobBannerLayout);
        assertNull(AdManager.adMobNativeLayout);
        // An id is set before the screen opens, so the AdMob request made while placing ads has an
        // id to load with.
        AppConfig.adMobAppIdBanner = "test-banner";
        LetSGOActivity screen = AppHarness.open(LetSGOActivity.class);
        assertSame(AdManager.fbNativeLayout, child(screen, R.id.native_ad_container));
        assertSame(AdManager.fbBannerLayout, child(screen, R.id.bannerAds));
        // The preferred network is asked again for the next screen.
        assertNotNull(AdManager.adMobBannerLayout);
    }

    @Test
    public void anInterstitialShowsAndTheCallerMovesOnOnlyWhenItCloses() throws Exception {
        loadAds();
        // Clearing cooldownTimer keeps an earlier cooldown from blocking the show; a non-null
        // timer afterwards shows a cooldown started once the ad closed.
        AdManager.cooldownTimer = null;
        final boolean[] closed = {false};
        AdManager.showInterstitial(AppHarness.open(LetSGOActivity.class), new AdManager.AdCloseCallback() {
            @Override
            public void onAdClosed() {
                closed[0] = true;
            }
        });
        // The callback waits for the ad to close and is not called when the show begins.
        assertFalse(closed[0]);
        AppHarness.idle(100);
        assertTrue(closed[0]);
        assertNotNull(AdManager.cooldownTimer);
    }

    @Test
    public void anInterstitialThatCannotShowReleasesTheCallerAndLeavesItsSlot() throws Exception {
        loadAds();
        LetSGOActivity screen = AppHarness.open(LetSGOActivity.class);
        // A finishing screen cannot show the ad, so the callback must still fire and the AdMob
        // interstitial slot is emptied.
        screen.finish();
        final boolean[] closed = {false};
        AdManager.showInterstitial(screen, new AdManager.AdCloseCallback() {
            @Override
            public void onAdClosed() {
                closed[0] = true;
            }
        });
        AppHarness.idle(100);
        assertTrue(closed[0]);
        assertNull(AdManager.adMobInterstitial);
    }

    @Test
    public void failedRequestsLeaveANewerAdInItsSlot() throws Exception {
        AppHarness.load("AD_MOB_APP_ID_Banner", "", "AD_MOB_APP_ID_Native", "", "FB_Banner_ID", "");
        // Two rounds with empty ids fail; the round with real ids comes last, and its ads must
        // stay in their slots after the earlier requests fail.
        for (int i = 0; i < 2; i++) {
            AdManager.loadAdMobBanner();
            AdManager.loadAdMobNative();
            AdManager.loadFbBanner();
        }
        AppHarness.load();
        AdManager.loadAdMobBanner();
        AdManager.loadAdMobNative();
        AdManager.loadFbBanner();
        AppHarness.idle(100);
        assertNotNull(AdManager.adMobBannerLayout);
        assertNotNull(AdManager.adMobNativeLayout.getChildAt(0));
        assertNotNull(AdManager.fbBannerLayout);
    }

    @Test
    public void withNoAdReadyTheCallerMovesOnAtOnce() throws Exception {
        // With no AdMob interstitial id, Facebook ads off and both slots nulled, showInterstitial
        // calls the callback before it returns.
        AppHarness.load("AD_MOB_APP_ID_Inter", "", "FACEBOOK_AD_STATUS", "false");
        AdManager.adMobInterstitial = null;
        AdManager.fbInterstitial = null;
        final boolean[] closed = {false};
        AdManager.showInterstitial(AppHarness.open(LetSGOActivity.class), new AdManager.AdCloseCallback() {
            @Override
            public void onAdClosed() {
                closed[0] = true;
            }
        });
        assertTrue(closed[0]);
    }

    @Test
    public void theAppOpenAdShowsWhenTheProcessStartsAndReportsItsClose() throws Exception {
        AppHarness.load();
        LogoActivity splash = AppHarness.launch();
        final int[] dismissed = {0};
        // Built with the running splash, the manager loads and shows the open ad, and after the
        // looper runs the dismiss callback has fired exactly once.
        new AppOpenManager(Applicationclass.getInitializedInstance(), splash, new AppOpenManager.AppOpenListener() {
            @Override
            public void onAdDismissed() {
                dismissed[0]++;
            }

            @Override
            public void onAdFailedToLoad() {
            }
        });
        AppHarness.idle(100);
        assertEquals(1, dismissed[0]);
    }

    @Test
    public void anAppOpenAdThatCannotShowIsClearedAndReportedAsAFailure() throws Exception {
        AppHarness.load();
        LogoActivity splash = AppHarness.launch();
        // A finishing splash cannot show the open ad, so the failure callback fires once and the
        // ad is no longer available.
        splash.finish();
        final int[] failed = {0};
        AppOpenManager manager = new AppOpenManager(Applicationclass.getInitializedInstance(), splash, new AppOpenManager.AppOpenListener() {
            @Override
            public void onAdDismissed() {
            }

            @Override
            public void onAdFailedToLoad() {
                failed[0]++;
            }
        });
        AppHarness.idle(100);
        assertEquals(1, failed[0]);
        assertFalse(manager.isAdAvailable());
    }

    @Test
    public void adTypeTwoWithTheSplashInterstitialShowsItBeforeRouting() throws Exception {
        AppHarness harness = new AppHarness();
        // With ad type 2 and the splash interstitial on, the splash shows that interstitial before
        // starting the terms screen, so the cooldown timer is set by the time routing happens.
        harness.serve("Ad_Type", "2", "Fb_Splash_inter_show", "true");
        try {
            AdManager.cooldownTimer = null;
            AppHarness.launch();
            assertEquals(TermPolicyActivity.class.getName(), AppHarness.next(15000).getComponent().getClassName());
            assertNotNull(AdManager.cooldownTimer);
        } finally {
            harness.stop();
        }
    }
}
