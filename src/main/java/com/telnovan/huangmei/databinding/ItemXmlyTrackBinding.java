/*
 * Abstract binding for a track list item. It holds two bound variables, the Track and an
 * XmlyBaseActivity, plus the image, title and duration views passed in by a subclass constructor.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.mvvm.xmly.XmlyBaseActivity;
import com.telnovan.huangmei.mvvm.xmly.holder.Track;

public abstract class ItemXmlyTrackBinding extends ViewDataBinding {

    public Track mTrack;
    /**
     * Stored as a binding variable next to mTrack; this class only declares it.
     */
    public XmlyBaseActivity mActivity;
    public final ImageView image;
    public final TextView titleText;
    public final TextView durationText;

    public ItemXmlyTrackBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, TextView titleText, TextView durationText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.titleText = titleText;
        this.durationText = durationText;
    }
}
