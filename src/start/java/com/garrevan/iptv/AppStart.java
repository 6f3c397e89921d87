/*
 * Boots the launcher activity under Robolectric against a local API server and follows it to the
 * main activity. It then dumps each screen as printed texts and a PNG. A server already listening
 * on the API port is reused; otherwise one is started serving stubs/apiserver/data in place, not
 * the temporary copy AppTestBase makes. The splash screen is captured right after setup. The main
 * screen is captured after setup and three more seconds of idling, so asynchronous loads have time
 * to finish.
 */
package com.garrevan.iptv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apiserver.ApiServer;

import java.io.FileOutputStream;
import java.net.Socket;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start command: runs the launcher activity in Robolectric until the channel grid shows,
 * printing the texts of each screen and saving a PNG of it under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // A successful connect only shows that something listens on the port; that process then
        // answers all of the app's requests.
        try (Socket socket = new Socket("127.0.0.1", AppTestBase.apiPort())) {
            System.out.println("API stand-in already running");
        } catch (java.io.IOException e) {
            ApiServer.start(AppTestBase.apiPort(), Paths.get("stubs/apiserver/data"));
        }
        Application app = RuntimeEnvironment.getApplication();
        // The launcher activity is resolved through the package manager rather than named, so the
        // command starts whichever activity the package launches.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<Activity> launcher = (Class<Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        show(splash, "1-splash");
        AppTestBase.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // waitFor keeps idling the main looper, so this three-second pause also runs posted work
        // instead of just sleeping.
        long end = System.currentTimeMillis() + 3000;
        AppTestBase.waitFor(() -> System.currentTimeMillis() > end);
        show(main, "2-channels");
    }

    public static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
        printTexts(root);
        // createBitmap rejects a zero width or height, so the decor view must already be laid out;
        // NATIVE graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String file = "target/screen-" + name + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }

    public static void printTexts(View view) {
        // INVISIBLE and GONE views are skipped with their whole subtree. Buttons and edit fields
        // print too, since they are TextViews.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
