// Stand-in for the Google Mobile Ads SDK (not served here).
package com.google.android.gms.ads;

// Given for a load with an empty ad unit id.
public class LoadAdError extends AdError {
}
