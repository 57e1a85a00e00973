/*
 * Lets the user tap one of six age images, each of which shows its own highlight frame and hides
 * the other five, and then continue with the select button. The select handler only checks that
 * some frame is not GONE; the choice itself is not stored or passed on. Moving forward to
 * SelectGendActivity and moving back to LetSGOActivity both finish this screen. Both go through
 * the click counters shared in AppConfig, which decide when an interstitial appears first.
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
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrara.desigirlslivevideochat.R;
import com.zenrara.desigirlslivevideochat.ads.AdManager;
import com.zenrara.desigirlslivevideochat.config.AppConfig;

public class DreamGirlAgeActivity extends AppCompatActivity {
    /**
     * Highlight frames, paired by number with the images below; after any image tap, exactly one
     * of them is VISIBLE.
     */
    FrameLayout ageFrame1;
    FrameLayout ageFrame2;
    FrameLayout ageFrame3;
    FrameLayout ageFrame4;
    FrameLayout ageFrame5;
    FrameLayout ageFrame6;
    ImageView ageImage1;
    ImageView ageImage2;
    ImageView ageImage3;
    ImageView ageImage4;
    ImageView ageImage5;
    ImageView ageImage6;

    /**
     * Counts a forward click. With nextClickInterCounter 3 and the count at 2, this call makes it
     * 3, so the interstitial shows and SelectGendActivity opens only after it closes, when the
     * count goes back to 0. Any other count opens the next screen at once.
     */
    private void goToNextScreen() {
        AppConfig.nextClickCount++;
        if (AppConfig.nextClickInterCounter == AppConfig.nextClickCount) {
            AdManager.showInterstitial(this, new AdManager.AdCloseCallback() {
                @Override
                public void onAdClosed() {
                    Intent intent = new Intent(getApplicationContext(), SelectGendActivity.class);
                    startActivity(intent);
                    finish();
                    AppConfig.nextClickCount = 0;
                }
            });
        } else {
            startActivity(new Intent(getApplicationContext(), SelectGendActivity.class));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Same pattern with the back counter: when backClickCount equals backClickInterCounter the
        // ad plays first and the count resets on close; otherwise LetSGOActivity opens directly.
        AppConfig.backClickCount++;
        if (AppConfig.backClickInterCounter == AppConfig.backClickCount) {
            AdManager.showInterstitial(this, new AdManager.AdCloseCallback() {
                @Override
                public void onAdClosed() {
                    startActivity(new Intent(getApplicationContext(), LetSGOActivity.class));
                    finish();
                    AppConfig.backClickCount = 0;
                }
            });
        } else {
            startActivity(new Intent(getApplicationContext(), LetSGOActivity.class));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_dream_girl_age);
        Window window = getWindow();
        // Status bar setup as on the other screens: transparent on API 21 and up, dark icons on
        // API 23 and up.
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
        // These ids must exist in activity_dream_girl_age; otherwise findViewById returns null and
        // the listener calls below throw.
        this.ageFrame1 = findViewById(R.id.bfram1);
        this.ageFrame2 = findViewById(R.id.bfram2);
        this.ageFrame3 = findViewById(R.id.bfram3);
        this.ageFrame4 = findViewById(R.id.bfram4);
        this.ageFrame5 = findViewById(R.id.bfram5);
        this.ageFrame6 = findViewById(R.id.bfram6);
        this.ageImage1 = findViewById(R.id.t1);
        this.ageImage2 = findViewById(R.id.t2);
        this.ageImage3 = findViewById(R.id.t3);
        this.ageImage4 = findViewById(R.id.t4);
        this.ageImage5 = findViewById(R.id.t5);
        this.ageImage6 = findViewById(R.id.t6);
        // Each image handler sets its own frame VISIBLE and the other five GONE, which gives
        // single selection. A seventh age would need its frame hidden in every handler and added
        // to the select check.
        this.ageImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ageFrame1.setVisibility(View.VISIBLE);
                ageFrame2.setVisibility(View.GONE);
                ageFrame3.setVisibility(View.GONE);
                ageFrame4.setVisibility(View.GONE);
                ageFrame5.setVisibility(View.GONE);
                ageFrame6.setVisibility(View.GONE);
            }
        });
        this.ageImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ageFrame1.setVisibility(View.GONE);
                ageFrame2.setVisibility(View.VISIBLE);
                ageFrame3.setVisibility(View.GONE);
                ageFrame4.setVisibility(View.GONE);
                ageFrame5.setVisibility(View.GONE);
                ageFrame6.setVisibility(View.GONE);
            }
        });
        this.ageImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ageFrame1.setVisibility(View.GONE);
                ageFrame2.setVisibility(View.GONE);
                ageFrame3.setVisibility(View.VISIBLE);
                ageFrame4.setVisibility(View.GONE);
                ageFrame5.setVisibility(View.GONE);
                ageFrame6.setVisibility(View.GONE);
            }
        });
        this.ageImage4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ageFrame1.setVisibility(View.GONE);
                ageFrame2.setVisibility(View.GONE);
                ageFrame3.setVisibility(View.GONE);
                ageFrame4.setVisibility(View.VISIBLE);
                ageFrame5.setVisibility(View.GONE);
                ageFrame6.setVisibility(View.GONE);
            }
        });
        this.ageImage5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ageFrame1.setVisibility(View.GONE);
                ageFrame2.setVisibility(View.GONE);
                ageFrame3.setVisibility(View.GONE);
                ageFrame4.setVisibility(View.GONE);
                ageFrame5.setVisibility(View.VISIBLE);
                ageFrame6.setVisibility(View.GONE);
            }
        });
        this.ageImage6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ageFrame1.setVisibility(View.GONE);
                ageFrame2.setVisibility(View.GONE);
                ageFrame3.setVisibility(View.GONE);
                ageFrame4.setVisibility(View.GONE);
                ageFrame5.setVisibility(View.GONE);
                ageFrame6.setVisibility(View.VISIBLE);
            }
        });
        // Ad flags are compared without regard to case, as on the other screens.
        if (AppConfig.nativePlace.equalsIgnoreCase("true")) {
            AdManager.showNative(this, findViewById(R.id.native_ad_container));
        }
        if (AppConfig.bannerPlace.equalsIgnoreCase("true")) {
            AdManager.showBanner(this, findViewById(R.id.bannerAds));
        }
        findViewById(R.id.select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All six GONE means nothing was picked. Only GONE is tested, so a frame the
                // layout leaves VISIBLE or INVISIBLE counts as a selection.
                if (ageFrame1.getVisibility() == View.GONE && ageFrame2.getVisibility() == View.GONE &&
                        ageFrame3.getVisibility() == View.GONE && ageFrame4.getVisibility() == View.GONE &&
                        ageFrame5.getVisibility() == View.GONE && ageFrame6.getVisibility() == View.GONE) {
                    Toast.makeText(DreamGirlAgeActivity.this, "No Select Found!", Toast.LENGTH_SHORT).show();
                } else {
                    goToNextScreen();
                }
            }
        });
    }
}
