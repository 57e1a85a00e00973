/*
 * Runs a waiting screen that fetches call data, then counts down a random 4 to 9 seconds before
 * moving on to a video or to ParseActivity. onCreate styles the window, asks for permissions,
 * wires the buttons and ads, and calls loadCallData last. The JSON reply comes back through
 * onResult, which loads the messages and starts the timer. When the timer finishes, control passes
 * through onCountdownFinished to openNextScreen. The static click counters in AppConfig are shared
 * with the other screens, so whether an interstitial plays on forward or back also depends on
 * clicks counted there.
 */
package com.zenrara.desigirlslivevideochat.activties;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zenrara.desigirlslivevideochat.R;
import com.zenrara.desigirlslivevideochat.ads.AdManager;
import com.zenrara.desigirlslivevideochat.api.JsonRequester;
import com.zenrara.desigirlslivevideochat.config.AppConfig;
import com.zenrara.desigirlslivevideochat.utility.ParseActivity;
import com.zenrara.desigirlslivevideochat.utility.NetworkUtils;
import com.loopj.android.http.RequestParams;

import java.util.Random;

import org.json.JSONObject;

public class CallFkActivity extends BaseActivity implements JsonRequester.ResultCallback {
    /**
     * Looked up in onCreate before loadCallData runs, so it exists by the time onTick writes the
     * remaining seconds into it.
     */
    TextView countdownText;
    /**
     * Created in onCreate and used only by onResult to load the fetched messages.
     */
    AppConfig appConfig;
    /**
     * Kept so onBackPressed can cancel it; each startCountdown call replaces it with a new timer.
     */
    CountDownTimer countDownTimer;

    /**
     * If even one of the thirteen permissions is missing, all thirteen are requested together
     * under request code 1. The request is asynchronous, so onCreate goes on to load call data
     * without waiting for the answer.
     */
    private void requestAllPermissions() {
        if (!hasInternetPermission() || !hasFineLocationPermission() || !hasCoarseLocationPermission() || !hasSystemAlertPermission()
                || !hasNetworkStatePermission() || !hasCameraPermission() || !hasChangeNetworkPermission() || !hasModifyAudioPermission()
                || !hasRecordAudioPermission() || !hasBluetoothPermission() || !hasWriteStoragePermission()
                || !hasCaptureVideoPermission() || !hasReadStoragePermission()) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.CHANGE_NETWORK_STATE,
                    Manifest.permission.MODIFY_AUDIO_SETTINGS,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.INTERNET,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.CAPTURE_VIDEO_OUTPUT,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            }, 1);
        }
    }

    /**
     * Each has*Permission helper asks ContextCompat about one manifest permission and returns true
     * only if it is granted at that moment; together they feed the combined check in
     * requestAllPermissions.
     */
    private boolean hasBluetoothPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasCaptureVideoPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAPTURE_VIDEO_OUTPUT) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasChangeNetworkPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CHANGE_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasCoarseLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasFineLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasInternetPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasModifyAudioPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.MODIFY_AUDIO_SETTINGS) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasNetworkStatePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasReadStoragePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasRecordAudioPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasSystemAlertPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.SYSTEM_ALERT_WINDOW) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasWriteStoragePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Sends the list request only when NetworkUtils reports a connection. This activity is handed
     * to JsonRequester and implements its ResultCallback, which is how onResult receives the
     * reply.
     */
    private void loadCallData() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            RequestParams requestParams = new RequestParams();
            JsonRequester jsonRequester = new JsonRequester(this);
            // The "datalist" tag must match the string onResult checks, since any other tag only
            // shows an error toast; the request carries no parameters.
            jsonRequester.fetchJson(AppConfig.messageListPath, requestParams, "datalist");
            return;
        }
        // Reached only without a network; the dialog's OK button finishes the activity, so no
        // request is sent and the countdown never starts.
        showConnectionError();
    }

    /**
     * Controls how often the forward ad shows. The interstitial shows only when the shared static
     * counter equals nextClickInterCounter exactly, and the counter resets to 0 when that ad closes,
     * as on the other screens. Both branches end in openNextScreen.
     */
    private void onCountdownFinished() {
        AppConfig.nextClickCount++;
        if (AppConfig.nextClickInterCounter == AppConfig.nextClickCount) {
            AdManager.showInterstitial(this, new AdManager.AdCloseCallback() {
                @Override
                public void onAdClosed() {
                    AppConfig.nextClickCount = 0;
                    openNextScreen();
                }
            });
        } else {
            openNextScreen();
        }
    }

    private void startCountdown() {
        // Random wait between 4 and 9 seconds before the call "connects"
        long countdownMillis = new Random().nextInt(5001) + 4000;
        // Ticks once a second. With 6400 ms left, integer division shows 6, so the label counts
        // down in whole seconds, rounded down.
        this.countDownTimer = new CountDownTimer(countdownMillis, 1000L) {
            @Override
            public void onFinish() {
                onCountdownFinished();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                countdownText.setText("Connecting Call in : " + (millisUntilFinished / 1000));
            }
        };
        this.countDownTimer.start();
    }

    /**
     * Tapping OK finishes this screen; the dialog offers no retry.
     */
    public void showConnectionError() {
        AlertDialog create = new AlertDialog.Builder(this).create();
        create.setTitle("Oops!!! Connection Error!");
        create.setMessage("Please check your internet connection");
        create.setIcon(R.drawable.ic_warning);
        create.setButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
        create.show();
    }

    /**
     * Any tag other than "datalist" only shows a toast. If loadMessages throws, the trace is
     * printed and the same toast shows; the countdown never starts.
     */
    @Override
    public void onResult(JSONObject result, String reqType) {
        try {
            if (reqType.equals("datalist")) {
                this.appConfig.loadMessages(result);
                // The countdown starts only after loadMessages returns without throwing.
                startCountdown();
            } else {
                Toast.makeText(this, getString(R.string.err_somethingwentwrong), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, getString(R.string.err_somethingwentwrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The flag is compared case-sensitively here, unlike the ad placement flags. The index is
     * nextInt(maxVideoCount): with 10 it lies in 0..9. So maxVideoCount must be positive and
     * messageList needs at least maxVideoCount entries. Either way finish() takes this screen off
     * the back stack.
     */
    public void openNextScreen() {
        if (AppConfig.fakeVideoShow.equals("true")) {
            int nextInt = new Random().nextInt(AppConfig.maxVideoCount);
            Intent intent = new Intent(this, VideoPlayerActivity.class);
            // The chosen entry's link travels under the extra key "title".
            intent.putExtra("title", AppConfig.messageList.get(nextInt).getLink());
            startActivity(intent);
        } else {
            startActivity(new Intent(getApplicationContext(), ParseActivity.class));
        }
        finish();
    }

    /**
     * Called from onCreate; it only delegates to requestAllPermissions.
     */
    public void checkPermissions() {
        requestAllPermissions();
    }

    @Override
    public void onBackPressed() {
        // The timer only exists once the call data has been loaded
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        // Uses the back counter shared with the other screens. With backClickInterCounter 2, the
        // first back press goes straight to TapToConnectActivity; the second shows the
        // interstitial first and resets the count to 0 after it closes.
        AppConfig.backClickCount++;
        if (AppConfig.backClickInterCounter == AppConfig.backClickCount) {
            AdManager.showInterstitial(this, new AdManager.AdCloseCallback() {
                @Override
                public void onAdClosed() {
                    startActivity(new Intent(getApplicationContext(), TapToConnectActivity.class));
                    finish();
                    // The reset happens only inside the close callback, after the next screen has
                    // been started.
                    AppConfig.backClickCount = 0;
                }
            });
        } else {
            startActivity(new Intent(getApplicationContext(), TapToConnectActivity.class));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_call_fk);
        // Clears the translucent-status flag and makes the status bar transparent on API 21 and
        // up, where setStatusBarColor exists; on API 23 and up the light-status-bar flag draws
        // dark status icons.
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        // FLAG_BLUR_BEHIND is added on every API level, outside the version checks.
        window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        this.appConfig = new AppConfig();
        checkPermissions();
        this.countdownText = findViewById(R.id.tv_countertimer);
        // The on-screen back arrow goes through the same timer cancel and counter handling as the
        // system back key.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Ad placement flags are strings compared without regard to case, so "TRUE" also turns
        // them on.
        if (AppConfig.nativePlace.equalsIgnoreCase("true")) {
            AdManager.showNative(this, findViewById(R.id.native_ad_container));
        }
        if (AppConfig.bannerPlace.equalsIgnoreCase("true")) {
            AdManager.showBanner(this, findViewById(R.id.bannerAds));
        }
        // Taps on the calling animation or on btn_click show an interstitial whose close callback
        // does nothing; the screen stays and the countdown keeps running behind it.
        findViewById(R.id.animation_view_calling).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.showInterstitial(CallFkActivity.this, new AdManager.AdCloseCallback() {
                    @Override
                    public void onAdClosed() {
                    }
                });
            }
        });
        findViewById(R.id.btn_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.showInterstitial(CallFkActivity.this, new AdManager.AdCloseCallback() {
                    @Override
                    public void onAdClosed() {
                    }
                });
            }
        });
        // Called last, so countdownText and every listener are in place before a reply can start
        // the timer.
        loadCallData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.navigation, menu);
        // Inflates the navigation menu whose policy and more-apps items are handled in
        // onOptionsItemSelected.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home (up) item behaves exactly like back.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (menuItem.getItemId() == R.id.action_policy) {
            // Opens the privacy policy address from AppConfig in any app that handles a VIEW
            // intent.
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppConfig.privacyPolicy)));
            return true;
        } else if (menuItem.getItemId() == R.id.action_moreapp) {
            // Tries the store app's market scheme first. If no app handles it, startActivity
            // throws ActivityNotFoundException and the web listing for the same package opens
            // instead.
            Uri parse = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent("android.intent.action.VIEW", parse);
            // NO_HISTORY keeps the store screen out of the history stack once the user leaves it;
            // MULTIPLE_TASK together with NEW_DOCUMENT opens it as its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            try {
                startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e2) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                return true;
            }
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }
}
