/*
 * Sets up the app-wide singleton. onCreate records the instance, starts the Audience Network and
 * Google Mobile Ads SDKs, then records it again as initialized. The two static getters therefore
 * differ only during that window.
 */
package com.zenrara.desigirlslivevideochat;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.zenrara.desigirlslivevideochat.ads.AudienceNetworkInitializer;

public class Applicationclass extends Application {

    private static Applicationclass instance;
    private static Applicationclass initializedInstance;

    /**
     * Gets the default Applicationclass instance
     *
     * @return default instance of the Applicationclass
     */
    public static synchronized Applicationclass getInstance() {

        return instance;
    }

    /**
     * Stays null until onCreate has returned from its SDK initialize calls. It does not wait for
     * the Mobile Ads completion callback, whose body is empty.
     */
    public static Applicationclass getInitializedInstance() {
        return initializedInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AudienceNetworkInitializer.initialize(this);
        AudienceNetworkAds.initialize(this);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        initializedInstance = this;
    }
}
