/*
 * Gathers many small strategy implementations in one kind-tagged class: the int chosen at
 * construction changes behavior only in toString and equivalent, and every other method ignores
 * it. It creates and copies weak-value entries for a segmented cache, supplies bitmap, byte-array
 * and byte-buffer helpers, picks metadata decoders by MIME type, and lays out children for both
 * directions. It also holds shared constants, such as bias alignments and kind-tagged singletons.
 * Static helpers open an account screen, open a URL in a custom tab with fallbacks, compute window
 * bounds including navigation bar and cutout areas, and serialize frames into parcel bytes.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;

import com.prinolio.yue.R;
import com.telnovan.huangmei.ui.SharePendingActivity;
import com.telnovan.huangmei.ui.acc.AccActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;

import okhttp3.ResponseBody;

public class Theme implements WindowMetrics, BufferFactory, ArrayPool, NodeStore, Equivalence, HasDimensions, ImageDecoder, ReferenceStrategy, Measurable, Sizer, Pool, Cache, ByteTransformer, Codec {

    /**
     * Fixed at construction. Only toString and equivalent read it: kind 10 makes equivalent always
     * false, and any other kind compares by identity.
     */
    public final int kind;

    public Theme(int i) {
        this.kind = i;
    }

    @Override
    public ChainNode insertNode(Segment segment, ChainNode chainNode, ChainNode valueSafe) {
        WeakValueSegment tmp = (WeakValueSegment) segment;
        ValueEntry it = (ValueEntry) chainNode;
        ValueEntry valueEntry = (ValueEntry) valueSafe;
        if (Segment.isCollected(it)) {
            return null;
        }
        ValueEntry tmp_it = valueEntry == null ? new ValueEntry(it.key, it.hash) : new ForwardingState(it.key, it.hash, valueEntry);
        tmp_it.valueReference = it.valueReference.copy(tmp.queueForValues, tmp_it);
        return tmp_it;
    }

    @Override
    public ChainNode moveNode(Segment segment, Object obj, int i3, ChainNode chainNode) {
        WeakValueSegment tmp = (WeakValueSegment) segment;
        ValueEntry chainNode_tmp = (ValueEntry) chainNode;
        return chainNode_tmp == null ? new ValueEntry(obj, i3) : new ForwardingState(obj, i3, chainNode_tmp);
    }

    @Override
    public String toString() {
        // Only kinds 10, 12, 15 and 20 have names. Every other kind falls back to Object's default
        // class-and-hash string.
        switch (this.kind) {
            case 10:
                return "NeverEqualPolicy";
            case 12:
                return "ReferentialEqualityPolicy";
            case 15:
                return "TimeSource(System.nanoTime())";
            case 20:
                return "Arrangement#SpaceEvenly";
            default:
                return super.toString();
        }
    }

    /**
     * True for exactly the five MIME types that createDecoder handles, so callers can test before
     * asking for a decoder. A null mimeType gives false, because equals on a literal never matches
     * null.
     */
    public boolean isMetadataMimeType(MediaTrack track) {
        String str = track.mimeType;
        return "application/id3".equals(str) || "application/x-emsg".equals(str) || "application/x-scte35".equals(str) || "application/x-icy".equals(str) || "application/vnd.dvb.ait".equals(str);
    }

    @Override
    public Class getBufferClass() {
        return ByteBuffer.class;
    }

    @Override
    public float getWeight() {
        return 0.0f;
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onMeasureChanged(int i) {
    }

    @Override
    public Bitmap createEmptyBitmap(int i, int i2, Bitmap.Config config) {
        return Bitmap.createBitmap(i, i2, config);
    }

    @Override
    public void recycleBitmap(Bitmap bitmap) {
        // After recycling, the bitmap's pixels are released and it must not be drawn or read
        // again.
        bitmap.recycle();
    }

    @Override
    public Timestamp getDimensions() {
        // Each call stamps the current MonotonicClock reading into a new Timestamp.
        return new Timestamp(MonotonicClock.now());
    }

    /**
     * ait and emsg share ModeDecoder, told apart by modes 0 and 1, while id3, icy and scte35 each
     * get their own decoder. A null or unlisted type goes to ArgumentChecks.reject, and null is
     * returned if that call comes back.
     */
    public MetadataDecoder createDecoder(MediaTrack track) {

        String str = track.mimeType;
        if (str != null) {
            switch (str) {
                case "application/vnd.dvb.ait":
                    return new ModeDecoder(0);
                case "application/x-emsg":
                    return new ModeDecoder(1);
                case "application/id3":
                    return new Id3Decoder(null);
                case "application/x-icy":
                    return new IcyDecoder();
                case "application/x-scte35":
                    return new Scte35Decoder();
            }

        }
        ArgumentChecks.reject(StringFormat.format("Attempted to create decoder for unsupported MIME type: ", str));
        return null;
    }

    @Override
    public Bitmap createBitmap(int i, int i2, Bitmap.Config config) {
        return Bitmap.createBitmap(i, i2, config);
    }

    @Override
    public byte[] transform(int i, byte[] bArr, int i2) {
        byte[] bArr2 = new byte[i2];
        System.arraycopy(bArr, i, bArr2, 0, i2);
        return bArr2;
    }

    @Override
    public ReferenceStrength getRoot() {
        return ReferenceStrength.STRONG;
    }

    @Override
    public Object wrapBuffer(byte[] bArr) {
        return ByteBuffer.wrap(bArr);
    }

    @Override
    public boolean writeBuffer(Object obj, File file, Options options) {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        try {
            ByteBufferUtil.writeToFile(byteBuffer, file);
            return true;
        } catch (IOException unused) {
            if (Log.isLoggable("ByteBufferEncoder", 3)) {
                return false;
            }
            return false;
        }
    }

    @Override
    public boolean equivalent(Object a, Object b) {
        switch (this.kind) {
            case 10:
                return false;
            default:
                return a == b;
        }
    }

    @Override
    public ReferenceStrength getCurrent() {
        return ReferenceStrength.WEAK;
    }

    @Override
    public void updateNode(Segment segment, ChainNode chainNode, Object obj) {
        WeakValueSegment tmp = (WeakValueSegment) segment;
        ValueEntry tmp2 = (ValueEntry) chainNode;
        ValueReference valueReference = tmp2.valueReference;
        tmp2.valueReference = new WeakValueReference(tmp.queueForValues, obj, tmp2);
        valueReference.clear();
    }

    @Override
    public Segment findSlot(SlotKey slotKey, int i3) {
        return new WeakValueSegment(slotKey,i3);
    }

    @Override
    public void measure(Density density, int i3, int[] numbers, int[] numbersd) {
        ComposeSupport.arrange(i3, numbers, numbersd, false);
    }

    @Override
    public void arrangeHorizontal(Density density, int i, int[] numbers, MeasureScope lx, int[] numbersd) {

        // Ltr passes false and any other layout direction passes true, so right-to-left layouts
        // take the other ordering in ComposeSupport.arrange.
        if (lx == MeasureScope.Ltr) {
            ComposeSupport.arrange(i, numbers, numbersd, false);
        } else {
            ComposeSupport.arrange(i, numbers, numbersd, true);
        }
    }


    /**
     * Each pair is horizontal then vertical bias, from -1 to 1. For example, TopCenter is (0, -1)
     * and BottomEnd is (1, 1), and the single-axis biases below use the same scale.
     */
    public static final BiasAlignment TopStart = new BiasAlignment(-1.0f, -1.0f);


    @Override
    public Object toResponseBody(Object byteBuf) {
        // A plain cast, so any object that is not a ResponseBody throws ClassCastException here.
        return (ResponseBody)(byteBuf);
    }

    public static final BiasAlignment TopCenter = new BiasAlignment(0.0f, -1.0f);

    public static final BiasAlignment TopEnd = new BiasAlignment(1.0f, -1.0f);
    public static final BiasAlignment CenterStart = new BiasAlignment(-1.0f, 0.0f);
    public static final BiasAlignment Center = new BiasAlignment(0.0f, 0.0f);
    public static final BiasAlignment CenterEnd = new BiasAlignment(1.0f, 0.0f);
    public static final BiasAlignment BottomStart = new BiasAlignment(-1.0f, 1.0f);
    public static final BiasAlignment BottomCenter = new BiasAlignment(0.0f, 1.0f);
    public static final BiasAlignment BottomEnd = new BiasAlignment(1.0f, 1.0f);
    public static final HorizontalBias Start = new HorizontalBias(-1.0f);
    public static final HorizontalBias CenterHorizontally = new HorizontalBias(0.0f);
    public static final HorizontalBias End = new HorizontalBias(1.0f);
    public static final VerticalBias Top = new VerticalBias(-1.0f);
    public static final VerticalBias CenterVertically = new VerticalBias(0.0F);
    public static final VerticalBias Bottom = new VerticalBias(1.0f);
    /**
     * Shared singletons whose int is the kind that toString and equivalent switch on. For example,
     * NeverEqualPolicy is 10, ReferentialEqualityPolicy is 12 and TimeSource is 15.
     */
    public static final Theme PolicyKindA = new Theme(2);
    public static final Theme PolicyKindB = new Theme(3);
    public static final Theme PolicyKindC = new Theme(4);
    public static final LocalProviderFactory ElementFactory = new LocalProviderFactory(11);
    public static final ItemKeyFactory KindZero = new ItemKeyFactory(0);
    public static final ItemKeyFactory KindOne = new ItemKeyFactory(1);
    public static final ItemKeyFactory KindTwo = new ItemKeyFactory(2);
    public static final ItemKeyFactory KindThree = new ItemKeyFactory(3);
    public static final FactoryHolder KindThirteen = new FactoryHolder(13);
    public static final Theme KindFive = new Theme(5);
    public static final Theme KindSix = new Theme(6);
    public static final Theme KindSeven = new Theme(7);
    public static final Theme KindEight = new Theme(8);
    public static final Theme KindNine = new Theme(9);
    public static final Theme NeverEqualPolicy = new Theme(10);
    public static final Theme KindEleven = new Theme(11);
    public static final Theme ReferentialEqualityPolicy = new Theme(12);
    public static final CoroutineErrors ModeSix = new CoroutineErrors(6);
    public static final CoroutineErrors ModeSeven = new CoroutineErrors(7);
    public static final CoroutineErrors ModeEight = new CoroutineErrors(8);
    public static final CoroutineErrors ModeNine = new CoroutineErrors(9);
    public static final Theme KindFourteen = new Theme(14);
    public static final Theme TimeSource = new Theme(15);
    public static final Theme KindSixteen = new Theme(16);

    @Override
    public long combineFloatBits(long j, long j2) {
        float j3 = Assertions.divideToFloat(j, j2);
        long intBits = (Float.floatToRawIntBits(j3) & 4294967295L) | ((long) Float.floatToRawIntBits(j3) << 32);

        return intBits;
    }
    /**
     * Puts the account id and avatar into the intent as extras and starts AccActivity with
     * transition options built from shotView.
     */
    public static void startAccActivity(Context context, String accId, String accAvatar, View shotView) {
        Intent intent = new Intent(context, AccActivity.class);
        intent.putExtra("acc_id", accId);
        intent.putExtra("acc_avatar", accAvatar);
        ActivityTransitions.startActivityWithTransition(context, intent, ActivityTransitions.transitionOptions(shotView));
    }

    /**
     * Opens url in a custom tab with the primary-color toolbar, URL-bar hiding, a share action
     * button and slide animations. A null context or url does nothing. If no activity handles the
     * tab intent, it falls back to any app that can view the URL, and failing that to WebLauncher.
     */
    public static void openInCustomTab(Context context, String url) {
        if (context == null || url == null) {
            return;
        }

        String appSlogan = context.getString(R.string.app_slogan);
        try {
            Registry intentBuilder = new Registry(13);
            Intent builtIntent = (Intent) intentBuilder.intent;
            // ORing in 0xff000000 forces the alpha byte to full, so the toolbar is opaque. For
            // example, 0x00336699 becomes 0xFF336699.
            int toolbarColor = context.getColor(R.color.colorPrimary) | 0xff000000;
            Bundle colorBundle = new Bundle();
            colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
            intentBuilder.colorSchemeBundle = colorBundle;
            builtIntent.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", true);
            Bitmap placeHolder = BitmapFactory.decodeResource(context.getResources(),
                    android.R.drawable.ic_menu_share);


            Intent sharePending = new Intent(context, SharePendingActivity.class);
            sharePending.putExtra("web_url", url);
            sharePending.putExtra("web_title", appSlogan);
            // FLAG_UPDATE_CURRENT replaces the extras of a matching earlier pending intent with
            // request code 0, so sharing uses the latest url and title.
            PendingIntent pi = PendingIntent.getActivity(
                    context, 0,
                    sharePending,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
            );
            intentBuilder.setActionButton(placeHolder, pi);

            // The same slide animation is kept as the launch options and is also sent as a bundle
            // under the exit-animation extra.
            ActivityOptions opts = ActivityOptions.makeCustomAnimation(context,
                    android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            intentBuilder.options = opts;
            builtIntent.putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE",
                    ActivityOptions.makeCustomAnimation(context,
                            android.R.anim.slide_in_left, android.R.anim.slide_out_right).toBundle()
            );

            MultiRoleHandler builtIntentComponent = intentBuilder.build();
            Intent launchIntent = (Intent) builtIntentComponent.primary;
            // The URL is set on the intent that comes out of build, and the start options are the
            // bundle in the built pair's secondary slot.
            launchIntent.setData(Uri.parse(url));
            context.startActivity(launchIntent, (Bundle) builtIntentComponent.secondary);
        } catch (ActivityNotFoundException e) {
            Intent intentBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // An empty result means no installed app can view the URL, so the in-app WebLauncher
            // page is used instead.
            if (context.getPackageManager().queryIntentActivities(intentBrowser, 1).size() > 0) {
                context.startActivity(intentBrowser);
            } else {
                WebLauncher.openWebPage(context, url, appSlogan, null, null, null, 120);
            }
        }
    }

    @Override
    public Rect getWindowInsetRect(Activity activity) {
        Rect rect = new Rect();

        Configuration configuration = activity.getResources().getConfiguration();
        try {
            Field f = Configuration.class.getDeclaredField("windowConfiguration");
            f.setAccessible(true);
            Object windowConfig = f.get(configuration);
            Method method;

            if (activity.isInMultiWindowMode()) {
                method = windowConfig.getClass().getDeclaredMethod("getBounds");
            } else {
                method = windowConfig.getClass().getDeclaredMethod("getAppBounds");
            }

            rect.set((Rect) method.invoke(windowConfig));
        } catch (Exception e) {
            // Only the four reflection failures fall back to the display rect. Any other exception
            // is rethrown.
            if (e instanceof NoSuchFieldException || e instanceof NoSuchMethodException ||
                    e instanceof IllegalAccessException || e instanceof InvocationTargetException) {
                 WindowMetrics.DEFAULT.getClass();
                activity.getWindowManager()
                        .getDefaultDisplay()
                        .getRectSize(rect);
            } else {
                // only unchecked exceptions are left here
                throw (RuntimeException) e;
            }
        }
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point windowBounds = new Point();
        display.getRealSize(windowBounds);

        boolean restricted = activity.isInMultiWindowMode();
        if (!restricted) {
            Resources resources = activity.getResources();
            int navHeight = 0;

            int navHeightId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (navHeightId > 0) {
                navHeight = resources.getDimensionPixelSize(navHeightId);
            }

            // The navigation bar height is added back on the edge where it fits. The bottom is
            // extended when bottom plus bar height reaches the real height, else the right when
            // right plus bar height reaches the real width, else the left is reset when it starts
            // exactly at the bar height. For example, real height 2400, bottom 2274 and bar 126
            // give bottom 2400.
            if (rect.bottom + navHeight == windowBounds.y) {
                rect.bottom += navHeight;
            } else  {
                if (rect.right + navHeight == windowBounds.x) {
                    rect.right += navHeight;
                } else if (rect.left == navHeight) {
                    rect.left = 0;
                }
            }
        }

        // A rect already covering the full real size, or any rect in multi-window mode, is
        // returned without cutout adjustment.
        if ((rect.width() >= windowBounds.x && rect.height() >= windowBounds.y) || activity.isInMultiWindowMode()) {
            return rect;
        } else {
            DisplayCutout cutout = HandlerCompat.getCutout(display);
            if (cutout != null) {
                // Each edge is pushed out only when its gap to the display edge equals that side's
                // safe inset. For example, a top of 80 with a top inset of 80 becomes 0.
                if (rect.left == HandlerCompat.getSafeInsetLeft(cutout)) {
                    rect.left = 0;
                }

                if (windowBounds.x - rect.right == HandlerCompat.getSafeInsetRight(cutout)) {
                    rect.right += HandlerCompat.getSafeInsetRight(cutout);
                }

                if (rect.top == HandlerCompat.getSafeInsetTop(cutout)) {
                    rect.top = 0;
                }

                if (windowBounds.y - rect.bottom == HandlerCompat.getSafeInsetBottom(cutout)) {
                    rect.bottom += HandlerCompat.getSafeInsetBottom(cutout);
                }
            }
        }
        return rect;
    }

    /**
     * Turns each frame into a bundle, PNG-encodes any bitmap into bytes under the bitmap key, and
     * stores the list under "c" and the timestamp under "d". It then writes the bundle into a
     * parcel and returns the marshalled bytes.
     */
    public static byte[] serializeFrames(com.google.common.collect.g frames, long timestampMs) {
        Bundle bundle = new Bundle();
        ArrayList<Bundle> framesBundles = new ArrayList<>(frames.size());
        Iterator<FrameEntry> iterator = ((Iterable<FrameEntry>) frames).iterator();
        while (iterator.hasNext()) {
            FrameEntry frameData = iterator.next();
            Bundle frame = frameData.toBundle();
            if (frameData.bitmap != null) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // PNG is lossless, so quality 0 is ignored. A failed compress fails the assertion
                // rather than storing partial bytes.
                Assertions.checkTrue(frameData.bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos));
                frame.putByteArray(FrameEntry.BITMAP_KEY, bos.toByteArray());
            }
            framesBundles.add(frame);
        }

        bundle.putParcelableArrayList("c", framesBundles);
        bundle.putLong("d", timestampMs);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        // The bytes are taken out before recycle hands the parcel back for reuse.
        byte[] serialization = parcel.marshall();
        parcel.recycle();

        return serialization;
    }
}
