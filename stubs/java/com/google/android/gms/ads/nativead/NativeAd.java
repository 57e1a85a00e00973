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
        public Drawable a() {
            return new ColorDrawable(Color.GRAY);
        }
    }

    // Destroy: nothing is held.
    public void a() {
    }

    public String b() {
        return "Test advertiser";
    }

    public String c() {
        return "Test ad body";
    }

    public String d() {
        return "Install";
    }

    public String e() {
        return "Test ad";
    }

    public Image f() {
        return new Image();
    }

    public String g() {
        return "Free";
    }

    public Double h() {
        return 4.5;
    }

    public String i() {
        return "Store";
    }
}
