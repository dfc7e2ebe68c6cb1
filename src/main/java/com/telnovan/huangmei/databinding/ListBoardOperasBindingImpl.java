/*
 * Binds one ranking row: the opera's avatar and title, with the title colour chosen from the rank.
 * Rank and opera have separate dirty bits, 0x1 and 0x2. So executeBindings updates only the colour
 * when the rank changes, and only the image and title when the opera changes. invalidateAll's 0x4
 * is in both masks, and the flags are read and cleared under the lock before any view work.
 */
package com.telnovan.huangmei.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.telnovan.huangmei.R;
import com.telnovan.huangmei.entity.Opera;
import com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter;

public class ListBoardOperasBindingImpl extends ListBoardOperasBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  public final LinearLayout mRootLayout;

  public final TextView mTitleView;

  // dirty flags: 0x1 rank, 0x2 opera, 0x4 invalidate all
  public long mDirtyFlags = -1L;

  public ListBoardOperasBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots are collected: 0 the root layout, 1 the avatar and 2 the title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ListBoardOperasBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[1]
    );
    this.avatarView.setTag(null);
    this.mRootLayout = (LinearLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.mTitleView = (TextView) bindings[2];
    this.mTitleView.setTag(null);
    setRootTag(root);
    // binding
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replacing the flags here overwrites the initial -1, so the first pass runs both the rank
      // and the opera blocks through 0x4.
      mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (1 == variableId) {
      setRank((Integer) variable);
    }
    else if (2 == variableId) {
      setOpera((Opera) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setRank(Integer Rank) {
    this.mRank = Rank;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  public void setOpera(Opera Opera) {
    this.mOpera = Opera;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Integer boxedRank = mRank;
    String operaTitle = null;
    Opera opera = mOpera;
    String operaAvatar = null;
    boolean rankEqual0 = false;
    int textColor = 0;
    int safeUnboxRank = 0;

    // 0x5 is rank or invalidate-all. For example, setRank(2) alone leaves 0x1, so this block runs
    // and the 0x6 blocks below are skipped. A null rank unboxes to 0 and, like 0, gives the white
    // colour resource; any other rank value is used as the colour int itself.
    if ((dirtyFlags & 0x5L) != 0) {

      // read safeUnbox(Rank)
      safeUnboxRank = ViewDataBinding.safeUnbox(boxedRank);

      // read (safeUnbox(Rank)) == (0)
      rankEqual0 = (safeUnboxRank) == (0);

      if((dirtyFlags & 0x5L) != 0) {
        if(rankEqual0) {
          dirtyFlags |= 0x10L;
        }
        else {
          dirtyFlags |= 0x8L;
        }
      }

      // read (safeUnbox(Rank)) == (0) ? @android:color/white : safeUnbox(Rank)
      textColor = rankEqual0 ? ViewDataBinding.getColorFromResource(mTitleView, R.color.white)  : safeUnboxRank;
    }
    // 0x6 is opera or invalidate-all. A null opera leaves the title and avatar null, and those
    // nulls are still written to the views.
    if ((dirtyFlags & 0x6L) != 0) {

      if (opera != null) {
        // read opera.title
        operaTitle = opera.title;
        // read opera.avatar
        operaAvatar = opera.avatar;
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      ImageBindingAdapter.loadImage(this.avatarView, operaAvatar, true);
      TextViewBindingAdapter.setText(this.mTitleView, operaTitle);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // The colour is applied after the title text, and only on passes with the rank or
      // invalidate-all bit set.
      this.mTitleView.setTextColor(textColor);
    }
  }
}
