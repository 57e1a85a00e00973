// Stand-in for the OpenVPN engine (a device; not served here): opens no tunnel, so no bytes move.
package vpnengine;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Broadcasts ACTION_STATE with the "state" extra, and once a second while connected the
 * "duration", "lastPacketReceive", "byteIn" and "byteOut" extras.
 */
public class VpnEngine {
    public static final String ACTION_STATE = "vpnengine.STATE";

    private static Context context;
    private static Handler handler;
    private static long connectedAt;
    private static boolean running;

    private static final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long seconds = (SystemClock.elapsedRealtime() - connectedAt) / 1000;
            Intent intent = state("CONNECTED")
                    .putExtra("duration", String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60))
                    // No packet has come in since the connection started.
                    .putExtra("lastPacketReceive", String.valueOf(seconds))
                    .putExtra("byteIn", "0 B")
                    .putExtra("byteOut", "0 B");
            context.sendBroadcast(intent);
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Connects with an OpenVPN configuration and its credentials; without a configuration it
     * stays disconnected.
     */
    public static void start(Context ctx, String ovpnConfiguration, String userName, String password) {
        stop();
        context = ctx.getApplicationContext();
        handler = new Handler(Looper.getMainLooper());
        context.sendBroadcast(state("CONNECTING"));
        if (TextUtils.isEmpty(ovpnConfiguration)) {
            context.sendBroadcast(state("DISCONNECTED"));
            return;
        }
        running = true;
        connectedAt = SystemClock.elapsedRealtime();
        handler.post(tick);
    }

    public static boolean isRunning() {
        return running;
    }

    /** Disconnects; does nothing when not connected. */
    public static void stop() {
        if (!running) {
            return;
        }
        running = false;
        handler.removeCallbacks(tick);
        context.sendBroadcast(state("DISCONNECTED"));
    }

    private static Intent state(String state) {
        return new Intent(ACTION_STATE).setPackage(context.getPackageName()).putExtra("state", state);
    }
}
