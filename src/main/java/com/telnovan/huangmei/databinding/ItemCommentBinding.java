/*
 * Abstract base for a comment row. It holds civImage, which is found by id, and avatarImage, whose
 * visibility and picture follow the user's avatar URL. It also holds the content and name texts
 * plus two variables, a SimpleDelegate and the SnsComment, which ItemCommentBindingImpl fills.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.telnovan.huangmei.entity.SnsComment;
import com.telnovan.huangmei.utils.SimpleDelegate;

public abstract class ItemCommentBinding extends androidx.databinding.ViewDataBinding {
  public final ShapeableImageView civImage;

  public final ShapeableImageView avatarImage;

  public final TextView contentText;

  public final TextView nameText;

  /**
   * Set by setDelegate, which stores it without scheduling a rebind.
   */
  public SimpleDelegate mDelegate;

  public SnsComment mComment;

  public ItemCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView civImage, ShapeableImageView avatarImage, TextView contentText,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civImage = civImage;
    this.avatarImage = avatarImage;
    this.contentText = contentText;
    this.nameText = nameText;
  }
}
