/*
 * Sends both of this screen's exits through goTo. It counts the move in AppConfig's shared forward
 * or back counter, and on the tap that reaches the set threshold it puts an interstitial before
 * the next screen. Ad views are filled on create only when their AppConfig switch reads "true".
 */
package com.zenrara.desigirlslivevideochat.activties;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrara.desigirlslivevideochat.R;
import com.zenrara.desigirlslivevideochat.ads.AdManager;
import com.zenrara.desigirlslivevideochat.config.AppConfig;

/**
 * Between the interest screen and the call screen. Forward and back moves count toward the shared
 * interstitial counters, as on the screens beside it.
 */
public class TapToConnectActivity extends AppCompatActivity {

    /**
     * Pre-increments the counter for the direction. With nextClickInterCounter at 3, the first two
     * connect taps open CallFkActivity at once and the third waits on the interstitial. Only that
     * ad path resets the counter to 0. Either way this screen finishes after starting the next
     * one.
     */
    private void goTo(final Class<?> screen, final boolean forward) {
        int count = forward ? ++AppConfig.nextClickCount : ++AppConfig.backClickCount;
        if (count == (forward ? AppConfig.nextClickInterCounter : AppConfig.backClickInterCounter)) {
            AdManager.showInterstitial(this, new AdManager.AdCloseCallback() {
                @Override
                public void onAdClosed() {
                    // Runs only when AdManager reports the ad closed, so the move depends on that
                    // callback arriving.
                    startActivity(new Intent(getApplicationContext(), screen));
                    finish();
                    if (forward) {
                        AppConfig.nextClickCount = 0;
                    } else {
                        AppConfig.backClickCount = 0;
                    }
                }
            });
        } else {
            startActivity(new Intent(getApplicationContext(), screen));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through goTo instead of the default finish, so it counts toward the back
        // threshold and lands on InterestedActivity.
        goTo(InterestedActivity.class, false);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_tap_to_connect);
        // equalsIgnoreCase also accepts "TRUE" or "True"; any other value leaves the container
        // empty.
        if (AppConfig.nativePlace.equalsIgnoreCase("true")) {
            AdManager.showNative(this, findViewById(R.id.native_ad_container));
        }
        if (AppConfig.bannerPlace.equalsIgnoreCase("true")) {
            AdManager.showBanner(this, findViewById(R.id.bannerAds));
        }
        findViewById(R.id.btn_connect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goTo(CallFkActivity.class, true);
            }
        });
    }
}
