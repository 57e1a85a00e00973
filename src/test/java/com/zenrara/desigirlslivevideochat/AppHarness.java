package com.zenrara.desigirlslivevideochat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.zenrara.desigirlslivevideochat.activties.LogoActivity;
import com.zenrara.desigirlslivevideochat.config.AppConfig;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.stream.Stream;

import stubserver.ContentServer;

/** Does the host's part for tests and the start: the stand-in server, the provider, the screens. */
public class AppHarness {
    static final String CONFIG = "api/config/com.zenrara.desigirlslivevideochat.json";
    private ContentServer server;

    /** The served config with the given key, value pairs replaced. */
    public static JSONObject config(Object... pairs) throws Exception {
        JSONObject config = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/data", CONFIG)), StandardCharsets.UTF_8));
        for (int i = 0; i < pairs.length; i += 2) {
            config.put((String) pairs[i], pairs[i + 1]);
        }
        return config;
    }

    /** Loads the config into AppConfig as the splash does, without the network. */
    public static void load(Object... pairs) throws Exception {
        new AppConfig().loadConfig(config(pairs));
    }

    /** Serves a copy of stubs/server/data on 127.0.0.1:8089, with the config changed as given. */
    public void serve(Object... pairs) throws Exception {
        Path src = Paths.get("stubs/server/data");
        Path data = Files.createTempDirectory("data");
        try (Stream<Path> files = Files.walk(src)) {
            for (Path f : (Iterable<Path>) files.skip(1)::iterator) {
                Files.copy(f, data.resolve(src.relativize(f).toString()));
            }
        }
        Files.write(data.resolve(CONFIG), config(pairs).toString().getBytes(StandardCharsets.UTF_8));
        server = new ContentServer(data);
        server.start(8089);
    }

    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    /** Creates the manifest's provider as the host does, then launches the launcher activity. */
    public static LogoActivity launch() throws ReflectiveOperationException {
        newProcess();
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                "com.zenrara.desigirlslivevideochat.lifecycle-process");
        return Robolectric.buildActivity(LogoActivity.class).setup().get();
    }

    /** A new process has a new ProcessLifecycleOwner, but the test sandbox keeps one: reset it. */
    private static void newProcess() throws ReflectiveOperationException {
        LifecycleOwner owner = ProcessLifecycleOwner.get();
        Object[] fields = {"mStartedCounter", 0, "mResumedCounter", 0, "mPauseSent", true, "mStopSent", true,
                "mRegistry", new LifecycleRegistry(owner)};
        for (int i = 0; i < fields.length; i += 2) {
            Field field = ProcessLifecycleOwner.class.getDeclaredField((String) fields[i]);
            field.setAccessible(true);
            field.set(owner, fields[i + 1]);
        }
    }

    /** Runs the main looper, with time, until a screen is started; gives its intent, or null. */
    public static Intent next(long maxMillis) throws InterruptedException {
        for (long t = 0; ; t += 50) {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // A permission request is the system's dialog, not a screen.
            if (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                continue;
            }
            if (intent != null || t >= maxMillis) {
                return intent;
            }
            idle(50);
            Thread.sleep(5);
        }
    }

    /** Opens a screen as the host does. */
    public static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens the screen an intent names, as the host does. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
