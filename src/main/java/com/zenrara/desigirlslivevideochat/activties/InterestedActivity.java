/*
 * Offers three interest choices, each button showing its own frame and hiding the other two. The
 * screen continues to TapToConnectActivity only once some frame is not GONE, and back returns to
 * SelectGendActivity. Both directions finish this screen and use the AppConfig click counters
 * shared with the other screens to decide when an interstitial plays before the next screen opens.
 */
package com.zenrara.desigirlslivevideochat.activties;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrara.desigirlslivevideochat.R;
import com.zenrara.desigirlslivevideochat.ads.AdManager;
import com.zenrara.desigirlslivevideochat.config.AppConfig;

public class InterestedActivity extends AppCompatActivity {
    /**
     * Highlight frames for the three choices; after any server button tap, exactly one is VISIBLE.
     */
    FrameLayout interestFrame1;
    FrameLayout interestFrame2;
    FrameLayout interestFrame3;

    /**
     * With nextClickInterCounter 2 and a count of 1, this click makes it 2, so the interstitial
     * shows and TapToConnectActivity opens after it closes, resetting the count to 0.
     */
    private void goToNextScreen() {
        AppConfig.nextClickCount++;
        if (AppConfig.nextClickInterCounter == AppConfig.nextClickCount) {
            AdManager.showInterstitial(this, new AdManager.AdCloseCallback() {
                @Override
                public void onAdClosed() {
                    Intent intent = new Intent(getApplicationContext(), TapToConnectActivity.class);
                    startActivity(intent);
                    finish();
                    AppConfig.nextClickCount = 0;
                }
            });
        } else {
            startActivity(new Intent(getApplicationContext(), TapToConnectActivity.class));
            finish();
        }
    }

    /**
     * Takes a View so it matches an onClick handler signature; it does the same as the back arrow
     * wired in onCreate.
     */
    public void back_btn(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // When backClickCount equals backClickInterCounter the ad runs first and the count goes
        // back to 0 after it closes; otherwise SelectGendActivity opens at once.
        AppConfig.backClickCount++;
        if (AppConfig.backClickInterCounter == AppConfig.backClickCount) {
            AdManager.showInterstitial(this, new AdManager.AdCloseCallback() {
                @Override
                public void onAdClosed() {
                    startActivity(new Intent(getApplicationContext(), SelectGendActivity.class));
                    finish();
                    AppConfig.backClickCount = 0;
                }
            });
        } else {
            startActivity(new Intent(getApplicationContext(), SelectGendActivity.class));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_interested);
        Window window = getWindow();
        // Status bar made transparent on API 21 and up, with dark icons on API 23 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        this.interestFrame1 = findViewById(R.id.s1);
        this.interestFrame2 = findViewById(R.id.s2);
        this.interestFrame3 = findViewById(R.id.s3);
        // Buttons server1 to server3 select frames s1 to s3 in turn; a fourth choice would need
        // updating every handler and the select check below.
        findViewById(R.id.server1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interestFrame1.setVisibility(View.VISIBLE);
                interestFrame2.setVisibility(View.GONE);
                interestFrame3.setVisibility(View.GONE);
            }
        });
        findViewById(R.id.server2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interestFrame1.setVisibility(View.GONE);
                interestFrame2.setVisibility(View.VISIBLE);
                interestFrame3.setVisibility(View.GONE);
            }
        });
        findViewById(R.id.server3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interestFrame1.setVisibility(View.GONE);
                interestFrame2.setVisibility(View.GONE);
                interestFrame3.setVisibility(View.VISIBLE);
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Ad flags are compared without regard to case.
        if (AppConfig.nativePlace.equalsIgnoreCase("true")) {
            AdManager.showNative(this, findViewById(R.id.native_ad_container));
        }
        if (AppConfig.bannerPlace.equalsIgnoreCase("true")) {
            AdManager.showBanner(this, findViewById(R.id.bannerAds));
        }
        findViewById(R.id.selectcintrest).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only GONE counts as unselected, so a frame the layout leaves VISIBLE or
                // INVISIBLE lets the user continue without tapping a choice.
                if (interestFrame1.getVisibility() == View.GONE &&
                        interestFrame2.getVisibility() == View.GONE &&
                        interestFrame3.getVisibility() == View.GONE) {
                    Toast.makeText(InterestedActivity.this, "Please Select Your Interested!!!", Toast.LENGTH_SHORT).show();
                } else {
                    goToNextScreen();
                }
            }
        });
    }
}
