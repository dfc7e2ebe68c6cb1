/*
 * Static helpers for an Android app: network-type and local-address lookups, theme attribute
 * reads, a byte patcher for chunked ByteBuffers, IconCompat-to-Icon conversion, key dispatch for
 * older releases, WorkManager assembly, layout constraint fitting, flow construction and several
 * composable screens. getNetworkType falls back to getActiveNetworkType, resolveBoolean and
 * resolveInteger go through resolveAttribute, and removeEntriesInRange relies on binarySearchIndex
 * over a list sorted by b. The checkbox functions form a chain: checkbox calls triStateCheckbox,
 * which calls checkboxContent, and each re-packs its change mask for the next. Every composable
 * keeps three bits per argument in int masks, remembers values through O and k0 with so0.a as the
 * empty marker, and records its arguments in the scope from t() at the end. dispatchKeyEvent
 * caches reflection results in static fields that every call shares.
 */
package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.core.graphics.drawable.IconCompat;
import androidx.work.impl.WorkDatabase;

import com.prinolio.yue.R;
import com.telnovan.huangmei.R$drawable;
import com.telnovan.huangmei.data.model.FacePattern;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.RandomAccess;

public abstract class SizeFactory {
    public static Bitmap cachedBitmap;
    /**
     * Set after the first lookup of onMenuKeyEvent, whether or not it succeeded. Later calls then
     * reuse menuKeyEventMethod, which stays null after a failed lookup, instead of searching
     * again.
     */
    public static boolean menuKeyEventMethodFetched;
    public static Method menuKeyEventMethod;
    /**
     * Same caching rule as the action bar method, for the dialog's key listener field; once this
     * is true, onKeyListenerField is used as is, even when it is null.
     */
    public static boolean onKeyListenerFieldFetched;
    public static Field onKeyListenerField;
    /**
     * Six bytes that maskChunks compares, in order, with the start of a payload when skipMatching
     * is true; a full match leaves that chunk untouched.
     */
    public static final byte[] PATTERN_BYTES = {-75, 0, 60, 0, 1, 4};
    public static final an0 staticContent;
    public static final an0 indexedContent;
    public static final an0 firstVariantContent;
    public static final an0 secondVariantContent;
    public static final ih defaultPreset;
    public static final l11 fallbackPreset;
    public static final StackTraceElement[] emptyStackTrace;
    public static final aa1 noValue;

    static {
        // Each an0 below pairs a lambda object with its own fixed int key and false; the four are
        // built once, when the class is initialised.
        gn0 staticLambda = new gn0();
        staticContent = new an0(staticLambda, -1571120048, false);
        nn0 indexedLambda = new nn0(21);
        indexedContent = new an0(indexedLambda, -1455401925, false);
        mn0 firstVariantLambda = new mn0(0);
        firstVariantContent = new an0(firstVariantLambda, -436750035, false);
        mn0 secondVariantLambda = new mn0(1);
        secondVariantContent = new an0(secondVariantLambda, -664973340, false);
        defaultPreset = new ih(12);
        fallbackPreset = new l11(12);
        emptyStackTrace = new StackTraceElement[0];
        noValue = new aa1("NO_VALUE", 4);
    }

    /**
     * Reads the capabilities of the active network and maps transport 1 (Wi-Fi) to "wifi" and
     * transport 0 (cellular) to "mobile". Wi-Fi is tested first, so a network reporting both
     * yields "wifi". No service, no capabilities, or any other transport such as Ethernet gives
     * "none".
     */
    public static String getActiveNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager != null) {
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            if (networkCapabilities != null) {
                if (networkCapabilities.hasTransport(1)) {
                    return "wifi";
                }
                if (networkCapabilities.hasTransport(0)) {
                    return "mobile";
                }
            }
        }
        return "none";
    }

    /**
     * Converts a one-bit mask from 1 to 512 into its bit position, 0 to 9; for example 64 (bit 6)
     * gives 6 and 512 gives 9. Any other value, such as 0, a combination like 3, or a negative
     * number, passes the message with the value to k30.g, and 0 follows. 0 is also the result for
     * 1.
     */
    public static int typeMaskToIndex(int type) {
        if (type != 1) {
            if (type != 2) {
                if (type != 4) {
                    if (type != 8) {
                        if (type != 16) {
                            if (type != 32) {
                                if (type != 64) {
                                    if (type != 128) {
                                        if (type != 256) {
                                            if (type == 512) {
                                                return 9;
                                            }
                                            k30.g(i04.i(type, "type needs to be >= FIRST and <= LAST, type="));
                                            return 0;
                                        }
                                        return 8;
                                    }
                                    return 7;
                                }
                                return 6;
                            }
                            return 5;
                        }
                        return 4;
                    }
                    return 3;
                }
                return 2;
            }
            return 1;
        }
        return 0;
    }

    /**
     * True when the configuration returned by k() has an entry for mi5.B in its map a; the stored
     * value itself is not read.
     */
    public static final boolean containsSemanticsKey(hi5 node) {
        ci5 config = node.k();
        oi5 key = mi5.B;
        return config.a.c(key);
    }

    /**
     * Only the upper 32 bits of the long from r37.W(event) take part: the shift moves them down
     * and the int cast drops the lower half, so that high word alone must equal key.
     */
    public static final boolean matchesKey(int key, KeyEvent event) {
        return (int) (r37.W(event) >> 32) == key;
    }

    /**
     * Maps index to a slot position through slots.g, then replaces the stored value with the empty
     * marker so0.a before checking it. The slot is cleared even when the old value is not the
     * expected object; in that case the message with both values goes to vo0.a. Identity (==), not
     * equals, decides the match.
     */
    public static final void clearSlot(vs5 slots, int index, Object expected) {
        int slotIndex = slots.g(index);
        Object[] values = slots.c;
        Object previous = values[slotIndex];
        values[slotIndex] = so0.a;
        if (expected == previous) {
            return;
        }
        vo0.a("Slot table is out of sync (expected " + expected + ", got " + previous + ")");
    }

    /**
     * Removes every au2 whose b lies in [start, end), for a list sorted by b in ascending order.
     * Removal starts at the entry equal to start, or at its insertion point, and goes on until an
     * entry has b >= end. Example: b values [1, 4, 6, 9], start 3, end 7: the search returns -2,
     * giving index 1, so 4 and 6 are removed and [1, 9] remains.
     */
    public static final void removeEntriesInRange(int start, int end, List list) {
        int index = binarySearchIndex(start, list);
        // An absent start comes back as -(insertion point + 1); adding one and negating recovers
        // the insertion point, so -3 becomes 2.
        if (index < 0) {
            index++;
            index = -index;
        }
        // Each removal shifts the next entry into the same index, so index is never advanced; an
        // empty list or a start beyond the last entry removes nothing.
        while (index < list.size() && ((au2) list.get(index)).b < end) {
            au2 removed = (au2) list.remove(index);
        }
    }

    /**
     * Resolves attr against the theme; the true argument makes references be followed to their
     * final value. Null means the theme has no value for attr.
     */
    public static TypedValue resolveAttribute(int attr, Resources.Theme theme) {
        TypedValue value = new TypedValue();
        if (theme.resolveAttribute(attr, value, true)) {
            return value;
        }
        return null;
    }

    /**
     * Type 18 is TypedValue.TYPE_INT_BOOLEAN, and any non-zero data counts as true. A missing
     * attribute, or one of another type such as a dimension, returns defaultValue.
     */
    public static boolean resolveBoolean(Resources.Theme theme, int attr, boolean defaultValue) {
        TypedValue value = resolveAttribute(attr, theme);
        if (value != null && value.type == 18) {
            return value.data != 0;
        }
        return defaultValue;
    }

    /**
     * Only type 16 (TypedValue.TYPE_INT_DEC) is accepted; hex integers (type 17) and all other
     * types fall back to defaultValue.
     */
    public static int resolveInteger(Context context, int attr, int defaultValue) {
        TypedValue value = resolveAttribute(attr, context.getTheme());
        if (value != null && value.type == 16) {
            return value.data;
        }
        return defaultValue;
    }

    /**
     * The index wraps by masking: the cast keeps the low 32 bits of index, then & with length - 1
     * picks the slot. With a power-of-two length such as 8, index 13 lands in slot 5 and -3 also
     * lands in slot 5; with other lengths some slots can never be reached.
     */
    public static final void setArrayElementByHash(Object[] array, long index, Object value) {
        array[(int) index & array.length - 1] = value;
    }

    // Overwrites one byte at the start of every type 5 chunk whose payload type is 4,
    // unless skipMatching is set and the payload begins with PATTERN_BYTES.
    public static void maskChunks(ByteBuffer buffer, boolean skipMatching) {
        // c92.J splits a read-only view, so breaking the data into chunks cannot move buffer's own
        // position; the only write below uses an absolute put.
        ArrayList chunks = c92.J(buffer.asReadOnlyBuffer());
        int size = chunks.size();
        int index = 0;
        chunkLoop: while (index < size) {
            Object item = chunks.get(index);
            index++;
            z64 chunk = (z64) item;
            int type = chunk.a;
            ByteBuffer data = chunk.b;
            if (type != 5) {
                continue;
            }
            // isTypeFive is always true at this point, since chunks of every other type were
            // skipped above; it is handed to r37.z as a check.
            boolean isTypeFive = type == 5;
            ByteBuffer payload;
            try {
                r37.z(isTypeFive);
                // A second read-only view lets c92.t consume the payload-type bytes without moving
                // data's position, which the write below still needs.
                payload = data.asReadOnlyBuffer();
                if (c92.t(payload) != 4) {
                    continue;
                }
            } catch (BufferUnderflowException e) {
                continue;
            }
            // With skipMatching, a payload of at least six bytes is compared with PATTERN_BYTES by
            // absolute get from its current position, so the view's position does not move. Six
            // equal bytes jump to the next chunk. A mismatch, or a payload shorter than six bytes,
            // falls through to the write.
            if (skipMatching && payload.remaining() >= 6) {
                int position = payload.position();
                int offset = 0;
                while (true) {
                    if (offset >= 6) {
                        continue chunkLoop;
                    }
                    if (payload.get(position + offset) != SizeFactory.PATTERN_BYTES[offset]) {
                        break;
                    }
                    offset++;
                }
            }
            // Writes 31 into the original buffer at the chunk's start index. The chunk views must
            // share buffer's indexing for this write to hit the chunk's first byte.
            buffer.put(data.position(), (byte) 31);
        }
    }

    /**
     * g.c.get() returning false means the database can be used, and the method returns; true sends
     * "Database is closed" to i95.i.
     */
    public static final void checkDatabaseOpen(p95 database) {
        if (!database.g.c.get()) {
            return;
        }
        i95.i("Database is closed");
    }

    /**
     * Builds a platform Icon from the IconCompat type code in a. -1 returns the wrapped Icon in b
     * unchanged and skips tinting; 1 to 5 use the matching Icon factory; 6 loads an adaptive icon
     * from the uri given by d(). After that, tint list g and tint mode h are copied onto the new
     * icon. Unknown types and failed uri loads report through k30, a37 or v82 helpers and return
     * null.
     */
    public static Icon toIcon(IconCompat compat, Context context) {
        int type = compat.a;
        String resPackage = null;
        Icon icon;
        switch (type) {
            case -1:
                return (Icon) compat.b;
            case 1:
                icon = Icon.createWithBitmap((Bitmap) compat.b);
                break;
            case 2:
                if (type == -1) {
                    Object source = compat.b;
                    if (Build.VERSION.SDK_INT >= 28) {
                        resPackage = um.p(source);
                    } else {
                        try {
                            resPackage = (String) source.getClass().getMethod("getResPackage", (Class<?>[]) null)
                                    .invoke(source, (Object[]) null);
                        } catch (IllegalAccessException e) {
                            Log.e("IconCompat", "Unable to get icon package", e);
                        } catch (InvocationTargetException e) {
                            Log.e("IconCompat", "Unable to get icon package", e);
                        } catch (NoSuchMethodException e) {
                            Log.e("IconCompat", "Unable to get icon package", e);
                        }
                    }
                } else {
                    if (type != 2) {
                        v82.v(compat, "called getResPackage() on ");
                        return null;
                    }
                    // The package comes from j when it is non-empty. Otherwise it is the text
                    // before the first colon of the resource name held in b, so "pkg:drawable/ic"
                    // gives "pkg".
                    String packageName = compat.j;
                    resPackage = packageName != null && !TextUtils.isEmpty(packageName) ? compat.j
                            : ((String) compat.b).split(":", -1)[0];
                }
                icon = Icon.createWithResource(resPackage, compat.e);
                break;
            case 3:
                // For type 3 the fields e and f give the offset and length into the byte array in
                // b.
                icon = Icon.createWithData((byte[]) compat.b, compat.e, compat.f);
                break;
            case 4:
                icon = Icon.createWithContentUri((String) compat.b);
                break;
            case 5:
                icon = Icon.createWithAdaptiveBitmap((Bitmap) compat.b);
                break;
            case 6:
                // From API 30, gn5.a builds the icon from the uri given by d(). Older releases
                // need a context to open that uri as a stream and decode it into a bitmap; a null
                // context or a null stream returns null.
                if (Build.VERSION.SDK_INT >= 30) {
                    icon = gn5.a(compat.d());
                    break;
                }
                if (context != null) {
                    InputStream stream = compat.e(context);
                    if (stream != null) {
                        icon = Icon.createWithAdaptiveBitmap(BitmapFactory.decodeStream(stream));
                        break;
                    }
                    a37.q(compat.d(), "Cannot load adaptive icon from uri: ");
                    return null;
                }
                k30.h(compat.d(), "Context is required to resolve the file uri of the icon: ");
                return null;
            default:
                k30.g("Unknown type");
                return null;
        }
        ColorStateList tintList = compat.g;
        if (tintList != null) {
            icon.setTintList(tintList);
        }
        PorterDuff.Mode tintMode = compat.h;
        // The tint mode is set only when it differs from IconCompat.k; otherwise the platform icon
        // keeps its own mode.
        if (tintMode != IconCompat.k) {
            icon.setTintMode(tintMode);
        }
        return icon;
    }

    /**
     * Two-state checkbox built on triStateCheckbox: checked becomes ge6.On or ge6.Off, and
     * onCheckedChange is wrapped into a click callback. Each mask packs three bits per argument
     * starting at bit 1: 4 means the argument differs from the last run, 2 means it matches, and 6
     * (both bits) is never read as a change. Bit 0 of changed forces work. defaults bit 4 selects
     * the default modifier, and bit 0x10 the default colours.
     */
    public static final void checkbox(boolean checked, x52 onCheckedChange, ew3 modifier, boolean enabled, gg0 colors,
            to0 composer, int changed, int defaults) {
        x62 composerImpl = (x62) composer;
        composerImpl.b0(-1406741137);
        int dirty;
        // A slot the caller already filled in changed is used as is; otherwise the composer's g, h
        // or f check chooses between 4 and 2.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(checked) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.h(onCheckedChange) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        ew3 actualModifier;
        if (modifierDefault != 0) {
            // A defaulted modifier is marked 0x180 (both bits), so it never counts as a change.
            dirty |= 0x180;
            actualModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            actualModifier = modifier;
            dirty |= composerImpl.f(modifier) ? 256 : 128;
        } else {
            actualModifier = modifier;
        }
        // 0xc00 marks the enabled slot with both bits, whatever its argument. 0x30000 below does
        // the same for slot 5, which has no parameter in this signature.
        int dirtyWithEnabled = dirty | 0xc00;
        gg0 actualColors;
        if ((changed & 0x6000) == 0) {
            int colorsBits;
            if ((defaults & 0x10) == 0) {
                actualColors = colors;
                if (composerImpl.f(colors)) {
                    colorsBits = 16384;
                } else {
                    colorsBits = 8192;
                }
            } else {
                actualColors = colors;
                colorsBits = 8192;
            }
            dirtyWithEnabled |= colorsBits;
        } else {
            actualColors = colors;
        }
        int finalDirty = dirtyWithEnabled | 0x30000;
        boolean actualEnabled = true;
        // The body runs unless bit 0 is clear and each of slots 0 to 5 has its 2 bit set. 0x12493
        // selects bit 0 plus those bits, and 74898 is the same mask without bit 0. One slot
        // holding 4, for example after checked flips, makes the test true.
        if (composerImpl.R(finalDirty & 1, (0x12493 & finalDirty) != 74898)) {
            composerImpl.W();
            int trueBit;
            // When changed bit 0 is set and A() is false, U() is called and the given values are
            // kept. Otherwise defaults are filled in: bw3.a for the modifier, and colours from
            // ak6.w over the hk0.a local. Clearing 0xe000 drops the colours slot once a default
            // replaces the argument.
            if ((changed & 1) != 0 && !composerImpl.A()) {
                composerImpl.U();
                if ((defaults & 0x10) != 0) {
                    finalDirty &= ~0xe000;
                }
                trueBit = 1;
                actualEnabled = enabled;
            } else {
                actualModifier = modifierDefault != 0 ? bw3.a : actualModifier;
                if ((defaults & 0x10) != 0) {
                    actualColors = ak6.w((ek0) composerImpl.j(hk0.a));
                    finalDirty &= ~0xe000;
                }
                trueBit = 1;
            }
            composerImpl.q();
            // Both strokes get the same width: k61.b0(2.0F) on the value read from the pp0.h
            // local, rounded down.
            float strokeWidth = (float) Math.floor(((k61) composerImpl.j(pp0.h)).b0(2.0F));
            ge6 state = checked ? ge6.On : ge6.Off;
            w52 onClick;
            if (onCheckedChange != null) {
                composerImpl.a0(2066152950);
                // The remembered click wrapper is rebuilt when the onCheckedChange slot reads 32
                // or the checked slot reads 4, so a change to either argument rebuilds it. It is
                // also built when nothing is remembered yet (so0.a).
                int invalid = ((finalDirty & 0x70) == 32 ? 1 : 0) | ((finalDirty & 0xe) != 4 ? 0 : trueBit);
                Object remembered = composerImpl.O();
                if (invalid != 0 || remembered == so0.a) {
                    remembered = new hg0(onCheckedChange, checked, 0);
                    composerImpl.k0(remembered);
                }
                onClick = (w52) remembered;
                composerImpl.p(false);
            } else {
                composerImpl.a0(2066218639);
                composerImpl.p(false);
                onClick = null;
            }
            // Shifting finalDirty left by 6 moves slots 2 to 5 (modifier, enabled, colours, slot
            // 5) onto triStateCheckbox's slots 4 to 7; 0x1ffe000 keeps only those. The two e06
            // strokes are built anew on each run.
            triStateCheckbox(state, onClick, new e06(strokeWidth, 0.0F, 2, 0, 26), new e06(strokeWidth, 0.0F, 0, 0, 30),
                    actualModifier, actualEnabled, actualColors, composerImpl, finalDirty << 6 & 0x1ffe000);
        } else {
            composerImpl.U();
            actualEnabled = enabled;
        }
        // When t() returns a scope, its d field receives an ig0 holding the arguments and both
        // masks.
        h05 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new ig0(checked, onCheckedChange, actualModifier, actualEnabled, actualColors, changed, defaults, 0);
        }
    }

    /**
     * Draws the checkbox. A transition over state drives two fractions, one for the check mark and
     * one for the box fill, and three colours are chosen from colors by enabled and state.
     * Everything is handed to one jg0 draw block, remembered together with an eg0 cache, on a
     * modifier sized to 20.
     */
    public static final void checkboxContent(boolean enabled, ge6 state, ew3 modifier, gg0 colors, e06 checkStroke,
            e06 borderStroke, to0 composer, int changed) {
        x62 composerImpl = (x62) composer;
        composerImpl.b0(-891330208);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(enabled) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.d(state.ordinal()) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.f(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.f(colors) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.h(checkStroke) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.h(borderStroke) ? 131072 : 65536;
        }
        if (composerImpl.R(dirty & 1, (0x12493 & dirty) != 74898)) {
            // dirty >> 3 & 0xe moves the state slot from slot 1 into slot 0 for qt2.c0.
            gh6 transition = qt2.c0(state, null, composerImpl, dirty >> 3 & 0xe, 2);
            aj4 targetStateHolder = transition.d;
            ss1 spec = vi4.i0(cx3.DefaultSpatial, composerImpl);
            ej6 converter = tk5.e;
            ge6 currentState = (ge6) transition.c();
            composerImpl.a0(-768316570);
            int[] stateOrdinals = kg0.$SwitchMap$unnamed$ge6;
            // The check fraction starts at 1 for switch-map cases 1 and 3 and at 0 for case 2; the
            // same mapping gives its target from the transition's target state in d. Any other
            // case calls v82.r() and returns without drawing.
            int currentIndex = stateOrdinals[currentState.ordinal()];
            float boxTarget = 0.0F;
            float checkInitial;
            switch (currentIndex) {
                case 1:
                case 3:
                    checkInitial = 1.0F;
                    break;
                case 2:
                    checkInitial = 0.0F;
                    break;
                default:
                    v82.r();
                    return;
            }
            composerImpl.p(false);
            Float checkInitialValue = checkInitial;
            ge6 targetState = (ge6) targetStateHolder.getValue();
            composerImpl.a0(-768316570);
            float checkTarget;
            switch (stateOrdinals[targetState.ordinal()]) {
                case 1:
                case 3:
                    checkTarget = 1.0F;
                    break;
                case 2:
                    checkTarget = 0.0F;
                    break;
                default:
                    v82.r();
                    return;
            }
            composerImpl.p(false);
            Float checkTargetValue = checkTarget;
            bh6 segment = transition.f();
            composerImpl.a0(1780794470);
            Object initialSegmentState = segment.a();
            ge6 offState = ge6.Off;
            // The check fraction uses the DefaultSpatial spec, except when a segment moves from a
            // state other than Off to Off, which uses cu5(100).
            ss1 checkSpec = initialSegmentState == offState || segment.c() != offState ? spec : new cu5(100);
            composerImpl.p(false);
            dh6 checkFraction = qt2.t(transition, checkInitialValue, checkTargetValue, checkSpec, converter, composerImpl, 0);
            ge6 currentValue = (ge6) transition.c();
            composerImpl.a0(1840054703);
            float boxInitial;
            // The box fraction is 1 only for case 3 and 0 for cases 1 and 2, so moving between
            // those two cases leaves it unchanged.
            switch (stateOrdinals[currentValue.ordinal()]) {
                case 1:
                case 2:
                    boxInitial = 0.0F;
                    break;
                case 3:
                    boxInitial = 1.0F;
                    break;
                default:
                    v82.r();
                    return;
            }
            composerImpl.p(false);
            Float boxInitialValue = boxInitial;
            ge6 boxTargetState = (ge6) targetStateHolder.getValue();
            composerImpl.a0(1840054703);
            switch (stateOrdinals[boxTargetState.ordinal()]) {
                case 1:
                case 2:
                    break;
                case 3:
                    boxTarget = 1.0F;
                    break;
                default:
                    v82.r();
                    return;
            }
            composerImpl.p(false);
            Float boxTargetValue = boxTarget;
            bh6 boxSegment = transition.f();
            composerImpl.a0(630790831);
            // For the box, a segment leaving Off uses m90.G(), one entering Off uses cu5(100), and
            // all other moves keep the spatial spec.
            if (boxSegment.a() == offState) {
                spec = m90.G();
            } else if (boxSegment.c() == offState) {
                spec = new cu5(100);
            }
            composerImpl.p(false);
            dh6 boxFraction = qt2.t(transition, boxInitialValue, boxTargetValue, spec, converter, composerImpl, 0);
            // The eg0 cache is remembered once per call site and reused on every later run; no
            // argument is used as its key.
            Object cacheHolder = composerImpl.O();
            yz4 empty = so0.a;
            if (cacheHolder == empty) {
                cacheHolder = new eg0();
                composerImpl.k0(cacheHolder);
            }
            eg0 cache = (eg0) cacheHolder;
            // The check colour is colors.b in Off and colors.a otherwise, animated through rq5.a
            // with the spec from gg0.a(state).
            oy5 checkColor = rq5.a(state == offState ? colors.b : colors.a, gg0.a(state, composerImpl), null,
                    composerImpl, 0, 12);
            long boxColorValue;
            int[] colorOrdinals;
            // Box colour by case: when enabled, cases 1 and 2 use c and case 3 uses d; when
            // disabled, cases 1, 2 and 3 use e, g and f. The border below follows the same pattern
            // with h, h, i when enabled and j, l, k when disabled.
            if (enabled) {
                colorOrdinals = fg0.$SwitchMap$unnamed$ge6;
                switch (colorOrdinals[state.ordinal()]) {
                    case 1:
                    case 2:
                        boxColorValue = colors.c;
                        break;
                    case 3:
                        boxColorValue = colors.d;
                        break;
                    default:
                        v82.r();
                        return;
                }
            } else {
                colorOrdinals = fg0.$SwitchMap$unnamed$ge6;
                switch (colorOrdinals[state.ordinal()]) {
                    case 1:
                        boxColorValue = colors.e;
                        break;
                    case 2:
                        boxColorValue = colors.g;
                        break;
                    case 3:
                        boxColorValue = colors.f;
                        break;
                    default:
                        v82.r();
                        return;
                }
            }
            oy5 boxColor;
            // Only enabled colours pass through rq5.a; disabled ones are wrapped directly by
            // tk5.g0. The separate a0 keys keep the two paths in different groups.
            if (enabled) {
                composerImpl.a0(496051715);
                boxColor = rq5.a(boxColorValue, gg0.a(state, composerImpl), null, composerImpl, 0, 12);
                composerImpl.p(false);
            } else {
                composerImpl.a0(496141925);
                boxColor = tk5.g0(new xj0(boxColorValue), composerImpl);
                composerImpl.p(false);
            }
            long borderColorValue;
            if (enabled) {
                switch (colorOrdinals[state.ordinal()]) {
                    case 1:
                    case 2:
                        borderColorValue = colors.h;
                        break;
                    case 3:
                        borderColorValue = colors.i;
                        break;
                    default:
                        v82.r();
                        return;
                }
            } else {
                switch (colorOrdinals[state.ordinal()]) {
                    case 1:
                        borderColorValue = colors.j;
                        break;
                    case 2:
                        borderColorValue = colors.l;
                        break;
                    case 3:
                        borderColorValue = colors.k;
                        break;
                    default:
                        v82.r();
                        return;
                }
            }
            oy5 borderColor;
            if (enabled) {
                composerImpl.a0(633231558);
                borderColor = rq5.a(borderColorValue, gg0.a(state, composerImpl), null, composerImpl, 0, 12);
                composerImpl.p(false);
            } else {
                composerImpl.a0(633321768);
                borderColor = tk5.g0(new xj0(borderColorValue), composerImpl);
                composerImpl.p(false);
            }
            // ir5.t and then ir5.j(…, 20.0F) on the caller's modifier give the drawn area its
            // size.
            ew3 sizedModifier = ir5.j(ir5.t(modifier), 20.0F);
            // The draw block is rebuilt when any colour or fraction holder, or either stroke,
            // differs; using | rather than || evaluates every check even after one is true.
            boolean invalid = composerImpl.f(boxColor) | composerImpl.f(borderColor) | composerImpl.h(borderStroke)
                    | composerImpl.f(checkColor) | composerImpl.f(checkFraction) | composerImpl.f(boxFraction)
                    | composerImpl.h(checkStroke);
            Object drawBlock = composerImpl.O();
            if (invalid || drawBlock == empty) {
                jg0 newDrawBlock = new jg0(boxColor, borderColor, borderStroke, checkColor, checkFraction, boxFraction,
                        checkStroke, cache);
                composerImpl.k0(newDrawBlock);
                drawBlock = newDrawBlock;
            }
            qt2.a(sizedModifier, (x52) drawBlock, composerImpl, 0);
        } else {
            composerImpl.U();
        }
        h05 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new v10(enabled, state, modifier, colors, checkStroke, borderStroke, changed);
        }
    }

    /**
     * Puts first's raw IEEE 754 bits in the high 32 bits and second's in the low 32. The
     * 0xffffffffL mask stops a negative second, whose sign bit is set, from filling the high half
     * through sign extension. Example: 1.0f and 2.0f give 0x3F80000040000000.
     */
    public static final long packFloats(float first, float second) {
        long high = Float.floatToRawIntBits(first);
        return Float.floatToRawIntBits(second) & 0xffffffffL | high << 32;
    }

    /**
     * Screen with a pull-to-refresh list, an optional placeholder image, and a header column
     * holding a title bar. headerHeight is remembered from 80 (as an oa1) and shared by the
     * refresh indicator, the list content and the header's v4 callback. dirty holds slots 0 to 9,
     * with slot 1 filled from a literal false; dirty1 holds the last three callbacks.
     */
    public static final void dramaList(List items, Integer selectedIndex, boolean showPlaceholder, boolean refreshing,
            boolean hasMore, w52 onRefresh, w52 onLoadMore, w52 onBack, w52 onAction, x52 onSelect,
            w52 onPlaceholderClick, x52 onItemClick, to0 composer, int changed) {
        x62 composerImpl = (x62) composer;
        composerImpl.b0(-353012169);
        int dirty = changed | (composerImpl.h(items) ? 4 : 2) | (composerImpl.g(false) ? 32 : 16)
                | (composerImpl.f(selectedIndex) ? 256 : 128) | (composerImpl.g(showPlaceholder) ? 2048 : 1024)
                | (composerImpl.g(refreshing) ? 16384 : 8192) | (composerImpl.g(hasMore) ? 131072 : 65536)
                | (composerImpl.h(onRefresh) ? 1048576 : 524288) | (composerImpl.h(onLoadMore) ? 8388608 : 4194304)
                | (composerImpl.h(onBack) ? 67108864 : 33554432) | (composerImpl.h(onAction) ? 536870912 : 268435456);
        int dirty1 = (composerImpl.h(onSelect) ? 4 : 2) | (composerImpl.h(onPlaceholderClick) ? 32 : 16)
                | (composerImpl.h(onItemClick) ? 256 : 128);
        // 0x12492493 picks bit 0 plus the 2 bit of slots 0 to 9, and 306783378 is that mask
        // without bit 0; 0x93 and 146 do the same for dirty1's three slots. Any argument marked 4
        // makes the body run.
        if (composerImpl.R(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x93) != 146)) {
            // The placeholder id is recomputed only when the showPlaceholder slot reads 2048
            // (changed) or nothing is stored yet. When showPlaceholder is true the id comes from
            // d85.a.a(); when false it is ic_opera_error_1.
            int placeholderChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object placeholderHolder = composerImpl.O();
            yz4 empty = so0.a;
            if (placeholderChanged != 0 || placeholderHolder == empty) {
                placeholderHolder = showPlaceholder ? d85.a.a() : R$drawable.ic_opera_error_1;
                composerImpl.k0(placeholderHolder);
            }
            int placeholderRes = ((Number) placeholderHolder).intValue();
            k61 density = (k61) composerImpl.j(pp0.h);
            Object headerHeightHolder = composerImpl.O();
            if (headerHeightHolder == empty) {
                headerHeightHolder = tk5.V(new oa1(80.0F));
                composerImpl.k0(headerHeightHolder);
            }
            x04 headerHeight = (x04) headerHeightHolder;
            m03 listState = o03.a(composerImpl);
            Boolean hasMoreKey = hasMore;
            Integer itemCount = items.size();
            // The load-more effect nd1 is rebuilt when the list state changes, the hasMore slot
            // reads changed (0x70000 == 131072), the items object differs, or the onLoadMore slot
            // reads changed (0x1c00000 == 8388608).
            boolean loadMoreInvalid = composerImpl.f(listState) | (dirty & 0x70000) == 131072 | composerImpl.h(items)
                    | (dirty & 0x1c00000) == 8388608;
            Object loadMoreHolder = composerImpl.O();
            Object loadMoreEffect;
            if (!loadMoreInvalid && loadMoreHolder != empty) {
                loadMoreEffect = loadMoreHolder;
            } else {
                loadMoreEffect = new nd1(listState, hasMore, items, onLoadMore, null);
                composerImpl.k0(loadMoreEffect);
            }
            b62 loadMoreBlock = (b62) loadMoreEffect;
            int refreshBits = dirty >> 12;
            // ew.o keys the effect on list state, hasMore and the item count, so a new count or
            // hasMore value gives it new keys.
            ew.o(listState, hasMoreKey, itemCount, loadMoreBlock, composerImpl);
            js1 fillMaxSize = ir5.c;
            nj3 measurePolicy = q70.c(hg1.b, false);
            int keyHash = Long.hashCode(composerImpl.T);
            jl4 localMap = composerImpl.l();
            ew3 boxModifier = uj5.L(composerImpl, fillMaxSize);
            // Opens the outer box node. When S is true a new node is inserted with oy2.S;
            // otherwise n0 is called. Then measure policy, locals, compound key hash and modifier
            // are set in that order, with t57.L between the hash and the modifier.
            composerImpl.d0();
            boolean inserting = composerImpl.S;
            np0 constructor = oy2.S;
            if (inserting) {
                composerImpl.k(constructor);
            } else {
                composerImpl.n0();
            }
            lo0 setMeasurePolicy = hg1.w;
            ComposeNodeUpdater.set(composerImpl, setMeasurePolicy, measurePolicy);
            lo0 setLocalMap = hg1.v;
            ComposeNodeUpdater.set(composerImpl, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            lo0 setKeyHash = hg1.x;
            ComposeNodeUpdater.set(composerImpl, setKeyHash, keyHashValue);
            t57.L(composerImpl);
            lo0 setModifier = hg1.u;
            ComposeNodeUpdater.set(composerImpl, setModifier, boxModifier);
            vy4 refreshState = z82.L(composerImpl);
            // The refresh container's first two slots are filled from this mask: dirty >> 12 & 0xe
            // takes refreshing from slot 4, and dirty >> 15 & 0x70 takes onRefresh from slot 6.
            // 0x1b0180 sets both bits for slot 2 (fillMaxSize) and for the two lambda slots 5 and
            // 6.
            z82.i(refreshing, onRefresh, fillMaxSize, refreshState, null,
                    pt2.P(-1053882602, new s4(refreshState, refreshing, headerHeight, 2), composerImpl),
                    pt2.P(-1448286441, new u4(listState, items, refreshing, showPlaceholder, onItemClick, headerHeight, 2),
                            composerImpl),
                    composerImpl, 0x1b0180 | refreshBits & 0xe | dirty >> 15 & 0x70, 16);
            bw3 modifierCompanion = bw3.a;
            // The placeholder is drawn over the list, centred in the box, whenever showPlaceholder
            // is true, whether or not items is empty; dirty1 & 0x70 passes the onPlaceholderClick
            // slot through.
            if (showPlaceholder) {
                composerImpl.a0(-179883284);
                q20 center = hg1.f;
                tk5.m(placeholderRes, onPlaceholderClick, b80.a.a(modifierCompanion, center), composerImpl,
                        dirty1 & 0x70, 0);
            } else {
                composerImpl.a0(-191224603);
            }
            composerImpl.p(false);
            ew3 fillWidth = ir5.d(modifierCompanion, 1.0F);
            boolean densityChanged = composerImpl.f(density);
            Object measureHeader = composerImpl.O();
            // The header's v4 callback is rebuilt only when density changes; it receives
            // headerHeight, the same holder the list reads.
            if (densityChanged || measureHeader == empty) {
                measureHeader = new v4(density, headerHeight, 2);
                composerImpl.k0(measureHeader);
            }
            ew3 headerModifier = ComposeNodeUpdater.background(qt2.K(fillWidth, (x52) measureHeader), xj0.d, a92.d);
            sk0 columnPolicy = qk0.a(s95.c, hg1.n, composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.T);
            jl4 columnLocalMap = composerImpl.l();
            ew3 columnModifier = uj5.L(composerImpl, headerModifier);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.n0();
            }
            ComposeNodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
            ComposeNodeUpdater.set(composerImpl, setLocalMap, columnLocalMap);
            CompositeKeyHash.set(columnKeyHash, composerImpl, setKeyHash, composerImpl);
            ComposeNodeUpdater.set(composerImpl, setModifier, columnModifier);
            // The title text comes from R.string.dramas_title. dirty >> 21 & 0x70 moves onBack
            // from slot 8 to slot 1, and 0x6000 marks the action lambda in slot 4.
            yi3.f(t91.M(composerImpl, R.string.dramas_title), onBack, null, 0L,
                    pt2.P(22491218, new kh0(1, onAction), composerImpl), composerImpl, dirty >> 21 & 0x70 | 0x6000, 12);
            // An empty group is opened and closed; the two p(true) calls after it close the column
            // and then the box.
            composerImpl.a0(150459119);
            composerImpl.p(false);
            composerImpl.p(true);
            composerImpl.p(true);
        } else {
            composerImpl.U();
        }
        h05 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new qu(items, selectedIndex, showPlaceholder, refreshing, hasMore, onRefresh, onLoadMore, onBack,
                    onAction, onSelect, onPlaceholderClick, onItemClick, changed);
        }
    }

    /**
     * Column with an image sized by ir5.m(…, 80, 120), the character name at size 16, and the play
     * name in 《 》 at size 14. A null pattern or null fields give a null image URL and empty
     * strings, so the item still lays out.
     */
    public static final void facePatternItem(FacePattern pattern, ew3 modifier, to0 composer, int changed) {
        x62 composerImpl = (x62) composer;
        composerImpl.b0(-1652863478);
        int dirty = (composerImpl.h(pattern) ? 4 : 2) | changed | (composerImpl.f(modifier) ? 32 : 16);
        // Only two slots matter here: 0x13 selects bit 0 and the 2 bits of slots 0 and 1, and 18
        // is that mask without bit 0.
        if (composerImpl.R(dirty & 1, (dirty & 0x13) != 18)) {
            ew3 paddedModifier = PaddingModifiers.padding(modifier, 10.0F, 0.0F, 2);
            o20 horizontalAlignment = hg1.o;
            sk0 columnPolicy = qk0.a(s95.c, horizontalAlignment, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.T);
            jl4 localMap = composerImpl.l();
            ew3 columnModifier = uj5.L(composerImpl, paddedModifier);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(oy2.S);
            } else {
                composerImpl.n0();
            }
            ComposeNodeUpdater.set(composerImpl, hg1.w, columnPolicy);
            ComposeNodeUpdater.set(composerImpl, hg1.v, localMap);
            Integer keyHashValue = keyHash;
            ComposeNodeUpdater.set(composerImpl, hg1.x, keyHashValue);
            t57.L(composerImpl);
            ComposeNodeUpdater.set(composerImpl, hg1.u, columnModifier);
            String playName = null;
            String image = pattern != null ? pattern.getImage() : null;
            bw3 modifierCompanion = bw3.a;
            AsyncImages.asyncImage(image, ir5.m(modifierCompanion, 80.0F, 120.0F), null, ImageView.ScaleType.CENTER_INSIDE, false, false,
                    null, 0, 0, null, composerImpl, 3120, 1012);
            String character;
            if (pattern != null) {
                character = pattern.getCharacter();
            } else {
                character = null;
            }
            Texts.text(character == null ? "" : character, PaddingModifiers.padding(modifierCompanion, 0.0F, 5.0F, 0.0F, 0.0F, 13), 0L,
                    t91.A(16), null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composerImpl, 24624,
                    24576, 245740);
            if (pattern != null) {
                playName = pattern.getPlayName();
            }
            if (playName == null) {
                playName = "";
            }
            // An empty play name still yields the brackets alone, "《》", and the text colour then
            // switches from xj0.h to xj0.g.
            String title = uc4.k("\u300a", playName, "\u300b");
            long fontSize = t91.A(14);
            Texts.text(title, null, playName.length() == 0 ? xj0.g : xj0.h, fontSize, null, null, null, 0L, null, null, 0L,
                    0, false, 1, 0, null, null, composerImpl, 24576, 24576, 245738);
            composerImpl.p(true);
        } else {
            composerImpl.U();
        }
        h05 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new bd1(pattern, modifier, changed, 18);
        }
    }

    /**
     * Lazy list core. It remembers an item provider built from the latest content lambda, a q23
     * semantics state, a coroutine scope and a d33 measure policy, then emits one layout through
     * uj5.e with a modifier chain drawn from state. dirty holds slots 0 to 9: slot 3 comes from a
     * literal false and slot 8 has no parameter. dirty1 holds arrangement, cross alignment, cross
     * arrangement and content. Defaults bits 0x200, 0x400, 0x800 and 0x1000 make alignment,
     * arrangement, cross alignment and cross arrangement null.
     */
    public static final void lazyList(ew3 modifier, k33 state, og4 contentPadding, boolean isVertical, lt1 flingBehavior,
            boolean userScrollEnabled, gf overscroll, za alignment, mr arrangement, p20 crossAlignment,
            kr crossArrangement, x52 content, to0 composer, int changed, int changed1, int defaults) {
        x62 composerImpl = (x62) composer;
        composerImpl.b0(924924659);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.f(state) ? 32 : 16;
        }
        int unchangedBit = 128;
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.f(contentPadding) ? 256 : 128;
        }
        int unchangedHighBit = 1024;
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.g(false) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.g(isVertical) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.f(flingBehavior) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composerImpl.g(userScrollEnabled) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composerImpl.f(overscroll) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            // Slot 8 has no argument. Unless changed fills it, it is marked 2, and maskedDirty
            // later clears it with 0xf1ffffff.
            dirty |= 0x2000000;
        }
        int alignmentDefault = defaults & 0x200;
        za actualAlignment;
        if (alignmentDefault != 0) {
            dirty |= 0x30000000;
            actualAlignment = alignment;
        } else {
            actualAlignment = alignment;
            if ((changed & 0x30000000) == 0) {
                dirty |= composerImpl.f(alignment) ? 536870912 : 268435456;
            }
        }
        int arrangementDefault = defaults & 0x400;
        int dirty1;
        if (arrangementDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composerImpl.f(arrangement) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        int crossAlignmentDefault = defaults & 0x800;
        if (crossAlignmentDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= composerImpl.f(crossAlignment) ? 32 : 16;
        }
        int crossArrangementDefault = defaults & 0x1000;
        if (crossArrangementDefault != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x180) == 0) {
            dirty1 |= composerImpl.f(crossArrangement) ? 256 : unchangedBit;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= composerImpl.h(content) ? 2048 : unchangedHighBit;
        }
        mr actualArrangement;
        p20 actualCrossAlignment;
        kr actualCrossArrangement;
        if (composerImpl.R(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x493) != 1170)) {
            composerImpl.W();
            n11 disabledValue = null;
            int maskedDirty;
            // When changed bit 0 is set and A() is false, U() is called and the given values are
            // kept; otherwise each defaulted parameter becomes null.
            if ((changed & 1) != 0 && !composerImpl.A()) {
                composerImpl.U();
                maskedDirty = dirty & 0xf1ffffff;
                actualArrangement = arrangement;
                actualCrossAlignment = crossAlignment;
                actualCrossArrangement = crossArrangement;
            } else {
                maskedDirty = dirty & 0xf1ffffff;
                if (alignmentDefault != 0) {
                    actualAlignment = null;
                }
                if (arrangementDefault != 0) {
                    actualArrangement = null;
                } else {
                    actualArrangement = arrangement;
                }
                actualCrossAlignment = crossAlignmentDefault != 0 ? null : crossAlignment;
                if (crossArrangementDefault != 0) {
                    actualCrossArrangement = null;
                } else {
                    actualCrossArrangement = crossArrangement;
                }
            }
            composerImpl.q();
            int shifted = maskedDirty >> 3;
            int stateBits = shifted & 0xe;
            int contentBits = stateBits | dirty1 >> 6 & 0x70;
            x04 latestContent = tk5.g0(content, composerImpl);
            // Slot test used here and below: with v = bits & 0xe, (v ^ 6) > 4 holds only for v =
            // 0, and then f(state) decides; v = 4 counts as changed outright, while 2 and 6 count
            // as unchanged. Only the state slot can rebuild the provider, which reads content
            // through latestContent from tk5.g0.
            int providerInvalid = (contentBits & 0xe ^ 6) > 4 && composerImpl.f(state) || (contentBits & 6) == 4 ? 1 : 0;
            Object providerHolder = composerImpl.O();
            yz4 empty = so0.a;
            if (providerInvalid != 0 || providerHolder == empty) {
                // The interval holder starts with two xi4 values at Integer.MAX_VALUE. The content
                // and provider lambdas are each wrapped in a w61 with the same policy, hg1.G.
                s03 intervals = new s03();
                intervals.a = new xi4(Integer.MAX_VALUE);
                intervals.b = new xi4(Integer.MAX_VALUE);
                hg1 policy = hg1.G;
                gi contentLambda = new gi(latestContent, 9);
                gr2 sharedPolicy = tu5.a;
                w61 contentState = new w61(contentLambda, policy);
                k9 providerLambda = new k9(contentState, 13, state, intervals);
                w61 providerState = new w61(providerLambda, policy);
                providerHolder = new b33(providerState);
                composerImpl.k0(providerHolder);
            }
            yv2 itemProvider = (yv2) providerHolder;
            int shifted9 = maskedDirty >> 9;
            // semanticsBits gathers the state slot (from shifted) and isVertical (dirty >> 9 moves
            // slot 4 into slot 1), so q23 is rebuilt when either changes.
            int semanticsBits = stateBits | shifted9 & 0x70;
            int semanticsStateChanged = (semanticsBits & 0xe ^ 6) > 4 && composerImpl.f(state) || (semanticsBits & 6) == 4
                    ? 1 : 0;
            int semanticsInvalid = ((semanticsBits & 0x70 ^ 0x30) > 32 && composerImpl.g(isVertical)
                    || (semanticsBits & 0x30) == 32 ? 1 : 0) | semanticsStateChanged;
            Object semanticsHolder = composerImpl.O();
            if (semanticsInvalid != 0 || semanticsHolder == empty) {
                semanticsHolder = new q23(state, isVertical);
                composerImpl.k0(semanticsHolder);
            }
            o23 semanticsState = (o23) semanticsHolder;
            Object scopeHolder = composerImpl.O();
            if (scopeHolder == empty) {
                // The coroutine scope is created once from sh1.INSTANCE through ew.E and kept for
                // later runs at this call site.
                scopeHolder = ew.E(sh1.INSTANCE, composerImpl);
                composerImpl.k0(scopeHolder);
            }
            dv0 coroutineScope = (dv0) scopeHolder;
            ea2 graphicsContext = (ea2) composerImpl.j(pp0.g);
            // Sticky headers use gz5.a unless the pp0.x local is true, in which case null is
            // passed.
            n11 stickyHeaders = !((Boolean) composerImpl.j(pp0.x)).booleanValue() ? gz5.a : disabledValue;
            int stateShift = maskedDirty & 0x70;
            int shiftedDirty1 = dirty1 << 18;
            // measureBits re-packs the slots it needs into one mask. Slots 1 to 4 stay where they
            // are; alignment moves from slot 9 to slot 6 (>> 9); cross alignment and cross
            // arrangement move from dirty1 slots 1 and 2 to slots 7 and 8 (<< 18); arrangement
            // moves from dirty1 slot 0 to slot 9 (<< 27).
            int measureBits = maskedDirty & 0xfff0 | shifted9 & 0x380000 | shiftedDirty1 & 0x1c00000
                    | shiftedDirty1 & 0xe000000 | dirty1 << 27 & 0x70000000;
            boolean stateChanged = (measureBits & 0x70 ^ 0x30) > 32 && composerImpl.f(state) || (measureBits & 0x30) == 32;
            // Each d33 input with a slot goes through the slot test. composerImpl.d(0),
            // f(graphicsContext) and f(stickyHeaders) have no slot and are compared on every run.
            boolean measureInvalid = ((measureBits & 0x380 ^ 0x180) > 256 && composerImpl.f(contentPadding)
                    || (measureBits & 0x180) == 256) | stateChanged
                    | ((measureBits & 0x1c00 ^ 0xc00) > 2048 && composerImpl.g(false) || (measureBits & 0xc00) == 2048)
                    | ((0xe000 & measureBits ^ 0x6000) > 16384 && composerImpl.g(isVertical)
                            || (measureBits & 0x6000) == 16384)
                    | composerImpl.d(0)
                    | ((measureBits & 0x380000 ^ 0x180000) > 1048576 && composerImpl.f(actualAlignment)
                            || (measureBits & 0x180000) == 1048576)
                    | ((measureBits & 0x1c00000 ^ 0xc00000) > 8388608 && composerImpl.f(actualCrossAlignment)
                            || (measureBits & 0xc00000) == 8388608)
                    | ((measureBits & 0xe000000 ^ 0x6000000) > 67108864 && composerImpl.f(actualCrossArrangement)
                            || (measureBits & 0x6000000) == 67108864)
                    | ((measureBits & 0x70000000 ^ 0x30000000) > 536870912 && composerImpl.f(actualArrangement)
                            || (measureBits & 0x30000000) == 536870912)
                    | composerImpl.f(graphicsContext) | composerImpl.f(stickyHeaders);
            Object measureHolder = composerImpl.O();
            if (measureInvalid || measureHolder == empty) {
                measureHolder = new d33(state, isVertical, contentPadding, itemProvider, actualArrangement,
                        actualCrossArrangement, coroutineScope, graphicsContext, stickyHeaders, actualAlignment,
                        actualCrossAlignment);
                composerImpl.k0(measureHolder);
            }
            w13 measurePolicy = (w13) measureHolder;
            ie4 orientation;
            if (isVertical) {
                orientation = ie4.Vertical;
            } else {
                orientation = ie4.Horizontal;
            }
            ew3 beyondBoundsModifier;
            // The w23 modifier is added only when user scrolling is enabled; it is remembered per
            // state and rebuilt when the state slot changes. Otherwise bw3.a is used.
            if (userScrollEnabled) {
                composerImpl.a0(-2077147368);
                boolean modifierInvalid = ((shifted & 0xe ^ 6) > 4 && composerImpl.f(state) || (shifted & 6) == 4)
                        | composerImpl.d(0);
                Object modifierHolder = composerImpl.O();
                if (modifierInvalid || modifierHolder == empty) {
                    modifierHolder = new w23(state);
                    composerImpl.k0(modifierHolder);
                }
                beyondBoundsModifier = so3.M((w23) modifierHolder, state.p, orientation);
                composerImpl.p(false);
            } else {
                composerImpl.a0(-2076718545);
                composerImpl.p(false);
                beyondBoundsModifier = bw3.a;
            }
            // by1 is rebuilt only when stateShift == 32, meaning the state slot is marked 4, or
            // when nothing is remembered yet.
            int scrollInvalid = stateShift == 32 ? 1 : 0;
            Object scrollHolder = composerImpl.O();
            if (scrollInvalid != 0 || scrollHolder == empty) {
                scrollHolder = new by1(state, 6);
                composerImpl.k0(scrollHolder);
            }
            fz5 scrollState = vj3.M(isVertical, (w52) scrollHolder, composerImpl, shifted9 & 0x7e);
            // Modifier order: the caller's modifier, then state.m and state.n, bh3.K semantics,
            // the beyond-bounds modifier, s95.O with state.o, and so3.T with overscroll, fling and
            // the scroll state. uj5.e then lays out the provider with state.q and the measure
            // policy.
            uj5.e(itemProvider,
                    so3.T(s95.O(bh3.K(modifier.d(state.m).d(state.n), itemProvider, semanticsState, orientation,
                            userScrollEnabled).d(beyondBoundsModifier), state.o), state, orientation, overscroll,
                            userScrollEnabled, flingBehavior, state.g, scrollState),
                    state.q, measurePolicy, composerImpl, 0);
        } else {
            composerImpl.U();
            actualArrangement = arrangement;
            actualCrossAlignment = crossAlignment;
            actualCrossArrangement = crossArrangement;
        }
        h05 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new k10(modifier, state, contentPadding, isVertical, flingBehavior, userScrollEnabled, overscroll,
                    actualAlignment, actualArrangement, actualCrossAlignment, actualCrossArrangement, content, changed,
                    changed1, defaults);
        }
    }

    /**
     * Mask bits choose defaults: bit 1 gives replay 0 (otherwise 1), bit 2 forces
     * extraBufferCapacity to 0, and bit 4 forces b90.SUSPEND. The buffer holds replay plus the
     * extra slots. Example: mask 1, extra 64 and a strategy other than SUSPEND give hm5(0, 64,
     * strategy); mask 7 gives hm5(0, 0, SUSPEND).
     */
    public static hm5 createSharedFlow(int extraBufferCapacity, int mask, b90 onBufferOverflow) {
        int replay;
        if ((mask & 1) != 0) {
            replay = 0;
        } else {
            replay = 1;
        }
        if ((mask & 2) != 0) {
            extraBufferCapacity = 0;
        }
        if ((mask & 4) != 0) {
            onBufferOverflow = b90.SUSPEND;
        }
        if (extraBufferCapacity >= 0) {
            if (replay > 0 || extraBufferCapacity > 0 || onBufferOverflow == b90.SUSPEND) {
                int total = extraBufferCapacity + replay;
                // A sum past Integer.MAX_VALUE wraps negative, for example extra Integer.MAX_VALUE
                // plus replay 1, and is clamped to Integer.MAX_VALUE.
                int bufferCapacity = total < 0 ? Integer.MAX_VALUE : total;
                return new hm5(replay, bufferCapacity, onBufferOverflow);
            }
            // With no replay and no extra buffer only SUSPEND is accepted; any other strategy
            // sends its message to k30.i, and null is returned.
            k30.i(onBufferOverflow,
                    "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy ");
        } else {
            // A negative extra capacity is reported with its value through lq3.h, and null is
            // returned.
            lq3.h(i04.i(extraBufferCapacity, "extraBufferCapacity cannot be negative, but was "));
        }
        return null;
    }

    /**
     * Box whose content is drawn through a layer with alpha taken from a remembered qj. td4
     * receives visible, animationTime and alpha, and ew.m runs it keyed on visible. On the first
     * run the alpha starts at 0 when visible is true and at 1 when it is false. defaults bit 4
     * replaces modifier with bw3.a.
     */
    public static final void fadeBox(boolean visible, long animationTime, ew3 modifier, an0 content, to0 composer,
            int changed, int defaults) {
        x62 composerImpl = (x62) composer;
        composerImpl.b0(-572630681);
        int dirty = changed | (composerImpl.g(visible) ? 4 : 2);
        int modifierDefault = defaults & 4;
        int dirtyWithModifier;
        ew3 actualModifier;
        if (modifierDefault != 0) {
            dirtyWithModifier = dirty | 0x180;
            actualModifier = modifier;
        } else {
            actualModifier = modifier;
            dirtyWithModifier = dirty | (composerImpl.f(modifier) ? 256 : 128);
        }
        // 0x493 checks bit 0 and the 2 bit of slots 0 to 3. animationTime (slot 1) and content
        // (slot 3) are not compared here, so their slots count as unchanged only when the caller's
        // changed sets their 2 bit.
        if (composerImpl.R(dirtyWithModifier & 1, (dirtyWithModifier & 0x493) != 1170)) {
            if (modifierDefault != 0) {
                actualModifier = bw3.a;
            }
            Object alphaHolder = composerImpl.O();
            yz4 empty = so0.a;
            if (alphaHolder == empty) {
                alphaHolder = f92.a(visible ? 0.0F : 1.0F);
                composerImpl.k0(alphaHolder);
            }
            qj alpha = (qj) alphaHolder;
            Boolean visibleKey = visible;
            // The effect is rebuilt when the visible slot reads 4 or when alpha is a different
            // object than before.
            boolean effectInvalid = (dirtyWithModifier & 0xe) == 4 | composerImpl.h(alpha);
            Object effectHolder = composerImpl.O();
            if (effectInvalid || effectHolder == empty) {
                td4 effect = new td4(visible, animationTime, alpha, null);
                composerImpl.k0(effect);
                effectHolder = effect;
            }
            ew.m(composerImpl, (b62) effectHolder, visibleKey);
            boolean alphaChanged = composerImpl.h(alpha);
            Object layerHolder = composerImpl.O();
            if (alphaChanged || layerHolder == empty) {
                layerHolder = new un0(alpha, 2);
                composerImpl.k0(layerHolder);
            }
            ew3 layerModifier = ee.A(actualModifier, (x52) layerHolder);
            nj3 measurePolicy = q70.c(hg1.b, false);
            int keyHash = Long.hashCode(composerImpl.T);
            jl4 localMap = composerImpl.l();
            ew3 boxModifier = uj5.L(composerImpl, layerModifier);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(oy2.S);
            } else {
                composerImpl.n0();
            }
            ComposeNodeUpdater.set(composerImpl, hg1.w, measurePolicy);
            ComposeNodeUpdater.set(composerImpl, hg1.v, localMap);
            Integer keyHashValue = keyHash;
            ComposeNodeUpdater.set(composerImpl, hg1.x, keyHashValue);
            t57.L(composerImpl);
            ComposeNodeUpdater.set(composerImpl, hg1.u, boxModifier);
            // The content is invoked with 6, which sets both bits of its first slot.
            content.invoke(composerImpl, Integer.valueOf(6));
            composerImpl.p(true);
        } else {
            composerImpl.U();
        }
        h05 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new pd4(visible, animationTime, actualModifier, content, changed, defaults);
        }
    }

    /**
     * Tabbed pager screen: a pager state sized from the tabs list, a title bar with back, menu and
     * share actions, page content, a per-tab body, and an optional dialog showing message. Both
     * masks use the full ten-slot layout across the 20 arguments.
     */
    public static final void pagerWithTabs(String title, String pageTitle, String pageSubtitle, String message,
            boolean showBackButton, boolean showMenu, List tabs, boolean showDialog, boolean contentEnabled,
            boolean contentLoading, boolean contentExpanded, ImageView imageView, tl5 controller, w52 onBack,
            w52 onMenu, w52 onShare, w52 onRetry, w52 onDismissDialog, x52 onPageEvent, x52 onTabEvent, to0 composer,
            int changed) {
        x62 composerImpl = (x62) composer;
        composerImpl.b0(659022531);
        int dirty = changed | (composerImpl.f(title) ? 4 : 2);
        dirty |= composerImpl.f(pageTitle) ? 32 : 16;
        dirty |= composerImpl.f(pageSubtitle) ? 256 : 128;
        dirty |= composerImpl.f(message) ? 2048 : 1024;
        dirty |= composerImpl.g(showBackButton) ? 16384 : 8192;
        dirty |= composerImpl.g(showMenu) ? 131072 : 65536;
        dirty |= composerImpl.h(tabs) ? 1048576 : 524288;
        dirty |= composerImpl.g(showDialog) ? 8388608 : 4194304;
        dirty |= composerImpl.g(contentEnabled) ? 67108864 : 33554432;
        dirty |= composerImpl.g(contentLoading) ? 536870912 : 268435456;
        int dirty1 = (!composerImpl.g(contentExpanded) ? 2 : 4) | (composerImpl.h(imageView) ? 32 : 16)
                | (composerImpl.h(controller) ? 256 : 128) | (composerImpl.h(onBack) ? 2048 : 1024)
                | (composerImpl.h(onMenu) ? 16384 : 8192) | (composerImpl.h(onShare) ? 131072 : 65536)
                | (composerImpl.h(onRetry) ? 1048576 : 524288) | (composerImpl.h(onDismissDialog) ? 8388608 : 4194304)
                | (composerImpl.h(onPageEvent) ? 67108864 : 33554432)
                | (composerImpl.h(onTabEvent) ? 536870912 : 268435456);
        if (composerImpl.R(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378)) {
            boolean tabsChanged = composerImpl.h(tabs);
            Object pageCountHolder = composerImpl.O();
            yz4 empty = so0.a;
            if (tabsChanged || pageCountHolder == empty) {
                pageCountHolder = new ku(tabs, 6);
                composerImpl.k0(pageCountHolder);
            }
            // oh4.b starts at page 0. Its count source is ku, which is rebuilt whenever the tabs
            // list differs.
            w31 pagerState = oh4.b(0, (w52) pageCountHolder, composerImpl, 3);
            Object cacheHolder = composerImpl.O();
            // pageCache is created once per call site and shared by the page-change callback ou
            // and the per-tab content ru, so entries survive later runs; nothing here clears it.
            if (cacheHolder == empty) {
                cacheHolder = new LinkedHashMap<>();
                composerImpl.k0(cacheHolder);
            }
            Map pageCache = (Map) cacheHolder;
            long primaryColor = a92.x(composerImpl, R.color.colorPrimary);
            // The tab titles are rebuilt on every run from each d65's a field, in list order;
            // rj0.w0(tabs) gives the initial capacity.
            ArrayList tabTitles = new ArrayList<>(rj0.w0(tabs));
            Iterator iterator = tabs.iterator();
            while (iterator.hasNext()) {
                tabTitles.add(((d65) iterator.next()).a);
            }
            boolean pageChangeInvalid = composerImpl.h(pageCache) | composerImpl.f(pagerState);
            Object pageChangeHolder = composerImpl.O();
            if (pageChangeInvalid || pageChangeHolder == empty) {
                pageChangeHolder = new ou(pageCache, pagerState, 3);
                composerImpl.k0(pageChangeHolder);
            }
            // 114819072 sets both bits of slots 6, 7 and 8, the three lambdas passed to ej0.b.
            ej0.b(pagerState, tabTitles, null, 0.0F, 0.0F, (w52) pageChangeHolder,
                    pt2.P(-570797140, new qd4(primaryColor, onBack, title, showBackButton, onMenu, showMenu, onShare),
                            composerImpl),
                    pt2.P(-1264189233, new rd4(message, onRetry, onTabEvent, onPageEvent, contentLoading, imageView,
                            contentExpanded, controller, contentEnabled, pageTitle, pageSubtitle), composerImpl),
                    pt2.P(-1132350857, new ru(3, tabs, pageCache), composerImpl), composerImpl, 114819072);
            // The dialog is shown only while showDialog is true; dirty1 >> 21 & 0xe moves
            // onDismissDialog from slot 7 into slot 0 for pt2.a.
            if (showDialog) {
                composerImpl.a0(655276427);
                pt2.a(onDismissDialog, pt2.P(-1237411178, new mq(onDismissDialog, 10, (byte) 0), composerImpl), null,
                        null, vi4.e, pt2.P(80897009, new xt(message, 10), composerImpl), null, 0L, 0L, 0L, 0L, null,
                        composerImpl, dirty1 >> 21 & 0xe | 0x1b0030, 16284);
            } else {
                composerImpl.a0(631655295);
            }
            composerImpl.p(false);
        } else {
            composerImpl.U();
        }
        h05 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new sd4(title, pageTitle, pageSubtitle, message, showBackButton, showMenu, tabs, showDialog,
                    contentEnabled, contentLoading, contentExpanded, imageView, controller, onBack, onMenu, onShare,
                    onRetry, onDismissDialog, onPageEvent, onTabEvent, changed);
        }
    }

    /**
     * Adds toggle handling and 2.0 padding around checkboxContent. Slot 7 is filled by comparing a
     * null argument.
     */
    public static final void triStateCheckbox(ge6 state, w52 onClick, e06 checkStroke, e06 borderStroke, ew3 modifier,
            boolean enabled, gg0 colors, to0 composer, int changed) {
        x62 composerImpl = (x62) composer;
        composerImpl.b0(-406243761);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.d(state.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.h(onClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.h(checkStroke) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.h(borderStroke) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.f(modifier) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.g(enabled) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.f(colors) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composerImpl.f(null) ? 8388608 : 4194304;
        }
        // 0x492493 covers bit 0 and the 2 bit of slots 0 to 7, and 4793490 is the same mask
        // without bit 0.
        if (composerImpl.R(dirty & 1, (0x492493 & dirty) != 4793490)) {
            composerImpl.W();
            if ((changed & 1) != 0 && !composerImpl.A()) {
                composerImpl.U();
            }
            composerImpl.q();
            ew3 baseModifier = bw3.a;
            ew3 toggleModifier;
            // With a click callback the modifier gains vi4.f0 toggle handling for state, with a
            // y85 value built from lg0.d / 2, enabled and d95(1), and mu3.a replaces bw3.a as the
            // base. A null callback leaves both as bw3.a.
            if (onClick != null) {
                toggleModifier = vi4.f0(state, y85.a(lg0.d / 2.0F, 4, 0L, false), enabled, new d95(1), onClick);
            } else {
                toggleModifier = baseModifier;
            }
            if (onClick != null) {
                fi2 sharedIndication = ys2.a;
                baseModifier = mu3.a;
            }
            ew3 paddedModifier = PaddingModifiers.paddingAll(modifier.d(baseModifier).d(toggleModifier), 2.0F);
            int shiftedDirty = dirty << 6;
            // The mask is re-packed for checkboxContent. Enabled moves from slot 5 to 0 (>> 15),
            // state from 0 to 1 (<< 3), colours from 6 to 3 (>> 9), and checkStroke and
            // borderStroke from 2 and 3 to 4 and 5 (<< 6). The modifier slot stays 0, since
            // paddedModifier is built anew on each run.
            checkboxContent(enabled, state, paddedModifier, colors, checkStroke, borderStroke, composerImpl,
                    dirty >> 15 & 0xe | dirty << 3 & 0x70 | dirty >> 9 & 0x1c00 | 0xe000 & shiftedDirty
                            | shiftedDirty & 0x70000);
        } else {
            composerImpl.U();
        }
        h05 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new da0(state, onClick, checkStroke, borderStroke, modifier, enabled, colors, changed);
        }
    }

    /**
     * Like dramaList, but the header layer is shifted by an animated offset. It also reports list
     * state through pr6 to onStateChange, and it shows the error image only when showEmpty is set
     * and items is empty. dirty holds slots 0 to 9, and dirty1 holds onLoadMore and onItemClick.
     */
    public static final void videoList(List items, boolean hideHeader, boolean refreshing, boolean hasMore,
            boolean showEmpty, String title, x52 onStateChange, w52 onBack, w52 onRefresh, w52 onEmptyClick,
            w52 onLoadMore, x52 onItemClick, to0 composer, int changed) {
        x62 composerImpl = (x62) composer;
        composerImpl.b0(1810297945);
        int dirty = changed | (composerImpl.h(items) ? 4 : 2) | (composerImpl.g(hideHeader) ? 32 : 16)
                | (composerImpl.g(refreshing) ? 256 : 128) | (composerImpl.g(hasMore) ? 2048 : 1024)
                | (composerImpl.g(showEmpty) ? 16384 : 8192) | (composerImpl.f(title) ? 131072 : 65536)
                | (composerImpl.h(onStateChange) ? 1048576 : 524288) | (composerImpl.h(onBack) ? 8388608 : 4194304)
                | (composerImpl.h(onRefresh) ? 67108864 : 33554432)
                | (composerImpl.h(onEmptyClick) ? 536870912 : 268435456);
        int dirty1 = (composerImpl.h(onLoadMore) ? 4 : 2) | (!composerImpl.h(onItemClick) ? 16 : 32);
        if (composerImpl.R(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirty1 & 0x13) != 18)) {
            k61 density = (k61) composerImpl.j(pp0.h);
            Object headerHeightHolder = composerImpl.O();
            float visibleOffset = 0.0F;
            yz4 empty = so0.a;
            if (headerHeightHolder == empty) {
                // headerHeight starts at 0 here, not at 80 as in dramaList.
                headerHeightHolder = tk5.V(new oa1(0.0F));
                composerImpl.k0(headerHeightHolder);
            }
            x04 headerHeight = (x04) headerHeightHolder;
            // The target is -b0(height) when hideHeader is true and 0 otherwise, animated through
            // sj.b with the spec from m90.L(200, 6, null) under the label
            // "videoListSingleOverlayOffset".
            oy5 overlayOffset = sj.b(hideHeader ? -density.b0(((oa1) headerHeight.getValue()).a) : visibleOffset,
                    m90.L(200, 6, null), "videoListSingleOverlayOffset", composerImpl, 3120, 20);
            k33 listState = l33.a(composerImpl);
            // pr6 is rebuilt when the onStateChange slot reads changed (0x380000 == 1048576) or
            // the list state differs, and ew.m keys it on the list state.
            boolean stateEffectInvalid = (0x380000 & dirty) == 1048576 | composerImpl.f(listState);
            Object stateEffectHolder = composerImpl.O();
            if (stateEffectInvalid || stateEffectHolder == empty) {
                stateEffectHolder = new pr6(listState, onStateChange, null);
                composerImpl.k0(stateEffectHolder);
            }
            ew.m(composerImpl, (b62) stateEffectHolder, listState);
            Boolean hasMoreKey = hasMore;
            Integer itemCount = items.size();
            // Load-more is keyed as in dramaList: list state, the hasMore slot (0x1c00 == 2048),
            // the items object, and the onLoadMore slot of dirty1.
            boolean loadMoreInvalid = composerImpl.f(listState) | (dirty & 0x1c00) == 2048 | composerImpl.h(items)
                    | (dirty1 & 0xe) == 4;
            Object loadMoreHolder = composerImpl.O();
            if (loadMoreInvalid || loadMoreHolder == empty) {
                qr6 loadMoreEffect = new qr6(listState, hasMore, items, onLoadMore, null);
                composerImpl.k0(loadMoreEffect);
                loadMoreHolder = loadMoreEffect;
            }
            b62 loadMoreBlock = (b62) loadMoreHolder;
            int refreshBits = dirty >> 6;
            ew.o(listState, hasMoreKey, itemCount, loadMoreBlock, composerImpl);
            js1 fillMaxSize = ir5.c;
            nj3 measurePolicy = q70.c(hg1.b, false);
            int keyHash = Long.hashCode(composerImpl.T);
            jl4 localMap = composerImpl.l();
            ew3 boxModifier = uj5.L(composerImpl, fillMaxSize);
            composerImpl.d0();
            boolean inserting = composerImpl.S;
            np0 constructor = oy2.S;
            if (inserting) {
                composerImpl.k(constructor);
            } else {
                composerImpl.n0();
            }
            lo0 setMeasurePolicy = hg1.w;
            ComposeNodeUpdater.set(composerImpl, setMeasurePolicy, measurePolicy);
            lo0 setLocalMap = hg1.v;
            ComposeNodeUpdater.set(composerImpl, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            lo0 setKeyHash = hg1.x;
            ComposeNodeUpdater.set(composerImpl, setKeyHash, keyHashValue);
            t57.L(composerImpl);
            lo0 setModifier = hg1.u;
            ComposeNodeUpdater.set(composerImpl, setModifier, boxModifier);
            vy4 refreshState = z82.L(composerImpl);
            // dirty >> 6 & 0xe takes refreshing from slot 2, and dirty >> 21 & 0x70 takes
            // onRefresh from slot 8, for the refresh container's first two slots.
            z82.i(refreshing, onRefresh, fillMaxSize, refreshState, null,
                    pt2.P(1221751322, new s4(refreshState, refreshing, headerHeight, 9), composerImpl),
                    pt2.P(-1734723719, new ae3(listState, items, refreshing, showEmpty, onItemClick, headerHeight, 2),
                            composerImpl),
                    composerImpl, 0x1b0180 | refreshBits & 0xe | dirty >> 21 & 0x70, 16);
            bw3 modifierCompanion = bw3.a;
            // The error image, centred, gets a bottom padding of half the current header height;
            // dirty >> 24 & 0x70 passes the onEmptyClick slot (9) as slot 1.
            if (showEmpty && items.isEmpty()) {
                composerImpl.a0(1922133784);
                int errorImage = R$drawable.ic_opera_error_1;
                q20 center = hg1.f;
                tk5.m(errorImage, onEmptyClick,
                        PaddingModifiers.padding(b80.a.a(modifierCompanion, center), 0.0F, 0.0F, 0.0F,
                                ((oa1) headerHeight.getValue()).a / 2.0F, 7),
                        composerImpl, dirty >> 24 & 0x70, 0);
            } else {
                composerImpl.a0(1912357903);
            }
            composerImpl.p(false);
            ew3 fillWidth = ir5.d(modifierCompanion, 1.0F);
            boolean densityChanged = composerImpl.f(density);
            Object measureHeader = composerImpl.O();
            if (densityChanged || measureHeader == empty) {
                measureHeader = new v4(density, headerHeight, 9);
                composerImpl.k0(measureHeader);
            }
            ew3 measuredModifier = qt2.K(fillWidth, (x52) measureHeader);
            boolean offsetChanged = composerImpl.f(overlayOffset);
            Object offsetLayer = composerImpl.O();
            if (offsetChanged || offsetLayer == empty) {
                offsetLayer = new w4(overlayOffset, 15);
                composerImpl.k0(offsetLayer);
            }
            // The colorAccent background is applied over the ee.A layer holding the offset from
            // w4.
            ew3 headerModifier = ComposeNodeUpdater.background(ee.A(measuredModifier, (x52) offsetLayer),
                    a92.x(composerImpl, R.color.colorAccent), a92.d);
            sk0 columnPolicy = qk0.a(s95.c, hg1.n, composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.T);
            jl4 columnLocalMap = composerImpl.l();
            ew3 columnModifier = uj5.L(composerImpl, headerModifier);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.n0();
            }
            ComposeNodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
            ComposeNodeUpdater.set(composerImpl, setLocalMap, columnLocalMap);
            CompositeKeyHash.set(columnKeyHash, composerImpl, setKeyHash, composerImpl);
            ComposeNodeUpdater.set(composerImpl, setModifier, columnModifier);
            // dirty >> 15 & 0xe moves title from slot 5, and dirty >> 18 & 0x70 moves onBack from
            // slot 7, into the title bar's first two slots.
            yi3.f(title, onBack, null, a92.x(composerImpl, R.color.colorAccent), null, composerImpl,
                    dirty >> 15 & 0xe | dirty >> 18 & 0x70, 20);
            composerImpl.p(true);
            composerImpl.p(true);
        } else {
            composerImpl.U();
        }
        h05 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new or6(items, hideHeader, refreshing, hasMore, showEmpty, title, onStateChange, onBack, onRefresh,
                    onEmptyClick, onLoadMore, onItemClick, changed);
        }
    }

    /**
     * Returns composition unchanged when it is non-null. Null goes to vo0.b with "Inconsistent
     * composition", then x01.e(), and null is returned if both return.
     */
    public static final s62 requireComposition(s62 composition) {
        if (composition == null) {
            composition = null;
        }
        if (composition != null) {
            return composition;
        }
        vo0.b("Inconsistent composition");
        x01.e();
        return null;
    }

    /**
     * Searches the keys produced by pt2.Z(list, keyFunction), which must be sorted as comparator
     * expects. On a hit, presentBehavior picks the result inside the window [low, high], given the
     * hit's offset mid - low, and low is added back. On a miss, absentBehavior turns the insertion
     * point low into the result. Example: keys [10, 20, 30] and key 25 end with low 2.
     */
    public static int binarySearch(List list, h62 keyFunction, Object key, gd4 comparator, pv5 presentBehavior,
            ov5 absentBehavior) {
        List keys = pt2.Z(list, keyFunction);
        // A key list without RandomAccess is copied into an ArrayList, so each get(mid) takes
        // constant time.
        if (!(keys instanceof RandomAccess)) {
            keys = new ArrayList<>(keys);
        }
        int high = keys.size() - 1;
        int low = 0;
        while (low <= high) {
            // >>> 1 halves the sum as unsigned, so even a low + high above Integer.MAX_VALUE gives
            // the right middle.
            int mid = low + high >>> 1;
            int compare = comparator.compare(key, keys.get(mid));
            if (compare < 0) {
                mid--;
                high = mid;
                continue;
            }
            if (compare <= 0) {
                // high is raised by one because subList's end is exclusive, so the window still
                // includes keys[high].
                high++;
                return presentBehavior.resultIndex(comparator, key, keys.subList(low, high), mid - low) + low;
            }
            mid++;
            low = mid;
        }
        return absentBehavior.resultIndex(low);
    }

    /**
     * Passes message to k30.g only when condition is false.
     */
    public static void checkArgument(String message, boolean condition) {
        if (condition) {
            return;
        }
        k30.g(message);
    }

    public static void requireNonNullArg(Object value) {
        requireNonNullWithMessage(value, "Argument must not be null");
    }

    /**
     * A null value sends message to u57.d; a non-null value returns at once.
     */
    public static void requireNonNullWithMessage(Object value, String message) {
        if (value != null) {
            return;
        }
        u57.d(message);
    }

    /**
     * value >> 8 == 0 accepts only 0 to 255; negatives fail because the arithmetic shift keeps the
     * sign. 200 passes and returns (byte) -56; 256 and -1 send "out of range" with the value to
     * r37.w.
     */
    public static byte toByteChecked(long value) {
        r37.w(value, "out of range: %s", value >> 8 == 0L);
        return (byte) value;
    }

    /**
     * Walks the group table b, five ints per group, where entry 3 is the group's size counted in
     * groups, itself included. A node group adds reader.n(group) and stops, so nodes inside a node
     * are not visited. Other groups recurse into each direct child, stepping by that child's size.
     * Example: group 10 of size 4 with child 11 of size 2 visits 11, then 13, and stops at 14.
     */
    public static final void collectNodes(rs5 reader, ArrayList list, int group) {
        boolean isNode = reader.l(group);
        int[] groups = reader.b;
        if (isNode) {
            list.add(reader.n(group));
            return;
        }
        int end = groups[group * 5 + 3] + group;
        for (int child = group + 1; child < end; child += groups[child * 5 + 3]) {
            collectNodes(reader, list, child);
        }
    }

    /**
     * Builds the WorkDatabase, trackers, processor and schedulers, then an x07 holding them. The
     * database has to be built first, because the processor and the scheduler factory both take
     * it. The workmanager_test_configuration resource selects a builder with a null name and flag
     * i set, instead of the named androidx.work.workdb with an sq3 in h.
     */
    public static final x07 createWorkManager(Context context, aq0 configuration) {
        a17 taskExecutor = new a17(configuration.c);
        Context applicationContext = context.getApplicationContext();
        kj5 serialExecutor = taskExecutor.a;
        l11 clock = configuration.d;
        j95 builder;
        if (context.getResources().getBoolean(R.bool.workmanager_test_configuration)) {
            builder = new j95(applicationContext, WorkDatabase.class, null);
            builder.i = true;
        } else {
            builder = ak6.q(applicationContext, WorkDatabase.class, "androidx.work.workdb");
            builder.h = new sq3(applicationContext, 11);
        }
        // The task executor's serial executor a is set as f, and hh0 is added to the builder's
        // list d before building.
        builder.f = serialExecutor;
        hh0 callback = new hh0();
        builder.d.add(callback);
        // The xt3 and u65 objects are registered through builder.a in this fixed order. Each u65
        // is built from applicationContext, and four of them also take an int pair.
        builder.a(xt3.h);
        builder.a(new u65(applicationContext, 2, 3));
        builder.a(xt3.i);
        builder.a(xt3.j);
        builder.a(new u65(applicationContext, 5, 6));
        builder.a(xt3.k);
        builder.a(xt3.l);
        builder.a(xt3.m);
        builder.a(new u65(applicationContext));
        builder.a(new u65(applicationContext, 10, 11));
        builder.a(xt3.d);
        builder.a(xt3.e);
        builder.a(xt3.f);
        builder.a(xt3.g);
        builder.a(new u65(applicationContext, 21, 22));
        // Flags o, p and q are set to false, true and true before b() builds the database.
        builder.o = false;
        builder.p = true;
        builder.q = true;
        WorkDatabase database = (WorkDatabase) builder.b();
        yf6 trackers = new yf6(Objects.requireNonNull(context.getApplicationContext()), taskExecutor);
        ew4 processor = new ew4(context.getApplicationContext(), configuration, taskExecutor, database);
        f62 schedulersCreator = y07.INSTANCE;
        // y07.INSTANCE is invoked with six arguments, and its result serves as the scheduler list.
        List schedulers = (List) schedulersCreator.invoke(context, configuration, taskExecutor, database, trackers,
                processor);
        return new x07(context.getApplicationContext(), configuration, taskExecutor, database, schedulers, processor,
                trackers);
    }

    /**
     * Routes a key event for a window callback. From API 28 handler.d alone decides. Earlier
     * releases give activities and dialogs their own dispatch order, while other callbacks try
     * st6.c on the view and then handler.d. A null handler returns false without dispatching.
     */
    public static boolean dispatchKeyEvent(jw2 handler, View view, Window.Callback callback, KeyEvent event) {
        boolean handled = false;
        if (handler != null) {
            if (Build.VERSION.SDK_INT >= 28) {
                return handler.d(event);
            }
            boolean isActivity = callback instanceof Activity;
            KeyEvent.DispatcherState noState = null;
            boolean result = true;
            if (isActivity) {
                Activity activity = (Activity) callback;
                activity.onUserInteraction();
                Window window = activity.getWindow();
                // Feature 8 is Window.FEATURE_ACTION_BAR and key code 82 is KEYCODE_MENU; when
                // both apply, the action bar's onMenuKeyEvent is tried first, through reflection.
                if (window.hasFeature(8)) {
                    ActionBar actionBar = activity.getActionBar();
                    if (event.getKeyCode() == 82 && actionBar != null) {
                        if (!menuKeyEventMethodFetched) {
                            try {
                                SizeFactory.menuKeyEventMethod = actionBar.getClass().getMethod("onMenuKeyEvent",
                                        KeyEvent.class);
                            } catch (NoSuchMethodException e) {
                                // the action bar has no menu key handler
                            }
                            menuKeyEventMethodFetched = true;
                        }
                        Method method = SizeFactory.menuKeyEventMethod;
                        if (method != null) {
                            try {
                                Object value = method.invoke(actionBar, event);
                                // A null result counts as not handled, and dispatch goes on
                                // through the window.
                                if (value != null) {
                                    handled = (Boolean) value;
                                }
                            } catch (IllegalAccessException | InvocationTargetException e) {
                                // treated as not handled
                            }
                        }
                        if (handled) {
                            return result;
                        }
                    }
                }
                // Order: the window's superDispatchKeyEvent, then st6.c on the decor view, then
                // KeyEvent.dispatch to the activity with the decor's dispatcher state (null
                // without a decor view). result stays true unless that last dispatch returns
                // false.
                if (!window.superDispatchKeyEvent(event)) {
                    View decorView = window.getDecorView();
                    if (!st6.c(decorView, event)) {
                        result = event.dispatch(activity,
                                decorView != null ? decorView.getKeyDispatcherState() : noState, activity);
                    }
                }
                return result;
            }
            if (callback instanceof Dialog) {
                Dialog dialog = (Dialog) callback;
                // Dialog's private mOnKeyListener is read by reflection and cached like the action
                // bar method; an absent field or an unreadable value means no listener.
                if (!onKeyListenerFieldFetched) {
                    try {
                        (SizeFactory.onKeyListenerField = Dialog.class.getDeclaredField("mOnKeyListener"))
                                .setAccessible(true);
                    } catch (NoSuchFieldException e) {
                        // the dialog has no key listener field
                    }
                    onKeyListenerFieldFetched = true;
                }
                Field field = SizeFactory.onKeyListenerField;
                DialogInterface.OnKeyListener listener;
                if (field != null) {
                    try {
                        listener = (DialogInterface.OnKeyListener) field.get(dialog);
                    } catch (IllegalAccessException e) {
                        listener = null;
                    }
                } else {
                    listener = null;
                }
                // A listener that consumes the event skips window dispatch, and result stays true;
                // otherwise the same window, decor and dispatch chain as for activities follows.
                if (listener == null || !listener.onKey(dialog, event.getKeyCode(), event)) {
                    Window window = dialog.getWindow();
                    if (!window.superDispatchKeyEvent(event)) {
                        View decorView = window.getDecorView();
                        if (!st6.c(decorView, event)) {
                            result = event.dispatch(dialog,
                                    decorView != null ? decorView.getKeyDispatcherState() : noState, dialog);
                        }
                    }
                }
                return result;
            }
            // By precedence, this is (view non-null and st6.c handles it) or handler.d handles it;
            // handler.d is not called when st6.c already returned true.
            if (view != null && st6.c(view, event) || handler.d(event)) {
                return true;
            }
        }
        return false;
    }

    // Returns the index of the entry at target, or -(insertion point + 1) when absent.
    public static final int binarySearchIndex(int target, List list) {
        // qt2.n compares each entry's b with target, so the list must be sorted by b in ascending
        // order. Example: b values [2, 5, 9] and target 6: mid 1 (5) moves low to 2, mid 2 (9)
        // moves high to 1, and the loop ends with low 2, returning -3.
        int high = list.size() - 1;
        int low = 0;
        while (low <= high) {
            int mid = low + high >>> 1;
            int comparison = qt2.n(((au2) list.get(mid)).b, target);
            if (comparison < 0) {
                low = mid + 1;
                continue;
            }
            if (comparison <= 0) {
                return mid;
            }
            high = mid - 1;
        }
        low++;
        return -low;
    }

    /**
     * Clamps min and max height to 262142, leaving an Integer.MAX_VALUE max as it is, and then
     * limits width by the size of the height: below 8191 width keeps 262142, below 32767 it gets
     * 65534, below 65535 it gets 32766, and otherwise 8190. The height used is the max, or the min
     * when the max is infinite. Example: heights 0 to 10000 give width limit 65534, so widths 0 to
     * 100000 become 0 to 65534.
     */
    public static long fitPrioritizingHeight(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        int widthLimit = 262142;
        int clampedMinHeight = Math.min(minHeight, 262142);
        int infinity = Integer.MAX_VALUE;
        int clampedMaxHeight;
        if (maxHeight == Integer.MAX_VALUE) {
            clampedMaxHeight = Integer.MAX_VALUE;
        } else {
            clampedMaxHeight = Math.min(maxHeight, 262142);
        }
        int heightForBits;
        if (clampedMaxHeight == Integer.MAX_VALUE) {
            heightForBits = clampedMinHeight;
        } else {
            heightForBits = clampedMaxHeight;
        }
        // Every threshold is 2^n - 1 and every width limit is 2^m - 2, with n + m = 31 in each
        // pair: 13 with 18, 15 with 16, 16 with 15, and 18 with 13.
        if (heightForBits >= 8191) {
            if (heightForBits < 32767) {
                widthLimit = 65534;
            } else if (heightForBits < 65535) {
                widthLimit = 32766;
            } else {
                if (heightForBits >= 262143) {
                    or0.l(heightForBits);
                    x01.e();
                    return 0L;
                }
                widthLimit = 8190;
            }
        }
        // A finite max width is cut to the limit, and an infinite one stays Integer.MAX_VALUE; min
        // width is cut to the same limit.
        int clampedMaxWidth = maxWidth != Integer.MAX_VALUE ? Math.min(widthLimit, maxWidth) : infinity;
        return or0.a(Math.min(widthLimit, minWidth), clampedMaxWidth, clampedMinHeight, clampedMaxHeight);
    }

    /**
     * Mirrors fitPrioritizingHeight with the roles swapped: width is clamped to 262142 and picks
     * the height limit. Example: a max width of 40000 lies in [32767, 65535), so heights are cut
     * to 32766, and a max height of 50000 becomes 32766.
     */
    public static long fitPrioritizingWidth(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        int heightLimit = 262142;
        int clampedMinWidth = Math.min(minWidth, 262142);
        int infinity = Integer.MAX_VALUE;
        int clampedMaxWidth;
        if (maxWidth == Integer.MAX_VALUE) {
            clampedMaxWidth = Integer.MAX_VALUE;
        } else {
            clampedMaxWidth = Math.min(maxWidth, 262142);
        }
        int widthForBits;
        if (clampedMaxWidth == Integer.MAX_VALUE) {
            widthForBits = clampedMinWidth;
        } else {
            widthForBits = clampedMaxWidth;
        }
        if (widthForBits >= 8191) {
            if (widthForBits < 32767) {
                heightLimit = 65534;
            } else if (widthForBits < 65535) {
                heightLimit = 32766;
            } else {
                if (widthForBits >= 262143) {
                    or0.l(widthForBits);
                    x01.e();
                    return 0L;
                }
                heightLimit = 8190;
            }
        }
        int clampedMaxHeight = maxHeight != Integer.MAX_VALUE ? Math.min(heightLimit, maxHeight) : infinity;
        return or0.a(clampedMinWidth, clampedMaxWidth, Math.min(heightLimit, minHeight), clampedMaxHeight);
    }

    /**
     * Returns flow itself when capacity is 0 or -3 and the strategy is SUSPEND. Any other capacity
     * or strategy wraps it in ff0 with the context, capacity and strategy.
     */
    public static final uu1 fuseFlow(dm5 flow, tu0 context, int capacity, b90 onBufferOverflow) {
        if (capacity != 0 && capacity != -3 || onBufferOverflow != b90.SUSPEND) {
            return new ff0(flow, context, capacity, onBufferOverflow);
        }
        return flow;
    }

    /**
     * Scans every interface for an address that is neither link-local nor loopback. The break
     * leaves only the inner loop, so each later interface with such an address replaces the
     * earlier result, and the last interface's first match wins; IPv4 and IPv6 are treated alike.
     * Returns null when no interface is listed or none has such an address.
     */
    public static String getLocalIpAddress() {
        String hostAddress = null;
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            if (networkInterfaces == null) {
                return null;
            }
            while (networkInterfaces.hasMoreElements()) {
                Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress address = inetAddresses.nextElement();
                    if (!address.isLinkLocalAddress() && !address.isLoopbackAddress()) {
                        hostAddress = address.getHostAddress();
                        break;
                    }
                }
            }
            return hostAddress;
        } catch (SocketException e) {
            e.printStackTrace();
            return hostAddress;
        }
    }

    /**
     * From API 29 the active network's transport alone decides. Earlier, with READ_PHONE_STATE
     * granted (result 0), the telephony network type maps to "2g", "3g", "4g" or "5g". Without
     * permission, without telephony, or for an unlisted code, the result is "none", and then the
     * active-network check runs, which can still give "wifi", "mobile" or "none".
     */
    public static String getNetworkType(Context context) {
        if (Build.VERSION.SDK_INT >= 29) {
            return getActiveNetworkType(context);
        }
        String type;
        if (context.checkPermission("android.permission.READ_PHONE_STATE", android.os.Process.myPid(),
                android.os.Process.myUid()) == 0) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            if (telephonyManager != null) {
                int networkType = telephonyManager.getNetworkType();
                // The codes are TelephonyManager network types: 20 is NR and 13 is LTE, and the
                // two groups below list the older 2G and 3G technologies. Codes such as 16 or 18
                // are not listed and become "none".
                if (networkType == 20) {
                    type = "5g";
                } else {
                    switch (networkType) {
                        case 1:
                        case 2:
                        case 4:
                        case 7:
                        case 11:
                            type = "2g";
                            break;
                        case 3:
                        case 5:
                        case 6:
                        case 8:
                        case 9:
                        case 10:
                        case 12:
                        case 14:
                        case 15:
                            type = "3g";
                            break;
                        case 13:
                            type = "4g";
                            break;
                        default:
                            type = "none";
                            break;
                    }
                }
            } else {
                type = "none";
            }
        } else {
            type = "none";
        }
        // A "none" from telephony, for example on a Wi-Fi-only device, becomes "wifi" through the
        // active-network check.
        if (!"none".equals(type)) {
            return type;
        }
        return getActiveNetworkType(context);
    }
}
