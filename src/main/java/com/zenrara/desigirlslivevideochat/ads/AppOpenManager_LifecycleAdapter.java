/*
 * Routes process lifecycle events to AppOpenManager: only ON_START is passed on, to onStart, and
 * catch-all calls are ignored.
 */
package com.zenrara.desigirlslivevideochat.ads;

import androidx.annotation.NonNull;
import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {

    final AppOpenManager manager;

    AppOpenManager_LifecycleAdapter(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void callMethods(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event, boolean onAny, MethodCallsLogger validator) {
        boolean hasLogger = validator != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // When a MethodCallsLogger is supplied, onStart runs only if it approves the call, so
            // one event does not run it twice.
            if (!hasLogger || validator.approveCall("onStart", 1)) {
                manager.onStart();
            }
        }
    }
}
