/*
 * Receives logging and tracing callbacks for service calls, invocations, requests and errors, with
 * overloads that carry different amounts of detail. Implementers must supply every method except
 * the two onRequest variants.
 */
package com.lorradex.service;

import com.lorradex.request.AcquireRequest;
import com.lorradex.request.BridgeRequest;

import org.json.JSONObject;

public interface LogSink {

    void onError(int level, String method, Throwable e);

    void onInvoke(String method, Object msg, int t);

    void onInvoke(String method, Object msg, int t, int subCode);

    void onInvoke(String method, Object msg, Object response, int code, int retries);

    void onServiceCall(ChainStats chainStats, Object arg, Object extra, boolean useSmallBody, JSONObject requestInfo, Throwable error);

    void onServiceResult(ChainStats chainStats, int code, Object msg, Object errorMsg);

    void onInvokeDone(String method, Object msg, int t);

    void onInvokeDone(String method, Object msg, Object response, int code, int retries);

    /**
     * Both onRequest overloads do nothing by default, so a sink only overrides the request types
     * it cares about.
     */
    default void onRequest(BridgeRequest item) {

    }

    default void onRequest(AcquireRequest item) {


    }

    void onServiceError(ChainStats chainStats, int code, String url, Throwable response);

    void onError(String method, Throwable e);
}
