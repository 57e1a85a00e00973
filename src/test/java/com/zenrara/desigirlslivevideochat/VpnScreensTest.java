/*
 * Exercises the VPN screens, FailsActivity, its Servers picker and the VpnEngine connection,
 * against server lists and ad ids served by the harness under its vpn path. Before each test the
 * fetched lists and ad type in AppConstants are set to null, so vpnScreen can wait for adType to
 * become non-null as the sign that the fetch finished. After each test the engine is stopped and
 * the server shut, since both outlive a single activity. A server choice travels from Servers back
 * to FailsActivity as an activity result with request code 101.
 */
package com.zenrara.desigirlslivevideochat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zenrara.desigirlslivevideochat.config.AppConfig;
import com.zenrara.desigirlslivevideochat.modelclass.FailsActivity;
import com.zenrara.desigirlslivevideochat.modelclass.constants.AppConstants;
import com.zenrara.desigirlslivevideochat.modelclass.model.ServerItem;
import com.zenrara.desigirlslivevideochat.modelclass.view.Servers;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import billing.Billing;
import vpnengine.VpnEngine;

@RunWith(RobolectricTestRunner.class)
public class VpnScreensTest {
    private final AppHarness harness = new AppHarness();

    @Before
    public void serve() throws Exception {
        harness.serve();
        // Points the VPN fetch at the local harness server's vpn path.
        AppConfig.vpType = "http://127.0.0.1:8089/vpn/";
        // The static lists and ad type are nulled, so a value seen later must come from this
        // test's fetch.
        AppConstants.freeServers = AppConstants.proServers = AppConstants.adType = null;
    }

    @After
    public void stop() {
        VpnEngine.stop();
        harness.stop();
    }

    /** The VPN screen, once its server lists and ad ids are fetched. */
    private static FailsActivity vpnScreen() throws InterruptedException {
        FailsActivity vpn = AppHarness.open(FailsActivity.class);
        // Runs the main looper for 1.1 seconds, then polls adType every 10 ms for at most 500
        // rounds, about 5 seconds, since the fetch fills it outside the looper.
        AppHarness.idle(1100);
        for (int i = 0; i < 500 && AppConstants.adType == null; i++) {
            Thread.sleep(10);
        }
        return vpn;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static ServerItem server(String name) {
        // A server item whose config text has two lines; the tests check only its name.
        return new ServerItem(name, "flag", "client\ndev tun\n", "user", "pass");
    }

    @Test
    public void theVpnScreenFetchesTheServerListsAndAdIds() throws Exception {
        vpnScreen();
        assertTrue(AppConstants.freeServers.contains("Local Free 1"));
        assertTrue(AppConstants.proServers.contains("Local Pro 1"));
        assertEquals("test-app-id", AppConstants.admobAppId);
        assertEquals("test-inter", AppConstants.interstitialId);
        assertEquals("1", AppConstants.adType);
    }

    @Test
    public void aFreeServerPickedOnTheServersScreenIsShownOnTheVpnScreen() throws Exception {
        FailsActivity vpn = vpnScreen();
        // Before any choice, the screen shows Choose a server.
        assertEquals("Choose a server", text(vpn, R.id.countryName));
        vpn.findViewById(R.id.currentConnectionLayout).performClick();
        ShadowActivity.IntentForResult request = shadowOf(vpn).getNextStartedActivityForResult();
        assertEquals(101, request.requestCode);
        Servers servers = AppHarness.open(request.intent);

        TabLayout tabs = servers.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Free Servers", tabs.getTabAt(0).getText().toString());
        assertEquals("Premium Servers", tabs.getTabAt(1).getText().toString());
        RecyclerView list = servers.findViewById(R.id.recyclerView);
        AppHarness.idle(10);
        // The free list holds three servers; clicking position 1 picks the second, Local Free 2.
        assertEquals(3, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertTrue(servers.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(servers).getResultCode());
        Intent result = shadowOf(servers).getResultIntent();
        // Robolectric does not pass the result back by itself, so the test hands it to the VPN
        // screen.
        shadowOf(vpn).receiveResult(request.intent, Activity.RESULT_OK, result);
        AppHarness.idle(10);
        assertTrue(vpn.getResultOk());
        assertEquals("Local Free 2", vpn.selectedServer.getValue().getServerName());
        assertEquals("Local Free 2", text(vpn, R.id.countryName));
    }

    @Test
    public void theAdMobListTypeShowsTheFreeServersInItsOwnList() throws Exception {
        vpnScreen();
        // serverListType is static, so the finally puts it back to the default for the other
        // tests.
        AppConstants.serverListType = AppConstants.serverListTypeAdMob;
        try {
            RecyclerView list = AppHarness.open(Servers.class).findViewById(R.id.rcv_servers);
            AppHarness.idle(10);
            assertEquals(3, list.getAdapter().getItemCount());
        } finally {
            AppConstants.serverListType = AppConstants.serverListTypeDefault;
        }
    }

    @Test
    public void theChosenServerIsSavedOnStopAndRestoredOnTheNextStart() throws Exception {
        ActivityController<FailsActivity> first = Robolectric.buildActivity(FailsActivity.class).setup();
        // Setting a server and then running pause, stop and destroy makes the screen save it; a
        // fresh instance must read it back when it starts.
        first.get().selectedServer.setValue(server("Saved One"));
        first.pause().stop().destroy();

        FailsActivity vpn = AppHarness.open(FailsActivity.class);
        assertEquals("Saved One", vpn.selectedServer.getValue().getServerName());
        assertEquals("Saved One", text(vpn, R.id.countryName));
    }

    @Test
    public void connectingShowsTheStateAndTrafficAndDisconnectingEndsIt() throws Exception {
        FailsActivity vpn = vpnScreen();
        vpn.selectedServer.setValue(server("Local Free 1"));
        vpn.findViewById(R.id.vpnBtn).performClick();
        // 2.1 seconds of looper time puts the shown duration at 00:00:02, with no traffic counted.
        AppHarness.idle(2100);
        assertEquals("CONNECTED", text(vpn, R.id.logTv));
        assertTrue(text(vpn, R.id.durationTv), text(vpn, R.id.durationTv).contains("00:00:02"));
        assertEquals("In: 0 B", text(vpn, R.id.byteInTv));
        assertEquals("Out: 0 B", text(vpn, R.id.byteOutTv));

        vpn.findViewById(R.id.vpnBtn).performClick();
        AppHarness.idle(10);
        assertEquals("DISCONNECTED", text(vpn, R.id.logTv));
        // A second click disconnects, and the engine must no longer be running.
        assertFalse(VpnEngine.isRunning());
    }

    @Test
    public void premiumServersStayLockedUntilPaid() throws Exception {
        vpnScreen();
        Servers servers = AppHarness.open(Servers.class);
        ((TabLayout) servers.findViewById(R.id.tabLayout)).getTabAt(1).select();
        AppHarness.idle(10);
        // The premium tab starts locked: purchase layout shown, list hidden.
        View lock = servers.findViewById(R.id.purchase_layout);
        View list = servers.findViewById(R.id.rcv_servers);
        assertEquals(View.VISIBLE, lock.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        servers.findViewById(R.id.vip_unblock).performClick();
        // Without payment the unblock button only toasts and keeps the lock.
        assertEquals("Purchase is not available", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, lock.getVisibility());

        // Sets Billing's private static paid flag by reflection; the finally resets it, since the
        // flag is static and would carry into other tests.
        Field paid = Billing.class.getDeclaredField("paid");
        paid.setAccessible(true);
        paid.set(null, true);
        try {
            AppHarness.idle(1000);
            servers.findViewById(R.id.vip_unblock).performClick();
            assertEquals(View.GONE, lock.getVisibility());
            assertEquals(View.VISIBLE, list.getVisibility());
        } finally {
            paid.set(null, false);
        }
    }

    @Test
    public void backOnceShowsTheToastAndTwiceLeaves() throws Exception {
        FailsActivity vpn = AppHarness.open(FailsActivity.class);
        // The first back press only toasts; the second finishes the screen.
        vpn.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(vpn.isFinishing());
        vpn.onBackPressed();
        assertTrue(vpn.isFinishing());
    }
}
