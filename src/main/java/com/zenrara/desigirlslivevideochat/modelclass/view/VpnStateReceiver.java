/*
 * Passes broadcast extras to a ServerListScreen: the "state" string to updateConnectionState, then
 * the duration, last packet time and byte counts to updateConnectionStatus. Each forward runs in
 * its own try block, so a failure in the state update does not stop the traffic update.
 */
package com.zenrara.desigirlslivevideochat.modelclass.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Forwards VPN state and traffic broadcasts to the server list screen.
 */
class VpnStateReceiver extends BroadcastReceiver {

    /**
     * Set once in the constructor; every broadcast is forwarded to this screen.
     */
    final ServerListScreen serverListScreen;

    VpnStateReceiver(ServerListScreen serverListScreen) {
        this.serverListScreen = serverListScreen;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        try {
            // The state is null if the broadcast has no "state" extra.
            serverListScreen.updateConnectionState(intent.getStringExtra("state"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String duration = intent.getStringExtra("duration");
            String lastPacketReceive = intent.getStringExtra("lastPacketReceive");
            String byteIn = intent.getStringExtra("byteIn");
            String byteOut = intent.getStringExtra("byteOut");

            // Missing extras get placeholders, so the screen always gets four non-null strings; a
            // broadcast carrying only "state" gives 00:00:00, 0, Wait, Wait.
            if (duration == null)
                duration = "00:00:00";
            if (lastPacketReceive == null)
                lastPacketReceive = "0";
            if (byteIn == null)
                byteIn = "Wait";
            if (byteOut == null)
                byteOut = "Wait";

            serverListScreen.updateConnectionStatus(duration, lastPacketReceive, byteIn, byteOut);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
