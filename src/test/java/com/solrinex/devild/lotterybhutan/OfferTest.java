/*
 * Builds the offer screen as MainActivity would, with o1 as the image URL and o2 as the offer
 * link, and settles until its spinner is gone. One test serves a real PNG from a file: URL; the
 * other names a file that was never written, so the download fails.
 */
package com.solrinex.devild.lotterybhutan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class OfferTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Opens the offer screen as MainActivity does, and waits for the download to answer. */
    private offer open(String image) throws Exception {
        Intent intent = new Intent().putExtra("o1", image).putExtra("o2", "http://o/2");
        offer screen = Robolectric.buildActivity(offer.class, intent).setup().get();
        Start.settle(screen);
        return screen;
    }

    @Test
    public void showsTheImageAndOpensTheOffer() throws Exception {
        File png = folder.newFile("offer.png");
        // A 4 by 4 black image is enough for the download to decode into a drawable.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        offer screen = open(png.toURI().toString());
        assertNotNull(((ImageView) screen.findViewById(R.id.offim)).getDrawable());
        assertFalse(screen.findViewById(R.id.txt).isShown());
        Start.tap(screen, "b1");
        // Started intents queue on the application, so MainActivityTest.next reads them here too.
        Intent intent = MainActivityTest.next();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://o/2", intent.getDataString());
    }

    @Test
    public void failedDownloadShowsTheMessage() throws Exception {
        // missing.png is never created, so opening its URL fails.
        offer screen = open(new File(folder.getRoot(), "missing.png").toURI().toString());
        assertTrue(screen.findViewById(R.id.txt).isShown());
        assertFalse(screen.findViewById(R.id.b1).isShown());
        assertFalse(screen.findViewById(R.id.pbar).isShown());
    }
}
