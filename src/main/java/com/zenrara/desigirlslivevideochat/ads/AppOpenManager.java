/*
 * Loads an AdMob app-open ad and shows it when the whole process comes to the foreground, on
 * whichever activity was last started or resumed. The constructor registers for activity callbacks
 * and process lifecycle events and sets loadState to 1, so the first ad that loads is shown at
 * once. Later loads only fill the slot until the next ON_START. The listener hears when an ad is
 * dismissed, or when loading or showing fails, so its owner can move on.
 */
package com.zenrara.desigirlslivevideochat.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.zenrara.desigirlslivevideochat.Applicationclass;
import com.zenrara.desigirlslivevideochat.activties.LetSGOActivity;
import com.zenrara.desigirlslivevideochat.activties.TermPolicyActivity;
import com.zenrara.desigirlslivevideochat.config.AppConfig;

import java.util.Objects;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private Activity currentActivity;
    private final Applicationclass application;
    /**
     * Static, so it is shared by every instance; it becomes true when an ad shows and false again
     * when the ad is dismissed.
     */
    private static boolean isShowingAd = false;
    /**
     * 1 until the first ad loads, then 0; a finished load shows the ad by itself only while this
     * is 1.
     */
    int loadState;
    /**
     * Set true by the constructor; loadAd requests nothing while it is false.
     */
    boolean adsEnabled = false;
    AppOpenListener listener;

    public interface AppOpenListener {
        void onAdDismissed();

        void onAdFailedToLoad();
    }

    public AppOpenManager(Applicationclass application, Activity activity, AppOpenListener listener) {
        adsEnabled = true;
        this.application = application;
        this.currentActivity = activity;
        this.listener = listener;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        loadState = 1;
    }

    /**
     * Request an ad
     */
    private AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Returns at once while an ad is held. With adType "1" the unit id comes from config when
     * adMobStatus is "true"; any other adType also starts an Audience Network interstitial load
     * and requests the app-open ad with the fixed id.
     */
    public void loadAd() {
        if (isAdAvailable()) {
            return;
        }
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                appOpenAd = ad;
                if (loadState == 1) {
                    loadState = 0;
                    showAdIfAvailable();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // The slot stays null, so a later loadAd will try again.
                listener.onAdFailedToLoad();
            }
        };
        AdRequest request = createAdRequest();
        if (adsEnabled) {

            if (AppConfig.adType.equals("1")) {
                // Below KITKAT no ad is requested and the listener is not called.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    return;
                }
                if (Objects.equals(AppConfig.adMobStatus, "true")) {
                    // With AdMob on but an empty open-ad id, no ad is requested. The user goes to
                    // LetSGOActivity if the terms were accepted, else to TermPolicyActivity, from
                    // the screen that built this manager or the last one started or resumed.
                    if (Objects.equals(AppConfig.adMobAppIdOpenAd, "")) {

                        boolean data = currentActivity.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).getBoolean("accept_terms_btn", false);
                        if (data) {
                            currentActivity.startActivity(new Intent(currentActivity, LetSGOActivity.class));
                        } else {
                            currentActivity.startActivity(new Intent(currentActivity, TermPolicyActivity.class));
                        }
                        return;
                    } else {
                        AppOpenAd.load(application, String.valueOf(AppConfig.adMobAppIdOpenAd), request, 1, loadCallback);
                    }
                } else {

                    AppOpenAd.load(application, "1234885", request, 1, loadCallback);
                }
            } else {
                AdManager.loadFbInterstitial();
                AppOpenAd.load(application, "1234885", request, 1, loadCallback);
            }

        }

    }

    /**
     * An ad counts as available from onAdLoaded until it is dismissed or fails to show.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    /**
     * Shows the held ad on currentActivity unless one is already showing; with no ad it starts a
     * load instead, and that load shows the ad only while loadState is still 1.
     */
    public void showAdIfAvailable() {
        if (!isShowingAd && isAdAvailable()) {
            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Cleared before loadAd runs, because loadAd returns early while an ad is
                    // held.
                    appOpenAd = null;
                    isShowingAd = false;
                    loadAd();
                    listener.onAdDismissed();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    // Called when fullscreen content failed to show: the ad is cleared so a later
                    // loadAd can run, and the listener moves on as after a failed load.
                    appOpenAd = null;
                    listener.onAdFailedToLoad();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    isShowingAd = true;
                }
            };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);
        } else {
            loadAd();
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Tracked so the ad appears on the activity the user currently sees.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    /**
     * Called on each move of the whole process to the foreground, through ProcessLifecycleOwner;
     * this is where a preloaded ad is shown.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
    }
}
