/*
 * Declares the album title view and the track variable of a track result row; the subclass
 * supplies the views found in the layout and fills mTrack through setTrack.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.mvvm.xmly.holder.Track;

public abstract class ItemXmlytrackResBinding extends ViewDataBinding {
  public ItemXmlytrackResBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView albumTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumTitleView = albumTitleView;
  }

  public final TextView albumTitleView;

  public Track mTrack;
}
