/*
 * Start screen that fills a native ad and a banner when the AppConfig flags allow, sends the start
 * button on to DreamGirlAgeActivity with an interstitial on every Nth press, and opens the app's
 * store listing from the rate button. The press counter is a static AppConfig field, so other
 * screens that raise nextClickCount add to the same count.
 */
package com.zenrara.desigirlslivevideochat.activties;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrara.desigirlslivevideochat.R;
import com.zenrara.desigirlslivevideochat.ads.AdManager;
import com.zenrara.desigirlslivevideochat.config.AppConfig;
import com.zenrara.desigirlslivevideochat.modelclass.view.ServerListScreen;

public class LetSGOActivity extends AppCompatActivity {


    @Override
    public void onBackPressed() {
        // super finishes this activity, and finishAffinity then also finishes the activities below
        // it in the task, so back leaves the app instead of returning to an earlier screen.
        super.onBackPressed();
        new ServerListScreen().onAppExit();
        finishAffinity();
    }


    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lets_go);
        Window window = getWindow();
        // Clearing the translucent flag and setting a transparent color lets the layout show
        // behind the status bar. On M and later, the light-status-bar flag gives the bar dark
        // icons.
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

        // The check ignores case, so "true" and "TRUE" both show the ad. Any other value leaves
        // the container untouched.
        if (AppConfig.nativePlace.equalsIgnoreCase("true") ) {
            FrameLayout nativeAdContainer = findViewById(R.id.native_ad_container);
            AdManager.showNative(this, nativeAdContainer);
        }
        if(AppConfig.bannerPlace.equalsIgnoreCase("true") ){
            RelativeLayout bannerAds = findViewById( R.id.bannerAds );
            AdManager.showBanner( this, bannerAds );
        }

        findViewById(R.id.btn_startnow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count goes up before the check. With nextClickInterCounter 3 and a count of
                // 0, presses one and two navigate at once. Press three shows the interstitial and
                // waits for it to close, and that close resets the count to 0.
                AppConfig.nextClickCount++;
                if (AppConfig.nextClickInterCounter == AppConfig.nextClickCount){
                    AdManager.showInterstitial(LetSGOActivity.this, new AdManager.AdCloseCallback() {
                        @Override
                        public void onAdClosed() {

                            startActivity(new Intent(getApplicationContext(), DreamGirlAgeActivity.class));
                            finish();
                            AppConfig.nextClickCount=0;
                        }
                    });

                }else {

                    startActivity(new Intent(getApplicationContext(), DreamGirlAgeActivity.class));
                    finish();
                }




            }
        });
        findViewById(R.id.btn_rateus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("market://details?id=com.zenrara.desigirlslivevideochat");
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store screen out of history once left, and MULTIPLE_TASK
                // with NEW_DOCUMENT opens it as its own task.
                myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.zenrara.desigirlslivevideochat")));
                }

            }
        });



    }



}
