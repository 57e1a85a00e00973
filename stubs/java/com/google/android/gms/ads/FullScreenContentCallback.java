// Stand-in for the Google Mobile Ads SDK (not served here).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    // Dismissed.
    public void b() {
    }

    // Shown.
    public void e() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
