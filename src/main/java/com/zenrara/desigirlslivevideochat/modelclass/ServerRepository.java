/*
 * Stores one server at a time under fixed keys in the "selected_server" preferences file and
 * rebuilds a ServerItem from them on load. Each save overwrites the five keys of the last.
 */
package com.zenrara.desigirlslivevideochat.modelclass;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenrara.desigirlslivevideochat.modelclass.model.ServerItem;

/**
 * Keeps the chosen server in SharedPreferences across starts.
 */
public class ServerRepository {
    private final SharedPreferences prefs;

    public ServerRepository(Context context) {
        prefs = context.getSharedPreferences("selected_server", Context.MODE_PRIVATE);
    }

    /**
     * apply writes to disk in the background but updates memory at once, so a loadServer right
     * after sees the new values.
     */
    public void saveServer(ServerItem server) {
        prefs.edit()
                .putString("serverName", server.getServerName())
                .putString("flagURL", server.getFlagURL())
                .putString("ovpnConfiguration", server.getOvpnConfiguration())
                .putString("vpnUserName", server.getVpnUserName())
                .putString("vpnPassword", server.getVpnPassword())
                .apply();
    }

    /**
     * The saved server, or null when none was saved.
     */
    public ServerItem loadServer() {
        // Presence of serverName alone decides. A server saved with a null name counts as none,
        // since putString with null removes the key.
        if (!prefs.contains("serverName")) {
            return null;
        }
        return new ServerItem(prefs.getString("serverName", null), prefs.getString("flagURL", null),
                prefs.getString("ovpnConfiguration", null), prefs.getString("vpnUserName", null),
                prefs.getString("vpnPassword", null));
    }
}
