/*
 * Gathers static helpers for an Android app built on Jetpack Compose: an MPEG-4 AAC
 * AudioSpecificConfig parser, 4x4 float matrix math, multimap serialization, a clipboard encoder
 * for styled text, several composables, file moves, suspend wrappers over Bmob callbacks, and
 * small view, drawable, key-event and manifest queries. Related pieces call each other:
 * parseAudioSpecificConfig reads through parseSamplingFrequency and the two int tables,
 * translateMatrix drives multiplyMatrices, which drives multiplyRowColumn, and drawBitmapItem and
 * drawCopyDialog both emit through drawIconButton. drawPanelWithHolder calls drawHolderContent,
 * which calls rememberViewHolder. The composables pass one Composer and bit-packed changed flags
 * through start/end group calls that must stay paired. writeMultimap and readMultimap share one
 * stream format.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Parcel;
import android.text.Annotation;
import android.text.SpannableString;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;

import cn.bmob.v3.BmobBatch;
import cn.bmob.v3.BmobObject;

import com.prinolio.yue.R;
import com.telnovan.huangmei.data.source.remote.bmob.BmobCoroutinesAwaitDoBatchDisposableClosure2x1;
import com.telnovan.huangmei.data.source.remote.bmob.BmobCoroutinesAwaitSaveDisposableClosure2x1;
import com.telnovan.huangmei.data.source.remote.bmob.BmobCoroutinesAwaitUpdateDisposableClosure2x1;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.nio.file.AtomicMoveNotSupportedException;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;

/**
 * Abstract and holding only static members, so it serves as a namespace rather than as a base
 * type.
 */
public abstract class AudioComposeUtils {

    /**
     * Public and mutable; nothing in this class assigns it.
     */
    public static DefaultConfigHolder configHolder;

    /**
     * Indexed by the 4-bit AAC sampling frequency index. parseSamplingFrequency rejects indices 13
     * and 14 and handles 15 itself, so only indices 0..12 reach this table.
     */
    public static final int[] SAMPLING_FREQUENCIES = new int[]{
            96000,
            88200,
            64000,
            48000,
            44100,
            32000,
            24000,
            22050,
            16000,
            12000,
            11025,
            8000,
            7350};

    /**
     * Maps the 4-bit channel configuration read by parseAudioSpecificConfig to a channel count.
     * The -1 entries at indices 8, 9, 10, 13 and 15 are rejected as malformed. Index 0 maps to 0
     * channels, but with readFullConfig true a zero configuration throws before the lookup.
     */
    public static final int[] CHANNEL_CONFIG_MAP = new int[]{
            0,
            1,
            2,
            3,
            4,
            5,
            6,
            8,
            -1,
            -1,
            -1,
            7,
            8,
            -1,
            8,
            -1,
    };

    public static final CacheConfig sCache = new CacheConfig(28);

    public static final StyleConfig sBatchSerializerA = new StyleConfig(new StyleConfigBuilder(3), -724723443, false);

    public static final StyleConfig sBatchSerializerB = new StyleConfig(new ScreenContentLambda(3), 1366465142, false);

    /**
     * Passed by drawableToBitmap as the pool argument of BitmapResult when the bitmap did not come
     * from the caller's pool.
     */
    public static final FlowHolder sEmptyState = new FlowHolder(22);

    public static final Object sLock = new Object();

    /**
     * Zero-length, so the one shared instance can be handed out wherever an empty trace is needed.
     */
    public static final StackTraceElement[] EMPTY_TRACE = new StackTraceElement[0];

    public static final FlowFactory sFlowFactory = new FlowFactory(2);

    /**
     * Appends a CallbackModifier wrapping callback after mod via then, so elements already on mod
     * keep their place ahead of it.
     */
    public static final Modifier applyModifier(Modifier mod, Function1 callback) {
        return mod.then(new CallbackModifier(callback));
    }

    /**
     * Each set bit of mask replaces one argument with its default: 1 scaleX→1, 2 scaleY→1, 4
     * alpha→1, 0x20 elevation→0, 0x400 origin→ColorDefaults.defaultValue, 0x800
     * shape→ColorResources.defaultShape, 0x1000 clip→false, 0x4000 and 0x8000 the two
     * colors→GraphicsDefaults.defaultColor. Example: mask 5 sets scaleX and alpha to 1 while
     * scaleY keeps its argument. Other bits are ignored.
     */
    public static Modifier applyGraphicsLayer(Modifier modifier, float scaleX, float scaleY, float alpha,
            float elevation, long origin, Shape shape, boolean clip, long firstColor, long secondColor, int mask) {
        float scaleXValue = (mask & 1) != 0 ? 1.0F : scaleX;
        float scaleYValue = (mask & 2) != 0 ? 1.0F : scaleY;
        float alphaValue = (mask & 4) != 0 ? 1.0F : alpha;
        float elevationValue = (mask & 0x20) != 0 ? 0.0F : elevation;
        long originValue = (mask & 0x400) != 0 ? ColorDefaults.defaultValue : origin;
        Shape shapeValue = (mask & 0x800) != 0 ? ColorResources.defaultShape : shape;
        boolean clipValue = (mask & 0x1000) != 0 ? false : clip;
        long firstColorValue = (mask & 0x4000) != 0 ? GraphicsDefaults.defaultColor : firstColor;
        long secondColorValue = (mask & 0x8000) != 0 ? GraphicsDefaults.defaultColor : secondColor;
        LayerDefaults defaults = LayerDefaults.INSTANCE;
        // Element slots that this method never exposes get fixed values (zeros and 8.0F in the
        // tenth slot); only the resolved values above vary per call.
        return modifier.then(new GraphicsLayerElement(scaleXValue, scaleYValue, alphaValue, 0.0F, 0.0F,
                elevationValue, 0.0F, 0.0F, 0.0F, 8.0F, originValue, shapeValue, clipValue, firstColorValue,
                secondColorValue, 0, 3, null, defaults));
    }

    /**
     * Resolves its own mask for scale, alpha, elevation and shape, then forwards with a fixed
     * origin, clip false and both colors at GraphicsDefaults.defaultColor. The forwarded mask
     * 524288 (0x80000) sets none of the bits applyGraphicsLayer tests, so the values resolved here
     * pass through unchanged.
     */
    public static Modifier applyGraphicsLayerDefaults(Modifier modifier, float scaleX, float scaleY, float alpha,
            float elevation, Shape shape, int mask) {
        long defaultColor;
        return applyGraphicsLayer(modifier, (mask & 1) != 0 ? 1.0F : scaleX, (mask & 2) != 0 ? 1.0F : scaleY,
                (mask & 4) != 0 ? 1.0F : alpha, (mask & 0x20) != 0 ? 0.0F : elevation, ColorDefaults.defaultValue,
                (mask & 0x800) != 0 ? ColorResources.defaultShape : shape, false,
                defaultColor = GraphicsDefaults.defaultColor, defaultColor, 524288);
    }

    public static AudioConfig parseAudioSpecificConfig(BitReader reader, boolean readFullConfig)
            throws ContainerException {
        // Reads the 5-bit audio object type. A value of 31 is an escape meaning the real type is
        // 32 plus the next 6 bits, e.g. escape followed by 000110 gives 38.
        int audioObjectType = reader.readBits(5);
        if (audioObjectType == 31) {
            audioObjectType = reader.readBits(6) + 32;
        }
        // parseSamplingFrequency consumes 4 bits, or 28 when the index is the explicit-frequency
        // escape.
        int sampleRate = parseSamplingFrequency(reader);
        int channelConfiguration = reader.readBits(4);
        // The codec string is built from the first-read object type. For SBR (5) or PS (29)
        // streams it therefore names the outer type, even though audioObjectType is replaced
        // below.
        String codecs = ArgPacker.join(audioObjectType, "mp4a.40.");
        // Types 5 and 29 carry an extension sampling frequency and a second object type. The
        // extension frequency replaces the core one in the result, and the second type drives
        // every check below. Only type 22 repeats the channel configuration here.
        if (audioObjectType == 5 || audioObjectType == 29) {
            sampleRate = parseSamplingFrequency(reader);
            int extensionType = reader.readBits(5);
            audioObjectType = extensionType == 31 ? reader.readBits(6) + 32 : extensionType;
            if (audioObjectType == 22) {
                channelConfiguration = reader.readBits(4);
            }
        }
        // With readFullConfig false, parsing stops after the fields above and only the channel
        // mapping is checked. With true, the type is validated and the GASpecificConfig and
        // error-protection fields are walked in stream order.
        if (readFullConfig) {
            // Accepted types are 1-4, 6, 7, 17 and 19-23. Any other type, e.g. 8, throws before
            // any further bits are read.
            if (audioObjectType != 1 && audioObjectType != 2 && audioObjectType != 3 && audioObjectType != 4
                    && audioObjectType != 6 && audioObjectType != 7 && audioObjectType != 17) {
                switch (audioObjectType) {
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                        break;
                    default:
                        throw ContainerException.createForUnsupportedContainerFeature(
                                "Unsupported audio object type: " + audioObjectType);
                }
            }
            // Reads frameLengthFlag. A set value is only logged through WarningLog, and parsing
            // continues.
            if (reader.readBit()) {
                WarningLog.warn("Unexpected frameLengthFlag = 1");
            }
            // Reads dependsOnCoreCoder. When it is set, a 14-bit core coder delay follows and is
            // skipped.
            if (reader.readBit()) {
                reader.skipBits(14);
            }
            boolean extensionFlag = reader.readBit();
            // A zero channel configuration throws UnsupportedOperationException rather than a
            // ContainerException, so callers that catch only ContainerException see it propagate.
            if (channelConfiguration == 0) {
                throw new UnsupportedOperationException();
            }
            // Types 6 and 20 carry a 3-bit layer number, which is skipped.
            if (audioObjectType == 6 || audioObjectType == 20) {
                reader.skipBits(3);
            }
            // Skips the extension fields: 16 bits for type 22, 3 bits for types 17, 19, 20 and 23,
            // then one more bit for every type. The order matters because the epConfig read below
            // starts where these fields end.
            if (extensionFlag) {
                if (audioObjectType == 22) {
                    reader.skipBits(16);
                }
                if (audioObjectType == 17 || audioObjectType == 19 || audioObjectType == 20
                        || audioObjectType == 23) {
                    reader.skipBits(3);
                }
                reader.skipBits(1);
            }
            switch (audioObjectType) {
                case 17:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23: {
                    // epConfig values 2 and 3 are rejected; 0 and 1 pass.
                    int epConfig = reader.readBits(2);
                    if (epConfig == 2 || epConfig == 3) {
                        throw ContainerException.createForUnsupportedContainerFeature(
                                "Unsupported epConfig: " + epConfig);
                    }
                    break;
                }
                default:
                    break;
            }
        }
        // channelConfiguration comes from a 4-bit read, so it indexes 0..15 of the table. For
        // example, 2 gives 2 channels, 7 gives 8, and 8 gives -1 and throws.
        int channelCount = CHANNEL_CONFIG_MAP[channelConfiguration];
        if (channelCount == -1) {
            throw ContainerException.createForMalformedContainer(null, null);
        }
        return new AudioConfig(sampleRate, channelCount, codecs);
    }

    /**
     * Remembers a ViewHolderState tied to the View supplied through ViewKeys.VIEW_KEY. A different
     * View rebuilds the holder, and a new holder instance rebuilds the ViewCallbackRef callback.
     * Both are then handed to SelectionFactory.effect on every call. The two rememberedValue reads
     * use consecutive slots, so their order must not change.
     */
    public static final ViewHolderState rememberViewHolder(Function0 factory, ComposeScope scope, int changed) {
        LocalKey viewKey = ViewKeys.VIEW_KEY;
        Composer composer = (Composer) scope;
        View parent = (View) composer.consume(viewKey);
        boolean changedParent = composer.changed(parent);
        Object remembered = composer.rememberedValue();
        EmptyMarker empty = ComposerMarkers.EMPTY;
        if (changedParent || remembered == empty) {
            remembered = new ViewHolderState(parent, null, factory);
            composer.updateRememberedValue(remembered);
        }
        ViewHolderState vhs = (ViewHolderState) remembered;
        boolean changedHolder = composer.changedInstance(vhs);
        Object callback = composer.rememberedValue();
        if (changedHolder || callback == empty) {
            callback = new ViewCallbackRef(vhs, 3);
            composer.updateRememberedValue(callback);
        }
        SelectionFactory.effect(vhs, (Function1) callback, composer);
        return vhs;
    }

    /**
     * Reads the layout writeMultimap produces, except for the leading key count, which the caller
     * must read and pass in as size. For each key, targetMap.get supplies the collection that the
     * values are appended to, so a key repeated in the stream adds to the same collection. A size
     * of 0 reads nothing.
     */
    public static void readMultimap(MutableMultimap targetMap, ObjectInputStream stream, int size)
            throws IOException, ClassNotFoundException {
        for (int i = 0; i < size; i++) {
            Collection<Object> collection = targetMap.get(stream.readObject());
            int valueCount = stream.readInt();
            for (int j = 0; j < valueCount; j++) {
                collection.add(stream.readObject());
            }
        }
    }

    /**
     * Treats both arrays as row-major 4x4 matrices, with element r,c at index r*4+c. Returns the
     * dot product of row `row` of data1 with column `column` of data2. For example, row 1 and
     * column 2 multiply data1[4..7] against data2[2], [6], [10] and [14].
     */
    public static final float multiplyRowColumn(float[] data1, int row, float[] data2, int column) {
        return (data1[row * 4] * data2[column]) + (data1[(row * 4) + 1] * data2[column + 4]) + (data1[(row * 4) + 2] * data2[column + 8]) + (data1[(row * 4) + 3] * data2[column + 12]);
    }

    /**
     * Computes right × left and stores the product in left, leaving right untouched. All sixteen
     * entries are computed into locals before any write because each one reads a full column of
     * left; writing in place as it went would corrupt the entries computed later.
     */
    public static final void multiplyMatrices(float[] left, float[] right) {
        float rm00 = multiplyRowColumn(right, 0, left, 0);
        float rm01 = multiplyRowColumn(right, 0, left, 1);
        float rm02 = multiplyRowColumn(right, 0, left, 2);
        float rm03 = multiplyRowColumn(right, 0, left, 3);
        float rm10 = multiplyRowColumn(right, 1, left, 0);
        float rm11 = multiplyRowColumn(right, 1, left, 1);
        float rm12 = multiplyRowColumn(right, 1, left, 2);
        float rm13 = multiplyRowColumn(right, 1, left, 3);
        float rm20 = multiplyRowColumn(right, 2, left, 0);
        float rm21 = multiplyRowColumn(right, 2, left, 1);
        float rm22 = multiplyRowColumn(right, 2, left, 2);
        float rm23 = multiplyRowColumn(right, 2, left, 3);
        float rm30 = multiplyRowColumn(right, 3, left, 0);
        float rm31 = multiplyRowColumn(right, 3, left, 1);
        float rm32 = multiplyRowColumn(right, 3, left, 2);
        float rm33 = multiplyRowColumn(right, 3, left, 3);
        left[0] = rm00;
        left[1] = rm01;
        left[2] = rm02;
        left[3] = rm03;
        left[4] = rm10;
        left[5] = rm11;
        left[6] = rm12;
        left[7] = rm13;
        left[8] = rm20;
        left[9] = rm21;
        left[10] = rm22;
        left[11] = rm23;
        left[12] = rm30;
        left[13] = rm31;
        left[14] = rm32;
        left[15] = rm33;
    }

    /**
     * tempMatrix is scratch space and is overwritten. After Matrix.reset and Matrix.translate it
     * holds the translation, and target becomes tempMatrix × target through multiplyMatrices.
     */
    public static final void translateMatrix(float[] target, float translateX, float translateY, float[] tempMatrix) {
        Matrix.reset(tempMatrix);
        Matrix.translate(tempMatrix, translateX, translateY);
        multiplyMatrices(target, tempMatrix);
    }

    /**
     * Packs width into the high 32 bits and height into the low 32 bits as raw float bits. For
     * example, left 2 and right 12 give width 10.0F, whose bits 0x41200000 fill the upper word.
     * Masking the low word stops sign extension of a negative float's bits from overwriting the
     * width.
     */
    public static final long packRectSize(Bounds bounds) {
        float boundsWidth = bounds.right - bounds.left;
        float boundsHeight = bounds.bottom - bounds.top;
        long packFloats = (((long) Float.floatToRawIntBits(boundsWidth)) << 32) | (((long) Float.floatToRawIntBits(boundsHeight)) & 4294967295L);
        return packFloats;
    }

    /**
     * Builds ClipData for the selection's text. When span styles exist, each span's set fields are
     * written to a Parcel as a tag byte followed by a value. The Parcel bytes are Base64-encoded
     * and attached as an Annotation keyed "androidx.compose.text.SpanStyle" over that span's
     * range. Fields at their unspecified or null value are omitted, so a reader must dispatch on
     * each tag. With no styles the text is used as is.
     */
    public static final SenderMessage toClipEntry(SelectionResult selection) {
        List spanStyles = selection.spanStyles;
        List styles = spanStyles == null ? EmptyListValue.INSTANCE : spanStyles;
        CharSequence transformedText = selection.text;
        if (!styles.isEmpty()) {
            SpannableString spannableString = new SpannableString(transformedText);
            // The serializer's parcel is recycled and replaced at the top of each loop pass, so
            // every annotation carries only its own span's fields.
            QueryContext serializer = new QueryContext(26, false);
            serializer.parcel = Parcel.obtain();
            if (spanStyles == null) {
                spanStyles = EmptyListValue.INSTANCE;
            }
            int size = spanStyles.size();
            for (int i = 0; i < size; i++) {
                SpanItem currentSpanStyle = (SpanItem) spanStyles.get(i);
                SpanStyleData spanStyle = (SpanStyleData) currentSpanStyle.item;
                int start = currentSpanStyle.start;
                int end = currentSpanStyle.end;
                ((Parcel) serializer.parcel).recycle();
                serializer.parcel = Parcel.obtain();
                BrushHolder brush = spanStyle.brush;
                long colorVal = spanStyle.color;
                long fontSizeVal = spanStyle.fontSize;
                long baselineShiftVal = spanStyle.baselineShift;
                long brushColor = brush.getColor();
                long unspecified = Colors.UNSPECIFIED;
                // Tag 1 holds the brush color and is written only when that color differs from
                // Colors.UNSPECIFIED.
                if (!SpanUtils.same(brushColor, unspecified)) {
                    serializer.writeByte((byte) 1);
                    long j = spanStyle.brush.getColor();
                    ((Parcel) serializer.parcel).writeLong(j);
                }
                long unspecifiedUnit = TextUnitUtils.UNSPECIFIED;
                boolean baselineUnspecified = TextUnitUtils.same(baselineShiftVal, unspecifiedUnit);
                // decorationCode starts at 2. That is the value written for textDecoration 1,
                // because no branch below reassigns it in that case.
                int decorationCode = 2;
                if (!baselineUnspecified) {
                    serializer.writeByte((byte) 2);
                    serializer.writeTextUnit(baselineShiftVal);
                }
                FontWeightValue fontWeightVal = spanStyle.fontWeight;
                if (fontWeightVal != null) {
                    serializer.writeByte((byte) 3);
                    ((Parcel) serializer.parcel).writeInt(fontWeightVal.value);
                }
                FontStyleValue fontStyleValue = spanStyle.fontStyle;
                if (fontStyleValue != null) {
                    int fontStyleVal = fontStyleValue.value;
                    serializer.writeByte((byte) 4);
                    // The tag 4 byte is 1 only for fontStyle value 1; 0 and every other value
                    // write 0.
                    serializer.writeByte(fontStyleVal == 0 || fontStyleVal != 1 ? (byte) 0 : (byte) 1);
                }
                TextDecorationValue textDecorationVal = spanStyle.textDecoration;
                if (textDecorationVal != null) {
                    int textDecoration = textDecorationVal.value;
                    serializer.writeByte((byte) 5);
                    // Maps the decoration value to a code: 0→0, 65535→1, 1→2 (the initial value),
                    // 2→3, and anything else→0.
                    if (textDecoration != 0) {
                        if (textDecoration == 65535) {
                            decorationCode = 1;
                        } else if (textDecoration != 1) {
                            if (textDecoration == 2) {
                                decorationCode = 3;
                            } else {
                                decorationCode = 0;
                            }
                        }
                    } else {
                        decorationCode = 0;
                    }
                    serializer.writeByte((byte) decorationCode);
                }
                String fontFamily = spanStyle.fontFamily;
                if (fontFamily != null) {
                    serializer.writeByte((byte) 6);
                    ((Parcel) serializer.parcel).writeString(fontFamily);
                }
                // Tag 7 (font size) and tag 2 (baseline shift) both go through writeTextUnit. Each
                // is skipped when it equals TextUnitUtils.UNSPECIFIED.
                if (!TextUnitUtils.same(fontSizeVal, unspecifiedUnit)) {
                    serializer.writeByte((byte) 7);
                    serializer.writeTextUnit(fontSizeVal);
                }
                ShadowHolder shadowVal = spanStyle.shadow;
                // Tag 8 stores only the holder's single float value.
                if (shadowVal != null) {
                    float blurRadius = shadowVal.value;
                    serializer.writeByte((byte) 8);
                    serializer.writeFloat(blurRadius);
                }
                TextGeometricTransform transformVal = spanStyle.transform;
                if (transformVal != null) {
                    serializer.writeByte((byte) 9);
                    serializer.writeFloat(transformVal.scaleX);
                    serializer.writeFloat(transformVal.skewX);
                }
                if (!SpanUtils.same(colorVal, unspecified)) {
                    serializer.writeByte((byte) 10);
                    ((Parcel) serializer.parcel).writeLong(colorVal);
                }
                TextAlignValue textAlign = spanStyle.textAlign;
                if (textAlign != null) {
                    serializer.writeByte((byte) 11);
                    ((Parcel) serializer.parcel).writeInt(textAlign.value);
                }
                // Tag 12 writes a long, then the two floats packed in offset (high word first,
                // then low), then one more float. A reader must follow this order.
                TextIndentValue textIndent = spanStyle.textIndent;
                if (textIndent != null) {
                    serializer.writeByte((byte) 12);
                    ((Parcel) serializer.parcel).writeLong(textIndent.color);
                    long offset = textIndent.offset;
                    serializer.writeFloat(Float.intBitsToFloat((int) (offset >> 32)));
                    serializer.writeFloat(Float.intBitsToFloat((int) (offset & 4294967295L)));
                    serializer.writeFloat(textIndent.radius);
                }
                // Base64 flag 0 is the default encoding. Span flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE,
                // so text inserted at either edge of the range is not covered by the annotation.
                String encoded = Base64.encodeToString(((Parcel) serializer.parcel).marshall(), 0);
                spannableString.setSpan(new Annotation("androidx.compose.text.SpanStyle", encoded), start, end, 33);
            }
            transformedText = spannableString;
        }
        // "plain text" is only the ClipData label; the styling travels in the annotations inside
        // transformedText.
        ClipData data = ClipData.newPlainText("plain text", transformedText);
        return new SenderMessage(data);
    }

    /**
     * Writes the key count, then for each key: the key, its value count, and each value via
     * writeObject. readMultimap reverses this once the caller has read the first int.
     */
    public static void writeMultimap(Multimap multimap, ObjectOutputStream stream) throws IOException {
        stream.writeInt(multimap.asMap().size());
        for (Map.Entry<Object, Collection<Object>> entry : (Set<Map.Entry<Object, Collection<Object>>>) multimap.asMap()
                .entrySet()) {
            stream.writeObject(entry.getKey());
            stream.writeInt(entry.getValue().size());
            for (Object value : entry.getValue()) {
                stream.writeObject(value);
            }
        }
    }

    /**
     * Each argument gets a 3-bit slot in dirty, holding the changed pattern (4, 32, 256, 2048) or
     * the same pattern (2, 16, 128, 1024). Example: with only items changed and changed = 0, dirty
     * is 4|16|128|1024 = 1172; masked with 0x493 that gives 1168, not 1170, so the body runs. When
     * all four are unchanged and bit 0 is clear, the masked value is exactly 1170 and
     * skipToGroupEnd reuses the prior output.
     */
    public static final void showListDialog(List items, Function0 onDismiss, Function1 onItemSelected, Function1 onActionSelected, ComposeScope scope, int changed) {
        Composer composer = (Composer) scope;
        composer.startRestartGroup(1571867172);
        int dirty = (composer.changedInstance(items) ? 4 : 2) | changed | (composer.changedInstance(onDismiss) ? 32 : 16)
                | (composer.changedInstance(onItemSelected) ? 256 : 128)
                | (composer.changedInstance(onActionSelected) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // The content lambda is remembered under a fixed key. dirty >> 3 & 0xe moves
            // onDismiss's slot into the callee's first slot.
            androidx.compose.ui.window.d.a(onDismiss, null, ComposableLambdas.rememberLambda(429616123,
                    new ListDialogLambda(onDismiss, items, onItemSelected, onActionSelected), composer), composer,
                    dirty >> 3 & 0xe | 0x180, 2);
        } else {
            composer.skipToGroupEnd();
        }
        // When a scope comes back, its block is set to a lambda holding the same arguments and the
        // original changed value, so a restart can recompose this call on its own.
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ListDialogLambda(items, onDismiss, onItemSelected, onActionSelected, changed);
        }
    }

    /**
     * Emits one layout node whose modifier paints icon. changed carries the caller's 3-bit
     * per-argument slots: a slot that is already set is trusted, otherwise the composer is asked.
     * changed1 bits 4, 8, 0x10, 0x20 and 0x40 mark modifier, buttonState, buttonTextStyle,
     * textPadding and colorHolder as defaulted. Those arguments are later replaced by
     * EmptyModifier, Theme.centerAlignment, ProfileDefaults.defaultScale, 1.0F and null
     * respectively.
     */
    public static final void drawIconButton(IconResource icon, String text, Modifier modifier, ButtonSpec buttonState, IconTint buttonTextStyle, float textPadding, TintHolder colorHolder, ComposeScope scope, int changed, int changed1) {
        Composer composer = (Composer) scope;
        composer.startRestartGroup(1142754848);
        int dirty;
        if ((changed & 6) == 0) {
            // Bit 8 of changed selects an instance comparison instead of an equality comparison
            // for icon.
            dirty = (((changed & 8) == 0 ? composer.changed(icon) : composer.changedInstance(icon)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(text) ? 32 : 16;
        }
        int modifierDefault = changed1 & 4;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            currentModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            currentModifier = modifier;
            dirty |= composer.changed(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        int stateDefault = changed1 & 8;
        if (stateDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(buttonState) ? 2048 : 1024;
        }
        int styleDefault = changed1 & 0x10;
        IconTint currentStyle;
        if (styleDefault != 0) {
            dirty |= 0x6000;
            currentStyle = buttonTextStyle;
        } else if ((changed & 0x6000) == 0) {
            currentStyle = buttonTextStyle;
            dirty |= composer.changed(buttonTextStyle) ? 16384 : 8192;
        } else {
            currentStyle = buttonTextStyle;
        }
        int paddingDefault = changed1 & 0x20;
        if (paddingDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= composer.changedFloat(textPadding) ? 131072 : 65536;
        }
        int colorDefault = changed1 & 0x40;
        TintHolder currentColor;
        if (colorDefault != 0) {
            dirty |= 0x180000;
            currentColor = colorHolder;
        } else if ((0x180000 & changed) == 0) {
            currentColor = colorHolder;
            dirty |= composer.changed(colorHolder) ? 1048576 : 524288;
        } else {
            currentColor = colorHolder;
        }
        ButtonSpec currentState;
        // Mask 0x92493 covers bit 0 plus the low bit of seven slots, one per compared argument.
        // The body is skipped only when the masked value equals 599186 (0x92492), meaning all
        // seven report unchanged and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x92493) != 599186)) {
            Modifier semantics = EmptyModifier.INSTANCE;
            if (modifierDefault != 0) {
                currentModifier = semantics;
            }
            if (stateDefault != 0) {
                currentState = Theme.centerAlignment;
            } else {
                currentState = buttonState;
            }
            if (styleDefault != 0) {
                currentStyle = ProfileDefaults.defaultScale;
            }
            if (paddingDefault != 0) {
                textPadding = 1.0F;
            }
            if (colorDefault != 0) {
                currentColor = null;
            }
            EmptyMarker empty = ComposerMarkers.EMPTY;
            // A non-null text adds a semantics modifier whose label lambda is remembered per text;
            // (dirty & 0x70) == 32 is the text slot's changed pattern. Both branches open a
            // replace group with distinct keys, so the slot table has a consistent shape whichever
            // branch runs.
            if (text != null) {
                composer.startReplaceGroup(1899222916);
                int textChanged = (dirty & 0x70) == 32 ? 1 : 0;
                Object labelCallback = composer.rememberedValue();
                if (textChanged != 0 || labelCallback == empty) {
                    labelCallback = new ButtonLabelLambda(text, 10);
                    composer.updateRememberedValue(labelCallback);
                }
                semantics = Semantics.apply(semantics, false, (Function1) labelCallback);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1899381698);
                composer.endGroup(false);
            }
            // The modifier chain is the caller's modifier, then semantics, clipped to bounds, then
            // painted with icon and the resolved defaults.
            Modifier imageModifier = ButtonUtils.paint(ComposerHelper.clipToBounds(currentModifier.then(semantics)), icon, currentState, currentStyle, textPadding, currentColor, 2);
            // The image measure policy depends on no argument, so it is remembered once.
            Object cachedPolicy = composer.rememberedValue();
            if (cachedPolicy == empty) {
                cachedPolicy = MeasurePolicies.imagePolicy;
                composer.updateRememberedValue(cachedPolicy);
            }
            MeasurePolicy measurePolicy = (MeasurePolicy) cachedPolicy;
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            Modifier materializedModifier = ModifierMaterializer.materialize(composer, imageModifier);
            LocalMap currentCompositionLocalMap = composer.currentLocalMap();
            // A reusable node is created while inserting and reused otherwise. The setters then
            // push the measure policy, composition locals, modifier and compound key hash into it,
            // and endGroup(true) closes the node.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, Theme.setMeasurePolicy, measurePolicy);
            ComposerHelper.set(composer, Theme.setLocalMap, currentCompositionLocalMap);
            ComposerHelper.updateNode(composer);
            ComposerHelper.set(composer, Theme.setModifier, materializedModifier);
            Integer valueOf = keyHash;
            ComposerHelper.set(composer, Theme.setCompositeKeyHash, valueOf);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
            // When the body is skipped, currentState keeps the passed value so the restart lambda
            // recreates the call with the original arguments.
            currentState = buttonState;
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new IconButtonLambda(icon, text, currentModifier, currentState, currentStyle, textPadding, currentColor, changed, changed1);
        }
    }

    /**
     * Remembers a BitmapHolder keyed on item, so the bitmap size is read only when item changes.
     * It is then drawn via drawIconButton with centre alignment, default scale, padding 1.0F and
     * no tint. changed & 0x380 forwards only the caller's modifier slot, which is in the same
     * position in both signatures.
     */
    public static final void drawBitmapItem(BitmapItem item, String contentDescription, Modifier modifier, ComposeScope scope, int changed) {
        AlignmentSpec alignment = Theme.centerAlignment;
        Composer composer = (Composer) scope;
        boolean itemChanged = composer.changed(item);
        Object cached = composer.rememberedValue();
        if (itemChanged || cached == ComposerMarkers.EMPTY) {
            Bitmap bitmap = item.bitmap;
            // Width in the high 32 bits, height in the low 32 bits.
            long size = (long) bitmap.getWidth() << 32 | bitmap.getHeight() & 0xffffffffL;
            BitmapHolder localIconPainter = new BitmapHolder(item, size);
            localIconPainter.quality = 1;
            composer.updateRememberedValue(localIconPainter);
            cached = localIconPainter;
        }
        drawIconButton((BitmapHolder) cached, contentDescription, modifier, alignment, ProfileDefaults.defaultScale, 1.0F, null, composer, changed & 0x380 | 0x6038, 0);
    }

    /**
     * Lays out a vertical lazy panel through LazyLayouts.layout. spacing defaults to 0 when
     * changed1 bit 0x20 is set. The passed slidingLayout, uiConfig and enabled are kept only when
     * changed bit 0 is set and defaults are still valid. Otherwise they are replaced by a
     * DefaultSlidingLayout remembered per decay spec, PanelConfigs.remember's config, and enabled
     * = true.
     */
    public static final void drawSlidingPanel(ListState state, Modifier modifier, StateLike estimatedSize, OrientationSpec orientation, float spacing, SpacingSpec arrangement, SlidingLayout slidingLayout, boolean enabled, PanelConfig uiConfig, Function1 content, ComposeScope scope, int changed, int changed1) {
        Composer composer = (Composer) scope;
        composer.startRestartGroup(-578931208);
        int dirty = (composer.changed(state) ? 4 : 2) | changed | (composer.changed(estimatedSize) ? 256 : 128);
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(orientation) ? 2048 : 1024;
        }
        int dirty1 = dirty | 0x6000;
        int spacingDefault = changed1 & 0x20;
        if (spacingDefault != 0) {
            dirty1 = 0x36000 | dirty;
        } else if ((0x30000 & changed) == 0) {
            dirty1 |= composer.changedFloat(spacing) ? 131072 : 65536;
        }
        int dirty2 = dirty1 | 0x16400000;
        int contentDirty;
        if (composer.changedInstance(content)) {
            contentDirty = 4;
        } else {
            contentDirty = 2;
        }
        SlidingLayout currentLayout;
        PanelConfig currentConfig;
        // Execution is forced either by a changed slot within the 0x12492493 mask or by
        // contentDirty. content's change is tracked in that separate int, and any value other than
        // 2 runs the body.
        if (composer.shouldExecute(dirty2 & 1, (0x12492493 & dirty2) != 306783378 || (contentDirty & 3) != 2)) {
            composer.startDefaults();
            EmptyMarker empty = ComposerMarkers.EMPTY;
            int dirty3;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                // Skipping the defaults group keeps the caller's layout and config as passed.
                composer.skipToGroupEnd();
                currentLayout = slidingLayout;
                currentConfig = uiConfig;
                dirty3 = dirty2 & 0x8e3fffff;
            } else {
                if (spacingDefault != 0) {
                    spacing = 0.0F;
                }
                // DefaultSlidingLayout is remembered keyed on the decay spec, so a new spec yields
                // a new layout.
                DecaySpec decaySpec = DecaySpecs.remember(composer);
                boolean decayChanged = composer.changed(decaySpec);
                Object remembered = composer.rememberedValue();
                if (decayChanged || remembered == empty) {
                    remembered = new DefaultSlidingLayout(decaySpec);
                    composer.updateRememberedValue(remembered);
                }
                DefaultSlidingLayout defaultLayout = (DefaultSlidingLayout) remembered;
                currentConfig = PanelConfigs.remember(composer);
                dirty3 = dirty2 & 0x8e3fffff;
                currentLayout = defaultLayout;
                enabled = true;
            }
            composer.endDefaults();
            Orientation vertical = Orientation.Vertical;
            float itemSpacing = arrangement.getSpacing();
            // policyDirty repacks state's slot and orientation's slot, moving orientation down
            // from bits 10-12 to bits 7-9. A slot known to be changed forces a new policy, and an
            // undecided slot asks the composer.
            int policyDirty = dirty3 & 0xe | 0x30 | dirty3 >> 3 & 0x380;
            int policyChanged = ((policyDirty & 0xe ^ 6) > 4 && composer.changed(state) || (policyDirty & 6) == 4 ? 1 : 0)
                    | ((policyDirty & 0x380 ^ 0x180) > 256 && composer.changed(orientation) || (policyDirty & 0x180) == 256 ? 1 : 0);
            Object policy = composer.rememberedValue();
            if (policyChanged != 0 || policy == empty) {
                // The measure policy is rebuilt only when state or orientation changes;
                // arrangement is captured but is not part of the key.
                policy = new PanelMeasurePolicy(new PanelSizeProvider(orientation, state, arrangement));
                composer.updateRememberedValue(policy);
            }
            // Orientation.Vertical is fixed here. itemSpacing comes from arrangement, while
            // spacing is the separate argument.
            LazyLayouts.layout(estimatedSize, vertical, (PanelMeasurePolicy) policy, modifier, orientation, currentLayout, enabled, currentConfig, spacing, itemSpacing, content, composer,
                    dirty3 >> 6 & 0xe | 0xc30 | dirty3 << 3 & 0xe000 | 0xc30000 | dirty3 << 12 & 0x70000000, contentDirty << 3 & 0x70);
        } else {
            composer.skipToGroupEnd();
            currentLayout = slidingLayout;
            currentConfig = uiConfig;
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new SlidingPanelLambda(state, modifier, estimatedSize, orientation, spacing, arrangement, currentLayout, enabled, currentConfig, content, changed, changed1);
        }
    }

    /**
     * Thin restartable wrapper that forwards modifier and config to drawHolderContent. dirty << 3
     * & 0x380 moves config's slot into the callee's third position, because the callee has a
     * second slot with no matching argument here.
     */
    public static final void drawPanelWithHolder(Modifier modifier, StyleConfig config, ComposeScope scope, int changed) {
        Composer composer = (Composer) scope;
        composer.startRestartGroup(2064964257);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(config) ? 32 : 16;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            drawHolderContent(modifier, config, composer, dirty << 3 & 0x380 | (dirty & 0xe | 0x30));
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ComposeCallWrapper(modifier, config, changed, 0);
        }
    }

    /**
     * Remembers a BooleanState built from null and Theme.statePolicy, and a ViewRef factory over
     * it. rememberViewHolder turns the factory into a ViewHolderState, which is provided through
     * Locals.viewHolderLocal to a ComposeLambda that receives modifier, the state and config. The
     * slot order (state, factory, then rememberViewHolder's own slots) must stay fixed across
     * recompositions.
     */
    public static final void drawHolderContent(Modifier modifier, StyleConfig config, ComposeScope scope, int changed) {
        Composer composer = (Composer) scope;
        composer.startRestartGroup(771959668);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // The second slot has no matching parameter; it is filled by asking the composer about
            // null.
            dirty |= composer.changedInstance(null) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(config) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposerMarkers.EMPTY;
            if (remembered == empty) {
                Theme policy = Theme.statePolicy;
                BooleanState booleanState = new BooleanState(null, policy);
                composer.updateRememberedValue(booleanState);
                remembered = booleanState;
            }
            StateHolder holder = (StateHolder) remembered;
            Object factory = composer.rememberedValue();
            if (factory == empty) {
                factory = new ViewRef(holder, 0);
                composer.updateRememberedValue(factory);
            }
            ViewHolderState viewHolder = rememberViewHolder((Function0) factory, composer, 0);
            ButtonUtils.provide(Locals.viewHolderLocal.provides(viewHolder), ComposableLambdas.rememberLambda(-291176396, new ComposeLambda(modifier, 0, holder, config), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ComposeCallWrapper(modifier, config, changed, 1);
        }
    }

    /**
     * Draws a full-size box containing a padded lazy column of options and a 24-size close icon
     * that calls onDismiss. When isMine, it also draws a row with an optional lock icon and a copy
     * label that calls onCopyClick. The six arguments fill six 3-bit slots. Mask 0x12493 against
     * 74898 (0x12492) skips the body only when all six report unchanged and bit 0 is clear.
     */
    public static final void drawCopyDialog(boolean isMine, boolean isUnlocked, boolean selectable, ArrayList options, Function0 onDismiss, Function0 onCopyClick, ComposeScope scope, int changed) {
        Composer composer = (Composer) scope;
        composer.startRestartGroup(-260905066);
        int dirty = changed | (composer.changedBoolean(isMine) ? 4 : 2) | (composer.changedBoolean(isUnlocked) ? 32 : 16)
                | (composer.changedBoolean(selectable) ? 256 : 128) | (composer.changedInstance(options) ? 2048 : 1024)
                | (composer.changedInstance(onDismiss) ? 16384 : 8192) | (composer.changedInstance(onCopyClick) ? 131072 : 65536);
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            FillModifier fillModifier = LayoutUtils.FILL;
            AlignmentSpec boxAlignment = Theme.boxAlignment;
            MeasurePolicy boxPolicy = BoxLayouts.measurePolicy(boxAlignment, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap boxLocalMap = composer.currentLocalMap();
            Modifier boxModifier = ModifierMaterializer.materialize(composer, fillModifier);
            composer.startReusableNode();
            // inserting and nodeFactory are captured for the box node. The nested row re-reads
            // composer.inserting because it is evaluated at that later point.
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = NodeFactories.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = Theme.setMeasurePolicy;
            ComposerHelper.set(composer, setMeasurePolicy, boxPolicy);
            NodeSetter setLocalMap = Theme.setLocalMap;
            ComposerHelper.set(composer, setLocalMap, boxLocalMap);
            Integer valueOf = boxKeyHash;
            NodeSetter setKeyHash = Theme.setCompositeKeyHash;
            ComposerHelper.set(composer, setKeyHash, valueOf);
            ComposerHelper.updateNode(composer);
            NodeSetter setModifier = Theme.setModifier;
            ComposerHelper.set(composer, setModifier, boxModifier);
            OrientationSpec listPadding = Paddings.values(0.0F, 1);
            Modifier listModifier = Paddings.symmetric(fillModifier, 10.0F, 0.0F, 2);
            // The list's ListDrawer is remembered per options instance, so passing a different
            // list object rebuilds it.
            boolean optionsChanged = composer.changedInstance(options);
            Object itemContent = composer.rememberedValue();
            if (optionsChanged || itemContent == ComposerMarkers.EMPTY) {
                itemContent = new ListDrawer(5, options);
                composer.updateRememberedValue(itemContent);
            }
            LazyColumns.column(listModifier, null, listPadding, null, null, null, false, null, (Function1) itemContent, composer, 390, 506);
            IconResource closeIcon = Painters.painterResource(com.telnovan.huangmei.R.drawable.ic_close_white, 0, composer);
            long closeColor = ColorResources.colorResource(composer, R.color.gray_dark);
            TintHolder closeTint = new TintHolder(closeColor, 5);
            BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // The close button's modifier is aligned in the box, sized to 24, then made clickable
            // with onDismiss.
            drawIconButton(closeIcon, "\u5173\u95ed", Clickables.clickable(Paddings.size(boxScope.align(emptyModifier, boxAlignment), 24.0F), false, null, onDismiss, 15), null, null, 0.0F, closeTint, composer, 56, 56);
            // Both branches open a replace group with different keys, and the endGroup(false)
            // after the branch closes whichever one was opened.
            if (isMine) {
                composer.startReplaceGroup(957910739);
                Modifier headerModifier = Paddings.size(boxScope.align(emptyModifier, Theme.rowAlignment), 34.0F);
                VerticalAlignment headerLayout = Theme.verticalCenter;
                RowPolicy rowPolicy = RowPolicies.measurePolicy(SharedDefaults.START, headerLayout, composer, 48);
                int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap rowLocalMap = composer.currentLocalMap();
                Modifier rowModifier = ModifierMaterializer.materialize(composer, headerModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposerHelper.set(composer, setMeasurePolicy, rowPolicy);
                ComposerHelper.set(composer, setLocalMap, rowLocalMap);
                KeyHashSetter.apply(rowKeyHash, composer, setKeyHash, composer);
                ComposerHelper.set(composer, setModifier, rowModifier);
                // The lock icon appears only when isUnlocked is true and selectable is false. The
                // else branch opens an empty replace group so the group structure still matches.
                if (isUnlocked && !selectable) {
                    composer.startReplaceGroup(665767342);
                    IconResource lockIcon = Painters.painterResource(com.telnovan.huangmei.R.drawable.ic_lock, 0, composer);
                    long lockColor = ColorResources.colorResource(composer, R.color.gray_dark);
                    TintHolder lockTint = new TintHolder(lockColor, 5);
                    drawIconButton(lockIcon, null, LayoutUtils.requiredSize(Paddings.padding(emptyModifier, 0.0F, 0.0F, 10.0F, 0.0F, 11), 30.0F), null, null, 0.0F, lockTint, composer, 440, 56);
                } else {
                    composer.startReplaceGroup(660069511);
                }
                composer.endGroup(false);
                String copyText = TextResources.string(composer, R.string.copy_content);
                long fontSize = TextResources.sp(16);
                // The copy label is green when selectable and gray otherwise. It stays clickable
                // in both cases, so onCopyClick runs whichever state is shown.
                long textColor = ColorResources.colorResource(composer, selectable ? R.color.green500 : R.color.gray_dark);
                Texts.text(copyText, Clickables.clickable(emptyModifier, false, null, onCopyClick, 15), textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 24576, 0, 262120);
                composer.endGroup(true);
            } else {
                composer.startReplaceGroup(952437286);
            }
            // Closes the isMine replace group, then the box node opened above.
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ContentLambda5(isMine, isUnlocked, selectable, options, onDismiss, onCopyClick, changed);
        }
    }

    /**
     * Emits a childless layout node with MeasurePolicies.spacerPolicy and the given modifier. The
     * node is created while inserting and reused otherwise.
     */
    public static final void drawSpacer(ComposeScope scope, Modifier modifier) {
        MeasurePolicies targetState = MeasurePolicies.spacerPolicy;
        Composer composer = (Composer) scope;
        int keyHash = Long.hashCode(composer.compoundKeyHash);
        Modifier spacerModifier = ModifierMaterializer.materialize(scope, modifier);
        LocalMap currentCompositionLocalMap = composer.currentLocalMap();
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(NodeFactories.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        ComposerHelper.set(scope, Theme.setMeasurePolicy, targetState);
        ComposerHelper.set(scope, Theme.setLocalMap, currentCompositionLocalMap);
        ComposerHelper.updateNode(scope);
        ComposerHelper.set(scope, Theme.setModifier, spacerModifier);
        Integer valueOf = keyHash;
        ComposerHelper.set(scope, Theme.setCompositeKeyHash, valueOf);
        composer.endGroup(true);
    }

    /**
     * Derives an offset from currentOffset, maxOffset and containerSize, with reverseLayout
     * flipping which edge is measured. When maxOffset >= containerSize, reverse gives 0 and
     * forward gives containerSize - maxOffset. Forward, otherwise: currentOffset >= maxOffset
     * gives currentOffset - maxOffset (50, 30, 100 → 20). Below that, containerSize - maxOffset <=
     * currentOffset gives 0 (50, 60, 100 → 0), and anything else returns currentOffset unchanged.
     */
    public static final int clampScrollOffset(int currentOffset, int maxOffset, int containerSize, boolean reverseLayout) {
        if (maxOffset >= containerSize) {
            if (reverseLayout) {
                return 0;
            }
            return containerSize - maxOffset;
        }
        // Reverse layout: currentOffset below containerSize - maxOffset returns it unchanged (50,
        // 30, 100 → 50). Otherwise, maxOffset > currentOffset gives containerSize - maxOffset (50,
        // 60, 100 → 40), and the rest give currentOffset - maxOffset (80, 30, 100 → 50).
        if (!reverseLayout ? maxOffset <= currentOffset : containerSize - maxOffset > currentOffset) {
            if (!reverseLayout) {
                return currentOffset - maxOffset;
            }
        } else {
            if (reverseLayout ? maxOffset > currentOffset : containerSize - maxOffset <= currentOffset) {
                if (!reverseLayout) {
                    return 0;
                }
                return containerSize - maxOffset;
            }
            if (reverseLayout) {
                return currentOffset - maxOffset;
            }
        }
        return currentOffset;
    }

    /**
     * Tries an atomic replacing move first. If the file system cannot move atomically, or reports
     * the target as already existing, it retries with a plain REPLACE_EXISTING move, which is not
     * atomic. A failing retry throws its own exception, with the first exception passed alongside
     * it to Exceptions.addSuppressed. Any other IOException from the first attempt propagates
     * directly.
     */
    public static final void moveFileAtomically(File sourceFile, File targetFile) throws IOException {
        Path path = sourceFile.toPath();
        Path target = targetFile.toPath();
        try {
            Files.move(path, target, StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
            return;
        } catch (AtomicMoveNotSupportedException e) {
            try {
                Files.move(path, target, StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e1) {
                Exceptions.addSuppressed(e1, e);
                throw e1;
            }
        } catch (FileAlreadyExistsException e) {
            try {
                Files.move(path, target, StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e1) {
                Exceptions.addSuppressed(e1, e);
                throw e1;
            }
        }
    }

    /**
     * Turns BmobBatch.doBatch's callback into a suspend call. The continuation is intercepted,
     * made cancellable, and handed to the callback closure, and cancelling disposes the request
     * through DisposeHandler. getResult yields either the suspended marker or the value, and this
     * method passes it through unchanged.
     */
    public static final Object awaitDoBatch(BmobBatch batch, SuspendContinuation continuation) {
        SuspendCancellable cont = new SuspendCancellable(1, Continuations.intercepted(continuation));
        cont.initCancellability();
        Disposable disposable = batch.doBatch(new BmobCoroutinesAwaitDoBatchDisposableClosure2x1(cont));
        cont.invokeOnCancellation(new DisposeHandler(disposable, 13));
        Object r = cont.getResult();
        return r;
    }

    /**
     * Same pattern as awaitDoBatch, applied to BmobObject.save; the result passes through as is.
     */
    public static final Object awaitSave(BmobObject object, SuspendContinuation continuation) {
        SuspendCancellable cont = new SuspendCancellable(1, Continuations.intercepted(continuation));
        cont.initCancellability();
        Disposable disposable = object.save(new BmobCoroutinesAwaitSaveDisposableClosure2x1(cont));
        cont.invokeOnCancellation(new DisposeHandler(disposable, 16));
        Object r = cont.getResult();
        return r;
    }

    /**
     * Same pattern applied to update, except that a non-suspended result is replaced by
     * Unit.INSTANCE, so callers get no payload. COROUTINE_SUSPENDED is returned untouched so the
     * caller still suspends.
     */
    public static final Object awaitUpdate(BmobObject object, SuspendContinuation continuation) {
        SuspendCancellable cont = new SuspendCancellable(1, Continuations.intercepted(continuation));
        cont.initCancellability();
        Disposable disposable = object.update(new BmobCoroutinesAwaitUpdateDisposableClosure2x1(cont));
        cont.invokeOnCancellation(new DisposeHandler(disposable, 17));
        Object r = cont.getResult();
        if (r == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return r;
        }
        return Unit.INSTANCE;
    }

    /**
     * Walks view's parent chain and compares each parent to ancestor by identity. A view equal to
     * ancestor returns false, as does reaching the top of the chain.
     */
    public static final boolean isDescendantOf(View ancestor, View view) {
        if (!view.equals(ancestor)) {
            for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
                if (parent == ancestor) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Turns a drawable's current state into a bitmap result. A BitmapDrawable's own bitmap is
     * returned with sEmptyState as the pool argument, and an Animatable yields null. Any other
     * drawable is rendered into a bitmap from pool. Integer.MIN_VALUE in a requested dimension
     * means that dimension needs a positive intrinsic size, otherwise the bitmap is null.
     */
    public static BitmapResult drawableToBitmap(BitmapPool pool, Drawable drawable, int requestedWidth, int requestedHeight) {
        Drawable current = drawable.getCurrent();
        boolean isBitmapDrawable = current instanceof BitmapDrawable;
        boolean drawnIntoPoolBitmap = false;
        Bitmap bitmap;
        if (isBitmapDrawable) {
            bitmap = ((BitmapDrawable) current).getBitmap();
        } else if (!(current instanceof Animatable)) {
            if (requestedWidth == Integer.MIN_VALUE && current.getIntrinsicWidth() <= 0) {
                if (Log.isLoggable("DrawableToBitmap", 5)) {
                    current.toString();
                }
                bitmap = null;
            } else if (requestedHeight != Integer.MIN_VALUE || current.getIntrinsicHeight() > 0) {
                // A positive intrinsic size overrides the requested one. Asked for 100x50, a 24x24
                // drawable yields 24x24, while an intrinsic width of -1 keeps the requested 100.
                if (current.getIntrinsicWidth() > 0) {
                    requestedWidth = current.getIntrinsicWidth();
                }
                if (current.getIntrinsicHeight() > 0) {
                    requestedHeight = current.getIntrinsicHeight();
                }
                // The shared BitmapLocks.LOCK is held while the bounds are set and the drawable is
                // drawn. canvas.setBitmap(null) detaches the canvas before the lock is released.
                Lock lock = BitmapLocks.LOCK;
                lock.lock();
                bitmap = pool.obtain(requestedWidth, requestedHeight, Bitmap.Config.ARGB_8888);
                try {
                    Canvas canvas = new Canvas(bitmap);
                    current.setBounds(0, 0, requestedWidth, requestedHeight);
                    current.draw(canvas);
                    canvas.setBitmap(null);
                } finally {
                    lock.unlock();
                }
            } else {
                if (Log.isLoggable("DrawableToBitmap", 5)) {
                    current.toString();
                }
                bitmap = null;
            }
            // Set for every drawable that is neither a BitmapDrawable nor Animatable, even when
            // the bitmap ended up null, so such results carry pool.
            drawnIntoPoolBitmap = true;
        } else {
            bitmap = null;
        }
        return BitmapResult.obtain(!drawnIntoPoolBitmap ? sEmptyState : pool, bitmap);
    }

    /**
     * Builds a StartupDataStore whose backing state wraps collector and whose sources are list
     * wrapped in a single ListSource. Its context is the scope's context, with a new Job added
     * when the scope has none, so the store always runs under a Job. The store is then wrapped
     * twice in FlowCollector with the same tag.
     */
    public static FlowCollector createFlowCollector(List list, CoroutineScope coroutineScope, Flow collector) {
        SnapshotRegistry backingState = new SnapshotRegistry(new ListHolder(collector, 14));
        CoroutineContext context;
        if (coroutineScope.getCoroutineContext().get(EmptyMarker.jobKey) == null) {
            context = coroutineScope.getCoroutineContext().plus(SharedDefaults.newJob());
        } else {
            context = coroutineScope.getCoroutineContext();
        }
        FallbackHandler handler = new FallbackHandler(18);
        ArrayList sources = ListOps.plus(EmptyListValue.INSTANCE, list);
        List wrappedSources = ListUtils.listOf(new ListSource(sources, null));
        StartupDataStore dataStore = new StartupDataStore(backingState, wrappedSources, handler, context);
        FlowCollector inner = new FlowCollector(dataStore, 24);
        return new FlowCollector(inner, 24);
    }

    /**
     * Type 1 gives a PcmCodec; 0 and every other value give a SilentCodec.
     */
    public static AudioCodec createDispatcher(int type) {
        if (type != 0) {
            if (type != 1) {
                return new SilentCodec();
            }
            return new PcmCodec();
        }
        return new SilentCodec();
    }

    /**
     * Draws a filled shape in one color at full alpha, chosen by painter kind. A RectPainter draws
     * its rect via drawRect. A PathPainter draws its path if present, otherwise its rounded rect,
     * and an ImagePainter draws its path. Any other subtype reaches Unreachable.fail.
     */
    public static void drawPainterOrPath(DrawScope drawScope, ComposerHelper painter, long color) {
        if (painter instanceof RectPainter) {
            Bounds rect = ((RectPainter) painter).rect;
            float left = rect.left;
            float top = rect.top;
            long packedLeft = Float.floatToRawIntBits(left);
            // The top-left packs left into the high 32 bits and top into the low 32 bits, matching
            // packRectSize's width/height layout.
            drawScope.drawRect(color, Float.floatToRawIntBits(top) & 0xffffffffL | packedLeft << 32, packRectSize(rect), 1.0F, 3);
            return;
        }
        boolean isPathPainter = painter instanceof PathPainter;
        DrawStyles fill = DrawStyles.FILL;
        if (isPathPainter) {
            PathPainter value = (PathPainter) painter;
            GraphicsPath path = value.path;
            if (path != null) {
                drawScope.drawPath(path, color, 1.0F, fill);
                return;
            }
            PathBounds rect2 = value.roundRect;
            float top = rect2.top;
            float left = rect2.left;
            // Only the high half of radius is read, and it is duplicated into both halves, so the
            // corners are circular. For example, a radius packing 8.0F high and 4.0F low draws
            // 8.0F corners.
            float corner = Float.intBitsToFloat((int) (rect2.radius >> 32));
            long topLeft = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
            float width = rect2.right - left;
            float height = rect2.bottom - top;
            drawScope.drawRoundRect(color, topLeft, (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(corner) << 32
                    | 0xffffffffL & Float.floatToRawIntBits(corner), fill);
            return;
        }
        if (painter instanceof ImagePainter) {
            drawScope.drawPath(((ImagePainter) painter).path, color, 1.0F, fill);
            return;
        }
        Unreachable.fail();
    }

    /**
     * Returns a thin rectangle, 2 density units wide rounded to pixels, at the cursor position for
     * lineIndex after the layout's offset mapping. With no measurer it starts from Bounds.ZERO,
     * and for RTL it is mirrored against viewWidth. Example at density 2.5 (a 5 px extension),
     * cursor left 40 and viewWidth 300: LTR gives 40..45 and RTL gives 255..260.
     */
    public static final Bounds computeTextBounds(Density density, int lineIndex, TextLayout layout, TextMeasurer measurer, boolean isRtl, int viewWidth) {
        Bounds bounding = measurer != null ? measurer.cursorRect(layout.offsetMapping.toTransformed(lineIndex)) : Bounds.ZERO;
        int extensionPx = density.roundToPx(2.0f);
        float startX = bounding.left;
        if (isRtl) {
            float start = ((float) viewWidth) - startX;
            return new Bounds(start - ((float) extensionPx), bounding.top, start, bounding.bottom);
        }
        float end = startX + ((float) extensionPx);
        return new Bounds(startX, bounding.top, end, bounding.bottom);
    }

    /**
     * getDeclaredField finds only fields declared on clazz itself, private ones included but not
     * inherited ones. A missing field is passed to ErrorReporter.report and null is returned, so
     * callers must handle null.
     */
    public static FieldWrapper reflectField(Class clazz, String fieldName) {
        try {
            Field field = clazz.getDeclaredField(fieldName);
            return new FieldWrapper(field);
        } catch (NoSuchFieldException e) {
            ErrorReporter.report(e);
            return null;
        }
    }

    /**
     * Packs the modifier keys into a bitmask: Alt 1, Ctrl 2, Meta 4, Shift 8. For example,
     * Alt+Shift gives 9.
     */
    public static final int getMetaState(KeyEvent event) {
        return (event.isAltPressed() ? 1 : 0) | (event.isCtrlPressed() ? 2 : 0) | (event.isMetaPressed() ? 4 : 0) | (event.isShiftPressed() ? 8 : 0);
    }

    /**
     * Looks up the activity's manifest entry and returns its parentActivityName when set.
     * Otherwise it returns the "android.support.PARENT_ACTIVITY" meta-data, prefixing the package
     * name when the value starts with a dot (".Home" becomes the package name followed by
     * ".Home"). Returns null when neither exists, and a NameNotFoundException becomes an
     * IllegalArgumentException. The lookup flags differ from API 29 upward.
     */
    public static String getParentActivityName(Activity activity) {
        try {
            ComponentName componentName = activity.getComponentName();
            ActivityInfo parentActivityInfo = activity.getPackageManager()
                    .getActivityInfo(componentName, Build.VERSION.SDK_INT >= 29 ? 269222528 : 787072);
            String parentActivityName = parentActivityInfo.parentActivityName;
            if (parentActivityName != null) {
                return parentActivityName;
            }
            BaseBundle metaData = parentActivityInfo.metaData;
            if (metaData != null) {
                String parentActivity = metaData.getString("android.support.PARENT_ACTIVITY");
                if (parentActivity != null) {
                    if (parentActivity.charAt(0) == '.') {
                        return activity.getPackageName() + parentActivity;
                    }
                    return parentActivity;
                }
            }
            return null;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Returns source.current() when it is a FloatHolder, and null for anything else, including
     * null. Pair it with getFloatOrZero to read the value with a 0 fallback.
     */
    public static final FloatHolder asRaStateHolder(StateHolderSource source) {
        Object a = source.current();
        if (a instanceof FloatHolder) {
            return (FloatHolder) a;
        }
        return null;
    }

    /**
     * Reads a 4-bit index. Index 15 means an explicit 24-bit frequency follows; bitsLeft is
     * checked first so that a short header fails with a ContainerException, and the frequency is
     * returned as read. Indices 13 and 14 are rejected, and the rest index the table: 3 → 48000, 4
     * → 44100, 11 → 8000.
     */
    public static int parseSamplingFrequency(BitReader reader) throws ContainerException {
        int frequencyIndex = reader.readBits(4);
        if (frequencyIndex == 15) {
            if (reader.bitsLeft() < 24) {
                throw ContainerException.createForMalformedContainer("AAC header insufficient data", null);
            }
            return reader.readBits(24);
        }
        if (frequencyIndex >= 13) {
            throw ContainerException.createForMalformedContainer("AAC header wrong Sampling Frequency Index", null);
        }
        return SAMPLING_FREQUENCIES[frequencyIndex];
    }

    /**
     * Null-tolerant read: null gives 0.0f, otherwise the holder's value.
     */
    public static final float getFloatOrZero(FloatHolder holder) {
        return holder != null ? holder.value : 0.0f;
    }
}
