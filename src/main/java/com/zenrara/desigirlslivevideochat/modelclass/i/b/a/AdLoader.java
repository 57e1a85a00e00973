/*
 * Wraps the Mobile Ads SDK in two calls. init starts the SDK for the held activity. load requests
 * an interstitial with the id read from AppConstants and shows it as soon as it arrives.
 */
package com.zenrara.desigirlslivevideochat.modelclass.i.b.a;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.zenrara.desigirlslivevideochat.modelclass.constants.AppConstants;

/**
 * The VPN screen's AdMob interstitial, with the id FailsActivity fetched into AppConstants; it is
 * shown once it has loaded. The VPN screen passes null for the other three arguments.
 */
public class AdLoader {
    private final Activity activity;

    public AdLoader(Activity activity, String interstitialId, InterstitialAdLoadCallback callback,
                    OnInitializationCompleteListener initListener) {
        this.activity = activity;
    }

    public void init() {
        // The completion listener is empty, so no step here waits for initialization to finish.
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }

    public void load() {
        // The id is read when load runs, not at construction, so it must already be fetched into
        // AppConstants by then.
        InterstitialAd.load(activity, AppConstants.interstitialId, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        });
                        // Shown right away, so the ad appears whenever the request completes
                        // rather than at a chosen moment.
                        interstitialAd.show(activity);
                    }

                    // A failed load is dropped: there is no retry and nothing is shown.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                });
    }
}
