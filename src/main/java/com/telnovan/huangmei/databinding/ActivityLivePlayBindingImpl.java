/*
 * Builds the live play binding. The id table places ten views into an eleven-slot array whose slot
 * 0 is the root RelativeLayout, and the constructor casts each slot to the type the base class
 * expects. The view model is only stored and nothing here observes it, so a bind pass just clears
 * the dirty flags that invalidateAll set.
 */
package com.telnovan.huangmei.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.R;

public class ActivityLivePlayBindingImpl extends ActivityLivePlayBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots follow this table; for example, the comment submit button is slot 10 and the comment
    // edit text is slot 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.switch_danmu, 2);
    sViewsWithIds.put(R.id.tv_schedule, 3);
    sViewsWithIds.put(R.id.rl_player, 4);
    sViewsWithIds.put(R.id.player_container, 5);
    sViewsWithIds.put(R.id.swipe, 6);
    sViewsWithIds.put(R.id.rv_comment, 7);
    sViewsWithIds.put(R.id.ll_comment_panel, 8);
    sViewsWithIds.put(R.id.et_comment_content, 9);
    sViewsWithIds.put(R.id.btn_comment_submit, 10);
  }

  // views
  public final android.widget.RelativeLayout mboundView0;
  // dirty flag
  public long mDirtyFlags = -1;

  public ActivityLivePlayBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public ActivityLivePlayBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no field is observed. The slots are reordered into base
    // parameter order: slot 10 (the button) comes first and slot 1 (the toolbar) ninth.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[10]
        , (android.widget.EditText) bindings[9]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (com.telnovan.huangmei.views.XSwipeRefreshLayout) bindings[6]
        , (androidx.appcompat.widget.SwitchCompat) bindings[2]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the flags nonzero so the first executeBindings still runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings resets the
            // word to 0.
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
      // Only id 2 is accepted. The cast throws ClassCastException for a non-null object that is
      // not a VideoPlayViewModel.
      if (2 == variableId) {
            setViewModel((com.telnovan.huangmei.mvvm.video.VideoPlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  /**
   * Stores the reference without setting a dirty bit or requesting a rebind.
   */
  public void setViewModel(com.telnovan.huangmei.mvvm.video.VideoPlayViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no registrations, no field change ever asks for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
