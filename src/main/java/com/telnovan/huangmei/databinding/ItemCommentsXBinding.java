/*
 * Abstract base for a comment row bound to both an XCommentListActivity and an SnsComment,
 * exposing the commentText view passed to its constructor.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;
import android.widget.TextView;

import com.telnovan.huangmei.entity.SnsComment;
import com.telnovan.huangmei.tool.XCommentListActivity;

public abstract class ItemCommentsXBinding extends androidx.databinding.ViewDataBinding {
  public final TextView commentText;

  public XCommentListActivity mActivity;

  public SnsComment mComment;

  public ItemCommentsXBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentText = commentText;
  }
}
