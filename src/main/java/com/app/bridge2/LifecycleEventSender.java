/*
 * Builds a SparseArray of arguments for one of five events, passes it to ErrorLog.send with an
 * event id and two fixed negative values, then applies the callback to that same array. Every send
 * method keeps that order, so if ErrorLog.send throws, the callback is not called for that event.
 * The constructor sets the callback once and replaces a null argument with
 * DefaultHandlers.DEFAULT_FUNCTION.
 */
package com.app.bridge2;

import android.os.Bundle;
import android.util.SparseArray;

import java.util.function.Function;

import com.app.base.BaseEventSender;
import com.app.common.DefaultHandlers;
import com.app.meta.ClassMetadata;
import unnamed.ArgPacker;
import unnamed.ErrorLog;

/**
 * 事件发送器，通过回调向外发送事件
 */
@ClassMetadata(values = {0x00000000, 0x00000001, 0x000002DD, 0x00000039})
public class LifecycleEventSender extends BaseEventSender {

    /**
     * 外部处理回调
     */
    public final Function<SparseArray<Object>, Object> callback;

    /**
     * 构造方法
     *
     * @param cb 处理回调，为 null 时使用默认回调
     */
    public LifecycleEventSender(Function<SparseArray<Object>, Object> cb) {
        // The superclass receives cb exactly as passed, null included; the default replacement
        // below applies only to this class's callback field.
        super(cb);
        this.callback = cb == null ? DefaultHandlers.DEFAULT_FUNCTION : cb;
    }

    /**
     * 发送事件与数据
     *
     * @param data 数据
     */
    public void sendData(Bundle data) {
        // Each send method uses its own eid, from 0x00020022 to 0x00020026, while pnidNext and
        // pnidPrev are the same in all five.
        int eid = 0x00020026, pnidNext = -99999987, pnidPrev = -99999985;
        SparseArray<Object> args = new SparseArray<>(0x00000003);
        // 数据
        args.put(0x00000000, data);
        // The callback below receives this same args instance, not a copy, and only after
        // ErrorLog.send returns.
        ErrorLog.send(eid, args, pnidNext, pnidPrev, Void.class);
        // 外部处理消息
        this.callback.apply(args);
    }

    /**
     * 发送事件与信号
     */
    public void sendSignal() {
        int eid = 0x00020025, pnidNext = -99999987, pnidPrev = -99999985;
        // Capacity 2 is only a starting size; this method puts nothing into args before sending
        // it.
        SparseArray<Object> args = new SparseArray<>(0x00000002);
        ErrorLog.send(eid, args, pnidNext, pnidPrev, Void.class);
        // 外部处理消息
        this.callback.apply(args);
    }

    /**
     * 发送事件与通知
     */
    public void sendNotice() {
        int eid = 0x00020023, pnidNext = -99999987, pnidPrev = -99999985;
        SparseArray<Object> args = new SparseArray<>(0x00000002);
        ErrorLog.send(eid, args, pnidNext, pnidPrev, Void.class);
        // 外部处理消息
        this.callback.apply(args);
    }

    /**
     * 发送事件与消息
     *
     * @param code 整数参数
     * @param data 数据
     */
    public void sendMessage(int code, String data) {
        int eid = 0x00020022, pnidNext = -99999987, pnidPrev = -99999985;
        SparseArray<Object> args = new SparseArray<>(0x00000004);
        // 投递值
        ArgPacker.packString(code, args, 0x00000000, 0x00000001, data);
        ErrorLog.send(eid, args, pnidNext, pnidPrev, Void.class);
        // 外部处理消息
        this.callback.apply(args);
    }

    /**
     * 发送事件与重置
     */
    public void sendReset() {
        int eid = 0x00020024, pnidNext = -99999987, pnidPrev = -99999985;
        SparseArray<Object> args = new SparseArray<>(0x00000002);
        ErrorLog.send(eid, args, pnidNext, pnidPrev, Void.class);
        // 外部处理消息
        this.callback.apply(args);
    }
}
