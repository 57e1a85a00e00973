/*
 * Splash screen that sets up the server addresses, downloads the remote configuration and decides
 * where the app goes next. onCreate stores URL pieces from string resources in static AppConfig
 * fields and calls fetchConfig. fetchConfig either shows a connection error or sends the request,
 * and the answer comes back through onResult. onResult loads the JSON into AppConfig and starts ad
 * loading. It then shows a blocking new-app dialog, shows a blocking update dialog, or calls
 * navigateAfterAd. navigateAfterAd shows an app-open ad and routes once that ad closes or fails,
 * and the waitingForAd flag lets only the first of those callbacks act.
 */
package com.zenrara.desigirlslivevideochat.activties;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrara.desigirlslivevideochat.Applicationclass;
import com.zenrara.desigirlslivevideochat.R;
import com.zenrara.desigirlslivevideochat.ads.AdManager;
import com.zenrara.desigirlslivevideochat.ads.AppOpenManager;
import com.zenrara.desigirlslivevideochat.config.AppConfig;
import com.zenrara.desigirlslivevideochat.modelclass.FailsActivity;
import com.zenrara.desigirlslivevideochat.api.PackageJsonRequester;
import com.zenrara.desigirlslivevideochat.utility.NetworkUtils;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

public class LogoActivity extends BaseActivity implements PackageJsonRequester.ResultListener {
    /**
     * True only while the app-open ad is pending. Each listener callback checks it and clears it
     * before routing, so a second callback does nothing.
     */
    boolean waitingForAd = false;
    /**
     * Bound to the main looper. The lifecycle methods below clear its queue, but the routing
     * delays in navigateAfterAd are posted on separate Handlers, so those clears do not cancel
     * them.
     */
    Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Instance through which onResult calls loadConfig. It stays null until onCreate assigns it.
     */
    AppConfig configStore;

    public void navigateAfterAd() {
        waitingForAd = false;
        AppOpenManager.AppOpenListener listener = new AppOpenManager.AppOpenListener() {
            @Override
            public void onAdFailedToLoad() {
                // The flag is cleared before the delay is posted, so a dismissal callback arriving
                // afterwards cannot route a second time.
                if (waitingForAd) {
                    waitingForAd = false;
                    // new Handler() uses the calling thread's Looper. The routing runs 1000 ms
                    // after the failure.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Routing rule shared by every branch: terms not accepted goes to
                            // TermPolicyActivity; accepted with the fails screen on goes to
                            // FailsActivity; otherwise LetSGOActivity. Only adType "2" adds the
                            // splash interstitial first.
                            if (AppConfig.adType.equals("2")) {
                                // Case-sensitive, unlike the ignore-case check on
                                // vpShowAct, so only the exact lowercase "true" shows the
                                // interstitial.
                                if (AppConfig.fbSplashInterShow.equals("true")) {
                                    AdManager.showInterstitial(LogoActivity.this, new AdManager.AdCloseCallback() {
                                        @Override
                                        public void onAdClosed() {
                                            // accept_terms_btn in MySharedPref defaults to false,
                                            // so until that key holds true every branch sends the
                                            // user to TermPolicyActivity.
                                            if (getSharedPreferences("MySharedPref", MODE_PRIVATE).getBoolean("accept_terms_btn", false)) {
                                                if (  AppConfig.vpShowAct.equalsIgnoreCase("true")) {
                                                    startActivity(new Intent(LogoActivity.this, FailsActivity.class));
                                                }else {
                                                    startActivity(new Intent(LogoActivity.this, LetSGOActivity.class));
                                                }
                                            } else {
                                                startActivity(new Intent(LogoActivity.this, TermPolicyActivity.class));

                                            }
                                            // finish follows startActivity, so the splash is not
                                            // left in the back stack.
                                            finish();
                                        }
                                    });
                                } else {
                                    if (getSharedPreferences("MySharedPref", MODE_PRIVATE).getBoolean("accept_terms_btn", false)) {
                                        if (  AppConfig.vpShowAct.equalsIgnoreCase("true")) {
                                            startActivity(new Intent(LogoActivity.this, FailsActivity.class));
                                        }else {
                                            startActivity(new Intent(LogoActivity.this, LetSGOActivity.class));
                                        }
                                    } else {
                                        startActivity(new Intent(LogoActivity.this, TermPolicyActivity.class));
                                    }
                                    finish();
                                }

                            } else {
                                if (getSharedPreferences("MySharedPref", MODE_PRIVATE).getBoolean("accept_terms_btn", false)) {
                                    if (  AppConfig.vpShowAct.equalsIgnoreCase("true")) {
                                        startActivity(new Intent(LogoActivity.this, FailsActivity.class));
                                    }else {
                                        startActivity(new Intent(LogoActivity.this, LetSGOActivity.class));
                                    }
                                } else {
                                    startActivity(new Intent(LogoActivity.this, TermPolicyActivity.class));
                                }
                                finish();

                            }
                        }
                    }, 1000);
                }
            }

            @Override
            public void onAdDismissed() {
                // Same routing and delay as the failure branch, here started once the user closes
                // the app-open ad, and guarded by the same flag.
                if (waitingForAd) {
                    waitingForAd = false;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (AppConfig.adType.equals("2")) {
                                if (AppConfig.fbSplashInterShow.equals("true")) {
                                    AdManager.showInterstitial(LogoActivity.this, new AdManager.AdCloseCallback() {
                                        @Override
                                        public void onAdClosed() {
                                            if (getSharedPreferences("MySharedPref", MODE_PRIVATE).getBoolean("accept_terms_btn", false)) {
                                                if (  AppConfig.vpShowAct.equalsIgnoreCase("true")) {
                                                    startActivity(new Intent(LogoActivity.this, FailsActivity.class));
                                                }else {
                                                    startActivity(new Intent(LogoActivity.this, LetSGOActivity.class));
                                                }
                                            } else {
                                                startActivity(new Intent(LogoActivity.this, TermPolicyActivity.class));

                                            }
                                            finish();
                                        }
                                    });
                                } else {
                                    if (getSharedPreferences("MySharedPref", MODE_PRIVATE).getBoolean("accept_terms_btn", false)) {
                                        if (  AppConfig.vpShowAct.equalsIgnoreCase("true")) {
                                            startActivity(new Intent(LogoActivity.this, FailsActivity.class));
                                        }else {
                                            startActivity(new Intent(LogoActivity.this, LetSGOActivity.class));
                                        }
                                    } else {
                                        startActivity(new Intent(LogoActivity.this, TermPolicyActivity.class));
                                    }
                                    finish();
                                }

                            } else {
                                if (getSharedPreferences("MySharedPref", MODE_PRIVATE).getBoolean("accept_terms_btn", false)) {
                                    if (  AppConfig.vpShowAct.equalsIgnoreCase("true")) {
                                        startActivity(new Intent(LogoActivity.this, FailsActivity.class));
                                    }else {
                                        startActivity(new Intent(LogoActivity.this, LetSGOActivity.class));
                                    }
                                } else {
                                    startActivity(new Intent(LogoActivity.this, TermPolicyActivity.class));
                                }
                                finish();

                            }
                        }
                    }, 1000);
                }
            }
        };
        // The flag is set only after the listener exists, and it stays true until the first
        // callback clears it.
        waitingForAd = true;
        // The constructor loads and shows the app-open ad and reports back through the listener
        new AppOpenManager(Applicationclass.getInitializedInstance(), LogoActivity.this, listener);
    }

    public void showConnectionError() {
        // Shown when no network is found. OK only finishes the activity, so no request is sent and
        // no routing takes place.
        AlertDialog alertDialog = new AlertDialog.Builder(LogoActivity.this).create();
        alertDialog.setTitle("Oops!!! Connection Error!");
        alertDialog.setMessage("Please check your internet connection");
        alertDialog.setIcon(R.drawable.ic_warning);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int which) {
                finish();
            }
        });
        alertDialog.show();
    }

    public void fetchConfig() {
        // Only the network state is checked here. The response arrives later in onResult, because
        // this activity is passed as the requester's listener.
        if (NetworkUtils.isNetworkAvailable(this)) {

            // The parameters are empty. The tag "moreapp" comes back as methodName, which lets
            // onResult recognise this response.
            RequestParams urlParams = new RequestParams();
            PackageJsonRequester loadJsonFromServer = new PackageJsonRequester(this);
            loadJsonFromServer.fetchJson(AppConfig.configPath, urlParams, "moreapp");
        } else {
            showConnectionError();

        }
    }

    public void showNewAppDialog() {
        // custom dialog
        Dialog dialog = new Dialog(this);
        // The dialog cannot be cancelled and its button does not dismiss it, so on this path the
        // splash never reaches navigateAfterAd.
        dialog.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.new_app_trigger, null);
        dialog.setContentView(view);
        TextView buttonOk = view.findViewById(R.id.update);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.newAppRedirectLink)));

                } catch (ActivityNotFoundException anfe) {
                    // Raised when no installed app can open the configured link.
                    Toast.makeText(LogoActivity.this, getString(R.string.err_somethingwentwrong), Toast.LENGTH_LONG).show();
                }
            }
        });
        // On Lollipop and later, create is called before show. After show, the window is stretched
        // to full width and given a transparent background, so only the inflated layout's own
        // drawing is seen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.create();
        }
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void showUpdateDialog() {
        // custom dialog
        Dialog dialog = new Dialog(this);
        // Set up like showNewAppDialog and just as blocking. The button opens the store page built
        // from this app's own package name.
        dialog.setCancelable(false);
        LayoutInflater inflater = LayoutInflater.from(this);
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.update_app_dialog, null);
        dialog.setContentView(view);
        TextView buttonOk = view.findViewById(R.id.update);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName()));
                startActivity(viewIntent);
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.create();
        }
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onResult(JSONObject result, String methodName) {
        try {
            // Only the "moreapp" tag is handled, and any other tag shows the generic error toast.
            if (methodName.equals("moreapp")) {

                // A success value other than 1 does nothing further and leaves the splash on
                // screen. A missing "success" key throws JSONException, which the catch below
                // handles.
                if (result.getInt("success") == 1) {
                    // The response is loaded into AppConfig and ad loading starts before any flag
                    // below is read or any screen is chosen.
                    configStore.loadConfig(result);
                    AdManager.loadAllAds();

                    // The new-app redirect comes first: when its flag is exactly "true", the
                    // update check is skipped. Both flags are compared case-sensitively.
                    if (AppConfig.newAppRedirectShow.equals("true")) {
                        showNewAppDialog();
                    } else {

                        if (AppConfig.forceUpdateEnable.equals("true")) {
                            try {
                                PackageManager manager = getApplicationContext().getPackageManager();
                                PackageInfo info = manager.getPackageInfo(getApplicationContext().getPackageName(), 0);
                                // The versions are compared as decimal strings. A versionCode of
                                // 12 gives "12", and any updateVersion other than exactly
                                // "12", higher or lower, shows the update dialog.
                                String version = String.valueOf(info.versionCode);

                                if (!AppConfig.updateVersion.equals(version)) {
                                    showUpdateDialog();
                                } else {
                                    navigateAfterAd();
                                }

                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                        } else {
                            navigateAfterAd();
                        }
                    }
                }

            } else {
                Toast.makeText(this, getString(R.string.err_somethingwentwrong), Toast.LENGTH_LONG).show();

            }


        } catch (Exception e) {
            // Any exception raised while parsing, or by the dialogs and navigation started from
            // here, is printed, and nothing else is done about it.
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // Pending uiHandler work is dropped, and the fade and push animations are set before
        // super.onBackPressed runs.
        uiHandler.removeCallbacksAndMessages(null);
        overridePendingTransition(R.anim.fade_in_activity, R.anim.push_right_activity);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logo);
        // Created before fetchConfig because onResult loads the response into it.
        configStore = new AppConfig();
        // On M and later, the light-status-bar flag below also gives the transparent bar dark
        // icons.
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }


        // The order matters: the three parts must be set before baseUrlPrefix and serverBaseUrl are
        // built from them.
        AppConfig.baseUrlPart1 = getResources().getString(R.string.fkefss);
        AppConfig.baseUrlPart2 = getResources().getString(R.string.pref_default);
        AppConfig.baseUrlPart3 = getResources().getString(R.string.pre_default);
        window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // fetchConfig requests this path, so it must be set before fetchConfig runs at the end of
        // onCreate.
        AppConfig.configPath = getString(R.string.asdkf_default);
        AppConfig.baseUrlPrefix = AppConfig.baseUrlPart1 + AppConfig.baseUrlPart2;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // serverBaseUrl is baseUrlPart1 + baseUrlPart2 + baseUrlPart3 joined in that order.
        AppConfig.serverBaseUrl = AppConfig.baseUrlPrefix + AppConfig.baseUrlPart3;
        // apiPath and messageListPath are only stored here, and nothing in this activity reads
        // them.
        AppConfig.apiPath = getString(R.string.sada_default);
        AppConfig.messageListPath = getString(R.string.msglist_default);
        // Called last, so every AppConfig path above is in place before the request is sent.
        fetchConfig();


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message on uiHandler.
        uiHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        uiHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        uiHandler.removeCallbacksAndMessages(null);
    }
}
