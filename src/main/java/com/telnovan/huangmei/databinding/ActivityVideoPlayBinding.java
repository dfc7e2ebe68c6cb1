/*
 * Declares the nineteen views of the video play screen as public final fields, together with a
 * slot for a VideoPlayViewModel. The views include a MyJzvdStd player, four RecyclerViews, a
 * comment EditText, a LikeButton and a ProgressBar. The constructor receives each already-found
 * view from a concrete subclass and stores it, and the subclass decides through setViewModel what
 * assigning the model triggers.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.like.LikeButton;
import com.telnovan.huangmei.mvvm.video.VideoPlayViewModel;
import com.telnovan.huangmei.views.MyJzvdStd;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class ActivityVideoPlayBinding extends ViewDataBinding {

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final EditText commentInput;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final LikeButton likeButton;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  // Typed as MyJzvdStd rather than a framework view, so callers reach that class's own methods
  // through this field without casting.
  @NonNull
  public final MyJzvdStd videoPlayer;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RecyclerView relatedList;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final RecyclerView episodeList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descText;

  // Public and mutable with no getter here; nothing in this class reads it.
  public VideoPlayViewModel mViewModel;

  // Stores each argument in the field of the same name without checks. With four RecyclerViews and
  // four LinearLayouts among the parameters, a subclass that swaps two of a kind still compiles
  // but wires the wrong view, so its call must follow this parameter order exactly.
  public ActivityVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, FrameLayout videoContainer, Button actionButton,
      EditText commentInput, ImageView shareIcon, LikeButton likeButton, LinearLayout commentLayout,
      LinearLayout actionLayout, LinearLayout bottomLayout, MyJzvdStd videoPlayer,
      LinearLayout infoLayout, RelativeLayout headerLayout, RecyclerView relatedList,
      RecyclerView commentList, RecyclerView tagList, RecyclerView episodeList, Toolbar toolbar,
      TextView titleText, TextView descText) {
    // Must come first, as Java requires; the local field count is passed to ViewDataBinding
    // unchanged, so the subclass chooses it.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.videoContainer = videoContainer;
    this.actionButton = actionButton;
    this.commentInput = commentInput;
    this.shareIcon = shareIcon;
    this.likeButton = likeButton;
    this.commentLayout = commentLayout;
    this.actionLayout = actionLayout;
    this.bottomLayout = bottomLayout;
    this.videoPlayer = videoPlayer;
    this.infoLayout = infoLayout;
    this.headerLayout = headerLayout;
    this.relatedList = relatedList;
    this.commentList = commentList;
    this.tagList = tagList;
    this.episodeList = episodeList;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.descText = descText;
  }

  // Abstract, so whether setting the model refreshes any view depends entirely on the subclass.
  public abstract void setViewModel(@Nullable VideoPlayViewModel viewModel);
}
