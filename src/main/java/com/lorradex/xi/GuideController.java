/*
 * Runs a guided-tap sequence through an IDLE, RUNNING, PAUSED and FINISHED state machine. start
 * seeks the Scheduler, shows the configured guide tip and starts the Animation2, which pushes tips
 * through a consumer into the shared tips list. Each frame, update accumulates time, hands the
 * scheduler snapshot to subclass hooks and asks the Checker whether the target or the time limit
 * is reached. onTouch scores the newest pending tip under the touch by advancing Progress, and the
 * first touch of a run dismisses the guide tip.
 */
package com.lorradex.xi;

import android.graphics.Bitmap;

import com.lorradex.msw.Checker;
import com.lorradex.msw.InputEvent;
import com.lorradex.msw.Progress;
import com.lorradex.msw.Scheduler;
import com.lorradex.msw.Tip;
import com.lorradex.ny.Animation2;
import com.lorradex.guide.GuideConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手引导系统核心控制器。
 * 封装引导流程的全部生命周期：状态机、进度管理、触点采集、命中判定、动画驱动、结束条件检查、事件派发。
 *
 * <h3>使用方需要做的</h3>
 * <ol>
 *   <li>构造子类并实现 {@link #createAnimation}，创建对应玩法的动画</li>
 *   <li>重写 {@link #isTipEnabled} 控制是否显示引导光圈</li>
 *   <li>设置 {@link RegionListener} 监听光圈区域变化，更新视图焦点高亮</li>
 *   <li>每帧调 {@link #update}，触屏调 {@link #onTouch}</li>
 * </ol>
 */
public abstract class GuideController
{
    // === 状态机 ===

    /** 引导状态。 */
    public enum State
    {
        IDLE,
        RUNNING,
        PAUSED,
        FINISHED
    }

    /**
     * 状态变更回调。
     */
    public interface StateListener
    {
        void onProgress(double a);
        void onFinished(boolean success);
        void onDismissed();
    }

    // === Tip 渲染 ===

    /**
     * 引导光圈区域变更回调。
     * 当引导 Tip 出现/消失时，通知使用方光圈中心与宽高，便于视图焦点高亮。
     */
    public interface RegionListener
    {
        void onRegionShown(double cx, double cy, double width, double height);
        void onRegionCleared();
    }

    /**
     * Tip 渲染接口。
     */
    public interface TipRenderer
    {
        void drawAt(double x, double y, double baseSize);
        void drawLabel(String text, int shape, double cx, double cy, double width, double height);
        void clear();
    }

    // === 字段 ===

    public final GuideConfig config;
    public final double width;
    public final double height;

    public final Progress progress = new Progress();
    /**
     * Holds the guide tip and the animation's tips in insertion order; a Tip's index records its
     * position when added and is not renumbered when earlier tips are removed.
     */
    public final List<Tip> tips = new ArrayList<>();


    /** 结束条件检查器。 */
    public final Checker checker;
    /** 事件时间表调度器。 */
    public final Scheduler scheduler;
    /** 动画驱动。 */
    public final Animation2 animation;

    public State state = State.IDLE;
    public double elapsedTime = 0;
    /**
     * Grows alongside elapsedTime and is the value the Checker compares against the time limit in
     * update.
     */
    public double elapsedCheck = 0;
    /**
     * Makes dismiss do its work at most once per run; start and reset clear it.
     */
    public boolean dismissed = false;
    public int hits = 0;

    /** 图标加载器。 */
    public ImageLoader imageLoader;

    /** 当前显示的引导提示。 */
    public Tip currentTip;

    // === 辅助接口 ===

    /**
     * 图标加载接口。由使用方注入资源加载逻辑。
     */
    public interface ImageLoader
    {
        Bitmap loadImage(String label);
    }

    public interface Step
    {
        public double getDelay();

        public String getLabel();

        public double getDuration();

        public int getRepeatCount();

        public double getScale();
    }

    public interface StepSource
    {
        public List<? extends Step> getSteps();

        public double getTotalDuration();
    }

    /**
     * 状态变更回调。
     */
    public StateListener stateListener;

    public RegionListener regionListener;

    public TipRenderer renderer;

    // === 委托方法 ===

    // 状态控制

    /**
     * 初始化引导控制器。
     *
     * @param val 引导配置
     * @param x   宽度
     * @param y   高度
     */
    public GuideController(GuideConfig val, double x, double y)
    {
        config = val;
        width = x;
        height = y;
        checker = new Checker(config);
        scheduler = new Scheduler(config.schedule);
        // createAnimation runs inside this base constructor, before subclass field initializers
        // execute, so an implementation must not rely on its own fields; config, width, height,
        // checker and scheduler are already set.
        animation = createAnimation(val,
                new com.lorradex.ny.Animation2.TipConsumer() {
                    @Override
                    public void accept(Tip tip) {
                        ImageLoader loader = imageLoader;
                        // The loader is read as each tip arrives, so one installed after
                        // construction still applies to later tips; without one the image is left
                        // unset.
                        if (loader != null) tip.image = loader.loadImage(tip.label);
                        tip.index = tips.size();
                        tips.add(tip);
                    }
                }
        );
        // Each change is reported as the clamped ratio from getProgress, not the raw old and new
        // values.
        progress.addListener(new Progress.ProgressListener() {
            @Override
            public void onProgress(double old, double value) {
                StateListener sl = stateListener;
                if (sl != null) sl.onProgress(getProgress());
            }
        });
    }

    /**
     * 创建引导动画。由子类实现，返回对应玩法类型的动画实例。
     *
     * @param config 引导配置
     * @param tipConsumer Tip 消费回调，动画通过此回调将生成的 Tip 推入控制器
     * @return 引导动画实例
     */
    public abstract Animation2 createAnimation(GuideConfig config,
                                               Animation2.TipConsumer tipConsumer);

    /**
     * 设置图标加载器。
     *
     * @param loader 图标加载逻辑
     */
    public void setImageLoader(ImageLoader loader)
    {
        this.imageLoader = loader;
    }

    /**
     * 设置 Tip 渲染器。
     */
    public void setRenderer(TipRenderer a)
    {
        renderer = a;
    }

    /**
     * 是否启用引导 Tip。
     * 子类可覆写返回 false 以完全禁用引导光圈显示。
     * 默认返回 true。
     */
    public boolean isTipEnabled()
    {
        return true;
    }

    /**
     * 初始化引导状态到默认初始值。
     *
     * @param a 定位位置，Integer.MIN_VALUE 表示不定位
     */
    public void reset(int a)
    {
        // 基类状态重置
        state = State.IDLE;
        tips.clear();
        progress.reset();
        elapsedTime = 0;
        elapsedCheck = 0;
        dismissed = false;
        hits = 0;
        currentTip = null;

        // 未指定位置或定位失败时清空调度器
        if (a == Integer.MIN_VALUE || scheduler.seek(a) == false)
        {
            scheduler.clear();
        }

        // The subclass hook runs after base state is cleared but before the region listener hears
        // of it.
        onReset();

        RegionListener rl = regionListener;
        if (rl != null) rl.onRegionCleared();
    }

    /**
     * 子类状态重置钩子。reset() 内部自动调用。
     */
    public void onReset()
    {
    }

    /**
     * 重置后重新启动引导。
     */
    public void restart(int a)
    {
        reset(a);
        start(a);
    }

    /**
     * 关闭引导提示。
     */
    public void dismiss()
    {
        if (dismissed) return;
        dismissed = true;
        if (currentTip != null)
        {
            tips.remove(currentTip);
            currentTip = null;
        }
        RegionListener rl = regionListener;
        if (rl != null) rl.onRegionCleared();
        StateListener sl = stateListener;
        if (sl != null) sl.onDismissed();
    }

    public double getProgress()
    {
        // The ratio is progress over the current snapshot duration, clamped to 0..1; e.g. progress
        // 3 of 12 gives 0.25, 15 of 12 gives 1, and a null snapshot or non-positive duration gives
        // 0.
        GuideConfig.Snapshot step = scheduler.snapshot();
        double totalDuration = (step != null) ? step.duration : 0;
        if (totalDuration <= 0) return 0;
        double r = progress.getValue() / totalDuration;
        if (r < 0) return 0;
        if (r > 1) return 1;
        return r;
    }

    /**
     * 停止引导。
     */
    public void stop(int a)
    {
        // Unlike finish, this returns to IDLE without stopping the animation or notifying the
        // state listener, and shows the guide tip again.
        if(a != Integer.MIN_VALUE) scheduler.seek(a);
        state = State.IDLE;
        showGuideTip();
    }

    /**
     * 暂停引导。
     */
    public void pause()
    {
        if (state == State.RUNNING)
        {
            state = State.PAUSED;
        }
    }

    /**
     * 恢复引导。
     */
    public void resume()
    {
        if (state == State.PAUSED)
        {
            state = State.RUNNING;
        }
    }

    /**
     * 获取已经过的时间。
     *
     * @return 已经过的时间
     */
    public double getElapsedTime()
    {
        return elapsedTime;
    }

    public List<Tip> getTips()
    {
        return tips;
    }

    /**
     * 获取点击命中数。
     */
    public int getHits()
    {
        return hits;
    }

    public State getState()
    {
        return state;
    }

    public GuideConfig getConfig()
    {
        return config;
    }

    /** 每帧更新。 */
    public void update(double a)
    {
        // Idle, paused and finished controllers ignore frames, so elapsed time does not advance
        // while paused.
        if (state != State.RUNNING) return;

        elapsedTime += a;
        elapsedCheck += a;

        animation.update(elapsedTime, width);

        // One snapshot per frame is shared by both hooks and both checks, so they all judge the
        // same step.
        GuideConfig.Snapshot step = scheduler.snapshot();
        onSnapshot(a, step);
        onUpdate(a);

        // The target is checked first, so a frame meeting both conditions counts as success; the
        // return keeps finish from running twice.
        if (checker.reached(progress.getValue(), step))
        {
            finish(true);
            return;
        }

        if (checker.expired(elapsedCheck, step))
        {
            finish(false);
        }
    }

    /**
     * 每帧扩展钩子。在 onSnapshot 之后调用。
     */
    public void onUpdate(double a)
    {
    }

    /**
     * 每帧快照钩子。update() 获取快照后立即调用。
     */
    public void onSnapshot(double delta, GuideConfig.Snapshot step)
    {
    }

    public void finish(boolean success)
    {
        // No state check is made; FINISHED makes later update and onTouch calls return early.
        state = State.FINISHED;
        animation.stop();
        StateListener sl = stateListener;
        if (sl != null) sl.onFinished(success);
    }

    // === 引导提示 ===

    public void showGuideTip()
    {
        if (!isTipEnabled()) return;

        // With tips disabled or no guide_tip spec, the current tip is left untouched.
        GuideConfig.TipSpec tipCfg = config.tipSpecs.get("guide_tip");
        if (tipCfg == null) return;

        // The hook runs before the old guide tip is removed, so overrides still find it in tips.
        onTipCleared();
        if (currentTip != null) tips.remove(currentTip);
        currentTip = new Tip();
        currentTip.label = tipCfg.label;
        currentTip.width = tipCfg.width;
        currentTip.height = tipCfg.height;
        currentTip.delay = tipCfg.delay;
        currentTip.duration = tipCfg.duration;
        currentTip.scale = tipCfg.scale;
        // A positive centerOffset is the tip's left edge, so offset 40 and width 100 give x 90;
        // otherwise the tip is centered horizontally.
        currentTip.x = tipCfg.centerOffset > 0
                ? tipCfg.centerOffset + tipCfg.width / 2.0
                : width / 2.0;
        // Bottom alignment wins over top; e.g. area height 800, bottom margin 20 and tip height 60
        // give y 750, and with neither flag y is 0.3 of height, 240.
        if (tipCfg.alignBottom)
        {
            currentTip.y = height - tipCfg.bottomMargin - tipCfg.height / 2.0;
        }
        else if (tipCfg.alignTop)
        {
            currentTip.y = tipCfg.height / 2.0 + tipCfg.topMargin;
        }
        else
        {
            currentTip.y = height * 0.3;
        }
        currentTip.index = tips.size();

        tips.add(currentTip);

        RegionListener rl = regionListener;
        if (rl != null) rl.onRegionShown(currentTip.x, currentTip.y, currentTip.width, currentTip.height);

    }

    /**
     * 由 {@link #showGuideTip()} 在新 Tip 生成前调用的钩子。
     */
    public void onTipCleared()
    {
    }

    /**
     * 输入事件。
     */
    public void onTouch(InputEvent a)
    {
        if (state != State.RUNNING) return;
        if (a.action != 0) return;

        // Captured before any hook runs, so the dismiss decision below depends only on the state
        // when this touch began.
        boolean wasDismissed = dismissed;

        // 同时间多个有效Tip时只处理第一个有效命中
        for (int i = tips.size() - 1; i >= 0; i--)
        {
            Tip t = tips.get(i);
            if (!t.pending) continue;
            if (!isTipActive(t)) continue;
            if (t.contains(a.x, a.y))
            {
                t.pending = false;
                progress.advance(t.duration);
                hits++;

                onTipShown(t);
                break;
            }
        }

        // The first running touch dismisses the guide tip whether or not it hit anything.
        if (wasDismissed == false)
        {
            dismiss();
        }
    }

    /**
     * Tip 命中检测时的自定义可点击判定。
     * 子类可覆写添加额外条件，默认返回 true。
     */
    public boolean isTipActive(Tip a)
    {
        return true;
    }

    /**
     * 成功点击一个 Tip 后的钩子。默认无操作。
     */
    public void onTipShown(Tip a)
    {
    }

    public void setStateListener(StateListener a)
    {
        stateListener = a;
    }

    public void setRegionListener(RegionListener a)
    {
        regionListener = a;
    }

    /**
     * 启动引导流程。重置计时器，进入 RUNNING 状态。
     *
     * @param a 定位位置，Integer.MIN_VALUE 表示不定位
     */
    public void start(int a)
    {
        // hits and progress are not cleared here; only reset clears them, so start alone continues
        // the previous totals.
        if(a != Integer.MIN_VALUE) scheduler.seek(a);
        state = State.RUNNING;
        elapsedTime = 0;
        elapsedCheck = 0;
        dismissed = false;

        // The guide tip is added before the animation starts, so it sits in tips before any tip
        // the animation pushes from then on.
        showGuideTip();
        animation.start(scheduler.snapshot());

        scheduler.snapshot();
        StateListener sl = stateListener;
        if (sl != null) sl.onProgress(getProgress());

    }

    /**
     * 消息输出钩子，默认空实现。
     */
    public void onMessage(String msg)
    {
    }
}
