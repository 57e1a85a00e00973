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
 * The VPN screen's AdMob interstitial. A null id means the one FailsActivity fetched into
 * AppConstants; a null callback shows the ad once it has loaded.
 */
public class AdLoader {
    private final Activity activity;
    private final String interstitialId;
    private final InterstitialAdLoadCallback callback;
    private final OnInitializationCompleteListener initListener;

    public AdLoader(Activity activity, String interstitialId, InterstitialAdLoadCallback callback,
                    OnInitializationCompleteListener initListener) {
        this.activity = activity;
        this.interstitialId = interstitialId;
        this.callback = callback;
        this.initListener = initListener;
    }

    public void init() {
        MobileAds.initialize(activity, initListener != null ? initListener : new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }

    public void load() {
        InterstitialAd.load(activity, interstitialId != null ? interstitialId : AppConstants.interstitialId,
                new AdRequest.Builder().build(), callback != null ? callback : new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        });
                        interstitialAd.show(activity);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                });
    }
}
