/*
 * Serves both as the test helper and as the app's host. tap, top, find and settle are static, so
 * MainActivityTest and OfferTest use them on their own screens. run and show keep state across
 * calls: the current screen and the counts of toasts printed and PNGs saved. Native graphics mode
 * is what makes draw produce real pixels for the PNGs.
 */
package com.solrinex.devild.lotterybhutan;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.Predicate;

/**
 * The start: Robolectric is the app's host, and this class does the host's part. It builds MainActivity, runs the
 * main looper until no spinner shows (the remote config has answered), prints the visible views of the top window
 * and saves a PNG of it under target/. Then it taps each name in the property taps (a view's id name, or a button's
 * word such as YES) on the top window, and prints again. An activity of the app that the screen starts becomes the
 * screen; any other intent, and each toast, is printed. Run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    private Activity screen;
    /**
     * toasts counts the toasts printed so far; shots numbers the PNG files from 1.
     */
    private int toasts, shots;

    @Test
    public void run() throws Exception {
        screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        show();
        // An unset or blank property splits into one empty name, which the next line skips; taps
        // "na1 YES" gives two taps.
        for (String name : System.getProperty("taps", "").trim().split("\\s+")) {
            if (name.isEmpty()) continue;
            System.out.println("> tap " + name);
            tap(screen, name);
            show();
        }
    }

    /** Taps the shown view called name on the top window and runs what the tap posts. */
    static void tap(Activity screen, String name) {
        View view = find(top(screen), name);
        if (view == null) throw new IllegalArgumentException("nothing on the screen is called " + name);
        view.performClick();
        // idle runs what the click posted to the main looper, but nothing delayed.
        shadowOf(getMainLooper()).idle();
    }

    /** The showing dialog's window, else the screen's. */
    static View top(Activity screen) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog stays the latest one, so isShowing is checked and its window is
        // passed over.
        return (dialog != null && dialog.isShowing() ? dialog.getWindow() : screen.getWindow()).getDecorView();
    }

    /** The shown view under root whose id name or text is name. */
    static View find(View root, String name) {
        // The search is depth first in child order, so the first shown match wins; text must equal
        // name exactly, so YES matches but Yes does not.
        return find(root, view -> name.equals(idName(view))
                || view instanceof TextView && name.contentEquals(((TextView) view).getText()));
    }

    private static View find(View view, Predicate<View> match) {
        // A hidden view prunes its whole subtree, so nothing under it can match.
        if (!view.isShown()) return null;
        if (match.test(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) return found;
        }
        return null;
    }

    private static String idName(View view) {
        // Views whose id is not positive, such as View.NO_ID, get null; for R.id.na1 the entry
        // name is na1.
        return view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : null;
    }

    private void show() throws Exception {
        // Drains every intent started since the last call. An intent that names a component
        // becomes the screen, and the last such intent wins; any other is printed with its extras.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                // The replaced screen is neither finished nor destroyed.
                screen = Robolectric.buildActivity(type, intent).setup().get();
                continue;
            }
            System.out.println("intent: " + intent.getAction() + " " + intent.getData());
            for (String key : intent.getExtras() == null ? Collections.<String>emptySet() : intent.getExtras().keySet()) {
                Object value = intent.getExtras().get(key);
                System.out.println("  " + key + " = " + (value instanceof Object[] ? Arrays.toString((Object[]) value) : value));
            }
        }
        // Settling first lets a fetch or download that the new screen began answer before
        // printing.
        settle(screen);
        System.out.println("== " + screen.getLocalClassName());
        View root = top(screen);
        print(root);
        for (; toasts < ShadowToast.shownToastCount(); toasts++) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Names run screen-1.png, screen-2.png and so on; target must exist, since
        // FileOutputStream creates no folders.
        String file = "target/screen-" + ++shots + ".png";
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }

    /** Runs the main looper until no spinner shows on the top window: what the screen waits for has answered. */
    static void settle(Activity screen) throws InterruptedException {
        // idleFor moves only the looper's clock, so the sleep gives background threads real time;
        // after 500 rounds, about 10 seconds of sleeping, it returns even if a spinner remains.
        for (int i = 0; i < 500; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            if (find(top(screen), view -> view instanceof ProgressBar) == null) return;
            Thread.sleep(20);
        }
    }

    private static void print(View view) {
        if (!view.isShown()) return;
        // A WebView is a ViewGroup, so it is tested first and printed as its URL instead of being
        // walked.
        if (view instanceof WebView) {
            System.out.println(idName(view) + ": " + ((WebView) view).getUrl());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        } else {
            String text = view instanceof TextView ? ": " + ((TextView) view).getText() : "";
            // Views without an id name are printed by class name.
            System.out.println((idName(view) == null ? view.getClass().getSimpleName() : idName(view)) + text);
        }
    }
}
