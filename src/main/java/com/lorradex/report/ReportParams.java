/*
 * Writes integer flags into the JSON state that NoiseTask.loadJsonState returns for the attached
 * AdModel's extra data. Each public setter maps its argument to one fixed key, turning booleans
 * into 1 or 0, and hands it to putInt. putInt does nothing until setData has supplied a model.
 */
package com.lorradex.report;

import com.lorradex.meta.ClassMetadata;
import com.lorradex.model.AdModel;
import com.lorradex.noise.NoiseTask;

import org.json.JSONException;
import org.json.JSONObject;

@ClassMetadata(value = {0, 1, 1021, 57})
public class ReportParams {


    public void setData(AdModel data) {
        this.data = data;
    }

    public void setVideoCountdownStatus(int status) {
        putInt("video_countdown_status", status);
    }

    public void setRealChangeType(int type) {
        putInt("real_change_type", type);
    }

    public void setJumpDestType(int type) {
        putInt("jump_dest_type", type);
    }

    public void setBusinessNotifyStatus(int status) {
        putInt("business_notify_status", status);
    }

    public void setPredictInEndcard(boolean value) {
        putInt("predict_in_endcard", value ? 1 : 0);
    }

    public void setConfigChangeType(int value) {
        putInt("config_change_type", value);
    }

    public void setAbStyle(boolean abStyle) {
        putInt("is_ab_style", abStyle ? 1 : 0);
    }

    // This is skipped silently when no model is set or loadJsonState returns null, and a
    // JSONException from put is swallowed, so none of the setters ever throws.
    private void putInt(String key, int value) {
        if (data != null) {
            JSONObject obj = NoiseTask.loadJsonState(data.getExtra());
            if (obj != null) {
                try {
                    obj.put(key, value);
                } catch (JSONException e) {
                }
            }
        }
    }

    // This is left null until setData runs, and while it is null every setter is a no-op.
    public AdModel data;
}
