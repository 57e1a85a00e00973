/*
 * Drives the call flow in Robolectric. Each test serves config overrides given as alternating key
 * and value pairs, launches the splash so it fetches that config, then opens CallFkActivity and
 * checks which screen it starts next. Screen changes are read through AppHarness.next, which these
 * tests treat as returning the next started intent within a wait in milliseconds, or null.
 * AppConfig holds static state that every screen and test shares, so the helper clears the message
 * list and forward counter before the call screen opens. The live screen test reads camera and
 * audio state back through Robolectric shadows.
 */
package com.zenrara.desigirlslivevideochat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.zenrara.desigirlslivevideochat.activties.CallFkActivity;
import com.zenrara.desigirlslivevideochat.activties.TapToConnectActivity;
import com.zenrara.desigirlslivevideochat.activties.VideoPlayerActivity;
import com.zenrara.desigirlslivevideochat.camera.CameraPreview;
import com.zenrara.desigirlslivevideochat.config.AppConfig;
import com.zenrara.desigirlslivevideochat.config.ConfigMessage;
import com.zenrara.desigirlslivevideochat.utility.ParseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CallTest {
    /**
     * One harness per test instance; stopServer shuts its server after every test, and JUnit runs
     * it even when the test fails.
     */
    private final AppHarness harness = new AppHarness();
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void stopServer() {
        harness.stop();
    }

    /** The splash sets the server URL and loads the config, as on a real start. */
    private CallFkActivity call(Object... config) throws Exception {
        harness.serve(config);
        AppHarness.launch();
        // Waits up to 15 seconds for the splash to route, so its config fetch has finished before
        // the static state below is reset.
        AppHarness.next(15000);
        // Cleared only after the splash has routed, so the five messages asserted later come from
        // the call screen's own load and not from the splash or an earlier test.
        AppConfig.messageList.clear();
        AppConfig.nextClickCount = 0;
        return AppHarness.open(CallFkActivity.class);
    }

    @Test
    public void theCallScreenLoadsTheListCountsDownAndPlaysOneOfItsVideos() throws Exception {
        CallFkActivity call = call();
        // The call screen counts down before it starts the player, hence the 15 second wait for
        // the player's intent.
        Intent video = AppHarness.next(15000);
        assertEquals(VideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(5, AppConfig.messageList.size());
        assertTrue(((TextView) call.findViewById(R.id.tv_countertimer)).getText().toString().startsWith("Connecting Call in : "));
        List<String> links = new ArrayList<>();
        for (ConfigMessage message : AppConfig.messageList) {
            links.add(message.getLink());
        }
        // The title extra must be one of the loaded links, so any index inside the list is
        // accepted rather than one fixed link.
        assertTrue(links.contains(video.getStringExtra("title")));
        assertTrue(video.getStringExtra("title").startsWith("https://127.0.0.1:8089/videos/"));
        VideoPlayerActivity player = AppHarness.open(video);
        // The player passes the title extra straight to its VideoView as the video URI.
        assertEquals(video.getStringExtra("title"), shadowOf((VideoView) player.findViewById(R.id.video_view)).getVideoURIString());
    }

    @Test
    public void withoutTheFakeVideoTheCallOpensTheLiveScreen() throws Exception {
        call("Fake_Video_Show", "false");
        // With Fake_Video_Show false, the call screen starts ParseActivity instead of the player.
        assertEquals(ParseActivity.class.getName(), AppHarness.next(15000).getComponent().getClassName());
    }

    @Test
    public void theNextScreenPicksAnIndexInsideTheList() throws Exception {
        // With maxvidcount loaded as 1 and one message in the list, index 0 is the only index
        // inside the list, so the started intent must carry that message's link.
        AppHarness.load("maxvidcount", 1);
        ConfigMessage only = new ConfigMessage();
        only.setLink("https://example.com/only.mp4");
        AppConfig.messageList.clear();
        AppConfig.messageList.add(only);
        // Built but never created, so openNextScreen runs on the bare activity without the
        // countdown.
        Robolectric.buildActivity(CallFkActivity.class).get().openNextScreen();
        assertEquals("https://example.com/only.mp4", AppHarness.next(0).getStringExtra("title"));
    }

    @Test
    public void theCallScreensAdResetsTheForwardCounter() throws Exception {
        // With next_click_inter_counter at 1, the call screen's forward move reaches the
        // interstitial threshold, and the test expects the ad step to set nextClickCount back to
        // 0.
        call("next_click_inter_counter", 1);
        AppHarness.next(15000);
        assertEquals(0, AppConfig.nextClickCount);
    }

    @Test
    public void offlineTheCallScreenShowsTheConnectionError() {
        // A null active network makes the screen see no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Both ad placements are switched off because this test opens the screen without serving a
        // config.
        AppConfig.nativePlace = AppConfig.bannerPlace = "false";
        CallFkActivity call = AppHarness.open(CallFkActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Oops!!! Connection Error!", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the main looper briefly before isFinishing is checked.
        AppHarness.idle(10);
        assertTrue(call.isFinishing());
    }

    @Test
    public void theMenuOpensThePrivacyPolicyAndMoreAppsAndBackGoesToTapToConnect() throws Exception {
        CallFkActivity call = call("Privacy_Policy", "https://example.com/privacy");
        shadowOf(call).clickMenuItem(R.id.action_policy);
        assertEquals("https://example.com/privacy", AppHarness.next(0).getDataString());
        shadowOf(call).clickMenuItem(R.id.action_moreapp);
        assertEquals("market://details?id=com.zenrara.desigirlslivevideochat", AppHarness.next(0).getDataString());
        // A back counter this high keeps the back press under the interstitial threshold, so
        // TapToConnectActivity starts at once.
        AppConfig.backClickInterCounter = 99;
        call.onBackPressed();
        assertEquals(TapToConnectActivity.class.getName(), AppHarness.next(0).getComponent().getClassName());
    }

    @Test
    public void theLiveScreenShowsTheCameraTogglesMuteAndSpeakerAndReleasesTheCamera() {
        // setup runs create, start and resume, so the preview is attached and holds a camera.
        ActivityController<ParseActivity> controller = Robolectric.buildActivity(ParseActivity.class).setup();
        ParseActivity live = controller.get();
        CameraPreview preview = (CameraPreview) ((ViewGroup) live.findViewById(R.id.camera_preview)).getChildAt(0);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        View mute = live.findViewById(R.id.audio_mute);
        View speaker = live.findViewById(R.id.audio_speaker);
        // Each click flips the audio manager state and the button's selected flag together; the
        // second speaker click checks that both go back off.
        mute.performClick();
        assertTrue(audio.isMicrophoneMute() && mute.isSelected());
        speaker.performClick();
        assertTrue(audio.isSpeakerphoneOn() && speaker.isSelected());
        speaker.performClick();
        assertFalse(audio.isSpeakerphoneOn() || speaker.isSelected());
        // Running the lifecycle down to destroy must release the camera held by the preview.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(preview.camera).isReleased());
    }
}
