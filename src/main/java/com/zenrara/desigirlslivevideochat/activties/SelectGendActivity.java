/*
 * Gender choice screen where either button starts a single permission chain. The chain asks for
 * camera, then audio, then a secondary and a final permission from PermissionHelper, requesting
 * each one only if it is missing. onRequestPermissionsResult picks the chain up again after each
 * answer, or shows a settings dialog when camera or audio is denied. Once everything is held,
 * navigateToInterested opens InterestedActivity, with an interstitial on every Nth forward step
 * counted in AppConfig. Back goes to DreamGirlAgeActivity through its own counter instead of just
 * closing.
 */
package com.zenrara.desigirlslivevideochat.activties;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.zenrara.desigirlslivevideochat.R;
import com.zenrara.desigirlslivevideochat.ads.AdManager;
import com.zenrara.desigirlslivevideochat.config.AppConfig;
import com.zenrara.desigirlslivevideochat.utility.PermissionHelper;

public class SelectGendActivity extends BaseActivity {


    private void navigateToInterested() {
        // LetSGOActivity's start button raises this same static counter. With
        // nextClickInterCounter 2, one start press there and one finished chain here make 2, which
        // shows the interstitial and then resets the count to 0 once it closes.
        AppConfig.nextClickCount++;
        if (AppConfig.nextClickInterCounter == AppConfig.nextClickCount){
            AdManager.showInterstitial(SelectGendActivity.this, new AdManager.AdCloseCallback() {
                @Override
                public void onAdClosed() {
                    Intent intent = new Intent(getApplicationContext(), InterestedActivity.class);
                    startActivity(intent);
                    finish();
                    AppConfig.nextClickCount=0;
                }
            });

        }else {

            startActivity(new Intent(getApplicationContext(), InterestedActivity.class));
            finish();
        }

    }
    private void checkPermissions() {
        // Each step requests at most one permission and returns. The answer comes back through
        // onRequestPermissionsResult, not to this method.
        PermissionHelper permissionsManager = new PermissionHelper(this);
        /* Camera */
        if (!permissionsManager.hasCameraPermission()) {
            permissionsManager.requestCameraPermission();
        }
        else if ((!permissionsManager.hasAudioPermission())||(!permissionsManager.hasAudioPermission())) {
            // Reached only once the camera is held. If audio is held too, the chain moves on to
            // the secondary check.
            permissionsManager.requestAudioPermission();
        } else
            ensureCameraPermission();
    }
    public void ensureAudioPermission() {
        PermissionHelper permissionsManaager = new PermissionHelper(this);
        // Last step of the chain: the screen moves on only when this permission is held and every
        // earlier one was passed.
        if (!permissionsManaager.hasFinalPermission() ) {
            permissionsManaager.requestFinalPermission();
        }else {
            navigateToInterested();
        }
    }
    public void ensureCameraPermission() {
        PermissionHelper permissionsManaager = new PermissionHelper(this);
        // This checks the secondary permission, then hands on to ensureAudioPermission, which
        // checks the final one.
        if ( !permissionsManaager.hasSecondaryPermission()) {
            permissionsManaager.requestSecondaryPermission();
        }else {

            ensureAudioPermission();

        }
    }
    @Override
    public void onBackPressed() {
        // super is never called, so back always goes to DreamGirlAgeActivity. backClickCount and
        // backClickInterCounter work like the forward counter, with the reset happening only after
        // the interstitial closes.
        AppConfig.backClickCount++;
        if (AppConfig.backClickInterCounter == AppConfig.backClickCount){
            AdManager.showInterstitial(SelectGendActivity.this, new AdManager.AdCloseCallback() {
                @Override
                public void onAdClosed() {

                    startActivity(new Intent(getApplicationContext(), DreamGirlAgeActivity.class));
                    finish();
                    AppConfig.backClickCount=0;
                }
            });

        }else {

            startActivity(new Intent(getApplicationContext(), DreamGirlAgeActivity.class));
            finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_gender);

        Window window = getWindow();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }

        window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Update the colors of the app and status bar.
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            // Update the colors of the app and status bar.
            window.setStatusBarColor(Color.TRANSPARENT);
        }



        findViewById(R.id.tv_male).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermissions();

            }
        });

        findViewById(R.id.tv_female).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermissions();
            }


        });

        if (AppConfig.nativePlace.equalsIgnoreCase("true") ) {
            FrameLayout nativeAdContainer = findViewById(R.id.native_ad_container);
            AdManager.showNative(this, nativeAdContainer);
        }
        if(AppConfig.bannerPlace.equalsIgnoreCase("true") ){
            RelativeLayout bannerAds = findViewById( R.id.bannerAds );
            AdManager.showBanner( this, bannerAds );
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty grantResults, as when the request is cancelled, counts as a denial.
        final boolean isPermissionGranted = (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        String message;

        // Proceed based on the request code received
        switch (requestCode) {
            // A grant here goes on with the chain. A denial falls through to the settings dialog.
            case 3: {
                if (isPermissionGranted) {
                    checkPermissions();
                    return;
                }
                // The three words fill the placeholders in the settings message, and break leads
                // to showSettingsDialog after the switch.
                message = String.format(getString(R.string.msg_dialog_settings_internet), "start camera", "camera permission", "camera");
                break;
            }
            // A grant here goes on to the secondary and final gates.
            case 5: {
                if (isPermissionGranted) {
                    ensureCameraPermission();
                    return;
                }
                message = String.format(getString(R.string.msg_dialog_settings_internet), "record audio", "audio permission", "audio");
                break;
            }
            case 11:
            case 12:
            {
                // Also continue when the result was not a grant but no rationale is due and the permission is held
                if (isPermissionGranted
                        || (permissions.length > 0 && !androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])
                        && androidx.core.content.ContextCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED)) {
                    ensureCameraPermission();
                }
                // With or without continuing, these codes return with no settings dialog, so a
                // denial leaves the user on this screen.
                return;
            }
            default:
                // Request codes not listed above are ignored.
                return;
        }
        // Only a camera or audio denial gets here.
        showSettingsDialog(message);
    }
}
