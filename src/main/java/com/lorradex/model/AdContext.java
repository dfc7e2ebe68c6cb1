/*
 * Bundles what an ad display needs: the Android context, session id, slot state, load state and
 * scene. The constructor copies ready and the ad model out of the slot state once, so later
 * changes to that state don't update them.
 */
package com.lorradex.model;

import android.content.Context;

import com.lorradex.meta.ClassMeta;
import com.lorradex.scene.SceneInfo;

@ClassMeta(data = {0, 1, 497, 23})
public class AdContext extends AdData {
    public Context context;
    public AdSlotState state;
    public String sessionId;
    public SceneInfo source;
    public AdLoadState loadState;
    public boolean debug;

    public boolean ready;
    public int level = 1;
    public int index;

    // state must not be null, since it is read immediately. level starts at 1 and index at 0, and
    // the constructor sets neither.
    public AdContext(Context context, String sessionId, AdSlotState state, AdLoadState loadState, SceneInfo source, boolean debug) {
        this.context = context;
        this.sessionId = sessionId;
        this.state = state;
        this.ready = state.isReady();
        this.adModel = state.getAdModel();
        this.loadState = loadState;
        this.source = source;
        this.debug = debug;
    }

    public Context getContext() {
        return context;
    }

    public boolean isReady() {
        return ready;
    }

    public AdSlotState getState() {
        return state;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SceneInfo getSource() {
        return source;
    }

    public AdLoadState getLoadState() {
        return loadState;
    }

    public int getIndex() {
        return index;
    }
}
