package com.zenrara.desigirlslivevideochat;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its host would (README): the stand-in server, then Robolectric creating
 * Applicationclass and the provider and launching LogoActivity, printing each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppHarness harness = new AppHarness();
        harness.serve();
        try {
            Activity screen = AppHarness.launch();
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            Intent next;
            while ((next = AppHarness.next(15000)) != null) {
                screen = AppHarness.open(next);
                System.out.println("Screen: " + screen.getClass().getSimpleName());
            }
        } finally {
            harness.stop();
        }
    }
}
