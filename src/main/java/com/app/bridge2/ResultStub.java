/*
 * Reports an integer result to the callback without calling ErrorLog: dispatch hands the result,
 * an event id and pnidNext to ArgPacker.packInt, stores Void.class under the negative key
 * pnidPrev, then applies the callback to that array.
 */
package com.app.bridge2;

import android.util.SparseArray;

import java.util.function.Function;

import com.app.common.DefaultHandlers;
import com.app.meta.ClassMetadata;
import unnamed.ArgPacker;

/**
 * 结果通知器，通过指定回调向外通知结果
 */
@ClassMetadata(values = {0x00000000, 0x00000001, 0x000002DD, 0x00000048})
public class ResultStub {

    /**
     * 外部处理回调
     */
    public final Function<SparseArray<Object>, Object> callback;

    /**
     * 构造方法
     *
     * @param cb 处理回调，为 null 时使用默认回调
     */
    public ResultStub(Function<SparseArray<Object>, Object> cb) {
        this.callback = cb == null ? DefaultHandlers.DEFAULT_FUNCTION : cb;
    }

    /**
     * 通知外部结果
     *
     * @param result 结果
     */
    public void dispatch(int result) {
        int eid = 0x00041EC9, pnidNext = -99999987, pnidPrev = -99999985;
        SparseArray<Object> args = new SparseArray<>(0x00000003);
        ArgPacker.packInt(result, args, 0x00000000, eid, pnidNext);
        // SparseArray accepts negative int keys, so -99999985 is a valid key here.
        args.put(pnidPrev, Void.class);
        // 回调外部处理
        this.callback.apply(args);
    }
}
