/*
 * Abstract binding for the home ad item; the bound HmAd is held in mHomeAd, which the concrete
 * subclass sets and reads.
 */
package com.telnovan.huangmei.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.entity.HmAd;

public abstract class ItemHomeAdBinding extends ViewDataBinding {
  public HmAd mHomeAd;

  public ItemHomeAdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
