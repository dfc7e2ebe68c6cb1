/*
 * Groups small callbacks behind several single-method interfaces with static throw and cast
 * helpers. The instance methods shut down an ExecutorService, reject empty or .gif paths, rank
 * codec names and register decoder listeners. They also set a decoder mode, test whether a
 * hardware bitmap copy fails on API 34 and match four-character codes; only the last depends on
 * the int stored by the constructors. The static helpers build a message and throw, or cast or
 * read a framework object.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Insets;
import android.graphics.drawable.AnimatedImageDrawable;
import android.media.MediaCodecInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.esotericsoftware.kryo.KryoException;
import com.telnovan.huangmei.ui.image.ImagePublishActivity;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

public final class MediaCompatUtils implements FourCcMatcher, ObjectConsumer, ImageCodecPolicy, CodecPriorityProvider, ResultConsumer, ListenerRegistrar, GainmapProbe, PerformanceHook {
    /**
     * The ConfigHolder constructor sets 28 and ignores its argument, while the int constructor
     * stores the given value. Only matchesFourCc reads the field.
     */
    public final int sdkLevel;

    public MediaCompatUtils(ConfigHolder configHolder) {
        sdkLevel = 28;
    }

    @Override
    public final void accept(Object obj) {
        ((ExecutorService) obj).shutdown();
    }

    public static boolean isAnimatedImageDrawable(Object obj) {
        return obj instanceof AnimatedImageDrawable;
    }

    @Override
    public final boolean isStaticImagePath(String path) {
        int stable = ImagePublishActivity.stable;
        // Returns false for null or empty paths and for any path ending in .gif in any letter
        // case. For example, photo.GIF is lowercased and rejected, and photo.png is accepted.
        return (TextUtils.isEmpty(path) || StringChecks.endsWith(path.toLowerCase(Locale.ROOT), ".gif", false)) ? false : true;
    }

    @Override
    public final boolean shouldUseFallback() {
        return false;
    }

    @Override
    public final int getCodecPriority(Object obj) {
        String str = ((CodecInfo) obj).name;
        // Names that start with OMX.google or c2.android score 1 and all other names score 0; for
        // example, c2.android.aac.decoder scores 1.
        return (str.startsWith("OMX.google") || str.startsWith("c2.android")) ? 1 : 0;
    }

    @Override
    public final void addListener(Object obj, DecodeCallback decodeCallback) {
        ((DecoderHolder) obj).register(new DecoderListener(decodeCallback));
    }

    @Override
    public final void invoke(Object obj) {
        ((DecoderHolder) obj).setMode(1);
    }

    @Override
    public final Object get() {
        boolean copyFailed = false;
        // The probe runs only on API level 34; on every other level get returns false.
        if (Build.VERSION.SDK_INT == 34) {
            // Checks whether copying a bitmap into hardware memory fails on this device.
            Bitmap createBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
            // Bitmap.copy returns null when it cannot make the copy, and that null is the failure
            // being detected.
            Bitmap copy = createBitmap.copy(Bitmap.Config.HARDWARE, false);
            // Both one-pixel bitmaps are recycled once they have served the test.
            createBitmap.recycle();
            if (copy == null) {
                copyFailed = true;
            }
            Log.isLoggable("GainmapWorkaroundCalc", 2);
            if (copy != null) {
                copy.recycle();
            }
        }
        // Boxed to Boolean because get returns Object.
        return copyFailed;
    }

    public static void throwClassCastException() {
        throw new ClassCastException();
    }

    public static void throwIllegalArgumentWithValue(Object obj, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).toString());
    }

    public static void throwIllegalArgumentDouble(String str, double d) {
        throw new IllegalArgumentException(new StringBuilder(str).append(d).toString());
    }

    public static void throwIllegalArgumentFloat(String str, float f) {
        throw new IllegalArgumentException(new StringBuilder(str).append(f).toString());
    }

    public static void throwIllegalArgumentIndexed(String str, int i, int i2, Object obj) {
        // The message is str, then i, then obj, then i2; for example, ("a", 1, 2, "-") gives a1-2.
        StringBuilder m = new StringBuilder(str);
        m.append(i);
        m.append(obj);
        m.append(i2);
        throw new IllegalArgumentException(m.toString());
    }

    public static void throwIllegalArgumentPair(String str, Object obj, Object obj2) {
        StringBuilder m = new StringBuilder(str);
        m.append(obj);
        m.append(obj2);
        throw new IllegalArgumentException(m.toString());
    }

    public static void throwIllegalArgumentQuoted(Object obj, String str) {
        StringBuilder m = new StringBuilder(str);
        m.append(obj);
        // A closing double quote follows obj in the message.
        m.append('\"');
        throw new IllegalArgumentException(m.toString());
    }

    public static void throwIllegalStateMessage(Object obj, String str) {
        StringBuilder m = new StringBuilder(str);
        m.append(obj);
        throw new IllegalStateException(m.toString());
    }

    public static void throwIllegalStateWithValue(Object obj, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).toString());
    }

    public static int getInsetsBottom(Insets insets) {
        return insets.bottom;
    }

    public static void throwInsufficientBuffer(int i, int i2, String str) {
        // The message is str, i, ", required: " and i2; for example, ("cap: ", 8, 16) gives cap:
        // 8, required: 16.
        throw new KryoException(new StringBuilder(str).append(i).append(", required: ").append(i2).toString());
    }

    public static void throwIndexOutOfBounds(int i, int i2) {
        throw new IndexOutOfBoundsException("position=" + i + ", limit=" + i2);
    }

    public static void throwIoError(Object obj, Object obj2) throws IOException {
        throw new IOException("" + obj + obj2);
    }

    public static void throwUnsupported() {
        throw new InvalidCallException();
    }

    public static AnimatedImageDrawable asAnimatedImageDrawable(Object obj) {
        return (AnimatedImageDrawable) obj;
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint asPerformancePoint(Object obj) {
        return (MediaCodecInfo.VideoCapabilities.PerformancePoint) obj;
    }

    public MediaCompatUtils(int i) {
        this.sdkLevel = i;
    }

    @Override
    public final boolean matchesFourCc(int majorBrand, int i, int i2, int i3, int i4) {
        // With sdkLevel 9 every call returns false. Otherwise the result is false only on an exact
        // match. For majorBrand 2, i, i2 and i3 are compared with 80, 73 and 67, and i4 is
        // ignored. For any other brand, i through i4 are compared with 65, 80, 73 and 67.
        switch (sdkLevel) {
            case 9:
                return false;
            default:
                return majorBrand == 2 ? (i != 80 || i2 != 73 || i3 != 67) : (i != 65 || i2 != 80 || i3 != 73 || i4 != 67);
        }
    }
}
