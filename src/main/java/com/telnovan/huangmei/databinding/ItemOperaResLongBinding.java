/*
 * Abstract base for the long opera card binding: it keeps the bound Opera and activity and exposes
 * the avatar image, its container, the tag image and the juzhong text view, which the subclass
 * passes in from its view array.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.entity.Opera;
import com.telnovan.huangmei.framework.BaseActivity;

import net.wujingchao.android.view.SimpleTagImageView;

public abstract class ItemOperaResLongBinding extends ViewDataBinding {
	public Opera mOpera;

	public BaseActivity mActivity;

	@NonNull
	public final ImageView avatarImage;

	/**
	 * Marked nullable, unlike the other views; the subclass finds it through a layout id rather
	 * than a binding tag.
	 */
	@Nullable
	public final RelativeLayout avatarContainer;

	@NonNull
	public final SimpleTagImageView tagImage;

	@NonNull
	public final TextView juzhongText;

  public ItemOperaResLongBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, RelativeLayout avatarContainer, SimpleTagImageView tagImage,
      TextView juzhongText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.avatarContainer = avatarContainer;
    this.tagImage = tagImage;
    this.juzhongText = juzhongText;
  }
}
