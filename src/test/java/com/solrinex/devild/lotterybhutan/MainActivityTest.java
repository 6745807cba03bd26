/*
 * Runs MainActivity under Robolectric against a JSON config written fresh for each test, and
 * checks what each tap shows or starts. start points FirebaseRemoteConfig at the file, builds the
 * screen and settles it until the fetch has answered. Start.tap clicks views by id name or text,
 * and next takes started intents off the application's queue in start order. Screens the app
 * opens, such as pdfact, old and offer, are built by hand from those intents, as the system would.
 */
package com.solrinex.devild.lotterybhutan;

import static com.solrinex.devild.lotterybhutan.Start.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * num 1 makes the offers flow open the offer screen with o1 and o2; bh1, bh2, bh3 and bumperb
     * are the links behind result buttons na1, na2, na3 and na222, and morning is what old's but1
     * reads.
     */
    private static final String CONFIG = "{\"num\": 1, \"o1\": \"http://o/1\", \"o2\": \"http://o/2\", \"bh1\": \"l1\","
            + " \"bh2\": \"l2\", \"bh3\": \"l3\", \"bumperb\": \"l9\", \"morning\": \"m\"}";

    /**
     * A new folder for each test, removed afterwards, so each config file gets a URL that no
     * earlier test used.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Kept so a test can pause and resume the very activity that start returned.
     */
    private ActivityController<MainActivity> controller;

    /** Starts the main screen against the config given (none: no URL set) and waits for the fetch to answer. */
    private MainActivity start(String config) throws Exception {
        // Cleared first so a null config leaves no URL from an earlier test; the fetch then fails
        // and the screen toasts Fetch Failed.
        System.clearProperty(FirebaseRemoteConfig.URL_PROPERTY);
        if (config != null) {
            File file = folder.newFile();
            Files.writeString(file.toPath(), config);
            // A new file means a new URL, and FirebaseRemoteConfig's 12-hour cache only reuses a
            // fetch from the same URL, so it never serves an earlier test's values.
            System.setProperty(FirebaseRemoteConfig.URL_PROPERTY, file.toURI().toString());
        }
        // setup takes the activity through create, start and resume; settle then idles the main
        // looper until no ProgressBar shows, that is, until the fetch has answered.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        Start.settle(controller.get());
        return controller.get();
    }

    /**
     * Removes and returns the oldest started intent not yet taken, or null when none is left, so
     * each call sees the next start in order.
     */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * isShown is true only when the view and all its ancestors are visible and attached, so a view
     * inside a hidden container counts as hidden.
     */
    private static boolean shown(Activity screen, int id) {
        return screen.findViewById(id).isShown();
    }

    @Test
    public void fetchShowsResultsBannerAndOffers() throws Exception {
        MainActivity main = start(CONFIG);
        assertTrue(shown(main, R.id.scrollv));
        assertTrue(shown(main, R.id.adView));
        assertTrue(shown(main, R.id.off));
        assertFalse(shown(main, R.id.pbar2));
        assertFalse(shown(main, R.id.ptxt));
        assertNotEquals("Fetch Failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedFetchToastsAndStillShowsResults() throws Exception {
        MainActivity main = start(null);
        assertEquals("Fetch Failed", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(main, R.id.scrollv));
        assertFalse(shown(main, R.id.pbar2));
        assertFalse(shown(main, R.id.off));
    }

    @Test
    public void numZeroKeepsOffersHiddenUntilANewFetchSetsIt() throws Exception {
        MainActivity main = start("{\"num\": 0}");
        assertTrue(shown(main, R.id.scrollv));
        assertFalse(shown(main, R.id.off));
        // The second start writes another file, so its URL differs and the fetch is not cached;
        // num becomes 1 and off shows on the new screen.
        assertTrue(shown(start(CONFIG), R.id.off));
    }

    @Test
    public void resultButtonsOpenPdfactWithCodeAndLink() throws Exception {
        MainActivity main = start(CONFIG);
        // Each row holds a view id name, the code extra expected and the link from CONFIG; for
        // example, na222 must send code 9 and bumperb's l9.
        String[][] buttons = {{"na1", "1", "l1"}, {"na2", "2", "l2"}, {"na3", "3", "l3"}, {"na222", "9", "l9"}};
        for (String[] button : buttons) {
            tap(main, button[0]);
            Intent intent = next();
            assertEquals(pdfact.class.getName(), intent.getComponent().getClassName());
            // getIntExtra gives 0 when the extra is missing, and no row expects 0, so a missing
            // code fails.
            assertEquals(Integer.parseInt(button[1]), intent.getIntExtra("code", 0));
            assertEquals(button[2], intent.getStringExtra("link"));
        }
    }

    @Test
    public void pdfactLoadsItsLink() throws Exception {
        tap(start(CONFIG), "na1");
        pdfact screen = Robolectric.buildActivity(pdfact.class, next()).setup().get();
        assertEquals("l1", ((WebView) screen.findViewById(R.id.pdfview)).getUrl());
    }

    @Test
    public void luckyNumberShowsUntilTheScreenResumes() throws Exception {
        MainActivity main = start(CONFIG);
        tap(main, "na5");
        // matches needs the whole text to fit, so this asks for exactly two digits, such as 07.
        assertTrue(((TextView) main.findViewById(R.id.luck)).getText().toString().matches("\\d\\d"));
        assertTrue(shown(main, R.id.luck));
        assertFalse(shown(main, R.id.na5));
        controller.pause().resume();
        assertFalse(shown(main, R.id.luck));
        assertTrue(shown(main, R.id.na5));
    }

    @Test
    public void shareSendsTheStoreLink() throws Exception {
        tap(start(CONFIG), "Share");
        Intent chooser = next();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Lottery Today", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(
                "https://play.google.com/store/apps/details?id=com.solrinex.devild.lotterybhutan"));
    }

    @Test
    public void rateOpensTheStoreAndCancelCloses() throws Exception {
        MainActivity main = start(CONFIG);
        tap(main, "Rate");
        // RATE is a dialog button; tap finds it because top prefers the showing dialog's window.
        tap(main, "RATE");
        assertEquals("market://details?id=com.solrinex.devild.lotterybhutan", next().getDataString());
        tap(main, "Rate");
        tap(main, "CANCEL");
        // The latest dialog is the one the second Rate opened, and CANCEL must have dismissed it.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void storeLinksFallBackToTheWebWithoutAStoreApp() throws Exception {
        MainActivity main = start(CONFIG);
        // With activity checking on, a start that no activity can handle throws, so the market:
        // intent fails; the browser registered next is the only handler, and only for http, so the
        // expected links are http ones.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("browser", "browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        // Implicit starts only match filters that carry the default category, so the filter needs
        // it.
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(browser, web);
        tap(main, "Rate");
        tap(main, "RATE");
        assertEquals("http://play.google.com/store/apps/details?id=com.solrinex.devild.lotterybhutan", next().getDataString());
        tap(main, "raj");
        tap(main, "OK");
        assertEquals("http://play.google.com/store/apps/details?id=com.solrinex.devild.lotterydoinik", next().getDataString());
    }

    @Test
    public void oldResultOpensPdfactWithFetchedLink() throws Exception {
        tap(start(CONFIG), "old");
        old screen = Robolectric.buildActivity(old.class, next()).setup().get();
        tap(screen, "but1");
        Intent intent = next();
        assertEquals(pdfact.class.getName(), intent.getComponent().getClassName());
        assertEquals("m", intent.getStringExtra("link"));
    }

    @Test
    public void otherAppOpensItsStorePage() throws Exception {
        MainActivity main = start(CONFIG);
        tap(main, "raj");
        tap(main, "OK");
        assertEquals("market://details?id=com.solrinex.devild.lotterydoinik", next().getDataString());
    }

    @Test
    public void offersYesWithNumOneOpensOfferScreen() throws Exception {
        MainActivity main = start(CONFIG);
        tap(main, "off");
        tap(main, "YES");
        Intent intent = next();
        assertEquals(offer.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://o/1", intent.getStringExtra("o1"));
        assertEquals("http://o/2", intent.getStringExtra("o2"));
    }

    @Test
    public void offersYesWithNumTwoOpensO3() throws Exception {
        // With num 2, the same YES opens the o3 web address instead of the offer screen.
        MainActivity main = start("{\"num\": 2, \"o3\": \"http://o/3\"}");
        tap(main, "off");
        tap(main, "YES");
        Intent intent = next();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://o/3", intent.getDataString());
    }

    @Test
    public void startAsksForStorageAndAnswersWithToasts() throws Exception {
        MainActivity main = start(CONFIG);
        // The permission prompt started first carries only the write permission; read is asked for
        // separately, with code 787, and is the last request recorded.
        Intent prompt = next();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", prompt.getAction());
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                prompt.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
        ShadowActivity.PermissionsRequest read = shadowOf(main).getLastRequestedPermission();
        assertEquals(787, read.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, read.requestedPermissions);

        int[] granted = {PackageManager.PERMISSION_GRANTED};
        main.onRequestPermissionsResult(786, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, granted);
        assertEquals("Write Permission Granted :)", ShadowToast.getTextOfLatestToast());
        main.onRequestPermissionsResult(787, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, granted);
        assertEquals("Read Permission Granted :)", ShadowToast.getTextOfLatestToast());
        // Empty arrays are what Android delivers when a request is cancelled; code 786 with no
        // grant must give the needed message.
        main.onRequestPermissionsResult(786, new String[0], new int[0]);
        assertEquals("Read & Write Permission needed :(", ShadowToast.getTextOfLatestToast());
    }
}
