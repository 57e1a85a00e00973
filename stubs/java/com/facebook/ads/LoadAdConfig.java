// Stand-in for the Audience Network SDK (not served here).
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

// Builder and config in one: carries the listener to loadAd, which answers on the main thread.
public class LoadAdConfig<L extends AdListener> {
    L listener;
    // True from a successful load until the ad is shown.
    boolean loaded;

    public LoadAdConfig<L> withAdListener(L listener) {
        this.listener = listener;
        return this;
    }

    public LoadAdConfig<L> build() {
        return this;
    }

    void answer(final Ad ad, final String placementId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(placementId)) {
                    listener.onError(ad, new AdError());
                } else {
                    loaded = true;
                    listener.onAdLoaded(ad);
                }
            }
        });
    }
}
