/*
 * Hosts a server-list screen in R.id.container, keeps the chosen server as LiveData and persists
 * it across sessions through ServerRepository. On create it restores the saved server, shows
 * ServerListScreen and starts the ad loader, then one second later fetches free and pro server
 * lists plus ad identifiers on a background thread into AppConstants, using AppConfig.vpType as
 * the URL prefix. A picked server comes back through onActivityResult with request code 101, and
 * onStop writes the current choice back. Leaving the activity from its first screen needs a second
 * back press within two seconds.
 */
package com.zenrara.desigirlslivevideochat.modelclass;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zenrara.desigirlslivevideochat.R;
import com.zenrara.desigirlslivevideochat.config.AppConfig;
import com.zenrara.desigirlslivevideochat.modelclass.d.ServerListAdapter;
import com.zenrara.desigirlslivevideochat.modelclass.i.b.a.AdLoader;
import com.zenrara.desigirlslivevideochat.modelclass.constants.AppConstants;
import com.zenrara.desigirlslivevideochat.modelclass.g.ServerFragment;
import com.zenrara.desigirlslivevideochat.modelclass.model.ServerItem;
import com.zenrara.desigirlslivevideochat.modelclass.view.ServerListScreen;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FailsActivity extends AppCompatActivity {
    private AdLoader adLoader;
    private boolean backPressed = false;
    private RecyclerView recyclerView;
    private ArrayList<ServerItem> serverList;
    private ServerListAdapter serverAdapter;
    public MutableLiveData<ServerItem> selectedServer = new MutableLiveData<>();
    private ServerRepository serverRepository;
    private Fragment currentFragment;
    private ServerFragment serverFragment;
    private boolean resultOk;


    private void initFragments() {
        currentFragment = new ServerListScreen();
        // The cast requires ServerListScreen to be a ServerFragment; otherwise onCreate fails here
        // with ClassCastException.
        serverFragment = (ServerFragment) currentFragment;
    }

    public boolean getResultOk() {
        return resultOk;
    }

    void replaceFragment(Fragment fragment, boolean slideAnim) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (slideAnim) {
                // Only calls with slideAnim true go on the back stack, so the first screen, shown
                // with false, is not stacked and a back press there reaches the exit prompt.
                transaction.addToBackStack(fragment.getTag());
            }
            transaction.replace(R.id.container, fragment);
            transaction.commit();
            // Running the commit at once makes the new fragment attached before this method
            // returns; any failure, such as committing after state was saved, is printed and
            // ignored.
            fragmentManager.executePendingTransactions();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * On activity results
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {

                // Request code 101 marks the server picker; its result Intent carries a Parcelable
                // ServerItem under "server".
                case 101:
                    // Read back through getResultOk once a server has been picked.
                    resultOk = true;
                    ServerItem item = data.getParcelableExtra("server");
                    //load selected server
                    selectedServer.postValue(item);
                    break;
            }
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onBackPressed() {


        // A second press while the flag is still set finishes the activity normally.
        if (this.backPressed) {
            super.onBackPressed();
            return;
        }
        // Stacked fragments are popped first, without the exit prompt.
        if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
            super.onBackPressed();
        } else {
            this.backPressed = true;
            Toast.makeText(this, getResources().getString(R.string.Please_click_BACK_again_to_exit), Toast.LENGTH_SHORT).show();
            // Clears the flag after 2000 ms, so the confirming press must come within two seconds.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    backPressed = false;
                }
            }, 2000);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vpn_main);
        adLoader = new AdLoader(this, null, null, null);
        adLoader.init();
        // Waits one second on the main thread, then runs the three blocking execute() calls on a
        // new thread, because OkHttp's execute() blocks and network calls are refused on the main
        // thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            OkHttpClient httpClient = new OkHttpClient();
                            // Each URL is AppConfig.vpType with "freeServers", "proServers" or
                            // "admob" appended directly, so vpType must already be loaded by
                            // AppConfig.loadConfig.
                            Request request_freeServers = new Request.Builder()
                                    .url(AppConfig.vpType + "freeServers")
                                    .build();
                            // Raw response bodies are stored as strings for other code to parse.
                            AppConstants.freeServers = httpClient.newCall(request_freeServers).execute().body().string();

                            Request request_proServers = new Request.Builder()
                                    .url(AppConfig.vpType + "proServers")
                                    .build();
                            AppConstants.proServers = httpClient.newCall(request_proServers).execute().body().string();

                            Request request_admob = new Request.Builder()
                                    .url(AppConfig.vpType + "admob")
                                    .build();
                            String admob = httpClient.newCall(request_admob).execute().body().string();
                            try {
                                JSONArray ar = new JSONArray(admob);
                                // Every element writes the same fields, so with several objects
                                // the last one's values remain; an empty array leaves the earlier
                                // values in place.
                                for (int i = 0; i < ar.length(); i++) {
                                    JSONObject obj = (JSONObject) ar.get(i);
                                    AppConstants.admobAppId = obj.getString("admobID");
                                    AppConstants.bannerId = obj.getString("bannerID");
                                    AppConstants.interstitialId = obj.getString("interstitialID");
                                    AppConstants.nativeId = obj.getString("nativeID");
                                    AppConstants.adType = obj.getString("adType");
                                    AppConstants.rewardId = obj.getString("rewardID");
                                }
                                try {
                                    // app.metaData is null when the manifest declares no
                                    // meta-data; the resulting NullPointerException is caught and
                                    // printed.
                                    ApplicationInfo app = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                                    Bundle bundle = app.metaData;
                                    // Put the fetched AdMob application id into the meta-data bundle
                                    bundle.putString("com.google.android.gms.ads.APPLICATION_ID", AppConstants.admobAppId);
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        }, 1000);

        ButterKnife.bind(this);
        serverRepository = new ServerRepository(this);
        // setValue is used here because onCreate runs on the main thread, so the restored server
        // is in place before the fragment is shown.
        selectedServer.setValue(serverRepository.loadServer());

        initFragments();
        // load runs only after init has been called on the same loader.
        adLoader.load();
        replaceFragment(currentFragment, false);

        if (serverList != null) {
            serverAdapter = new ServerListAdapter(this, serverList, "error");
            recyclerView.setAdapter(serverAdapter);
        }

    }

    protected void onDestroy() {
        super.onDestroy();
    }

    public void onStop() {
        // Saves only when getValue() returns non-null, so a stored server is never overwritten with null.
        if (this.selectedServer.getValue() != null) {
            this.serverRepository.saveServer(this.selectedServer.getValue());
        }
        super.onStop();
    }

}
