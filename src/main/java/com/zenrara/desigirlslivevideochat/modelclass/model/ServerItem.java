/*
 * Immutable value object for one VPN server; all five fields are plain strings. It comes from a
 * JSON array through listFromJson, travels between screens as a Parcelable extra and is stored by
 * ServerRepository.
 */
package com.zenrara.desigirlslivevideochat.modelclass.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One VPN server: its name, flag, OpenVPN configuration and credentials.
 */
public class ServerItem implements Parcelable {
    private final String serverName, flagURL, ovpnConfiguration, vpnUserName, vpnPassword;

    public ServerItem(String serverName, String flagURL, String ovpnConfiguration, String vpnUserName, String vpnPassword) {
        this.serverName = serverName;
        this.flagURL = flagURL;
        this.ovpnConfiguration = ovpnConfiguration;
        this.vpnUserName = vpnUserName;
        this.vpnPassword = vpnPassword;
    }

    /**
     * Servers from a JSON array of server objects; no JSON gives none, a broken one those read so far.
     */
    public static ArrayList<ServerItem> listFromJson(String serversJson) {
        // Returned even on failure, so callers never get null.
        ArrayList<ServerItem> list = new ArrayList<>();
        if (serversJson == null) {
            return list;
        }
        try {
            // A string that is not a JSON array throws here and yields an empty list.
            JSONArray array = new JSONArray(serversJson);
            // getString throws when a key is missing, and the catch ends the loop. For three
            // objects where the second lacks vpnPassword, the result holds only the first.
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                list.add(new ServerItem(json.getString("serverName"), json.getString("flagURL"),
                        json.getString("ovpnConfiguration"), json.getString("vpnUserName"), json.getString("vpnPassword")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public String getServerName() {
        return serverName;
    }

    public String getFlagURL() {
        return flagURL;
    }

    public String getOvpnConfiguration() {
        return ovpnConfiguration;
    }

    public String getVpnUserName() {
        return vpnUserName;
    }

    public String getVpnPassword() {
        return vpnPassword;
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in createFromParcel, which feeds the
        // constructor in field order.
        dest.writeString(serverName);
        dest.writeString(flagURL);
        dest.writeString(ovpnConfiguration);
        dest.writeString(vpnUserName);
        dest.writeString(vpnPassword);
    }

    /**
     * Parcelable requires this static CREATOR to rebuild items, for example from an Intent extra.
     */
    public static final Creator<ServerItem> CREATOR = new Creator<ServerItem>() {
        @Override
        public ServerItem createFromParcel(Parcel in) {
            return new ServerItem(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public ServerItem[] newArray(int size) {
            return new ServerItem[size];
        }
    };
}
