/*
 * Packs many unrelated one-argument callbacks into one Function1 class. Each instance holds a kind
 * number and one captured object, and invoke switches on kind, casts both values to the types that
 * branch needs and runs its work. Branches cover self-referencing toString, alignment and inset
 * rulers, focus, text and cursor handling, cached border drawing, screen navigation, ad loading,
 * completion handlers and node traversal. Many branches return Unit.instance; others return a
 * string, view, draw result or traversal action. A kind with no case of its own runs the last
 * branch, which builds a WebView.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.CancellationSignal;
import android.webkit.WebView;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.telnovan.huangmei.data.model.Artist;
import com.telnovan.huangmei.data.model.Drama;
import com.telnovan.huangmei.data.model.HmPic;
import com.telnovan.huangmei.data.model.Opera;
import com.telnovan.huangmei.tool.music.PlayerService;
import com.telnovan.huangmei.ui.acc.AccActivity;
import com.telnovan.huangmei.ui.artist.ArtistActivity;
import com.telnovan.huangmei.ui.artist.ArtistRatingActivity;
import com.telnovan.huangmei.ui.opera.CachedOperasActivity;
import com.telnovan.huangmei.utils.BizAdminDialogKt$showDeleteBmobObjectDialog$1$1$1$1$1$1;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.internal.cache.DiskLruCache;

/**
 * Both fields are final and set only by the constructor, so one instance runs the same branch on
 * every call.
 */
public final class SwitchFunction implements Function1 {
    @Override
    public final Object invoke(Object arg) {
        // Fields are read once into locals; a captured object or argument of the wrong type for
        // the chosen kind fails with ClassCastException at the cast.
        int kind = this.kind;
        Unit unit = Unit.instance;
        Object captured = this.captured;
        switch (kind) {
            case 0:
                // Renders one element of a collection's string form; an element that is the
                // collection itself prints as "(this Collection)" instead of recursing into its
                // own toString.
                return arg == (CollectionBase) captured ? "(this Collection)" : String.valueOf(arg);
            case 1: {
                MapBase map = (MapBase) captured;
                Map.Entry entry = (Map.Entry) arg;
                // getClass() here serves only to throw NullPointerException at once on a null
                // entry.
                entry.getClass();
                Object key;
                // Builds "key=value", printing either side as "(this Map)" when it is the map
                // itself; e.g. key "a" whose value is the map gives "a=(this Map)".
                StringBuilder builder = new StringBuilder((key = entry.getKey()) == map ? "(this Map)" : String.valueOf(key)).append('=');
                Object value = entry.getValue();
                return builder.append(value != map ? String.valueOf(value) : "(this Map)").toString();
            }
            case 2:
                // Forwards the float position to the activity's seek handler; a null argument
                // fails when unboxed.
                AccActivity.seekTo((AccActivity) captured, (Float) arg);
                return unit;
            case 3: {
                LocalReaderNode target = (LocalReaderNode) captured;
                TargetScope record = (TargetScope) arg;
                // Calls the node's callback with the scope and the current value of secondaryLocal
                // as read through this node.
                target.callback.invoke(record, Checks.readLocal(target, CompositionLocalDefaults.secondaryLocal));
                return unit;
            }
            case 4: {
                AlignmentLinesCalculator target = (AlignmentLinesCalculator) captured;
                LinesOwner node = (LinesOwner) arg;
                // A child whose placeOrder is Integer.MAX_VALUE contributes no lines; otherwise
                // dirty lines are recomputed by laying out its children before their positions are
                // read.
                if (node.placeOrder() != Integer.MAX_VALUE) {
                    if (node.getLines().dirty) {
                        node.layoutChildren();
                    }
                    // Each of the child's lines is first recorded at its position in the child's
                    // inner coordinator.
                    for (Map.Entry entry : (Set<Map.Entry>) node.getLines().positions.entrySet()) {
                        target.addLine((AlignLine) entry.getKey(), ((Number) entry.getValue()).intValue(), node.getInnerCoordinator());
                    }
                    // Walk up the coordinator chain until the owner's inner coordinator is reached
                    Coordinator current = node.getInnerCoordinator().wrappedBy;
                    current.getClass();
                    // Every coordinator above the child, up to but excluding the owner's inner
                    // coordinator, then re-adds each line it holds at its own position; a chain
                    // that ends before the owner's inner coordinator gives null and throws at
                    // getClass().
                    while (!current.equals(target.owner.getInnerCoordinator())) {
                        for (AlignLine key : (Set<AlignLine>) target.linesOf(current).keySet()) {
                            target.addLine(key, target.positionOf(current, key), current);
                        }
                        current = current.wrappedBy;
                        current.getClass();
                    }
                }
                return unit;
            }
            case 5: {
                FocusSource source = (FocusSource) captured;
                // Returns the result of moveFocus for the direction stored in the captured source.
                return ((FocusNode) arg).moveFocus(source.direction);
            }
            case 6: {
                InsetsNode host = (InsetsNode) captured;
                RulerProvider scope = (RulerProvider) arg;
                InsetsOwnerView owner = host.view;
                // Rulers are provided only while the insets listener reports at least one active
                // inset.
                if (owner.getInsetsListener().activeInsets.count() > 0) {
                    RulerSet layout = InsetsRulers.defaultSet;
                    long packed = scope.getCoordinates().getPackedSize();
                    InsetsMap map = owner.getInsetsListener().insetsMap;
                    // The packed size holds x in its high 32 bits and y in its low 32; e.g. (1080L
                    // << 32) | 1920 gives x = 1080 and y = 1920.
                    int x = (int) (packed >> 32);
                    int y = (int) (packed & 0xffffffffL);
                    for (DefaultsHolder defaults : InsetsRulers.allRulers) {
                        Object raw = map.get(defaults);
                        // Every ruler in allRulers needs an entry in insetsMap; a missing one
                        // throws NullPointerException here.
                        raw.getClass();
                        InsetsAnimationState item = (InsetsAnimationState) raw;
                        InsetsRulers.provide(scope, ((RulerPair) defaults).current, item.currentInsets, x, y);
                        // Source and target rulers are provided only while that inset is
                        // animating; current and maximum rulers are provided on every pass.
                        if ((Boolean) item.animating.getValue()) {
                            InsetsRulers.provide(scope, item.sourceRuler, item.sourceInsets, x, y);
                            InsetsRulers.provide(scope, item.targetRuler, item.targetInsets, x, y);
                        }
                        InsetsRulers.provide(scope, ((RulerPair) defaults).maximum, item.maximumInsets, x, y);
                    }
                    ObjectVector list = owner.getInsetsListener().cutoutRects;
                    // Cutout rectangles and cutoutRulers are matched by index, so rects must hold
                    // at least list.size rulers.
                    if (list.isNotEmpty()) {
                        RulerList rects = owner.getInsetsListener().cutoutRulers;
                        Object[] items = list.content;
                        int count = list.size;
                        for (int index = 0; index < count; index++) {
                            ValueState state = (ResultHolder) items[index];
                            RectRulers bounds = (RectRulers) rects.get(index);
                            Rect value = (Rect) state.getValue();
                            scope.provide(bounds.left(), value.left);
                            scope.provide(bounds.top(), value.top);
                            scope.provide(bounds.right(), value.right);
                            scope.provide(bounds.bottom(), value.bottom);
                        }
                    }
                }
                return unit;
            }
            case 7:
                // Maps the span's value through the captured mapper and returns the result.
                return ((ValueMapper) captured).map(((TextSpan) arg).value);
            case 8: {
                Resources resources = (Resources) captured;
                // Resolves the span against the captured Resources through PointerMath.resolve.
                return PointerMath.resolve((TextSpan) arg, resources);
            }
            // Stores handle info for a Cursor handle at the cursor's current position, anchored
            // Middle, with the last flag true.
            case 9: {
                CursorState source = (CursorState) captured;
                ((PropertyReceiver) arg).set(HandleKeys.handleInfoKey, new HandleInfo(HandleType.Cursor, source.position(), HandleAnchor.Middle, true));
                return unit;
            }
            // Applies the argument density to the captured dimensions.
            case 10:
                ((Dimensions2) captured).applyDensity((Density) arg);
                return unit;
            case 11: {
                // Cases 11 and 12 only null-check the Context and return the captured object
                // unchanged, so each call hands back the same instance.
                SplashView view = (SplashView) captured;
                ((Context) arg).getClass();
                return view;
            }
            case 12: {
                SmileRatingState state = (SmileRatingState) captured;
                ((Context) arg).getClass();
                return state;
            }
            case 13: {
                Map.Entry entry = (Map.Entry) captured;
                int intValue = (Integer) arg;
                // Builds an id from the entry key and the index, e.g. key 7 and index 2 give
                // "artist_7_2".
                return "artist_" + entry.getKey() + "_" + intValue;
            }
            case 14: {
                ArtistRatingActivity activity = (ArtistRatingActivity) captured;
                Artist artist = (Artist) arg;
                int initialZero = ArtistRatingActivity.INITIAL_ZERO;
                artist.getClass();
                int defaultValue = ArtistActivity.DEFAULT_VALUE;
                BaseActivity ctx = activity.ctx;
                ConcurrentHashMap cacheMap = ViewCache.cache;
                String objectId = artist.getObjectId();
                // Opens the artist with the view cached under "hero_artist_" plus its objectId, or
                // a null key when objectId is null; the rating activity finishes afterwards.
                EmptyMarker2.open(ctx, artist, null, ViewCache.getAttachedView(objectId != null ? "hero_artist_".concat(objectId) : null), 12);
                activity.finish();
                return unit;
            }
            case 15: {
                RewardAdActivity activity = (RewardAdActivity) captured;
                TTRewardVideoAd ad = (TTRewardVideoAd) arg;
                ad.getClass();
                // Marks loading done and records the load time and the ad before onAdLoaded runs.
                activity.loading = false;
                activity.loadedAt = System.currentTimeMillis();
                activity.rewardAd = ad;
                activity.onAdLoaded();
                // A pending show request is honored at most once: the flag is cleared first, and
                // the ad is shown only if the activity is neither finishing nor destroyed and is
                // at least RESUMED; otherwise it just stays in rewardAd.
                if (activity.showWhenLoaded) {
                    activity.showWhenLoaded = false;
                    if (!activity.isFinishing() && !activity.isDestroyed() && activity.lifecycleRegistry().state.isAtLeast(LifecycleState.RESUMED)) {
                        activity.showAd(ad);
                    }
                }
                return unit;
            }
            case 16: {
                OwnerState owner = (OwnerState) captured;
                EffectScope ignored = (EffectScope) arg;
                // Cases 16 and 17 ignore the scope and wrap the captured object in an EffectResult
                // tagged 2 or 3.
                return new EffectResult(owner, 2);
            }
            case 17: {
                PointerStateHolder holder = (PointerStateHolder) captured;
                EffectScope ignored = (EffectScope) arg;
                return new EffectResult(holder, 3);
            }
            case 19: {
                BorderNode options = (BorderNode) captured;
                DensityHolder holder = (DensityHolder) arg;
                float scale = options.width;
                QueryContext result;
                // Draws with EmptyDrawer when the density-scaled width is negative or the smaller
                // side of the size is not positive.
                if (holder.getDensity() * scale >= 0.0F && PackedSize.minDimension(holder.params.getSize()) > 0.0F) {
                    float size;
                    // A width equal to zero gives a one-pixel stroke; otherwise the stroke is the
                    // density-scaled width rounded up, e.g. width 1 at density 2.75 gives
                    // ceil(2.75) = 3.
                    if (AnimationValueFloat.same(options.width, 0.0F)) {
                        size = 1.0F;
                    } else {
                        float scaleValue = options.width;
                        size = (float) Math.ceil(holder.getDensity() * scaleValue);
                    }
                    // The stroke is capped at half the smaller side, rounded up. For a 40 x 20
                    // size and stroke 3: cap ceil(10) = 10, minSize 3, halfSize 1.5, offset (37,
                    // 17), doubled 6.
                    float minSize = Math.min(size, (float) Math.ceil(PackedSize.minDimension(holder.params.getSize()) / 2.0F));
                    float halfSize = minSize / 2.0F;
                    // Packs halfSize into both 32-bit halves as raw float bits, the same layout
                    // getSize() uses.
                    long halfPacked = ((long) Float.floatToRawIntBits(halfSize) << 32) | (Float.floatToRawIntBits(halfSize) & 0xffffffffL);
                    float x = Float.intBitsToFloat((int) (holder.params.getSize() >> 32)) - minSize;
                    float y = Float.intBitsToFloat((int) (holder.params.getSize() & 0xffffffffL)) - minSize;
                    long offsetPacked = ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
                    float doubled = minSize * 2.0F;
                    boolean overflow;
                    // Overflow is true when twice the stroke exceeds the smaller side, e.g. 5 x 5
                    // with minSize 3 gives 6 > 5; each outline type below treats this case
                    // separately.
                    if (doubled > PackedSize.minDimension(holder.params.getSize())) {
                        overflow = true;
                    } else {
                        overflow = false;
                    }
                    ShapeOutline content = options.shape.createOutline(holder.params.getSize(), holder.params.getLayoutDirection(), holder);
                    if (content instanceof PathOutline) {
                        PaintBrush filter = options.brush;
                        PathOutline node = (PathOutline) content;
                        GraphicsPath path = node.path;
                        // An overflowing path border is handed straight to IndexedDrawer, skipping
                        // the cached bitmap.
                        if (overflow) {
                            result = holder.drawResult(new IndexedDrawer(node, 10, filter));
                        } else {
                            // Non-overflowing path borders are pre-rendered into a cached bitmap
                            int filterFlag;
                            TintFilter filterEffect;
                            // With a brush, the bitmap flag is 1 and a TintFilter of the brush
                            // color at full alpha is passed on; without one, the flag is 0 and
                            // there is no filter.
                            if (filter != null) {
                                long filterColor = ColorUtils.withAlpha(filter.color, 1.0F);
                                filterEffect = new TintFilter(filterColor, 5);
                                filterFlag = 1;
                            } else {
                                filterFlag = 0;
                                filterEffect = null;
                            }
                            FloatRect bounds = path.getBounds();
                            float top = bounds.top;
                            float left = bounds.left;
                            // The BorderCache and its border path are created on first use and
                            // kept on the node, so later draws reuse them.
                            BorderCache pool = options.cache;
                            if (pool == null) {
                                pool = new BorderCache();
                                options.cache = pool;
                            }
                            GraphicsPath drawPath = pool.borderPath;
                            if (drawPath == null) {
                                drawPath = PathFactory.create();
                                pool.borderPath = drawPath;
                            }
                            // drawPath becomes the path's bounding rectangle, combined with the
                            // outline path using op mode 0.
                            drawPath.reset();
                            GraphicsPath.addRect(drawPath, bounds);
                            drawPath.op(drawPath, path, 0);
                            EventHolder out = new EventHolder();
                            // The render size is the path bounds rounded up per side, e.g. a width
                            // of 39.7 gives 40.
                            int widthPx = (int) (float) Math.ceil(bounds.right - left);
                            long sizePacked = ((long) widthPx << 32) | ((int) (float) Math.ceil(bounds.bottom - top) & 0xffffffffL);
                            BorderCache cacheEntry = options.cache;
                            cacheEntry.getClass();
                            BitmapImage buffer = cacheEntry.imageBitmap;
                            CanvasWriter canvasWriter = cacheEntry.canvas;
                            ImageConfig info;
                            if (buffer != null) {
                                int size1 = buffer.config();
                                info = new ImageConfig(size1);
                            } else {
                                info = null;
                            }
                            // sameInfo is 1 when the cached bitmap's config is 0 or equals
                            // filterFlag, and 0 when there is no bitmap or the configs differ.
                            int sameInfo;
                            if (info == null || info.value != 0) {
                                ImageConfig otherInfo;
                                if (buffer != null) {
                                    int size2 = buffer.config();
                                    otherInfo = new ImageConfig(size2);
                                } else {
                                    otherInfo = null;
                                }
                                if (otherInfo == null || filterFlag != otherInfo.value) {
                                    sameInfo = 0;
                                } else {
                                    sameInfo = 1;
                                }
                            } else {
                                sameInfo = 1;
                            }
                            // The cached bitmap and canvas are kept only when both exist, the
                            // layout size fits within the bitmap's width and height, and sameInfo
                            // is 1; otherwise both are replaced.
                            bitmapCheck: {
                                if (buffer != null && canvasWriter != null) {
                                    float intBitsToFloat = Float.intBitsToFloat((int) (holder.params.getSize() >> 32));
                                    Bitmap bitmap = buffer.bitmap;
                                    if (!(intBitsToFloat > bitmap.getWidth()) && !(Float.intBitsToFloat((int) (holder.params.getSize() & 0xffffffffL)) > bitmap.getHeight()) && sameInfo != 0) {
                                        break bitmapCheck;
                                    }
                                }
                                // A replacement bitmap is sized from sizePacked, the rounded path
                                // bounds, and takes filterFlag as its config.
                                buffer = Assertions.createBitmap((int) (sizePacked >> 32), (int) (sizePacked & 0xffffffffL), filterFlag);
                                cacheEntry.imageBitmap = buffer;
                                Canvas canvas = CanvasHolder.emptyCanvas;
                                canvasWriter = new CanvasWriter();
                                canvasWriter.canvas = new Canvas(Checks.asBitmap(buffer));
                                cacheEntry.canvas = canvasWriter;
                            }
                            CanvasDrawScope drawScope = cacheEntry.drawScope;
                            if (drawScope == null) {
                                drawScope = new CanvasDrawScope();
                                cacheEntry.drawScope = drawScope;
                            }
                            Registry registry = drawScope.drawContext;
                            DrawParams drawParams = drawScope.drawParams;
                            // The shared draw scope's density, layout direction, canvas and size
                            // are saved, pointed at the cache canvas for this render, and restored
                            // afterwards so the scope is left as it was found.
                            long sizeLong = Dispatchers.toSize(sizePacked);
                            DrawScopeBase scope = drawScope;
                            MeasureScope layoutDirection = holder.params.getLayoutDirection();
                            Density oldDensity = drawParams.density;
                            MeasureScope oldLayout = drawParams.layoutDirection;
                            CanvasMatrix oldCanvas = drawParams.canvas;
                            long oldSize = drawParams.size;
                            drawParams.density = holder;
                            drawParams.layoutDirection = layoutDirection;
                            drawParams.canvas = canvasWriter;
                            drawParams.size = sizeLong;
                            canvasWriter.save();
                            DrawScopeBase.fillRect(scope, ColorUtils.black, 0L, sizeLong, 0.0F, 58);
                            float negX = -left;
                            // Shifts drawing by the negative bounds origin so the path's top-left
                            // corner lands at the bitmap's (0, 0).
                            float negY = -top;
                            ((QueryContext) registry.transform).translate(negX, negY);
                            try {
                                // The outline is stroked at twice minSize; a stroke is centered on
                                // its path, so half of its width falls on each side.
                                DrawScopeBase.drawPath(scope, node.path, filter, 0.0F, new StrokeStyle(doubled, 0.0F, 0, 0, 30), 52);
                                // Scale factors enlarge the drawing by one pixel per axis around
                                // the center, e.g. width 40 gives 41 / 40 = 1.025, before drawPath
                                // is drawn with no stroke style.
                                float scaleX = (Float.intBitsToFloat((int) (scope.getSize() >> 32)) + 1.0F) / Float.intBitsToFloat((int) (scope.getSize() >> 32));
                                float scaleY = (Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)) + 1.0F) / Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL));
                                long pivot = scope.getCenter();
                                long saved = registry.getSize();
                                registry.getCanvas().save();
                                try {
                                    ((QueryContext) registry.transform).scaleAround(scaleX, scaleY, pivot);
                                    DrawScopeBase.drawPath(scope, drawPath, filter, 0.0F, null, 28);
                                } finally {
                                    // Canvas state and size are restored in finally blocks, and
                                    // the translation undone, so an exception while drawing leaves
                                    // the transform unshifted.
                                    registry.getCanvas().restore();
                                    registry.setSize(saved);
                                }
                            } finally {
                                ((QueryContext) registry.transform).translate(-negX, -negY);
                            }
                            canvasWriter.restore();
                            drawParams.density = oldDensity;
                            drawParams.layoutDirection = oldLayout;
                            drawParams.canvas = oldCanvas;
                            drawParams.size = oldSize;
                            // prepareToDraw runs once rendering is done; the bitmap then reaches
                            // CachedBorderDrawer through out.element together with the bounds,
                            // size and filter.
                            buffer.bitmap.prepareToDraw();
                            out.element = buffer;
                            result = holder.drawResult(new CachedBorderDrawer(bounds, out, sizePacked, filterEffect, 0));
                        }
                    } else if (content instanceof PathKeyHolder) {
                        PaintBrush filter = options.brush;
                        RoundedRect path = ((PathKeyHolder) content).key;
                        // A simple rounded rect goes to RoundedBorderDrawer, using its top-left
                        // radius as the corner radius.
                        if (Assertions.isSimple(path)) {
                            long key = path.topLeftRadius;
                            StrokeStyle e1 = new StrokeStyle(minSize, 0.0F, 0, 0, 30);
                            result = holder.drawResult(new RoundedBorderDrawer(overflow, filter, key, halfSize, minSize, halfPacked, offsetPacked, e1));
                        } else {
                            BorderCache pool = options.cache;
                            if (pool == null) {
                                pool = new BorderCache();
                                options.cache = pool;
                            }
                            GraphicsPath drawPath = pool.borderPath;
                            if (drawPath == null) {
                                drawPath = PathFactory.create();
                                pool.borderPath = drawPath;
                            }
                            drawPath.reset();
                            GraphicsPath.addRoundRect(drawPath, path);
                            // Unless overflowing, an inner rounded rect inset by minSize, with
                            // each corner radius shrunk by minSize, is combined with the outer
                            // shape using op mode 0; a new inner path is built on each call.
                            if (!overflow) {
                                GraphicsPath innerPath = PathFactory.create();
                                float insetWidth = path.right - path.left - minSize;
                                float insetHeight = path.bottom - path.top - minSize;
                                long offsetE = CornerMath.shrink(path.topLeftRadius, minSize);
                                long offsetF = CornerMath.shrink(path.topRightRadius, minSize);
                                long offsetH = CornerMath.shrink(path.bottomLeftRadius, minSize);
                                long offsetG = CornerMath.shrink(path.bottomRightRadius, minSize);
                                // The shrunk radii are passed in top-left, top-right,
                                // bottom-right, bottom-left order.
                                GraphicsPath.addRoundRect(innerPath, new RoundedRect(minSize, minSize, insetWidth, insetHeight, offsetE, offsetF, offsetG, offsetH));
                                drawPath.op(drawPath, innerPath, 0);
                            }
                            result = holder.drawResult(new IndexedDrawer(drawPath, 9, filter));
                        }
                    } else if (content instanceof RectOutline) {
                        PaintBrush filter = options.brush;
                        // Overflowing rectangles span 0 to the full size with FillStyle; others
                        // start at halfSize on both axes, end at offsetPacked and use a stroke of
                        // width minSize, e.g. (1.5, 1.5) and (37, 17) for 40 x 20 with stroke 3.
                        long start = overflow ? 0L : halfPacked;
                        long end = overflow ? holder.params.getSize() : offsetPacked;
                        DrawStyle easing = overflow ? FillStyle.instance : new StrokeStyle(minSize, 0.0F, 0, 0, 30);
                        result = holder.drawResult(new RectBorderDrawer(filter, start, end, easing));
                    } else {
                        // Any other outline type is routed to MediaCompatUtils.throwUnsupported.
                        MediaCompatUtils.throwUnsupported();
                        result = null;
                    }
                } else {
                    result = holder.drawResult(new EmptyDrawer(4));
                }
                return result;
            }
            case 20: {
                BringIntoViewNode source = (BringIntoViewNode) captured;
                FloatRect scope = (FloatRect) arg;
                // The scroll to the rectangle is launched only while the node is attached;
                // otherwise the request is dropped.
                if (source.isAttached) {
                    ContextRunner.launch(source.coroutineScope(), null, null, new ScrollToRectSuspend(source, scope, null), 3);
                }
                return unit;
            }
            case 21: {
                ScopeCallback callback = (ScopeCallback) captured;
                BuilderScope scope = (BuilderScope) arg;
                // The builder callback runs first, and the scope is finished only after it
                // returns.
                callback.invoke(scope);
                scope.finish();
                return unit;
            }
            case 22: {
                CachedOperasActivity activity = (CachedOperasActivity) captured;
                Opera opera = (Opera) arg;
                int defaultFlag = CachedOperasActivity.DEFAULT_FLAG;
                opera.getClass();
                HashMap info = PlayerService.mediaInfo;
                // Starts playback of the chosen opera within the activity's current opera list.
                ImageLoader.play(activity.ctx, (List) activity.operaList.getValue(), opera, null, 24);
                return unit;
            }
            case 23: {
                CancellationSignal signal = (CancellationSignal) captured;
                // Completion handler: a non-null throwable cancels the signal, while a null one
                // does nothing.
                if ((Throwable) arg != null) {
                    signal.cancel();
                }
                return unit;
            }
            case 24: {
                LazyOwner qo = (LazyOwner) captured;
                SavedState ignored = (SavedState) arg;
                WrappedInstance instance = qo.cachedInstance;
                // The argument is ignored; the instance is built from qo.source on the first call
                // and the same one is returned afterwards.
                if (instance == null) {
                    instance = new WrappedInstance(qo.source);
                    qo.cachedInstance = instance;
                }
                return instance;
            }
            case 25: {
                StartupDataStore store = (StartupDataStore) captured;
                LazyValue lazy = store.connection;
                Throwable error = (Throwable) arg;
                // An error is sent to the channel as an ErrorEvent before the connection is
                // closed.
                if (error != null) {
                    store.channel.send(new ErrorEvent(error));
                }
                // The connection is closed only if its lazy value was already created, so
                // completion never opens a connection just to close it.
                if (lazy.isInitialized()) {
                    ((DataConnection) lazy.getValue()).close();
                }
                return unit;
            }
            case 26:
                // Delegates to DiskLruCache.a with the cache and the IOException and returns its
                // result.
                return DiskLruCache.a((DiskLruCache) captured, (IOException) arg);
            case 27: {
                QqSdkClient client = (QqSdkClient) captured;
                TraversableNode node = (TraversableNode) arg;
                TraversalAction nh;
                // A detached node ends the walk into its subtree but lets traversal continue
                // elsewhere.
                if (!node.node.isAttached) {
                    nh = TraversalAction.SkipSubtreeAndContinueTraversal;
                } else {
                    // Apply the same visitor to the linked node and its descendants before unlinking
                    TraversableNode child = node.next;
                    // A fresh instance with kind 27 behaves identically, so the walk recurses
                    // along the next chain; a child's descendants are visited only when the child
                    // itself returns ContinueTraversal.
                    if (child != null) {
                        SwitchFunction walker = new SwitchFunction(client, 27);
                        if (walker.invoke(child) == TraversalAction.ContinueTraversal) {
                            AnimatorListenerBase.traverseDescendants(child, walker);
                        }
                    }
                    node.next = null;
                    node.previous = null;
                    nh = TraversalAction.ContinueTraversal;
                }
                return nh;
            }
            case 28: {
                ActionCallbacks callbacks = (ActionCallbacks) captured;
                UiEvent h = (UiEvent) arg;
                // Only TargetEvent instances reach the callbacks, whose result must be a Boolean;
                // every other event returns true.
                return h instanceof TargetEvent ? ((Boolean) callbacks.invoke(h)).booleanValue() : true;
            }
        }
        // Runs for kind 18 and any kind above 28 or below 0: builds a WebView for the context and
        // loads the drama description as UTF-8 HTML with no base URL; a null description leaves
        // the view empty.
        Drama drama = (Drama) captured;
        Context context = (Context) arg;
        context.getClass();
        WebView view = new WebView(context);
        String desc = drama.getDesc();
        if (desc != null) {
            view.loadDataWithBaseURL(null, desc, "text/html; charset=utf-8", "UTF-8", null);
        }
        return view;
    }

    /**
     * Selects the branch invoke runs; each value's meaning is defined only by its case in the
     * switch.
     */
    public final int kind;
    /**
     * Object bound at construction; each branch casts it to the type it needs.
     */
    public final Object captured;

    /**
     * Takes the captured object first and the kind second.
     */
    public SwitchFunction(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }
}
