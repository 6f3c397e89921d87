package com.garrevan.iptv;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import apiserver.ApiServer;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app from its start against the API stand-in, serving a fresh copy of its sample data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public HttpServer server;
    public Path data;

    @Before
    public void startApi() throws Exception {
        data = Files.createTempDirectory("api");
        try (Stream<Path> files = Files.walk(Paths.get("stubs/apiserver/data"))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path target = data.resolve(Paths.get("stubs/apiserver/data").relativize(file).toString());
                if (Files.isDirectory(file)) Files.createDirectories(target); else Files.copy(file, target);
            }
        }
        server = ApiServer.start(apiPort(), data);
    }

    @After
    public void stopApi() {
        // The test's own lookups finish first, so none of them builds the next test's database.
        tasksDone();
        if (server != null) server.stop(0);
        FavoritesDatabase.instance = null;
    }

    public static int apiPort() {
        return Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.apiUrl)).getPort();
    }

    /** Runs the main looper (and waits for background threads) until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits until the AsyncTasks already started have run, their results included. */
    public static void tasksDone() {
        AtomicBoolean done = new AtomicBoolean();
        AsyncTask.SERIAL_EXECUTOR.execute(() -> done.set(true));
        waitFor(done::get);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Item i of a grid or list with span columns. */
    public static View cell(View list, int i, int span) {
        return ((ViewGroup) ((ViewGroup) ((ViewGroup) list).getChildAt(0)).getChildAt(i / span)).getChildAt(i % span);
    }

    /** Starts the launcher activity and returns the MainActivity it opens with the channel list. */
    public static MainActivity startMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent intent = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }
}
