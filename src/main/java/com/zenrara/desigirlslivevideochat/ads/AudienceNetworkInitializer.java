/*
 * Starts the Audience Network SDK once per process and logs the result message when initialization
 * finishes.
 */
package com.zenrara.desigirlslivevideochat.ads;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;

public class AudienceNetworkInitializer implements AudienceNetworkAds.InitListener {

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult result) {
        // Logged at error level whatever the outcome, under the FBAudienceNetwork tag.
        Log.e("FBAudienceNetwork", result.getMessage());
    }

    public static void initialize(Context context) {
        // Check if the SDK is already initialized
        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds.
                    buildInitSettings(context).
                    withInitListener(new AudienceNetworkInitializer()).
                    initialize();
        }
    }
}
