/*
 * Ends a request with an error by recording an ErrorResult on the chain. It then reports the code,
 * message and throwable to the failure listener of every request waiting on the same request key,
 * and removes that key's waiting list so a later request starts a fresh one.
 */
package com.lorradex.imageloader;

import com.lorradex.annotation.Tag;
import com.lorradex.core.Callback2;
import com.lorradex.core.ErrorResult;
import com.lorradex.imageload.FailureListener;

import java.util.List;
import java.util.Map;

/**
 * <p>处理错误信息<p>
 */
@Tag(ids = {0, 1, 1489, 91})
public class FailureHandler extends Stage {
    public int code;
    public String message;
    public Throwable error;

    public FailureHandler(int code, String info, Throwable t) {
        this.code = code;
        this.message = info;
        this.error = t;
    }

    // Does nothing when the given chain has no failure listener.
    private void notifyWaiters(Callback2 chain) {
        FailureListener listener = chain.getFailureListener();

        if (listener != null) {
            listener.onFailure(this.code, this.message, this.error);
        }
    }

    @Override public void process(Callback2 chain) {
        chain.setError(new ErrorResult(code,
                message, error));
        String k = chain.getRequestKey();
        Map<String, List<Callback2>> cMap = chain
                .getEngine().getPendingRequests();
        List<Callback2> list = cMap.get(k);
        // With no waiting list for this key, only the current chain is notified.
        if (list == null) {
            notifyWaiters(chain);
            return;
        }
        // Notifying under the list's lock, which DuplicateRequestCheck also takes when adding a
        // chain, keeps additions from interleaving with the notify-and-clear.
        synchronized (list) {
            for (Callback2 cb : list) {
                notifyWaiters(cb);
            }
            list.clear();
            cMap.remove(k);
        }
    }

    @Override public String getName() {
        return "failed";
    }
}
