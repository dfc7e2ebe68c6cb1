/*
 * Base type for a score row: it holds the CardView handed to its constructor and the OperaScore
 * that a subclass's setOpera stores in mOpera.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.entity.OperaScore;

public abstract class ItemMusicScoreBinding extends ViewDataBinding {
    public final CardView card;
    public OperaScore mOpera;

    public ItemMusicScoreBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView card) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
    }
}
