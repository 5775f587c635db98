package com.dradatro.android.appstart;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: boots the manifest's Application and launcher in Robolectric, prints
 * the screen the start opens and writes a screenshot of it to target/screenshots/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendHook.start();
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher in the manifest", launch);
        Activity launcher = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("AppStart: launcher " + launcher.getClass().getName());
        screenshot(launcher);
        Intent opened = awaitStarted(launcher);
        while (opened != null) {
            Intent next = shadowOf(launcher).getNextStartedActivity();
            if (next == null) {
                break;
            }
            opened = next;
        }
        assertNotNull("the start opened no screen", opened);
        String name = opened.getComponent().getClassName();
        System.out.println("AppStart: opened " + name);
        Activity screen = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), opened).setup().get();
        screenshot(screen);
    }

    /** Runs the main looper until the activity starts another one (its presenter loads in a loader). */
    static Intent awaitStarted(Activity activity) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(10);
        }
        return null;
    }

    static void screenshot(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/" + activity.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("AppStart: screenshot " + png);
    }

    /**
     * Hook for the backend stand-in (stubs/server/java, package stubs.server): started on 127.0.0.1
     * when it is on the class path. The app is to be pointed at it through its custom-endpoint
     * setting (EndpointUrls expert mode) once that setting's classes are in the build.
     */
    static final class BackendHook {
        static void start() {
            try {
                Class<?> server = Class.forName("stubs.server.BackendServer");
                Object url = server.getMethod("startLocal").invoke(null);
                System.out.println("AppStart: backend stand-in at " + url);
            } catch (ClassNotFoundException e) {
                System.out.println("AppStart: no backend stand-in on the class path yet");
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
        }
    }
}
