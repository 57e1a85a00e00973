package com.zenrara.desigirlslivevideochat.modelclass;

import android.net.Uri;

public class ResourceUris {
    public static String getResourceUri(int paramInt) {
        return Uri.parse("android.resource://com.zenrara.desigirlslivevideochat/" + paramInt).toString();
    }
}
