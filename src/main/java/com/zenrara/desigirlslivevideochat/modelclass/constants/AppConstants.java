package com.zenrara.desigirlslivevideochat.modelclass.constants;

/**
 * Server lists and ad ids fetched by FailsActivity, and the choice of free server list.
 */
public class AppConstants {
    // JSON arrays of servers: the free list and the premium list.
    public static String freeServers, proServers;
    public static String admobAppId, bannerId, interstitialId, nativeId, adType, rewardId;

    public static final String serverListTypeDefault = "default";
    public static final String serverListTypeAdMob = "admob";
    // Which free list the servers screen shows: ServersListFragment (default) or FreeServersFragmentAdMob.
    public static String serverListType = serverListTypeDefault;
}
