/*
 * Base type for a knowledge card. It holds the content TextView and the bottom View passed to its
 * constructor, plus the Knowledge that a subclass's setKnowledge stores in mKnowledge for binding.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.mvvm.nlg.Knowledge;

public abstract class ItemNlgBinding extends ViewDataBinding {
    public final TextView contentText;
    public final View bottomView;
    public Knowledge mKnowledge;

    public ItemNlgBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contentText, View bottomView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
        this.bottomView = bottomView;
    }
}
