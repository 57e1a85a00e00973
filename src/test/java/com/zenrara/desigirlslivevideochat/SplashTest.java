/*
 * Covers how LogoActivity routes a launch from the served config: to the terms screen, the start
 * screen, FailsActivity, an update or new app dialog, or nowhere. route serves key and value
 * overrides, launches the splash and waits up to 15 seconds for the next started intent, which is
 * null when a dialog is shown instead. Acceptance of the terms is kept in the MySharedPref
 * preferences under accept_terms_btn, so the tests that play a later launch write that flag before
 * routing.
 */
package com.zenrara.desigirlslivevideochat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.facebook.ads.AudienceNetworkAds;
import com.zenrara.desigirlslivevideochat.activties.LetSGOActivity;
import com.zenrara.desigirlslivevideochat.activties.LogoActivity;
import com.zenrara.desigirlslivevideochat.activties.TermPolicyActivity;
import com.zenrara.desigirlslivevideochat.config.AppConfig;
import com.zenrara.desigirlslivevideochat.modelclass.FailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final AppHarness harness = new AppHarness();
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void stopServer() {
        harness.stop();
    }

    private Intent route(Object... config) throws Exception {
        harness.serve(config);
        AppHarness.launch();
        return AppHarness.next(15000);
    }

    private static void assertScreen(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private void acceptTerms() {
        // commit writes synchronously, so the flag is stored before the splash reads it.
        app.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).edit().putBoolean("accept_terms_btn", true).commit();
    }

    @Test
    public void appStartsFromItsManifestAndAFirstLaunchLoadsTheConfigThenShowsTheTerms() throws Exception {
        // Robolectric builds the application class from the manifest, so its static instance and
        // the Audience Network setup exist before any screen starts.
        assertTrue(app instanceof Applicationclass);
        assertSame(app, Applicationclass.getInitializedInstance());
        assertTrue(AudienceNetworkAds.isInitialized(app));
        // The served maxvidcount of 4 must reach AppConfig.maxVideoCount once the config loads.
        assertScreen(TermPolicyActivity.class, route("maxvidcount", 4));
        assertEquals(4, AppConfig.maxVideoCount);
    }

    @Test
    public void anEmptyOpenAdIdStillShowsTheTermsOnAFirstLaunch() throws Exception {
        // An enabled open ad with an empty id must not stop routing to the terms.
        assertScreen(TermPolicyActivity.class, route("AD_MOB_STATUS", "true", "AD_MOB_APP_ID_OpenAd", ""));
    }

    @Test
    public void acceptingTheTermsStoresItAndMovesOnAsTheSplashRoutes() throws Exception {
        TermPolicyActivity terms = AppHarness.open(route());
        terms.findViewById(R.id.btn_accept).performClick();
        assertTrue(app.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).getBoolean("accept_terms_btn", false));
        assertScreen(LetSGOActivity.class, AppHarness.next(0));
        assertTrue(terms.isFinishing());

        // With vpShowAct set to TRUE, accepting the terms starts FailsActivity instead of the
        // start screen.
        AppConfig.vpShowAct = "TRUE";
        AppHarness.<TermPolicyActivity>open(new Intent(app, TermPolicyActivity.class)).findViewById(R.id.btn_accept).performClick();
        assertScreen(FailsActivity.class, AppHarness.next(0));
    }

    @Test
    public void aLaterLaunchSkipsTheTerms() throws Exception {
        acceptTerms();
        assertScreen(LetSGOActivity.class, route());
    }

    @Test
    public void aLaterLaunchGoesToTheVpnScreenWhenItIsOn() throws Exception {
        acceptTerms();
        assertScreen(FailsActivity.class, route("vp_show_act", "true"));
    }

    @Test
    public void theNewAppDialogOpensTheNewAppsLink() throws Exception {
        // The new app dialog takes the place of routing, so no intent follows the launch.
        assertNull(route("New_App_Redirect_show", "true", "New_App_Redirect_Link", "https://example.com/new"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.update).performClick();
        assertEquals("https://example.com/new", AppHarness.next(0).getDataString());
    }

    @Test
    public void theUpdateDialogShowsForAnotherVersionAndOpensTheStorePage() throws Exception {
        // Update_Version 2 differs from the installed version, so the dialog shows and its update
        // view opens the store page.
        assertNull(route("Force_Update_Enable", "true", "Update_Version", "2"));
        ShadowDialog.getLatestDialog().findViewById(R.id.update).performClick();
        assertEquals("market://details?id=com.zenrara.desigirlslivevideochat", AppHarness.next(0).getDataString());
    }

    @Test
    public void theSameVersionSkipsTheUpdateDialog() throws Exception {
        // Update_Version 1 matches the installed version, so routing goes on to the terms.
        assertScreen(TermPolicyActivity.class, route("Force_Update_Enable", "true", "Update_Version", "1"));
    }

    @Test
    public void offlineShowsTheConnectionErrorAndOkFinishes() throws Exception {
        // A null active network makes the splash see no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        LogoActivity splash = AppHarness.launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Oops!!! Connection Error!", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHarness.idle(10);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aConfigWithoutSuccessLeavesTheSplashAsItIs() throws Exception {
        // With success set to 0 the splash starts nothing and stays open, even after the full 15
        // second wait.
        harness.serve("success", 0);
        LogoActivity splash = AppHarness.launch();
        assertNull(AppHarness.next(15000));
        assertFalse(splash.isFinishing());
    }
}
