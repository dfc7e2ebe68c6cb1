/*
 * Declares typed handles for the nine views of the search screen, each passed into the constructor
 * and kept in a public final field, plus a slot for the screen's SearchViewModel. A concrete
 * subclass finds the views in the inflated layout, hands them to this constructor and decides what
 * setting the view model does.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.moxun.tagcloudlib.view.TagCloudView;
import com.wang.avi.AVLoadingIndicatorView;
import com.telnovan.huangmei.mvvm.search.SearchViewModel;
import com.telnovan.huangmei.views.flowlayout.TagFlowLayout;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class ActivitySearchBinding extends ViewDataBinding {

  @NonNull
  public final AVLoadingIndicatorView hotLoadingIndicator;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final EditText keywordInput;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView searchClearIcon;

  @NonNull
  public final RelativeLayout hotLayout;

  @NonNull
  public final TagCloudView tagCloud;

  @NonNull
  public final TagFlowLayout recentTagLayout;

  @NonNull
  public final Toolbar toolbar;

  // Public and mutable, and nothing in this class reads it; ActivitySearchBindingImpl writes it
  // through setViewModel.
  public SearchViewModel mViewModel;

  // Stores each view argument into the field of the same name without checks, so a subclass must
  // pass the views in exactly this order. The super call must come first, as Java requires, and it
  // receives the local field count unchanged.
  public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AVLoadingIndicatorView hotLoadingIndicator, FrameLayout bannerContainer, EditText keywordInput,
      ImageView searchIcon, ImageView searchClearIcon, RelativeLayout hotLayout,
      TagCloudView tagCloud, TagFlowLayout recentTagLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotLoadingIndicator = hotLoadingIndicator;
    this.bannerContainer = bannerContainer;
    this.keywordInput = keywordInput;
    this.searchIcon = searchIcon;
    this.searchClearIcon = searchClearIcon;
    this.hotLayout = hotLayout;
    this.tagCloud = tagCloud;
    this.recentTagLayout = recentTagLayout;
    this.toolbar = toolbar;
  }

  // Abstract so each subclass decides whether assigning the model triggers a rebind;
  // ActivitySearchBindingImpl only stores it.
  public abstract void setViewModel(@Nullable SearchViewModel viewModel);
}
