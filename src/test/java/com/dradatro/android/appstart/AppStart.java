/*
 * Boots the Application and the manifest's launcher activity under Robolectric with native
 * graphics, then follows every screen the launcher starts and saves a PNG of each. start() points
 * the app at BackendStandIn only when no base URL is set yet, and builds the launcher from the
 * package manager's launch intent. awaitStarted pumps the main looper until the launcher has
 * started something. The loop then drains the launcher's started-activity queue one screen at a
 * time, and screenshot() renders each decor view to a file.
 */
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

import stubs.server.BackendStandIn;

/**
 * The README's start command: boots the manifest's Application and launcher in Robolectric, prints
 * the screens the start opens (the top one first) and writes a screenshot of each to target/screenshots/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        if (BackendStandIn.baseUrl() == null) {
            // not yet pointed by the package's application (AppStartApplication, robolectric.properties)
            BackendStandIn.pointAppAt(app);
        }
        System.out.println("AppStart: backend stand-in at " + BackendStandIn.baseUrl());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher in the manifest", launch);
        // The launch intent's class is loaded by reflection, and asSubclass throws
        // ClassCastException if it is not an Activity; passing the intent lets the launcher see
        // the same intent it would get on a device.
        Activity launcher = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("AppStart: launcher " + launcher.getClass().getName());
        // The launcher is captured right after setup, before any waiting.
        screenshot(launcher);
        // the screens the start opened, the top one first
        Intent opened = awaitStarted(launcher);
        assertNotNull("the start opened no screen", opened);
        while (opened != null) {
            String name = opened.getComponent().getClassName();
            System.out.println("AppStart: opened " + name);
            // Each screen is built with the intent that opened it, so its extras arrive; idle()
            // lets its posted work finish before the screenshot.
            Activity screen = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), opened).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            screenshot(screen);
            // Only the launcher's queue is read, so screens that the opened activities start
            // themselves are not followed.
            opened = shadowOf(launcher).getNextStartedActivity();
        }
    }

    /** Runs the main looper until the activity starts another one (its presenter loads in a loader). */
    public static Intent awaitStarted(Activity activity) throws InterruptedException {
        // At most 200 rounds of idle plus a 10 ms sleep, about two seconds of waiting, and the
        // sleep gives background threads time to post their results; the method returns null if
        // nothing started.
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

    public static void screenshot(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // createBitmap rejects zero sizes, so a decor view that was never laid out still yields a
        // 1x1 image instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/" + activity.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // compress returns false if encoding fails, and the assert turns that into a test
            // failure.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("AppStart: screenshot " + png);
    }

}
