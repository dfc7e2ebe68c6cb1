/*
 * Declares the views and the view model of the newer video play layout for code that uses the
 * binding without its concrete class. A generated subclass locates the views, passes them to this
 * constructor and implements the rebinding.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.like.LikeButton;
import com.telnovan.huangmei.mvvm.video.VideoPlayViewModel;
import com.telnovan.huangmei.views.MyJzvdStd;

public abstract class ActivityVideoPlayNewBinding extends ViewDataBinding {
  public final ImageView coverImage;

  public final LikeButton likeButton;

  public final LinearLayout menuContainer;

  public final MyJzvdStd player;

  public final LinearLayout playerContainer;

  public final RelativeLayout playerLayout;

  public final TextView playCountText;

  public final RecyclerView otherRecyclerView;

  public final RecyclerView tagsRecyclerView;

  public final Toolbar toolbar;

  public final TextView titleText;

  /**
   * Assigned by the subclass's setViewModel and read in its executeBindings when values are pushed
   * into views.
   */
  public VideoPlayViewModel mViewModel;

  /**
   * Only stores views the subclass has already located; the local field count goes to
   * ViewDataBinding, which sizes its observable listener slots from it.
   */
  public ActivityVideoPlayNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, LikeButton likeButton, LinearLayout menuContainer, MyJzvdStd player,
      LinearLayout playerContainer, RelativeLayout playerLayout,
      RecyclerView otherRecyclerView, RecyclerView tagsRecyclerView, Toolbar toolbar,
      TextView playCountText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.likeButton = likeButton;
    this.menuContainer = menuContainer;
    this.player = player;
    this.playerContainer = playerContainer;
    this.playerLayout = playerLayout;
    this.otherRecyclerView = otherRecyclerView;
    this.tagsRecyclerView = tagsRecyclerView;
    this.toolbar = toolbar;
    this.playCountText = playCountText;
    this.titleText = titleText;
  }
}
