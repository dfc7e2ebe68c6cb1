/*
 * Declares the views of a comment item (avatar, name, date, body, praise and reply) and its two
 * variables: the comment to show and the KBaseActivity it belongs to. A subclass supplies the
 * views from the inflated layout and fills the variables, while this class only holds them.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.telnovan.huangmei.entity.SnsComment;
import com.telnovan.huangmei.framework.KBaseActivity;

public abstract class ListSnsCommentBBinding extends ViewDataBinding {
  public ListSnsCommentBBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatarView, TextView nameView, TextView dateView, TextView bodyView,
      TextView praiseView, TextView replyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.nameView = nameView;
    this.dateView = dateView;
    this.bodyView = bodyView;
    this.praiseView = praiseView;
    this.replyView = replyView;
  }

  /**
   * All six views are final and set once in the constructor, in the order the subclass passes
   * them.
   */
  public final ShapeableImageView avatarView;

  public final TextView nameView;

  public final TextView dateView;

  public final TextView bodyView;

  public final TextView praiseView;

  public final TextView replyView;

  /**
   * Typed as KBaseActivity, so any screen of that base type can be set here.
   */
  public KBaseActivity mActivity;

  public SnsComment mComment;
}
