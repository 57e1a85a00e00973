/*
 * Walks the onboarding screens one at a time, checking which screen each button or back press
 * starts and what each does with no choice made or a permission answer. Config is loaded through
 * AppHarness before each test and the static click counters are reset, because AppConfig is shared
 * across tests. Permission flows are driven by granting through the application shadow and calling
 * onRequestPermissionsResult directly, as the system would after its dialog. Started screens are
 * read back in order through AppHarness.next with no wait.
 */
package com.zenrara.desigirlslivevideochat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.zenrara.desigirlslivevideochat.activties.CallFkActivity;
import com.zenrara.desigirlslivevideochat.activties.DreamGirlAgeActivity;
import com.zenrara.desigirlslivevideochat.activties.InterestedActivity;
import com.zenrara.desigirlslivevideochat.activties.LetSGOActivity;
import com.zenrara.desigirlslivevideochat.activties.SelectGendActivity;
import com.zenrara.desigirlslivevideochat.activties.TapToConnectActivity;
import com.zenrara.desigirlslivevideochat.ads.AdManager;
import com.zenrara.desigirlslivevideochat.config.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void loadConfig() throws Exception {
        AppHarness.load();
        AppConfig.nextClickCount = 0;
        AppConfig.backClickCount = 0;
    }

    /**
     * Reads the next started intent without waiting and compares its component class name.
     */
    private static void assertNext(Class<?> screen) throws InterruptedException {
        assertEquals(screen.getName(), AppHarness.next(0).getComponent().getClassName());
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Answers a permission request as the system does once its dialog closes. */
    private static void answer(Activity screen, int requestCode, String permission, int result) {
        // Activity answers a request made while this flag is true with empty arrays instead of
        // asking; the system clears it when its dialog closes, so the helper does the same before
        // the screen's follow-up request.
        ReflectionHelpers.setField(Activity.class, screen, "mHasCurrentPermissionsRequest", false);
        // Only a grant is recorded on the shadow, so a later permission check sees it; a denial
        // leaves the permission ungranted.
        if (result == PackageManager.PERMISSION_GRANTED) {
            grant(permission);
        }
        screen.onRequestPermissionsResult(requestCode, new String[]{permission}, new int[]{result});
    }

    @Test
    public void theStartScreenOpensTheAgeScreenRatesAndLeavesTheAppOnBack() throws Exception {
        LetSGOActivity start = AppHarness.open(LetSGOActivity.class);
        click(start, R.id.btn_rateus);
        // Rate us starts a market details intent for this app's own package.
        assertEquals("market://details?id=com.zenrara.desigirlslivevideochat", AppHarness.next(0).getDataString());
        click(start, R.id.btn_startnow);
        assertNext(DreamGirlAgeActivity.class);
        LetSGOActivity again = AppHarness.open(LetSGOActivity.class);
        // Back on the start screen finishes it rather than starting another screen.
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void theAgeScreenMovesOnWithOneChosenAndToastsWithNone() throws Exception {
        DreamGirlAgeActivity age = AppHarness.open(DreamGirlAgeActivity.class);
        click(age, R.id.select);
        // With no age chosen, select only toasts and starts nothing.
        assertEquals("No Select Found!", ShadowToast.getTextOfLatestToast());
        assertNull(AppHarness.next(0));
        click(age, R.id.t1);
        click(age, R.id.t3);
        // Choosing t3 after t1 leaves only the third frame visible, so the choice is single.
        assertEquals(View.VISIBLE, age.findViewById(R.id.bfram3).getVisibility());
        assertEquals(View.GONE, age.findViewById(R.id.bfram1).getVisibility());
        click(age, R.id.select);
        assertNext(SelectGendActivity.class);
    }

    @Test
    public void theGenderScreenWithCameraAndAudioGrantedOpensTheInterestScreen() throws Exception {
        // Both permissions are granted beforehand, so no request is made and the click goes
        // straight on.
        grant(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        click(AppHarness.open(SelectGendActivity.class), R.id.tv_male);
        assertNext(InterestedActivity.class);
    }

    @Test
    public void aCameraGrantGoesOnThroughTheAudioRequest() throws Exception {
        SelectGendActivity gender = AppHarness.open(SelectGendActivity.class);
        click(gender, R.id.tv_female);
        // Request code 3 is the camera request and 5 the audio one; nothing starts until both are
        // granted.
        assertEquals(3, shadowOf(gender).getLastRequestedPermission().requestCode);
        answer(gender, 3, Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
        assertEquals(5, shadowOf(gender).getLastRequestedPermission().requestCode);
        assertNull(AppHarness.next(0));
        answer(gender, 5, Manifest.permission.RECORD_AUDIO, PackageManager.PERMISSION_GRANTED);
        assertNext(InterestedActivity.class);
    }

    @Test
    public void aDeniedAudioRequestAfterTheCameraShowsTheSettingsDialogAndAnInterruptedOneNothing() throws Exception {
        SelectGendActivity gender = AppHarness.open(SelectGendActivity.class);
        // Empty arrays are what Activity delivers for an interrupted request, and the screen must
        // show no dialog for them.
        gender.onRequestPermissionsResult(11, new String[0], new int[0]);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        click(gender, R.id.tv_male);
        answer(gender, 3, Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
        // The audio request code is read back from the shadow instead of being fixed.
        answer(gender, shadowOf(gender).getLastRequestedPermission().requestCode, Manifest.permission.RECORD_AUDIO, PackageManager.PERMISSION_DENIED);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void aDeniedCameraRequestShowsTheSettingsDialogWhoseYesOpensThisAppsSettings() throws Exception {
        SelectGendActivity gender = AppHarness.open(SelectGendActivity.class);
        click(gender, R.id.tv_male);
        answer(gender, 3, Manifest.permission.CAMERA, PackageManager.PERMISSION_DENIED);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The dialog's yes view starts the system details page, with a package URI naming this
        // app's own package.
        dialog.findViewById(R.id.txtyes).performClick();
        Intent settings = AppHarness.next(0);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.zenrara.desigirlslivevideochat", settings.getDataString());
    }

    @Test
    public void theInterestScreenMovesOnWithOneChosenAndToastsWithNone() throws Exception {
        InterestedActivity interest = AppHarness.open(InterestedActivity.class);
        click(interest, R.id.selectcintrest);
        assertEquals("Please Select Your Interested!!!", ShadowToast.getTextOfLatestToast());
        click(interest, R.id.server2);
        // Choosing server2 shows its s2 view, which lets select move on.
        assertEquals(View.VISIBLE, interest.findViewById(R.id.s2).getVisibility());
        click(interest, R.id.selectcintrest);
        assertNext(TapToConnectActivity.class);
    }

    @Test
    public void theTapToConnectButtonOpensTheCallScreen() throws Exception {
        click(AppHarness.open(TapToConnectActivity.class), R.id.btn_connect);
        assertNext(CallFkActivity.class);
    }

    @Test
    public void backOnEachScreenOpensTheScreenItsCodeNames() throws Exception {
        // Keeps the back counter far from any interstitial threshold, so every back press starts
        // its screen at once.
        AppConfig.backClickInterCounter = 99;
        AppHarness.open(DreamGirlAgeActivity.class).onBackPressed();
        assertNext(LetSGOActivity.class);
        AppHarness.open(SelectGendActivity.class).onBackPressed();
        assertNext(DreamGirlAgeActivity.class);
        // InterestedActivity goes back through its iv_back button, not onBackPressed.
        click(AppHarness.open(InterestedActivity.class), R.id.iv_back);
        assertNext(SelectGendActivity.class);
        AppHarness.open(TapToConnectActivity.class).onBackPressed();
        assertNext(InterestedActivity.class);
    }

    @Test
    public void everyNthForwardMoveShowsAnInterstitialFirst() throws Exception {
        // With the counter at 2, the first forward move starts the call screen directly, and the
        // second shows an interstitial first: no intent at once, TapToConnectActivity once the ad
        // closes within one second, and nextClickCount back at 0.
        AppConfig.nextClickInterCounter = 2;
        AdManager.loadAllAds();
        // Runs the looper so the loaded interstitial is ready before the second forward move.
        AppHarness.idle(100);
        click(AppHarness.open(TapToConnectActivity.class), R.id.btn_connect);
        assertNext(CallFkActivity.class);
        InterestedActivity interest = AppHarness.open(InterestedActivity.class);
        // A server pick is needed, or select would only toast.
        click(interest, R.id.server1);
        click(interest, R.id.selectcintrest);
        assertNull(AppHarness.next(0));
        assertEquals(TapToConnectActivity.class.getName(), AppHarness.next(1000).getComponent().getClassName());
        assertEquals(0, AppConfig.nextClickCount);
    }
}
