/*
 * Bundles many unrelated behaviours behind two untyped fields, store and extra, whose meaning is
 * fixed by the constructor used and read back by casts in the methods. The central path is
 * phrase-table text conversion: the String constructor loads a properties resource into store and
 * a set of shared key prefixes into extra, and convert walks the input greedily against both.
 * Other methods memoize bitmap lookups, finish JSON responses, rebuild seek bar drawables, build
 * mirrored Bezier paths, dispatch dirty layout nodes, queue provisioning requests, open files with
 * a backup and forward fragment lifecycle events up a chain of managers. A method only works on an
 * instance whose fields hold the types it casts to; a wrong pairing surfaces as a
 * ClassCastException or a null dereference.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.AbsSeekBar;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class ChineseConverter implements FactoryWrapper, BitmapSource, ResponseConverter, RequestAdapter, TransformStep, ResultCallback, ProgressListener {
    /**
     * Lazily built phrase converters, one per index of converterFiles; getInstance fills a slot at
     * most once under the class lock.
     */
    public static final ChineseConverter[] instances = new ChineseConverter[2];
    /**
     * Classpath resource names, resolved relative to this class's package, that getInstance passes
     * to the phrase-table constructor; index 0 and 1 line up with instances.
     */
    public static final String[] converterFiles = new String[2];
    /**
     * Order matters: initSeekBarDrawables reads index 0 as the indeterminate drawable and index 1
     * as the progress drawable.
     */
    public static final int[] drawableAttrs;

    static {
        converterFiles[0] = "zh2Hant.properties";
        converterFiles[1] = "zh2Hans.properties";
        drawableAttrs = new int[]{
                android.R.attr.indeterminateDrawable,
                android.R.attr.progressDrawable
        };
    }

    /**
     * Secondary state whose role depends on the constructor and method: a File, a prefix set, a
     * DataOutputStream, a memo Registry, a reusable node array and more; each method's cast shows
     * which.
     */
    public Object extra;
    /**
     * Primary collaborator or data for the instance, such as the phrase Properties, a directory
     * path, a byte buffer or a node queue.
     */
    public Object store;

    /**
     * Mode 12 treats s1 as a directory path and makes sure it exists as a directory; any other cp
     * treats s1 as a classpath resource holding a phrase table.
     */
    public ChineseConverter(String s1, int cp) {
        if (cp == 12) {
            if (s1 == null) {
                IllegalStateThrower.fail("directory invalid");
                // The throw null after each fail call stops construction even if fail returns
                // normally.
                throw null;
            }

            store = s1;
            File test = new File(s1);
            extra = test;

            // mkdirs is only tried when the path is missing; an existing regular file passes here
            // and is then caught by the isDirectory check below.
            if (!test.exists() && !test.mkdirs()) {
                IllegalStateThrower.fail("mkdir failed");
                throw null;
            }
            if (!test.isDirectory()) {
                IllegalStateThrower.fail("does not mkdir");
                throw null;
            }
        } else {
            Properties phrases = new Properties();
            store = phrases;
            extra = new HashSet<String>();

            BufferedReader phrasesIn = null;
            // A missing resource yields null, leaving both the table and the prefix set empty, so
            // convert then returns its input unchanged.
            InputStream phraseStream = ChineseConverter.class
                    .getResourceAsStream(s1);
            if (phraseStream != null) {
                try {

                    phrasesIn = new BufferedReader(new InputStreamReader(
                            phraseStream));
                    // Properties.load reads key=value lines; convert looks the keys up and appends
                    // their values in place of the matched text.
                    phrases.load(phrasesIn);
                } catch (FileNotFoundException e) {
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Closing sits in finally so the streams are released whether loading
                    // succeeds, hits FileNotFoundException or fails with another IOException.
                    try {
                        if (phrasesIn != null)
                            phrasesIn.close();
                        phraseStream.close();
                    } catch (IOException e) {
                    }
                }
            }

            // count how many keys share each prefix
            HashMap tmpCount = new HashMap();
            // Every prefix of every key is counted, lengths 1 through the full key. Example: keys
            // ab and abc give counts a=2, ab=2, abc=1.
            for (String phrase : (Set<String>) (Set) ((Properties) store).keySet()) {
                if (phrase.length() >= 1) {
                    int j = 0;
                    while (j < phrase.length()) {
                        String prefix = phrase.substring(0, ++j);
                        if (tmpCount.containsKey(prefix)) {
                            Integer pCount = (Integer) tmpCount.get(prefix);
                            tmpCount.put(prefix, new Integer(
                                    pCount.intValue() + 1));
                        } else {
                            tmpCount.put(prefix, new Integer(1));
                        }
                    }
                }
            }
            // keep prefixes shared by more than one key
            for (String prefix : (Set<String>) tmpCount.keySet()) {
                Integer count = (Integer) tmpCount.get(prefix);
                // Continuing the example, extra becomes {a, ab}; abc is left out because only one
                // key starts with it, and a full key such as ab can itself be a kept prefix.
                if (count.intValue() > 1)
                    ((HashSet) extra).add(prefix);
            }
        }
    }

    public ChineseConverter(Object obj, Object obj2) {
        this.extra = obj;
        this.store = obj2;
    }

    public ChineseConverter(Object obj, Object obj2, boolean z) {
        this.store = obj;
        this.extra = obj2;
    }

    public ChineseConverter(Object obj) {
        this.store = obj;
    }

    public ChineseConverter(int i) {
        switch (i) {
            case 14:
                store = new ByteArrayOutputStream(512);
                extra = new DataOutputStream((ByteArrayOutputStream) store);
                break;
            case 25:
                store = new MutableList(new Dimensions2[16]);
                break;
            default:
                extra = new HashSet();
                break;
        }
    }

    public ChineseConverter() {
    }

    // Greedy phrase-table conversion; shared prefixes are buffered until they can no longer grow
    public String convert(String s) {
        // Each character extends a pending buffer; while the buffer is a shared prefix output is
        // deferred, a key is replaced at once, and anything else flushes all but the newest
        // character through convertPrefix. Example with keys ab=X and abc=Y: input abd buffers a
        // and ab, then abd matches neither, so ab is flushed as X and d stays pending until the
        // end, giving Xd; input abc gives Y.
        Properties phrases = (Properties) store;
        StringBuilder result = new StringBuilder();
        StringBuilder unknownBuf = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            unknownBuf.append(c + "");
            if (((HashSet) extra).contains(unknownBuf
                    .toString())) {
                // A buffer that is a shared prefix is kept even when it is also a key, so a longer
                // key can still win.
                continue;
            } else if (phrases.containsKey(unknownBuf.toString())) {
                result.append(phrases.get(unknownBuf.toString()));
                unknownBuf.setLength(0);
            } else {
                // can not expand
                StringBuilder remaindedunknown = new StringBuilder(
                        unknownBuf.subSequence(0,
                                unknownBuf.length() - 1));
                // The newest character stays in the buffer as the start of the next candidate,
                // while the older characters go to convertPrefix.
                unknownBuf.delete(0, unknownBuf.length() - 1);
                convertPrefix(result, remaindedunknown);
            }
        }
        // convert rest unknonw chars
        convertPrefix(result, unknownBuf);
        return result.toString();
    }

    /**
     * Consumes the whole buffer: if all of it is a key its value is appended, otherwise the first
     * character is copied as is and the rest is tried again. Example: buffer xb where only b is a
     * key appends x, then the value of b. The buffer is always empty on return.
     */
    public void convertPrefix(StringBuilder result, StringBuilder unknownBuf) {
        Properties phrases = ((Properties) store);
        while (unknownBuf.length() > 0) {
            if (phrases.containsKey(unknownBuf.toString())) {
                result.append(phrases.get(unknownBuf.toString()));
                unknownBuf.setLength(0);
            } else {
                result.append(unknownBuf.charAt(0) + "");
                unknownBuf.delete(0, 1);
            }
        }
    }

    /**
     * Returns null for any type other than 0 or 1. Double-checked locking builds each converter
     * once, and cp 0 selects the phrase-table branch of the constructor, so loading and prefix
     * counting happen only on first use.
     */
    public static ChineseConverter getInstance(int type) {
        if (type < 0 || type >= 2) {
            return null;
        }

        if (instances[type] == null) {
            synchronized (ChineseConverter.class) {
                if (instances[type] == null) {
                    instances[type] = new ChineseConverter(
                            converterFiles[type], 0);
                }
            }
        }

        return instances[type];
    }

    @Override
    public void cancel() {
    }

    @Override
    public StepResult apply() {
        // Hands extra to the Transformer in store and returns its result unchanged.
        return ((Transformer) store).transform(extra);
    }

    /**
     * Failures are recorded on the accumulator in extra before extras are handled; the first
     * non-null extras object is adopted as is and later ones are merged into it. store holds a
     * pair whose first is the component adapter and whose second is the accumulator asked to
     * retry. Only a successful result with z false retries; a failure or z true finishes the
     * adapter.
     */
    public void handleResult(boolean z, ResultStatus status, ExtraData extras, JSONObject jSONObject) {
        ResultAccumulator accumulator = (ResultAccumulator) extra;
        if (!status.isSuccess()) {
            accumulator.recordFailure(status, jSONObject);
        }
        if (extras != null) {
            if (accumulator.extras == null) {
                accumulator.extras = extras;
            } else {
                accumulator.extras.merge(extras);
            }
        }
        MultiRoleHandler multiRoleHandler = (MultiRoleHandler) store;
        ComponentAdapter componentAdapter = (ComponentAdapter) multiRoleHandler.first;
        if (!z && status.isSuccess()) {
            ((ResultAccumulator) multiRoleHandler.second).retry(componentAdapter);
        } else {
            componentAdapter.finish();
        }
    }

    /**
     * Counts finished tasks in store and reports to the client in extra at most once: when an
     * event carries a status code above 99, or when the count reaches expected. Example: expected
     * 3 and codes 0, 0, 0 complete on the third call; a code of 100 on the first call completes at
     * once, and later calls return at the done check.
     */
    public void onTaskReady(LogEvent event) {
        ResultStatus status;
        boolean z = event != null && (status = event.status) != null && status.code > 99;
        SizeState sizeState;
        int i;
        // The increment and the done flag are both guarded by the SizeState monitor, so concurrent
        // callers get distinct counts and only one of them sets done; onComplete runs outside the
        // lock.
        synchronized ((SizeState) store) {
            sizeState = (SizeState) store;
            i = sizeState.count + 1;
            sizeState.count = i;
        }
        if (z || i == sizeState.expected) {
            synchronized (sizeState) {
                if (sizeState.done) {
                    return;
                }
                sizeState.done = true;
            }
            ((QqSdkClient) extra).onComplete(event);
        }
    }

    @Override
    public Object newInstance() {
        // store is the Class to produce and extra a static Method taking two arguments; it is
        // invoked with the class and Object.class and the result is checked with Class.cast. Any
        // exception, including a failed cast, goes to MultiHandler.throwWrapped, and null is
        // returned only if that call returns.
        try {
            Class type = (Class) store;
            return type.cast(((Method) extra).invoke(null, new Object[] {type, Object.class}));
        } catch (Exception e) {
            MultiHandler.throwWrapped(e);
            return null;
        }
    }

    /**
     * Insets are requested on the sub-decor before the platform callback runs. The framework menu
     * is wrapped once and the wrapper cached in adapter.menus, so repeated prepares for the same
     * menu reuse one WrappedMenu.
     */
    public boolean prepareActionMode(CompatActionMode mode, Menu menu) {
        View view = ((BackAction) extra).subDecor;
        WeakHashMap weakHashMap = ViewTagStore.viewTags;
        view.requestApplyInsets();
        ActionModeCallbackAdapter adapter = (ActionModeCallbackAdapter) store;
        ActionMode.Callback callback = (ActionMode.Callback) adapter.callback;
        WrappedActionMode wrappedMode = adapter.wrapMode(mode);
        ArrayMapCache menus = (ArrayMapCache) adapter.menus;
        Menu wrappedMenu = (Menu) menus.get(menu);
        if (wrappedMenu == null) {
            wrappedMenu = new WrappedMenu((Context) adapter.context, (CompatMenu) menu);
            menus.put(menu, wrappedMenu);
        }
        return callback.onPrepareActionMode(wrappedMode, wrappedMenu);
    }

    /**
     * The platform callback is told first, then a pending popup show is removed from the decor
     * view. Any running fade on the action mode view is cancelled before a new fade to alpha 0
     * starts, so the old animation does not run alongside the new one; actionMode is then cleared
     * and insets and the back callback refreshed.
     */
    public void finishActionMode(CompatActionMode mode) {
        ActionModeCallbackAdapter adapter = (ActionModeCallbackAdapter) store;
        ((ActionMode.Callback) adapter.callback).onDestroyActionMode(adapter.wrapMode(mode));
        BackAction backAction = (BackAction) this.extra;
        if (backAction.actionModePopup != null) {
            backAction.window.getDecorView().removeCallbacks(backAction.showPopupRunnable);
        }
        if (backAction.actionModeView != null) {
            PropertyAnimator previousAnim = backAction.fadeAnim;
            if (previousAnim != null) {
                previousAnim.cancel();
            }
            PropertyAnimator fadeAnim = ViewTagStore.animate(backAction.actionModeView);
            fadeAnim.alpha(0.0f);
            backAction.fadeAnim = fadeAnim;
            fadeAnim.setListener(new PopupAnimListener(this, 2));
        }
        backAction.actionMode = null;
        View view = backAction.subDecor;
        WeakHashMap weakHashMap = ViewTagStore.viewTags;
        view.requestApplyInsets();
        backAction.updateBackCallback();
    }

    @Override
    public void onProgress(long j, long j2) {
        // Records j as the asset's position in store, then posts false to the live value in extra;
        // only j is stored.
        DownloadAsset asset = (DownloadAsset) store;
        asset.position = j;
        ((LiveValue) this.extra).post(Boolean.FALSE);
    }

    @Override
    public BitmapFuture fetchCached(Uri uri) {
        // Memoizes only the latest lookup in extra: a repeat of the same uri returns the stored
        // future without asking the delegate in store, and any other uri replaces the memo, even
        // when the delegate returns null. The memo is shared with decodeBytes and
        // fetchCachedRequest, so a call to any of them can evict another's entry.
        Registry cachedMarker = (Registry) extra;
        if (cachedMarker != null && cachedMarker.uri != null && ((Uri) cachedMarker.uri).equals(uri)) {
            return ((BitmapFuture) ((Registry) extra).result);
        } else {
            BitmapFuture cachedBitmap = ((BitmapSource) store).fetchCached(uri);
            extra = new Registry(uri, cachedBitmap);
            return cachedBitmap;
        }
    }

    @Override
    public BitmapFuture decodeBytes(byte[] bytes) {
        // Same single-entry memo as fetchCached, keyed by byte content through Arrays.equals, so
        // an equal copy of the array also hits.
        Registry cachedMarker = (Registry) extra;
        if (cachedMarker != null && cachedMarker.bytes != null && Arrays.equals((byte[]) cachedMarker.bytes, bytes)) {
            return (BitmapFuture) ((Registry) extra).result;
        }
        BitmapFuture cachedBitmap = ((BitmapSource) store).decodeBytes(bytes);
        extra = new Registry(bytes, cachedBitmap);
        return cachedBitmap;
    }

    @Override
    public boolean canHandle(Candidate candidate) {
        return true;
    }

    @Override
    public BitmapFuture fetchCachedRequest(ActionTarget actionTarget) {
        // Checks the memo against both the target's artwork uri and its artwork bytes, so an entry
        // stored by fetchCached or decodeBytes can satisfy it. A null result from the delegate is
        // returned without replacing the memo.
        Registry cachedMarker = (Registry) extra;
        if (cachedMarker != null && cachedMarker.uri != null && ((Uri) cachedMarker.uri).equals(actionTarget.artworkUri)) {
            return ((BitmapFuture) ((Registry) extra).result);
        } else {
            if (cachedMarker != null && cachedMarker.bytes != null && Arrays.equals(((byte[]) cachedMarker.bytes), actionTarget.artworkData)) {
                return ((BitmapFuture) ((Registry) extra).result);
            } else {
                BitmapFuture cachedBitmap = ((BitmapSource) store).fetchCachedRequest(actionTarget);
                if (cachedBitmap == null) {
                    return null;
                } else {
                    extra = new Registry(actionTarget, cachedBitmap);
                    return cachedBitmap;
                }
            }
        }
    }

    /**
     * Rebuilds a drawable tree so bitmap tiles become rounded, horizontally repeating shapes, and
     * z asks for the result to be wrapped in a ClipDrawable. LayerDrawable children are processed
     * recursively with z true only for the progress and secondaryProgress layers; any other
     * drawable type is returned as is.
     */
    public Drawable prepareDrawable(Drawable drawable, boolean z) {
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layers = (LayerDrawable) drawable;
            int layerCount = layers.getNumberOfLayers();
            Drawable[] newLayers = new Drawable[layerCount];
            for (int i = 0; i < layerCount; i++) {
                int id = layers.getId(i);
                newLayers[i] = prepareDrawable(layers.getDrawable(i),
                        id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }
            LayerDrawable newDrawable = new LayerDrawable(newLayers);
            // new LayerDrawable(Drawable[]) takes only the drawables, so ids, gravity, size and
            // every inset are copied per layer here; without the ids, lookups of the progress
            // layers by id would find nothing.
            for (int i = 0; i < layerCount; i++) {
                newDrawable.setId(i, layers.getId(i));
                newDrawable.setLayerGravity(i, layers.getLayerGravity(i));
                newDrawable.setLayerWidth(i, layers.getLayerWidth(i));
                newDrawable.setLayerHeight(i, layers.getLayerHeight(i));
                newDrawable.setLayerInsetLeft(i, layers.getLayerInsetLeft(i));
                newDrawable.setLayerInsetRight(i, layers.getLayerInsetRight(i));
                newDrawable.setLayerInsetTop(i, layers.getLayerInsetTop(i));
                newDrawable.setLayerInsetBottom(i, layers.getLayerInsetBottom(i));
                newDrawable.setLayerInsetStart(i, layers.getLayerInsetStart(i));
                newDrawable.setLayerInsetEnd(i, layers.getLayerInsetEnd(i));
            }
            return newDrawable;
        } else if (drawable instanceof BitmapDrawable) {
            final BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            final Bitmap bitmap = bitmapDrawable.getBitmap();
            // remember the first tile bitmap
            if ((Bitmap) extra == null) {
                extra = bitmap;
            }
            // REPEAT on x tiles the bitmap across the width, while CLAMP on y repeats its edge
            // pixels beyond its height.
            final Shader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT,
                    Shader.TileMode.CLAMP);
            // Eight values give the x and y radius of each of the four corners, here 5 pixels
            // each.
            float[] mRectRadia = {5, 5, 5, 5, 5, 5, 5, 5};
            final RoundRectShape rs = new RoundRectShape(mRectRadia, null, null);
            final ShapeDrawable shapeDrawable = new ShapeDrawable(rs);
            shapeDrawable.getPaint().setShader(bitmapShader);
            shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            if (z) {
                // Clipping from the left lets the drawable's level decide how much width shows,
                // from 0 for none up to 10000 for all.
                return new ClipDrawable(shapeDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
            } else {
                return shapeDrawable;
            }
        } else {
            return drawable;
        }
    }

    public void initSeekBarDrawables(AttributeSet attrs, int defStyle) {
        // store must be the AbsSeekBar. Both drawables are read from the attributes, rebuilt
        // through prepareDrawable and set on the bar, and recycleArray is called once both are
        // done.
        AbsSeekBar seekBar = (AbsSeekBar) store;
        MultiTypeHolder attrArray = MultiTypeHolder.obtainAttrs(seekBar.getContext(),
                attrs, ChineseConverter.drawableAttrs, defStyle);
        Drawable indeterminateDrawable = attrArray.getDrawableRes(0);
        if (indeterminateDrawable != null) {
            // Each frame of an animated indeterminate drawable is converted with clipping and set
            // to level 10000 so its ClipDrawable shows the full width; one-shot mode and each
            // frame's duration are carried over.
            if (indeterminateDrawable instanceof AnimationDrawable) {
                AnimationDrawable animDrawable = (AnimationDrawable) indeterminateDrawable;
                int frameCount = animDrawable.getNumberOfFrames();
                AnimationDrawable newDrawable = new AnimationDrawable();
                newDrawable.setOneShot(animDrawable.isOneShot());
                for (int i = 0; i < frameCount; i++) {
                    Drawable frame = prepareDrawable(animDrawable.getFrame(i), true);
                    frame.setLevel(10000);
                    newDrawable.addFrame(frame, animDrawable.getDuration(i));
                }
                newDrawable.setLevel(10000);
                indeterminateDrawable = newDrawable;
            }
            seekBar.setIndeterminateDrawable(indeterminateDrawable);
        }
        Drawable progressDrawable = attrArray.getDrawableRes(1);
        if (progressDrawable != null) {
            // The top level is passed with z false; only inner progress layers get clipped,
            // through the LayerDrawable branch.
            seekBar.setProgressDrawable(prepareDrawable(progressDrawable, false));
        }
        attrArray.recycleArray();
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void onSuccess(Object o) {
        // The reference is set before open is called, so the value is already in store by the time
        // the latch in extra opens.
        SessionResult result = (SessionResult) o;
        ((AtomicReference) store).set(result);
        ((Latch) extra).open();
    }

    @Override
    public void onError(Throwable th) {
        ((AtomicReference) store)
                .set(new SessionResult(false, CommandSet.empty, FlagSet.empty, com.google.common.collect.g.of(),
                        com.google.common.collect.g.of(), Bundle.EMPTY));
        ((Latch) extra).open();
    }

    @Override
    public Object convertResponse(Object obj) throws IOException {
        // Reads one value with the TypeAdapter in extra from a reader made by the Gson in store,
        // then requires the reader to stand at END_DOCUMENT, so trailing content raises
        // JsonIOException. The body is closed in finally on every path, including read errors.
        ResponseBody responseBody = (ResponseBody) obj;
        JsonReader newJsonReader = ((Gson) store).newJsonReader(responseBody.charStream());

        Object read;
        try {
            read = ((TypeAdapter) extra).read(newJsonReader);
            if (newJsonReader.peek() == JsonToken.END_DOCUMENT) {
                return read;
            }
            throw new JsonIOException("JSON document was not fully consumed.");
        } finally {
            responseBody.close();
        }
    }

    @Override
    public Type getType() {
        return (Type) store;
    }

    @Override
    public Object adapt(PendingCall call) {
        // With no executor the call is returned as is; otherwise ExecutorCall wraps it with the
        // executor from extra.
        Executor executor = (Executor) extra;
        if (executor == null) {
            return call;
        }
        return new ExecutorCall(executor, call);
    }

    public void buildPath(PathPoint path, PathPoint startPoint, PathPoint controlPoint1, PathPoint endPoint, PathPoint controlPoint2,
                          int variant, int tagId, float sweep, float angle, float radius) {
        // Builds a BezierPath and stores it under tagId in the map in extra, replacing any earlier
        // path with that tag. Variant 0 uses the given points directly, variant 2 mirrors them
        // first, variant 3 derives every point from path, angle, radius and sweep; any other
        // variant leaves the map unchanged.
        HashMap paths = (HashMap) extra;
        if (variant == 0) {
            BezierPath path00 = new BezierPath();
            // The outline is control point 1, start point, end point, with the end point also as
            // peak and control point 2 as thirdHandle[2]; fillBezierPoints needs these four set
            // before it runs and reflects around path.x.
            path00.peak = endPoint;
            path00.thirdHandle[2] = controlPoint2;
            PathPoint[] oPMatrix = path00.outline;
            oPMatrix[0] = controlPoint1;
            oPMatrix[1] = startPoint;
            oPMatrix[2] = endPoint;
            fillBezierPoints(path.x, path00);
            paths.put(tagId, path00);
        } else if (2 == variant) {
            float val = path.x;
            float midx = path.y;
            float temp = startPoint.x;
            // Swaps x between start and control point 1 and between end and control point 2, and
            // the mirrorHandle calls below also exchange their y values around path.y; these are
            // the caller's objects, so the caller sees them changed.
            startPoint.x = controlPoint1.x;
            controlPoint1.x = temp;
            float temp2 = endPoint.x;
            endPoint.x = controlPoint2.x;
            controlPoint2.x = temp2;

            mirrorHandle(midx, endPoint, controlPoint2);
            mirrorHandle(midx, startPoint, controlPoint1);

            BezierPath path00 = new BezierPath();
            path00.peak = endPoint;
            path00.thirdHandle[2] = controlPoint2;
            PathPoint[] oPMatrix = path00.outline;
            oPMatrix[0] = controlPoint1;
            oPMatrix[1] = startPoint;
            oPMatrix[2] = endPoint;
            fillBezierPoints(val, path00);
            paths.put(tagId, path00);
        } else if (3 == variant) {
            float val = path.x;
            float y = path.y;
            BezierPath path00 = new BezierPath();
            // Each node comes from Geometry.offset on an earlier node, an angle derived from angle
            // and a distance: node5 from path at radius/2, node6 and node7 from node5 at sweep
            // with angles 270 and 90 below angle, node8 from node5 at radius/6, node9 and node10
            // from node8 at sweep.
            PathPoint node5 = Geometry.offset(path, Geometry.normalizeAngle(angle - 180), radius / 2);
            PathPoint node6 = Geometry.offset(node5, Geometry.normalizeAngle(angle - 270), sweep);
            PathPoint node7 = Geometry.offset(node5, Geometry.normalizeAngle(angle - 90), sweep);
            PathPoint node8 = Geometry.offset(node5, angle, radius / 6);
            PathPoint node9 = Geometry.offset(node8, Geometry.normalizeAngle(angle - 90), sweep);
            PathPoint node10 = Geometry.offset(node8, Geometry.normalizeAngle(angle - 270), sweep);

            path00.outline[0] = node6;
            path00.outline[1] = node7;

            path00.peak = node9;
            path00.thirdHandle[2] = node10;
            PathPoint[] oPMatrix = path00.outline;
            oPMatrix[2] = path00.peak;

            // first handle
            PathPoint node111 = new PathPoint();
            // The handles follow fillBezierPoints' scheme inline, with node9 as peak and node6,
            // node7 as outline, reflecting around path.x.
            Geometry.midpoint(oPMatrix[1], path00.peak, node111);

            path00.firstHandle[0] = node111;
            path00.firstHandle[1] = reflectPoint(val, path00.firstHandle[0]);
            path00.firstHandle[2] = reflectPoint(val, path00.peak);
            // second handle
            node111 = reflectPoint(val, oPMatrix[1]);
            path00.secondHandle[0] = node111;
            path00.secondHandle[1] = reflectPoint(val, oPMatrix[0]);
            path00.secondHandle[2] = reflectPoint(val, path00.thirdHandle[2]);
            // third handle
            node111 = new PathPoint();
            Geometry.midpoint(oPMatrix[0], path00.thirdHandle[2], node111);
            path00.thirdHandle[1] = node111;
            node111 = reflectPoint(val, path00.thirdHandle[1]);
            path00.thirdHandle[0] = node111;
            float f = 0;
            // Only the fresh points made by reflectPoint are swapped in x and mirrored in y around
            // path.y here, so node6 through node10 keep their positions.
            f = path00.firstHandle[1].x;
            path00.firstHandle[1].x = path00.thirdHandle[0].x;
            path00.thirdHandle[0].x = f;

            mirrorHandle(y, path00.firstHandle[1], path00.thirdHandle[0]);

            f = path00.firstHandle[2].x;
            path00.firstHandle[2].x = path00.secondHandle[2].x;
            path00.secondHandle[2].x = f;
            mirrorHandle(y, path00.firstHandle[2], path00.secondHandle[2]);

            f = path00.secondHandle[0].x;
            path00.secondHandle[0].x = path00.secondHandle[1].x;
            path00.secondHandle[1].x = f;
            mirrorHandle(y, path00.secondHandle[0], path00.secondHandle[1]);
            paths.put(tagId, path00);
        }
    }

    /**
     * Fills the derived handle points from outline[0], outline[1], peak and thirdHandle[2], which
     * must already be set; every reflection uses val. thirdHandle[1] is computed before
     * thirdHandle[0] because the latter is a reflection of it.
     */
    public static void fillBezierPoints(float val, BezierPath path00) {
        PathPoint[] b = path00.firstHandle;
        b[0] = new PathPoint();
        Geometry.midpoint(path00.outline[1], path00.peak, b[0]);
        b[1] = reflectPoint(val, b[0]);
        b[2] = reflectPoint(val, path00.peak);
        PathPoint[] c = path00.secondHandle;
        c[0] = reflectPoint(val, path00.outline[1]);
        c[1] = reflectPoint(val, path00.outline[0]);
        c[2] = reflectPoint(val, path00.thirdHandle[2]);
        PathPoint[] d = path00.thirdHandle;
        d[1] = new PathPoint();
        Geometry.midpoint(path00.outline[0], path00.thirdHandle[2], d[1]);
        d[0] = reflectPoint(val, d[1]);
    }

    /**
     * Always returns a new PathPoint and never changes point, so callers can swap and mirror the
     * result without moving the source.
     */
    public static PathPoint reflectPoint(float f, PathPoint point) {

        PathPoint reflected = new PathPoint();
        float f2 = point.y;
        float dx = f - point.x;
        float dy = f2 - f2;
        if (((float) Math.sqrt((dx * dx) + (dy * dy))) < 0) {

            reflected.x = CommonUtils.lerp(f, point.x, -1.0f, f);
            reflected.y = CommonUtils.lerp(f2, point.y, -1.0f, f2);
        } else {
            reflected.x = CommonUtils.lerp(f, point.x, 1.0f, f);
            reflected.y = CommonUtils.lerp(f2, point.y, 1.0f, f2);
        }
        return reflected;
    }

    // mirrors both points' y around f and swaps them
    public static void mirrorHandle(float f, PathPoint first, PathPoint second) {
        // The code gives first the mirror of second's old y around f, and gives second the mirror
        // of first's old y around f. Example: f = 10, first.y = 12, second.y = 7 gives first.y =
        // 13, second.y = 8.
        float v = first.y - f;
        first.y = f - (second.y - f);
        second.y = f - v;
    }

    /**
     * Returns the ArcPath for id i from the map in store, creating it on first request with an
     * empty center and bounds, so repeated calls share one object per id.
     */
    public ArcPath getOrCreateConstraint(int i) {
        HashMap all = (HashMap) store;
        ArcPath constraint = (ArcPath) all.get(i);
        if (constraint == null) {
            constraint = new ArcPath();
            constraint.center = new PathPoint();
            constraint.bounds = new RectF();
            constraint.id = i;
            all.put(i, constraint);
        }
        return constraint;
    }

    public BezierPath getPath(int i) {
        // Returns null when buildPath has stored nothing under tag i.
        return (BezierPath) ((HashMap) extra).get(i);
    }

    // Refreshes providers of node kind 256 on this node and, recursively, on its children
    public static void dispatchDirty(Dimensions2 node) {
        // Nodes with depth 0 or below are skipped together with their whole subtree and keep their
        // dirty flag.
        if (node.depth > 0) {
            // Providers are refreshed only on an idle node with no pending measure or layout that
            // is attached and placed, but the dirty flag is cleared and children are visited
            // either way.
            if (node.delegate.state == NodeState.Idle && !node.isMeasurePending() && !node.isLayoutPending()
                    && !node.detached && node.isPlaced()) {
                ModifierNode current = (ModifierNode) node.nodes.head;
                // The head's childKinds is checked first, and the walk along child links stops as
                // soon as a node's childKinds lacks bit 256.
                if ((current.childKinds & 256) != 0) {
                    for (; current != null; current = current.child) {
                        if ((current.kinds & 256) != 0) {
                            ModifierNode candidate = current;
                            MutableList stack = null;
                            // Each matching node is searched through its delegates: a
                            // LocalProviderNode is updated, a BaseNode with a single matching
                            // delegate continues with it directly, and with several matches all of
                            // them go onto a stack created lazily with 16 slots. Example:
                            // delegates D1 and D2 both match; D1 becomes candidate, then at D2
                            // both are pushed and candidate cleared, so matches is 2 and the next
                            // candidate comes from the stack.
                            while (candidate != null) {
                                if (candidate instanceof LocalProviderNode) {
                                    LocalProviderNode provider = (LocalProviderNode) candidate;
                                    provider.update(NodeUtils.locate(provider, 256));
                                } else if ((candidate.kinds & 256) != 0 && candidate instanceof BaseNode) {
                                    ModifierNode delegate = ((BaseNode) candidate).delegate;
                                    int matches = 0;
                                    for (; delegate != null; delegate = delegate.child) {
                                        if ((delegate.kinds & 256) != 0) {
                                            if (++matches == 1) {
                                                candidate = delegate;
                                            } else {
                                                if (stack == null) {
                                                    stack = new MutableList(new ModifierNode[16]);
                                                }
                                                if (candidate != null) {
                                                    stack.add(candidate);
                                                    candidate = null;
                                                }
                                                stack.add(delegate);
                                            }
                                        }
                                    }
                                    if (matches == 1) {
                                        continue;
                                    }
                                }
                                // Reached after a provider update, a non-matching node, or a
                                // BaseNode with zero or several matches; the next candidate comes
                                // from the stack.
                                candidate = NodeUtils.pop(stack);
                            }
                        }
                        if ((current.childKinds & 256) == 0) {
                            break;
                        }
                    }
                }
            }
            node.dirty = false;
            MutableList children = node.getChildren();
            Object[] content = children.content;
            int size = children.size;
            for (int i = 0; i < size; i++) {
                dispatchDirty((Dimensions2) content[i]);
            }
        }
    }

    public void enqueueRequest(SessionRequest request) {
        ((HashSet) extra).add(request);
        if (((SessionRequest) store) != null) {
            return;
        }
        store = request;
        ProvisionRequest provisionRequest = request.drm.createProvisionRequest();
        request.provisionRequest = provisionRequest;

        Handler handler = request.handler;
        String label = BuildInfo.label;

        // Message 1 carries a RequestTask with the next id from the shared counter and the current
        // elapsed-realtime timestamp; the handler processes it on its looper's thread.
        handler.obtainMessage(1, new RequestTask(RequestIds.next.getAndIncrement(), true, SystemClock.elapsedRealtime(),
                provisionRequest)).sendToTarget();
    }

    public void failAllRequests(Exception exception, boolean z) {
        // store is cleared and the set copied and emptied before any callback runs, so a request
        // enqueued from inside onError starts a new round instead of being failed again. z picks
        // the code passed to onError: 1 when true, 3 when false.
        store = null;
        HashSet pending = (HashSet) extra;
        com.google.common.collect.g copyOf = com.google.common.collect.g.copyOf(pending);

        pending.clear();
        Iterator it = copyOf.iterator();
        while (it.hasNext()) {
            SessionRequest request = (SessionRequest) it.next();
            request.onError(exception, z ? 1 : 3);
        }
    }

    public SafeOutputStream startWrite() throws IOException {
        // store is the target file and extra its backup. An existing file is moved to the backup
        // only when no backup exists; if one does, the file is deleted and the older backup kept.
        // Opening is retried once after creating the parent directories, and any failure there
        // becomes an IOException carrying the cause.
        File backup = (File) extra;
        File file = (File) store;
        if (file.exists()) {
            if (!backup.exists()) {
                if (!file.renameTo(backup)) {
                    Logs.warn("Couldn't rename file " + file + " to backup file " + backup);
                }
            } else {
                file.delete();
            }
        }
        try {
            return new SafeOutputStream(file);
        } catch (FileNotFoundException e) {
            File parentFile = file.getParentFile();
            // mkdirs returns false when the directory already exists, so a parent that exists
            // while opening still fails is reported without a second attempt.
            if (parentFile == null || !parentFile.mkdirs()) {
                throw new IOException("Couldn't create " + file, e);
            }
            try {
                return new SafeOutputStream(file);
            } catch (FileNotFoundException e1) {
                throw new IOException("Couldn't create " + file, e1);
            }
        }
    }

    public void dispatchPending() {
        // store is the queue of nodes built by the constructor with 25 and extra a reusable
        // scratch array. The queue is sorted with DepthComparator, copied out and cleared before
        // any node is dispatched, so nodes queued during dispatch stay for the next call.
        MutableList list = (MutableList) store;
        DepthComparator comparator = DepthComparator.INSTANCE;
        int i = list.size;
        Arrays.sort(list.content, 0, i, comparator);
        int size = list.size;

        Dimensions2[] pending = (Dimensions2[]) extra;
        if (pending == null || pending.length < size) {
            // Grown to at least 16 slots and at least the queue size; a large enough array from an
            // earlier call is reused.
            pending = new Dimensions2[Math.max(16, size)];
        }
        // extra is null during dispatch so a re-entrant dispatchPending allocates its own array
        // instead of overwriting this one; it is restored at the end.
        extra = null;

        for (int i2 = 0; i2 < size; i2++) {
            pending[i2] = (Dimensions2) list.content[i2];
        }
        list.clear();
        // Nodes run from the end of the sorted order to the start, and only those still dirty are
        // dispatched, since dispatchDirty on an earlier node may already have cleared them through
        // recursion.
        for (int i3 = size - 1; -1 < i3; i3--) {
            Dimensions2 node = pending[i3];
            if (node.dirty) {
                dispatchDirty(node);
            }
            // Slots are nulled so the kept array does not hold on to nodes between calls.
            pending[i3] = null;
        }

        extra = pending;
    }

    public void notifyAttach(boolean z) {
        // Forwards to the parent fragment's manager first, passing true, so the event climbs the
        // chain of managers; with z true this dispatcher's holders are skipped, which is what
        // every ancestor sees.
        Fragment w = ((FragmentManager) extra).parent;
        if (w != null) {
            w.getParentManager().lifecycleDispatcher.notifyAttach(true);
        }
        for (CallbackHolder holder : (CopyOnWriteArrayList<CallbackHolder>) store) {
            if (z) {
                continue;
            }
            MultiRoleHandler callback = holder.callback;
        }
    }

    public void notifyPause(boolean z) {
        // Same upward forwarding as notifyAttach, for pause: parent first with true, then this
        // dispatcher's holders unless z.
        Fragment w = ((FragmentManager) extra).parent;
        if (w != null) {
            w.getParentManager().lifecycleDispatcher.notifyPause(true);
        }
        for (CallbackHolder holder : (CopyOnWriteArrayList<CallbackHolder>) store) {
            if (z) {
                continue;
            }
            MultiRoleHandler callback = holder.callback;
        }
    }

    public void onFragmentViewCreated(Fragment fragment, View view, boolean z) {
        // Forwards upward with true like the other notifications; here, when z is false, a holder
        // whose callback pair names this fragment as first is removed from the manager's
        // dispatcher and the view is attached to the FrameLayout held as second.
        Fragment w = ((FragmentManager) this.extra).parent;
        if (w != null) {
            w.getParentManager().lifecycleDispatcher.onFragmentViewCreated(fragment, view, true);
        }
        for (CallbackHolder holder : (CopyOnWriteArrayList<CallbackHolder>) store) {
            if (z) {
                continue;
            }
            MultiRoleHandler callback = holder.callback;
            FragmentManager manager = (FragmentManager) this.extra;
            if (fragment == (Fragment) callback.first) {
                // unregister this one-shot callback, then attach the view to its container
                ChineseConverter dispatcher = manager.lifecycleDispatcher;
                // Removal locks the list and compares callbacks by identity, stopping at the first
                // match; the for-each above walks a CopyOnWriteArrayList snapshot, so the removal
                // does not disturb it.
                synchronized ((CopyOnWriteArrayList) dispatcher.store) {
                    int size = ((CopyOnWriteArrayList) dispatcher.store).size();
                    for (int i = 0; i < size; i++) {
                        if (((CallbackHolder) ((CopyOnWriteArrayList) dispatcher.store).get(i)).callback == callback) {
                            ((CopyOnWriteArrayList) dispatcher.store).remove(i);
                            break;
                        }
                    }
                }
                ViewContainers.attach((FrameLayout) callback.second, view);
            }
        }
    }

    public void notifyStop(boolean z) {
        // Same upward forwarding as notifyAttach, for stop.
        Fragment w = ((FragmentManager) extra).parent;
        if (w != null) {
            w.getParentManager().lifecycleDispatcher.notifyStop(true);
        }
        for (CallbackHolder holder : (CopyOnWriteArrayList<CallbackHolder>) store) {
            if (z) {
                continue;
            }
            MultiRoleHandler callback = holder.callback;
        }
    }

    public void notifyShow(boolean z) {
        // Same upward forwarding as notifyAttach, for show.
        Fragment w = ((FragmentManager) extra).parent;
        if (w != null) {
            w.getParentManager().lifecycleDispatcher.notifyShow(true);
        }
        for (CallbackHolder holder : (CopyOnWriteArrayList<CallbackHolder>) store) {
            if (z) {
                continue;
            }
            MultiRoleHandler callback = holder.callback;
        }
    }

    public void notifyResume(boolean z) {
        // Same upward forwarding as notifyAttach, for resume; store must hold the holder list and
        // extra the manager.
        FragmentManager fragmentManager = (FragmentManager) extra;
        BaseActivity activity = fragmentManager.host.activity;
        Fragment w = fragmentManager.parent;
        if (w != null) {
            w.getParentManager().lifecycleDispatcher.notifyResume(true);
        }
        for (CallbackHolder holder : (CopyOnWriteArrayList<CallbackHolder>) store) {
            if (z) {
                continue;
            }
            MultiRoleHandler callback = holder.callback;
        }
    }

    public void notifyHide(boolean z) {
        // Same upward forwarding as notifyAttach, for hide.
        Fragment w = ((FragmentManager) extra).parent;
        if (w != null) {
            w.getParentManager().lifecycleDispatcher.notifyHide(true);
        }
        for (CallbackHolder holder : (CopyOnWriteArrayList<CallbackHolder>) store) {
            if (z) {
                continue;
            }
            MultiRoleHandler callback = holder.callback;
        }
    }

    public void notifyStart(boolean z) {
        // Same upward forwarding as notifyAttach, for start.
        Fragment w = ((FragmentManager) extra).parent;
        if (w != null) {
            w.getParentManager().lifecycleDispatcher.notifyStart(true);
        }
        for (CallbackHolder holder : (CopyOnWriteArrayList<CallbackHolder>) store) {
            if (z) {
                continue;
            }
            MultiRoleHandler callback = holder.callback;
        }
    }

    public void notifyExpand(boolean z) {
        // Same upward forwarding as notifyAttach, for expand.
        Fragment w = ((FragmentManager) extra).parent;
        if (w != null) {
            w.getParentManager().lifecycleDispatcher.notifyExpand(true);
        }
        for (CallbackHolder holder : (CopyOnWriteArrayList<CallbackHolder>) store) {
            if (z) {
                continue;
            }
            MultiRoleHandler callback = holder.callback;
        }
    }

    public void notifyCollapse(boolean z) {
        // Same upward forwarding as notifyAttach, for collapse.
        Fragment w = ((FragmentManager) extra).parent;
        if (w != null) {
            w.getParentManager().lifecycleDispatcher.notifyCollapse(true);
        }
        for (CallbackHolder holder : (CopyOnWriteArrayList<CallbackHolder>) store) {
            if (z) {
                continue;
            }
            MultiRoleHandler callback = holder.callback;
        }
    }

    public void notifyDetach(boolean z) {
        // Same upward forwarding as notifyAttach, for detach; store must hold the holder list and
        // extra the manager.
        FragmentManager fragmentManager = (FragmentManager) extra;
        BaseActivity activity = fragmentManager.host.activity;
        Fragment w = fragmentManager.parent;
        if (w != null) {
            w.getParentManager().lifecycleDispatcher.notifyDetach(true);
        }
        for (CallbackHolder holder : (CopyOnWriteArrayList<CallbackHolder>) store) {
            if (z) {
                continue;
            }
            MultiRoleHandler callback = holder.callback;
        }
    }

    public void notifyOpen(boolean z) {
        // Same upward forwarding as notifyAttach, for open.
        Fragment w = ((FragmentManager) extra).parent;
        if (w != null) {
            w.getParentManager().lifecycleDispatcher.notifyOpen(true);
        }
        for (CallbackHolder holder : (CopyOnWriteArrayList<CallbackHolder>) store) {
            if (z) {
                continue;
            }
            MultiRoleHandler callback = holder.callback;
        }
    }

    public void notifyClose(boolean z) {
        // Same upward forwarding as notifyAttach, for close.
        Fragment w = ((FragmentManager) extra).parent;
        if (w != null) {
            w.getParentManager().lifecycleDispatcher.notifyClose(true);
        }
        for (CallbackHolder holder : (CopyOnWriteArrayList<CallbackHolder>) store) {
            if (z) {
                continue;
            }
            MultiRoleHandler callback = holder.callback;
        }
    }

    public void notifyDismiss(boolean z) {
        // Same upward forwarding as notifyAttach, for dismiss; an instance with no parent fragment
        // only walks its own holders.
        Fragment w = ((FragmentManager) extra).parent;
        if (w != null) {
            w.getParentManager().lifecycleDispatcher.notifyDismiss(true);
        }
        for (CallbackHolder holder : (CopyOnWriteArrayList<CallbackHolder>) store) {
            if (z) {
                continue;
            }
            MultiRoleHandler callback = holder.callback;
        }
    }
}
