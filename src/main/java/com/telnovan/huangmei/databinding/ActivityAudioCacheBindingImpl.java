/*
 * Builds the audio cache binding from an inflated layout. The id table places the toolbar and the
 * list into a three-slot array, and the constructor passes those slots to the base class. A single
 * dirty-flag word tracks whether a bind pass is pending. No view reads the view model, so a bind
 * pass only clears the flags.
 */
package com.telnovan.huangmei.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.R;

public class ActivityAudioCacheBindingImpl extends ActivityAudioCacheBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each layout id to its slot in the bindings array; slot 0 is the root LinearLayout, so
    // the toolbar takes slot 1 and the list slot 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.rv_audio_cache, 2);
  }

  // views
  public final LinearLayout mboundView0;

  // dirty flag
  public long mDirtyFlags = -1;

  public ActivityAudioCacheBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ActivityAudioCacheBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves mDirtyFlags nonzero, replacing the initial -1, so hasPendingBindings returns true
    // until the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Only variable id 2 is accepted; any other id returns false and leaves mViewModel
      // unchanged.
      if (2 == variableId) {
            setViewModel((com.telnovan.huangmei.mvvm.audiocache.AudioCacheViewModel) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setViewModel(com.telnovan.huangmei.mvvm.audiocache.AudioCacheViewModel ViewModel) {
    // Stores the reference without setting a dirty bit or requesting a rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is read from the view model, so the pass just resets the flags to zero.
      mDirtyFlags = 0;
    }
  }
}
