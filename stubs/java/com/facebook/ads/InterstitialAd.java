// Stand-in for the Audience Network SDK (not served here).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Loads answer from the placement id alone, with no network request, and show puts nothing on
 * screen.
 */
public class InterstitialAd implements Ad {
    private final String placementId;
    private LoadAdConfig<InterstitialAdListener> config;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig<InterstitialAdListener> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<InterstitialAdListener> config) {
        this.config = config;
        config.answer(this, placementId);
    }

    public boolean isAdLoaded() {
        return config != null && config.loaded;
    }

    // Reports the ad displayed, then dismissed.
    public void show() {
        if (!isAdLoaded()) return;
        config.loaded = false;
        final InterstitialAdListener listener = config.listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInterstitialDisplayed(InterstitialAd.this);
                listener.onInterstitialDismissed(InterstitialAd.this);
            }
        });
    }
}
