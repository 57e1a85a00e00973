// Stand-in for the Google Mobile Ads SDK (not served here).
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

// Placeholder assets: there is no ad service to give real ones.
public class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public static class Image {
        public Drawable getDrawable() {
            return new ColorDrawable(Color.GRAY);
        }
    }

    // Nothing is held.
    public void destroy() {
    }

    public String getAdvertiser() {
        return "Test advertiser";
    }

    public String getBody() {
        return "Test ad body";
    }

    public String getCallToAction() {
        return "Install";
    }

    public String getHeadline() {
        return "Test ad";
    }

    public Image getIcon() {
        return new Image();
    }

    public String getPrice() {
        return "Free";
    }

    public Double getStarRating() {
        return 4.5;
    }

    public String getStore() {
        return "Store";
    }
}
