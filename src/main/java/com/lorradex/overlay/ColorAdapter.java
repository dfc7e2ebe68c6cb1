/*
 * Keeps close and skip controls in an overlay visible by checking whether their colour blends into
 * what lies beneath them and, if so, repainting them white. attach registers a HostView weakly and
 * posts a 100 ms task on the main looper; that task clears its pending entry and calls refresh,
 * which reloads thresholds, collects every node in the subtree with a global close or skip
 * handler, and processes each one. Processing samples the background beneath the node and compares
 * pixels by RGB distance. If enough samples match, the node is made opaque, outlined in white, and
 * its descendants are tinted white. Shared state lives in the targets, pending and processed
 * collections, and each one is guarded by synchronizing on itself.
 */
package com.lorradex.overlay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorradex.app.AppContext;
import com.lorradex.config.ConfigValues;
import com.lorradex.element.TintableLeaf;
import com.lorradex.element.TintableNode;
import com.lorradex.meta.ClassMetadata;
import com.lorradex.node.HostView;
import com.lorradex.node.OverlayGroup;
import com.lorradex.util.DimensionUtils;
import com.lorradex.widget.TintableWidget;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 色彩适配器。
 * <p>
 * 针对带有关闭/跳过事件的节点：若其颜色与下方背景的颜色过于接近，则将其改为白色，以保证可见。
 * 采样通过主线程 Handler 延迟执行。
 */
@ClassMetadata(values = {0, 1, 554, 39})
public final class ColorAdapter {

    // Share of sampled points that must be close to the node colour before it is adapted. It
    // defaults to 1/8, and loadConfig replaces it with 1/divisor when the configured divisor is
    // positive.
    public static volatile double minRatio = 1d / 8d;
    // Euclidean RGB distance limit used by isColorClose. For example, colours that differ by 30 in
    // each channel are about 52 apart, so they do not count as close at the default of 50.
    public static volatile double maxColorDistance = 50d;

    // Holds weak references, so registration does not keep a node alive. Cleared entries are
    // pruned whenever register, unregister or rescheduleAll walks the list.
    public static final List<WeakReference<HostView>> targets = new ArrayList<>();
    // Every scheduled adaptation runs on the main looper, where views can be measured and drawn
    // into bitmaps.
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Nodes that have already been repainted. process returns early for these, so a node is
    // adapted at most once while it remains a key.
    public static final Map<HostView, Boolean> processed = new WeakHashMap<>();
    // At most one posted task per node. schedule replaces the entry, and the running task removes
    // its own entry through removeIfSame.
    public static final Map<HostView, Runnable> pending = new WeakHashMap<>();

    /**
     * 重新加载配置，并对 w 子树中带有关闭/跳过事件的节点执行颜色适配。
     */
    public static void refresh(HostView w) {
        if (w == null) return;
        try {

            // Thresholds are reloaded before sampling, so configuration changes take effect on the
            // next pass.
            loadConfig();

            List<HostView> list = new ArrayList<>();
            // Targets are gathered in pre-order before any are processed. An exception in one node
            // is caught inside process, but a failure here ends the whole pass.
            collectCloseTargets(w, list);
            list.size();
            for (HostView v : list) {
                process(v);
            }
        } catch (Throwable e) {
            e.getMessage();
        }
    }

    /**
     * 注册节点并调度一次适配。
     */
    public static void attach(HostView w) {
        if (w == null) return;
        // Registering first lets rescheduleAll find this node again later; schedule then debounces
        // the actual work.
        register(w);
        schedule(w);
    }

    /**
     * 重新调度所有注册的适配任务。
     */
    public static void rescheduleAll() {
        try {
            // schedule locks pending while targets is still held, so any code that needs both
            // locks should take them in this order.
            synchronized (targets) {
                Iterator<WeakReference<HostView>> it = targets.iterator();
                while (it.hasNext()) {
                    HostView e = it.next().get();
                    if (e != null) {
                        schedule(e);
                    } else {
                        it.remove();
                    }
                }
            }
        } catch (Throwable e) {
            e.getMessage();
        }
    }

    private static void register(HostView w) {
        synchronized (targets) {
            // Matches by identity, dropping cleared references along the way, and returns without
            // adding a second entry for the same node.
            Iterator<WeakReference<HostView>> it = targets.iterator();
            while (it.hasNext()) {
                HostView e = it.next().get();
                if (e == null) {
                    it.remove();
                    continue;
                }
                if (e == w) return;
            }
            targets.add(new WeakReference<>(w));
        }
    }

    public static void unregister(HostView w) {
        if (w == null) return;
        synchronized (targets) {
            Iterator<WeakReference<HostView>> it = targets.iterator();
            while (it.hasNext()) {
                HostView e = it.next().get();
                // Removes every entry that matches w, plus any cleared ones. The processed mark is
                // left untouched, so a node that was already adapted stays skipped.
                if (e == null || e == w) it.remove();
            }
        }
        cancelPending(w);
    }

    /**
     * 将视图设为不透明，并将渐变背景设为不透明颜色加白色描边。
     */
    private static void resetView(HostView w) {
        View v = w.getView();
        if (v == null) return;
        try {
            // Full opacity keeps the white result from being dimmed by an earlier alpha.
            v.setAlpha(1f);
        } catch (Throwable e) {
            e.getMessage();
        }
        Drawable d = v.getBackground();
        if (d instanceof GradientDrawable) {
            GradientDrawable gd = (GradientDrawable) d;
            try {
                // Keeps the node's RGB but forces alpha to FF; for example, 0x80123456 becomes
                // 0xFF123456.
                gd.setColor(0xFF000000 | (w.getColor() & 0x00FFFFFF));
            } catch (Throwable e) {
                e.getMessage();
            }
            try {
                // One dp of stroke, rounded down but never below 1 px, so low-density screens
                // still show the white outline.
                int sw = Math.max(1, (int) DimensionUtils.dpToPx(v.getContext(), 1f));
                gd.setStroke(sw, 0xFFFFFFFF);
            } catch (Throwable e) {
                e.getMessage();
            }
        }
    }

    /**
     * 取消待处理的任务并从调度表中移除。
     */
    private static void cancelPending(HostView w) {
        synchronized (pending) {
            Runnable r = pending.remove(w);
            // Removing the callback as well as the map entry stops an already-posted task from
            // running.
            if (r != null) mainHandler.removeCallbacks(r);
        }
    }

    private static void removeIfSame(HostView w, Runnable r) {
        synchronized (pending) {
            Runnable cur = pending.get(w);
            // Only the exact runnable is removed, so a task that was replaced by a newer schedule
            // call cannot delete the newer entry.
            if (cur == r) pending.remove(w);
        }
    }

    private static boolean isProcessed(HostView w) {
        synchronized (processed) {
            return Boolean.TRUE.equals(processed.get(w));
        }
    }

    private static void markProcessed(HostView w) {
        synchronized (processed) {
            processed.put(w, Boolean.TRUE);
        }
    }

    private static boolean isAbsolutePosition(HostView w) {
        try {
            JSONObject p = w.getProperties();
            if (p == null) return false;
            String v = p.optString("position", null);
            // Only a "position" property equal to "absolute", ignoring case, qualifies.
            // findBestSample treats such earlier siblings as possibly lying under the leaf.
            return "absolute".equalsIgnoreCase(v);
        } catch (Throwable ignore) {
            return false;
        }
    }

    private static boolean hasCloseEvent(HostView w) {
        if (w == null) return false;
        try {
            JSONObject p = w.getProperties();
            if (p == null) return false;
            JSONArray events = p.optJSONArray("events");
            if (events == null || events.length() == 0) return false;
            for (int i = 0; i < events.length(); i++) {
                JSONObject ev = events.optJSONObject(i);
                // Malformed events or handlers that are not strings or objects are skipped rather
                // than failing the whole check.
                if (ev == null) continue;
                JSONArray handlers = ev.optJSONArray("handlers");
                if (handlers == null) continue;
                for (int j = 0; j < handlers.length(); j++) {
                    Object h = handlers.opt(j);
                    if (h instanceof String) {
                        String s = (String) h;
                        if ("global://close".equals(s) || "global://skip".equals(s)) return true;
                    } else if (h instanceof JSONObject) {
                        JSONObject jo = (JSONObject) h;
                        String name = jo.optString("name", null);
                        String scheme = jo.optString("scheme", "global");
                        if (("close".equals(name) || "skip".equals(name)) && "global".equals(scheme)) return true;
                    }
                }
            }
        } catch (Throwable e) {
            e.getMessage();
        }
        return false;
    }

    private static void collectCloseTargets(HostView w, List<HostView> out) {
        if (w == null) return;

        // The node is added before its children, and the search still descends into a matching
        // node, so nested close controls are all collected.
        if (hasCloseEvent(w)) {
            out.add(w);
        }
        if (w instanceof OverlayGroup) {
            List<HostView> kids = ((OverlayGroup) w).getChildren();
            if (kids != null) {
                for (HostView k : kids) collectCloseTargets(k, out);
            }
        }
    }


    /** 在主线程延迟调度一次适配。 */
    private static void schedule(HostView w) {
        synchronized (pending) {
            // Cancelling the earlier task before posting a new one collapses repeated calls within
            // the 100 ms window into a single refresh.
            Runnable r0 = pending.get(w);
            if (r0 != null) mainHandler.removeCallbacks(r0);
            // The runnable captures w strongly, so the handler queue keeps the node reachable
            // until the task runs or is cancelled.
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    // The task clears its own pending entry before working, so pending never keeps
                    // a task that has already run.
                    unschedule(w, this);
                    refresh(w);
                }
            };
            pending.put(w, r);
            mainHandler.postDelayed(r, 100);
        }
    }

    public static void unschedule(HostView w, Runnable r) {
        removeIfSame(w, r);
    }


    private static void process(HostView w) {
        if (w == null || w.getView() == null) return;
        // Already-adapted nodes are skipped, because repainting them white would make them compare
        // against their own new colour.
        if (isProcessed(w)) return;
        try {
            int target = w.getColor();
            // Alpha below 16 of 255 is treated as invisible, leaving nothing to adapt.
            if (Color.alpha(target) < 16) {
                Integer.toHexString(target);
                return;
            }
            SampleResult stats = findBestSample(w, target);
            // A null result means no level up to the top ancestor produced a sample.
            if (stats == null) return;
            Integer.toHexString(target);
            // For example, 8 close points out of 64 gives 0.125, which reaches the default of 1/8
            // and triggers adaptation.
            if (stats.getRatio() >= minRatio) {
                applyAdaptation(w);
            }
        } catch (Throwable e) {
            e.getMessage();
        }
    }

    private static void applyAdaptation(HostView w) {
        if (w == null || w.getView() == null) return;
        int dst = 0xFFFFFFFF;
        // The root node gets an opaque background and a white stroke, not a tint.
        // applyColorRecursive skips the root and whitens only its descendants.
        resetView(w);
        applyColorRecursive(w, dst, true);
        // The node is marked only after repainting, so a failure earlier in the chain leaves it
        // eligible for another try.
        markProcessed(w);
    }

    private static void loadConfig() {
        try {
            ConfigValues v = AppContext.getConfigValues();
            if (v != null) {
                int a = v.getColorDistance();
                // Non-positive values keep the previous thresholds. For example, a divisor of 4
                // sets minRatio to 0.25.
                if (a > 0) maxColorDistance = a;
                int b = v.getRatioDivisor();
                if (b > 0) minRatio = 1.0d / b;
            }
        } catch (Throwable e) {
            e.getMessage();
        }
    }

    /**
     * 采样统计结果，记录匹配的像素点数量和总采样点数量。
     */
    @ClassMetadata(values = {0, 1, 554, 33})
    public static final class SampleResult {
        public int hits;
        public int total;

        private SampleResult() {}

        public double getRatio() {
            // An empty sample returns 0 instead of dividing by zero; callers also check total
            // themselves before using a result.
            return total > 0 ? (double) hits / total : 0d;
        }
    }

    private static ImageView findImageBehind(View root, View target) {

        if (!(root instanceof ViewGroup)) return null;
        Rect targetRect = null;
        if (target != null) {
            int[] loc = new int[2];
            target.getLocationOnScreen(loc);
            // The target's rectangle is taken in screen coordinates, so overlap tests work across
            // different parents.
            targetRect = new Rect(loc[0], loc[1], loc[0] + target.getWidth(), loc[1] + target.getHeight());
        }
        // One-element arrays act as out-parameters that the recursive search updates.
        ImageView[] best = new ImageView[1];
        long[] bestArea = new long[1];
        findLargestImage((ViewGroup) root, target, targetRect, best, bestArea);
        return best[0];
    }

    private static boolean isBehind(View root, View target) {
        if (root == null || target == null) return false;
        if (root == target) return false;
        try {
            // Each chain runs from the view up to its topmost View, and the chains are compared
            // from that top end downward.
            List<View> ta = ancestorsOf(root);
            List<View> ia = ancestorsOf(target);

            int ti = ta.size() - 1;
            int ii = ia.size() - 1;
            // Different top views mean the two views are in separate trees, so neither can be
            // behind the other.
            if (ta.get(ti) != ia.get(ii)) return false;

            View parentRoot = null;
            // Walks down while the chains agree; parentRoot ends as the deepest common ancestor.
            while (ti >= 0 && ii >= 0 && ta.get(ti) == ia.get(ii)) {
                parentRoot = ta.get(ti);
                ti--;
                ii--;
            }
            // The whole chain of root is shared, so root is an ancestor of target and is drawn
            // beneath it.
            if (ti < 0) {

                return true;
            }
            // target is an ancestor of root, so root is drawn on top of it.
            if (ii < 0) {

                return false;
            }
            if (parentRoot instanceof ViewGroup) {

                ViewGroup pg = (ViewGroup) parentRoot;
                int ra = indexOfChild(pg, ta.get(ti));
                int ib = indexOfChild(pg, ia.get(ii));
                // Only child order is used: a lower index draws earlier. For example, an image
                // branch at index 0 under a common parent lies behind a target branch at index 2.
                if (ra >= 0 && ib >= 0) return ra < ib;

            }
        } catch (Throwable e) {
            e.getMessage();
        }
        return false;
    }

    private static List<View> ancestorsOf(View v) {
        List<View> list = new ArrayList<>();
        View cur = v;
        while (cur != null) {
            list.add(cur);
            ViewParent p = cur.getParent();
            // The climb stops at the first parent that is not a View, such as the view hierarchy's
            // root.
            cur = (p instanceof View) ? (View) p : null;
        }
        return list;
    }

    private static int indexOfChild(ViewGroup pg, View child) {
        for (int i = 0, c = pg.getChildCount(); i < c; i++) {
            if (pg.getChildAt(i) == child) return i;
        }
        return -1;
    }

    private static boolean overlapsRect(View v, Rect rect) {
        // A null rectangle means there is no target, so every image counts as overlapping.
        if (rect == null) return true;
        int[] loc = new int[2];
        v.getLocationOnScreen(loc);
        Rect vr = new Rect(loc[0], loc[1], loc[0] + v.getWidth(), loc[1] + v.getHeight());
        return Rect.intersects(vr, rect);
    }

    private static Bitmap snapshot(ImageView iv) {
        if (iv == null) return null;
        int w = iv.getWidth();
        int h = iv.getHeight();
        if (w <= 0 || h <= 0) return null;
        int maxDim = 64;
        // The larger side is scaled down to at most 64 px, and images are never enlarged. For
        // example, a 200x100 view gives scale 0.32 and a 64x32 bitmap.
        float scale = Math.min(1f, Math.min(maxDim / (float) w, maxDim / (float) h));
        int tw = Math.max(1, (int) (w * scale));
        int th = Math.max(1, (int) (h * scale));
        try {
            Bitmap bmp = Bitmap.createBitmap(tw, th, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bmp);
            c.scale(scale, scale);
            iv.draw(c);
            return bmp;
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }

    private static Bitmap drawableToBitmap(Drawable d, int fallbackW, int fallbackH) {
        if (d == null) return null;
        if (d instanceof BitmapDrawable) {

            try {
                Bitmap b = ((BitmapDrawable) d).getBitmap();
                if (b != null && !b.isRecycled() && b.getWidth() > 0 && b.getHeight() > 0) {
                    Bitmap tmp = copyIfHardware(b);
                    if (tmp != null) return tmp;
                }
            } catch (Throwable ignore) {
            }
        }
        int w = d.getIntrinsicWidth();
        int h = d.getIntrinsicHeight();
        // Drawables without an intrinsic size, such as many GradientDrawables, are rendered at the
        // view's size instead.
        if (w <= 0 || h <= 0) {
            w = fallbackW;
            h = fallbackH;
        }
        if (w <= 0 || h <= 0) return null;

        int maxDim = 64;
        // Larger renders are capped at 64 px on the longer side. For example, a 1080x300 view
        // becomes 64x17.
        if (w > maxDim || h > maxDim) {
            float scale = Math.min(maxDim / (float) w, maxDim / (float) h);
            w = Math.max(1, (int) (w * scale));
            h = Math.max(1, (int) (h * scale));
        }
        try {
            Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            // The drawable is shared with the view, so its bounds are saved and restored;
            // otherwise the view's background would be left drawn at the wrong size.
            Rect old = new Rect(d.getBounds());
            d.setBounds(0, 0, w, h);
            d.draw(canvas);
            d.setBounds(old);
            return bmp;
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }

    private static Bitmap copyIfHardware(Bitmap src) {
        if (src == null) return null;
        try {
            // Hardware bitmaps cannot be read with getPixel, so they are copied into a software
            // ARGB_8888 bitmap first. Any other bitmap is returned as it is.
            if (src.getConfig() == Bitmap.Config.HARDWARE) {

                return src.copy(Bitmap.Config.ARGB_8888, false);
            }
            return src;
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }

    private static SampleResult findBestSample(HostView leaf, int target) {
        // Walks up from the leaf one level at a time; the first sample with at least one counted
        // point wins.
        OverlayGroup p = leaf.getParent();
        HostView prevChild = leaf;
        while (p != null) {
            List<HostView> kids = p.getChildren();
            if (kids != null) {
                int idx = kids.indexOf(prevChild);
                // If the previous child is not in the list, idx is set to the list size, so every
                // child is considered.
                if (idx < 0) idx = kids.size();
                // Scans siblings that come before prevChild, nearest first, because those draw
                // earlier and can lie beneath it. Only absolute-positioned siblings that overlap
                // the leaf on screen are sampled.
                for (int i = idx - 1; i >= 0; i--) {
                    HostView e = kids.get(i);
                    if (e == null || e == prevChild) continue;
                    if (!isAbsolutePosition(e)) continue;
                    if (overlaps(leaf.getView(), e.getView())) {
                        SampleResult s = sampleView(e, leaf.getView(), target);
                        if (s != null && s.total > 0) return s;
                    }

                }
            }
            // Without a usable sibling, the parent's own background, images or colour are sampled
            // before climbing to the next level.
            SampleResult stats = sampleView(p, leaf.getView(), target);
            if (stats != null && stats.total > 0) return stats;
            prevChild = p;
            p = p.getParent();
        }
        return null;

    }

    private static boolean overlaps(View a, View b) {
        if (a == null || b == null) return false;
        int[] la = new int[2];
        int[] lb = new int[2];
        a.getLocationOnScreen(la);
        b.getLocationOnScreen(lb);
        Rect ra = new Rect(la[0], la[1], la[0] + a.getWidth(), la[1] + a.getHeight());
        Rect rb = new Rect(lb[0], lb[1], lb[0] + b.getWidth(), lb[1] + b.getHeight());
        // Rect.intersects needs a positive-area overlap, so views that only touch at an edge do
        // not count.
        return Rect.intersects(ra, rb);
    }

    private static SampleResult sampleView(HostView host, View leaf, int target) {
        if (host == null || host.getView() == null) return null;
        View hv = host.getView();
        // Sources are tried in order: background drawable, then the largest image behind the leaf
        // inside the host, then the host's plain colour as a single point.
        Bitmap bmp = drawableToBitmap(hv.getBackground(), hv.getWidth(), hv.getHeight());
        if (bmp != null && leaf != null) {
            SampleResult s = sampleBitmap(hv, bmp, leaf, target);
            if (s != null && s.total > 0) return s;
        }

        ImageView img = findImageBehind(hv, leaf);
        if (img != null && leaf != null) {
            Bitmap bmp2 = snapshot(img);
            if (bmp2 != null) {
                SampleResult s = sampleBitmap(img, bmp2, leaf, target);
                if (s != null && s.total > 0) return s;
            }
        }

        int color = host.getColor();
        // A nearly transparent host colour gives no sample, so findBestSample keeps climbing.
        if (Color.alpha(color) < 16) return null;
        SampleResult s = new SampleResult();
        s.total = 1;
        s.hits = isColorClose(color, target, maxColorDistance) ? 1 : 0;
        return s;
    }

    private static SampleResult sampleBitmap(View host, Bitmap bmp, View leaf, int target) {
        try {
            double maxDist = maxColorDistance;
            int[] lp = new int[2];
            int[] tp = new int[2];
            host.getLocationOnScreen(lp);
            leaf.getLocationOnScreen(tp);
            int hw = host.getWidth();
            int hh = host.getHeight();
            if (hw <= 0 || hh <= 0) return null;
            float scaleX = bmp.getWidth() / (float) hw;
            float scaleY = bmp.getHeight() / (float) hh;
            // Converts the leaf's screen rectangle into host-local pixels, then clamps it to the
            // host.
            int sx = tp[0] - lp[0];
            int sy = tp[1] - lp[1];
            int ex = sx + leaf.getWidth();
            int ey = sy + leaf.getHeight();
            sx = clamp(sx, 0, hw - 1);
            sy = clamp(sy, 0, hh - 1);
            ex = clamp(ex, 0, hw - 1);
            ey = clamp(ey, 0, hh - 1);
            SampleResult left = new SampleResult();
            // If the rectangle collapses after clamping, because the leaf lies outside the host or
            // has zero size, only the bitmap's centre pixel is tested.
            if (ex <= sx || ey <= sy) {
                int bx = clamp(bmp.getWidth() / 2, 0, bmp.getWidth() - 1);
                int by = clamp(bmp.getHeight() / 2, 0, bmp.getHeight() - 1);
                int c0 = bmp.getPixel(bx, by);
                if (Color.alpha(c0) >= 16) {
                    left.total = 1;
                    left.hits = isColorClose(c0, target, maxDist) ? 1 : 0;
                }
                return left;
            }
            int threshold = 7;
            for (int tx = 0; tx <= threshold; tx++) {
                for (int ty = 0; ty <= threshold; ty++) {
                    // An 8x8 grid that includes both edges. For example, sx=10 and ex=80 give dx =
                    // 10, 20, ... 80; with a 320 px host drawn into a 64 px bitmap, dx=80 reads
                    // column 16.
                    int dx = sx + (ex - sx) * tx / threshold;
                    int dy = sy + (ey - sy) * ty / threshold;
                    int bx = clamp((int) (dx * scaleX), 0, bmp.getWidth() - 1);
                    int by = clamp((int) (dy * scaleY), 0, bmp.getHeight() - 1);
                    int c = bmp.getPixel(bx, by);
                    // Nearly transparent pixels are left out of total, so they neither help nor
                    // hurt the ratio.
                    if (Color.alpha(c) < 16) continue;
                    left.total++;
                    if (isColorClose(c, target, maxDist)) left.hits++;
                }
            }
            return left;
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }

    private static void findLargestImage(ViewGroup root, View target, Rect targetRect, ImageView[] best, long[] bestArea) {
        for (int i = 0, c = root.getChildCount(); i < c; i++) {
            View child = root.getChildAt(i);
            // Skipping the target with continue also skips its subtree, so images inside the
            // target itself are never chosen.
            if (child == target) continue;
            if (child instanceof ImageView) {
                ImageView iv = (ImageView) child;
                boolean back = (target == null) || isBehind(iv, target);
                if (back && iv.getDrawable() != null && iv.getWidth() > 0 && iv.getHeight() > 0) {
                    if (overlapsRect(iv, targetRect)) {
                        long area = (long) iv.getWidth() * iv.getHeight();
                        // The comparison is strict, so on equal areas the first image found in
                        // depth-first order is kept.
                        if (area > bestArea[0]) {
                            bestArea[0] = area;
                            best[0] = iv;
                        }
                    }
                }
            }
            if (child instanceof ViewGroup) {
                findLargestImage((ViewGroup) child, target, targetRect, best, bestArea);
            }
        }
    }

    private static int clamp(int v, int lo, int hi) {
        return v < lo ? lo : (v > hi ? hi : v);
    }

    private static boolean isColorClose(int c1, int c2, double maxDist) {
        int r1 = Color.red(c1), g1 = Color.green(c1), b1 = Color.blue(c1);
        int r2 = Color.red(c2), g2 = Color.green(c2), b2 = Color.blue(c2);
        // Squared distance is compared with the squared limit to avoid a square root, and alpha is
        // ignored. At 50, white against (230,230,230) gives 1875 ≤ 2500 and counts as close, while
        // against (220,220,220) it gives 3675 and does not.
        double d = (r1 - r2) * (r1 - r2) + (g1 - g2) * (g1 - g2) + (b1 - b2) * (b1 - b2);
        return d <= maxDist * maxDist;
    }

    private static void applyTextColor(HostView w, int color) {
        // The first matching tint interface wins. If its call throws, control falls through to the
        // view-based handling below.
        if (w instanceof TintableNode) {
            try {
                ((TintableNode) w).setTintColor(color);
                return;
            } catch (Throwable e) {
                e.getMessage();
            }
        } else if (w instanceof TintableLeaf) {
            try {
                ((TintableLeaf) w).setTintColor(color);
                return;
            } catch (Throwable e) {
                e.getMessage();
            }
        } else if (w instanceof TintableWidget) {
            try {
                ((TintableWidget) w).setTintColor(color);
                return;
            } catch (Throwable e) {
                e.getMessage();
            }
        }
        View v = w.getView();
        if (v instanceof TextView) {
            try {
                ((TextView) v).setTextColor(color);
                return;
            } catch (Throwable e) {
                e.getMessage();
            }
        }
        // An image gets a colour filter and full opacity, so the whitened icon shows at full
        // strength.
        if (v instanceof ImageView) {
            try {
                ((ImageView) v).setColorFilter(color);
                v.setAlpha(1f);
            } catch (Throwable e) {
                e.getMessage();
            }
        }
    }

    private static void applyColorRecursive(HostView w, int color, boolean isRoot) {
        if (w == null) return;
        // The root is skipped here because resetView already restyled its background.
        if (!isRoot) {
            applyTextColor(w, color);
        }
        if (w instanceof OverlayGroup) {
            List<HostView> kids = ((OverlayGroup) w).getChildren();
            if (kids != null) {
                for (HostView k : kids) applyColorRecursive(k, color, false);
            }
        }
    }
}
