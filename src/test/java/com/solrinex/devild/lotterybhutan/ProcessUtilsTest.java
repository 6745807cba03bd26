/*
 * Checks each static m overload of ProcessUtils$$ExternalSyntheticApiModelOutline0, and m_2, by
 * calling it with known arguments and reading them back from the platform object it returns or
 * changes. Robolectric supplies working framework classes, so the checks run on the JVM.
 */
package com.solrinex.devild.lotterybhutan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.job.JobInfo;
import android.media.MediaCodec;
import android.net.Uri;
import android.view.WindowManager;

import androidx.work.impl.foreground.SystemForegroundService;
import androidx.work.impl.utils.ProcessUtils$$ExternalSyntheticApiModelOutline0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProcessUtilsTest {
    @Test
    public void forwardersPassTheirArgumentsOn() {
        Uri uri = Uri.parse("content://results");
        JobInfo.TriggerContentUri trigger = ProcessUtils$$ExternalSyntheticApiModelOutline0.m(uri, 1);
        assertEquals(uri, trigger.getUri());
        assertEquals(1, trigger.getFlags());

        MediaCodec.CryptoInfo.Pattern pattern = ProcessUtils$$ExternalSyntheticApiModelOutline0.m(3, 7);
        assertEquals(3, pattern.getEncryptBlocks());
        assertEquals(7, pattern.getSkipBlocks());

        // The no-argument forms are only required to return builders that build.
        assertNotNull(ProcessUtils$$ExternalSyntheticApiModelOutline0.m().build());
        assertNotNull(ProcessUtils$$ExternalSyntheticApiModelOutline0.m_2().build());

        ClassLoader parent = getClass().getClassLoader();
        // Only the parent of the returned class loader is checked.
        assertSame(parent, ProcessUtils$$ExternalSyntheticApiModelOutline0.m("", parent).getParent());

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Checked by its effect: params must come back with cutout mode 2.
        ProcessUtils$$ExternalSyntheticApiModelOutline0.m(params, 2);
        assertEquals(2, params.layoutInDisplayCutoutMode);

        // get constructs the service without running onCreate.
        SystemForegroundService service = Robolectric.buildService(SystemForegroundService.class).get();
        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "work").build();
        ProcessUtils$$ExternalSyntheticApiModelOutline0.m(service, 5, notification, 1);
        // The service shadow must record id 5 and the same notification object, and the service
        // type must read 1.
        assertEquals(5, shadowOf(service).getLastForegroundNotificationId());
        assertSame(notification, shadowOf(service).getLastForegroundNotification());
        assertEquals(1, service.getForegroundServiceType());
    }
}
