package com.zenrara.desigirlslivevideochat.modelclass.flags;

/**
 * Class to configure App's feature by defining corresponding flags
 */
public class AppFlags {

    /**
     * Not final, so other code can switch these features on at run time.
     */
    public static boolean adsEnabled = false;

    public static boolean vpnEnabled = false;

}
