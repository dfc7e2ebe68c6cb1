/*
 * Holds one progress value that add keeps at zero or above, and reports each real change to a
 * single optional listener. reset and direct writes to the public value bypass the listener.
 */
package com.lorradex.progress;

import com.lorradex.annotation.ClassMetadata;

/**
 * 进度数据组件，只保留 value 与监听器，不关心任何业务语义
 */
@ClassMetadata(data = {0, 1, 1664, 72})
public class Progress {

    /**
     * 监听器接口
     */
    public interface ProgressListener {
        /**
         * 进度发生变化时的回调
         * @param newValue 最新进度值
         * @param delta    增量
         */
        void onChange(double newValue, double delta);
    }

    /** 当前进度值 */
    public double value = 0.0;

    /** 变化监听器，由 add() 触发 */
    public ProgressListener listener;

    /**
     * 增量修改，进度不会低于 0
     * 结果与原值相同时直接忽略（不触发 listener、不更新底层）
     */
    public void add(double delta) {
        double oldValue = this.value;
        double newValue = oldValue + delta;
        // For example, a value of 3 with delta -5 becomes 0.
        if (newValue < 0) newValue = 0;

        //没有变化不上报
        if (newValue == oldValue) {
            // A negative delta applied at zero is therefore dropped without notification.
            return;
        }
        // 更新底层数据
        this.value = newValue;
        // 触发监听器
        if (listener != null) {
            // The delta passed on is the requested one, so the example above reports 0 with delta
            // -5.
            listener.onChange(this.value, delta);
        }
    }

    /** 获取当前值 */
    public double getValue() {
        return value;
    }

    /** 注册进度变化监听器，替换已有监听器 */
    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    public void reset() {
        value = 0.0;
    }
}
