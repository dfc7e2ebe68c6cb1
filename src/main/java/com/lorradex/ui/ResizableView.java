/*
 * View that passes content and size changes through to its layer, a field inherited from BaseView.
 * getContent reads the layer's content, or null without a layer, and each positive size change is
 * pushed to the layer before the offset is reset.
 */
package com.lorradex.ui;

import android.content.Context;
import android.view.ViewGroup;

import com.lorradex.content.AdContent;
import com.lorradex.meta.ClassInfo;
import com.lorradex.model.AdModel;

@ClassInfo(ids = {0, 1, 205, 23})
public class ResizableView extends BaseView{

    public ResizableView(Context context, ViewGroup adContainer, AdModel model, String name, boolean isListViewFeeds, boolean touchFriendly, boolean isUnion) {
        super(context, adContainer, model, name, isListViewFeeds, touchFriendly, isUnion);
    }

    @Override
    public AdContent getContent() {
        return layer != null ? layer.getContent() : null;
    }

    @Override
    public void onSizeChanged(int w, int h) {
        super.onSizeChanged(w, h);
        // A zero or negative dimension skips the layer update, so the layer keeps its last size.
        if (layer != null && w > 0 && h > 0) {
            layer.setSize(w, h);
            layer.onSizeChanged(w, h);
            setOffset(-1, -1);
        }
    }
}
