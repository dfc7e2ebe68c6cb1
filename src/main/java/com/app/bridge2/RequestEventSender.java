/*
 * Sends two kinds of request events: each method fills a SparseArray, passes it to ErrorLog.send
 * with a fixed code and two negative values, then applies the callback to that same array. Unlike
 * LifecycleEventSender it extends no base sender, and its constructor replaces a null callback
 * with DefaultHandlers.DEFAULT_FUNCTION.
 */
package com.app.bridge2;

import android.util.SparseArray;

import java.util.function.Function;

import com.app.common.DefaultHandlers;
import com.app.meta.ClassMetadata;
import com.app.model.Payload;
import unnamed.ArgPacker;
import unnamed.ErrorLog;

/**
 * 消息发送器
 */
@ClassMetadata(values = {0x00000000, 0x00000001, 0x000002DD, 0x00000017})
public class RequestEventSender {

    /**
     * 外部处理回调
     */
    public final Function<SparseArray<Object>, Object> callback;

    /**
     * 构造方法
     *
     * @param cb 处理回调，为 null 时使用默认回调
     */
    public RequestEventSender(Function<SparseArray<Object>, Object> cb) {
        this.callback = cb == null ? DefaultHandlers.DEFAULT_FUNCTION : cb;
    }

    /**
     * 发送字符串与请求数据块
     *
     * @param eid     字符串参数
     * @param request 数据块
     */
    public void sendRequest(String eid, Payload request) {
        int code = 0x00041ECA, pnidNext = -99999987, pnidPrev = -99999985;
        SparseArray<Object> args = new SparseArray<>(0x00000004);
        // 参数
        args.put(0x00000000, eid);
        // Key 0 holds eid and key 1 holds request; neither is checked for null before it is
        // stored.
        args.put(0x00000001, request);
        ErrorLog.send(code, args, pnidNext, pnidPrev, Void.class);
        // 外部处理消息
        this.callback.apply(args);
    }

    /**
     * 发送整数值与字符串
     *
     * @param request 整数值
     * @param eid     字符串参数
     */
    public void sendCode(int request, String eid) {
        int code = 0x00041ECB, pnidNext = -99999987, pnidPrev = -99999985;
        SparseArray<Object> args = new SparseArray<>(0x00000004);
        // ArgPacker.packString decides where request and eid go; this method only supplies keys 0
        // and 1.
        ArgPacker.packString(request, args, 0x00000000, 0x00000001, eid);
        ErrorLog.send(code, args, pnidNext, pnidPrev, Void.class);
        // 外部处理消息
        this.callback.apply(args);
    }
}
