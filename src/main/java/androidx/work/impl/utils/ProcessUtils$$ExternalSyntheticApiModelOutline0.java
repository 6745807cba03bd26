/*
 * Gives static access to newer Android platform APIs: most methods wrap one constructor, field
 * write or method call and return the result, and three have empty bodies. No state is shared and
 * no call order is needed. Overloads named m are told apart only by their parameter types.
 */
package androidx.work.impl.utils;

import android.app.Notification;
import android.app.job.JobInfo;
import android.media.MediaCodec;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.net.Uri;
import android.view.WindowManager;

import androidx.work.impl.foreground.SystemForegroundService;

import dalvik.system.DelegateLastClassLoader;
import dalvik.system.InMemoryDexClassLoader;

import java.nio.ByteBuffer;

public final class ProcessUtils$$ExternalSyntheticApiModelOutline0 {
    /**
     * The flags are passed unchanged, so a caller needing changes under descendant URIs must
     * include that flag itself.
     */
    public static JobInfo.TriggerContentUri m(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    /**
     * The pattern takes the encrypted block count first, then the clear one.
     */
    public static MediaCodec.CryptoInfo.Pattern m(int encryptBlocks, int skipBlocks) {
        return new MediaCodec.CryptoInfo.Pattern(encryptBlocks, skipBlocks);
    }

    public static PlaybackMetrics.Builder m() {
        return new PlaybackMetrics.Builder();
    }

    /**
     * Named apart from m() because both take no arguments, and Java cannot overload on return type
     * alone.
     */
    public static PlaybackStateEvent.Builder m_2() {
        return new PlaybackStateEvent.Builder();
    }

    /**
     * The returned loader looks in dexPath before asking the given parent, the reverse of the
     * usual parent-first order.
     */
    public static DelegateLastClassLoader m(String dexPath, ClassLoader classLoader) {
        return new DelegateLastClassLoader(dexPath, classLoader);
    }

    /**
     * The dex code comes from the buffer in memory, so no dex file path is needed.
     */
    public static InMemoryDexClassLoader m(ByteBuffer byteBuffer, ClassLoader classLoader) {
        return new InMemoryDexClassLoader(byteBuffer, classLoader);
    }

    public static void m_3() {
    }

    public static void m(WindowManager.LayoutParams layoutParams, int cutoutMode) {
        // Only the field changes here; the window uses the new mode once these params are applied
        // to it.
        layoutParams.layoutInDisplayCutoutMode = cutoutMode;
    }

    /**
     * This calls the three-argument startForeground, which also takes the foreground service
     * type.
     */
    public static void m(SystemForegroundService systemForegroundService, int id, Notification notification, int foregroundServiceType) {
        systemForegroundService.startForeground(id, notification, foregroundServiceType);
    }

    public static void m$1() {
    }

    public static void m$2() {
    }
}
