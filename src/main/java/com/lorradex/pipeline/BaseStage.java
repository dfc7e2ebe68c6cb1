/*
 * Abstract link in a chain of Pipeline stages. Each incoming request either runs this stage's
 * dispatch or passes unchanged to the next stage, depending on whether the enabled flag, minimum
 * version and JSON payload make the stage ready. Delivery calls go straight to the next stage, if
 * there is one. The setters fill the state that isReady reads, so they must run before request if
 * the stage is to act.
 */
package com.lorradex.pipeline;

import com.lorradex.chain.Pipeline;
import com.lorradex.chain.Request;
import com.lorradex.host.HostView;
import com.lorradex.meta.ClassInfo;
import com.lorradex.session.Session.SessionApi;

import org.json.JSONObject;

@ClassInfo(ids = {0, 1, 2131, 57})
public abstract class BaseStage implements Pipeline {

    public boolean enabled = true;
    public boolean closed = false;
    public String minVersion;
    public Pipeline next;
    public JSONObject json;

    public BaseStage(Pipeline next) {
        this.next = next;
    }

    public void forward(Request request, Step step, Listener listener) {
        // At the end of the chain, where next is null, the request is dropped without any callback
        // to the listener.
        if(next == null) return;
        next.request(request, step, listener);
    }

    // Ready when enabled, the version is at least "3" and a JSON payload is set
    public boolean isReady() {
        // The comparison is lexicographic on strings, not numeric: "4" and "3.1" pass, but "10"
        // fails because '1' sorts before '3'; a null minVersion also fails.
        return enabled && minVersion != null && "3".compareTo(minVersion) <= 0 && json != null;
    }



    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public void setMinVersion(String minVersion) {
        this.minVersion = minVersion;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setJson(JSONObject json) {
        this.json = json;
    }


    @Override
    public void request(Request request, Step step, Listener listener) {
        if(isReady())
            dispatch(request, step, listener);
        else
            forward(request, step, listener);
    }

    @Override
    public void deliver(HostView target, String payload, SessionApi api) {
        if (next == null)
            return;

        next.deliver(target, payload, api);
    }

    // Called only for a ready stage, and request does not forward in that case, so the chain
    // continues past this stage only if the subclass calls forward itself.
    public abstract void dispatch(Request request, Step step, Listener listener);
}
