/*
 * Binds the search layout to ActivitySearchBinding. The static table maps nine layout ids to fixed
 * slots 1 to 9, the constructor has mapBindings fill a ten-slot array from the root view, and each
 * slot is cast to the type the parent constructor expects, with slot 0 holding the root
 * ScrollView. Binding state is a dirty-flag word guarded by the instance lock; no expression reads
 * the view model, so executeBindings only clears the flags.
 */
package com.telnovan.huangmei.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.R;

@SuppressWarnings("unchecked")
public class ActivitySearchBindingImpl extends ActivitySearchBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers here must match the indices read in the three-argument constructor; moving an
    // id to another slot without changing the cast there would give a field the wrong view or fail
    // the cast.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.iv_search, 2);
    sViewsWithIds.put(R.id.et_kw, 3);
    sViewsWithIds.put(R.id.iv_search_clear, 4);
    sViewsWithIds.put(R.id.rl_hot, 5);
    sViewsWithIds.put(R.id.tc, 6);
    sViewsWithIds.put(R.id.avi_hot, 7);
    sViewsWithIds.put(R.id.bannerContainer, 8);
    sViewsWithIds.put(R.id.tfl_recent, 9);
  }
  // views
  @NonNull
  public final android.widget.ScrollView rootScrollView;

  public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 is the array size: slot 0 for the root plus the nine id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.wang.avi.AVLoadingIndicatorView) bindings[7]
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.EditText) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.RelativeLayout) bindings[5]
        , (com.moxun.tagcloudlib.view.TagCloudView) bindings[6]
        , (com.telnovan.huangmei.views.flowlayout.TagFlowLayout) bindings[9]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
    this.rootScrollView = (android.widget.ScrollView) bindings[0];
    this.rootScrollView.setTag(null);
    setRootTag(root);
    // Leaves bit 0x2 set, so hasPendingBindings reports true until the first executeBindings
    // clears it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, replacing the all-ones start value with the single full-refresh
        // bit.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 2 is the only variable this binding accepts; any other id returns false so the caller can
    // tell the variable does not belong here, and a value of the wrong type fails the cast.
    if (2 == variableId) {
      setViewModel((com.telnovan.huangmei.mvvm.search.SearchViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.telnovan.huangmei.mvvm.search.SearchViewModel ViewModel) {
    // Only stores the model; it sets no dirty bit and requests no rebind, since no view in this
    // binding depends on it.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is bound from the model, so clearing the flags under the lock is the whole pass.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
