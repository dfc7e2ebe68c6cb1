/*
 * Bmob-stored template record with public string and int fields. Equality and hashing use only
 * modelId and modelUrl. A transient checked flag selects a color resource for display.
 */
package com.telnovan.huangmei.data.model;

import androidx.annotation.Keep;

import cn.bmob.v3.BmobObject;

import com.prinolio.yue.R;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

@Keep
public class FaceMergeModel
    extends BmobObject {

    /**
     * Marked transient, so it is left out of serialized data. It is local selection state read by
     * getStatusColor.
     */
    public transient boolean checked;

    public String modelId = "", modelUrl = "", appId = "", appKey = "";

    public String appName = "", info = "", joinImage = "";

    public String artist = "", genre = "", tag = "", tag1 = "", faceZone = "";

    public int playedCount, sortOrder;

    public final int getStatusColor() {
        // Returns R.color.green when checked and R.color.white otherwise.
        return checked ? R.color.green : R.color.white;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FaceMergeModel)) {
            return false;
        }
        FaceMergeModel model = (FaceMergeModel) o;
        // The other string fields and the counters are ignored here, so two records with the same
        // modelId and modelUrl are equal.
        return Intrinsics.areEqual(model.modelId, modelId) && Intrinsics.areEqual(model.modelUrl, modelUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(modelId, modelUrl);
    }
}
