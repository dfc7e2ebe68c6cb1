/*
 * Declares the twelve views of the show forecast detail screen as public final fields, and two
 * bindable variables: the hosting ShowForecastDetailActivity and the HmShow being shown. A
 * concrete subclass passes the views into the constructor and implements the two setters, which
 * decide when the views are refreshed.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.mvvm.show.HmShow;
import com.telnovan.huangmei.mvvm.show.ShowForecastDetailActivity;
import com.telnovan.huangmei.views.flowlayout.TagFlowLayout;

import net.wujingchao.android.view.SimpleTagImageView;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class ActivityShowForecastDetailBinding extends ViewDataBinding {

  @NonNull
  public final Button linkButton;

  @NonNull
  public final Button livePicButton;

  @NonNull
  public final Button ticketButton;

  @NonNull
  public final CardView showCard;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView callIcon;

  @NonNull
  public final SimpleTagImageView vipTagImage;

  @NonNull
  public final SimpleTagImageView statusTagImage;

  @NonNull
  public final TagFlowLayout artistTags;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView titleText;

  // Read at click time by the callbacks in ActivityShowForecastDetailBindingImpl, which do nothing
  // while it is null.
  public ShowForecastDetailActivity mActivity;

  public HmShow mHmShow;

  // Assigns each view to its field in parameter order. Several parameters share a type (three
  // Buttons, two ImageViews, two SimpleTagImageViews, two TextViews), so a subclass that swaps two
  // of them still compiles but wires the wrong view.
  public ActivityShowForecastDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button linkButton, Button livePicButton, Button ticketButton,
      CardView showCard, ImageView avatarImage, ImageView callIcon, SimpleTagImageView vipTagImage,
      SimpleTagImageView statusTagImage, TagFlowLayout artistTags, Toolbar toolbar,
      TextView infoText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linkButton = linkButton;
    this.livePicButton = livePicButton;
    this.ticketButton = ticketButton;
    this.showCard = showCard;
    this.avatarImage = avatarImage;
    this.callIcon = callIcon;
    this.vipTagImage = vipTagImage;
    this.statusTagImage = statusTagImage;
    this.artistTags = artistTags;
    this.toolbar = toolbar;
    this.infoText = infoText;
    this.titleText = titleText;
  }

  public abstract void setActivity(@Nullable ShowForecastDetailActivity activity);

  public abstract void setHmShow(@Nullable HmShow hmShow);

  @SuppressWarnings("unchecked")
  @Nullable
  public HmShow getHmShow() {
    return mHmShow;
  }
}
