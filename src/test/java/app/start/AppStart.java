/*
 * Walks the app's startup chain under Robolectric, printing each screen's activity class and
 * visible texts. Each activity is built and set up, its texts are printed, then the main looper is
 * advanced so delayed starts fire. The intent it started names the next activity to build, and the
 * walk ends on a screen that starts nothing.
 */
package app.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import proxima.makemoney.android.Splash;

/**
 * Starts the app as the manifest does: Splash, its 2 s delay, then each screen it opens, printing
 * every screen's activity and visible texts. Run with README's start command; not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Activity screen = Robolectric.buildActivity(Splash.class).setup().get();
        while (screen != null) {
            System.out.println("== " + screen.getClass().getName());
            print(screen.getWindow().getDecorView());
            // Three seconds covers Splash's 2 s delay before its next screen is started.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Intent next = shadowOf(screen).getNextStartedActivity();
            // The next intent is passed to the builder so the new screen sees its extras.
            screen = next == null ? null
                    : (Activity) Robolectric.buildActivity(classOf(next), next).setup().get();
        }
    }

    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The class comes from the intent's component, so an intent with no explicit component
            // would fail here.
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(View view) {
        // Hidden views are skipped with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            // Edit fields print their hint in brackets, then the typed text.
            System.out.println("   [" + ((EditText) view).getHint() + "] " + ((EditText) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
