/*
 * Binds a picture tile with three tap targets: the image opens the picture, the left icon edits it
 * and the right icon deletes it. Each target calls the activity with the current picture. Each
 * target has its own OnClickListener carrying an id that _internalCallbackOnClick switches on.
 * Only the picture affects views: its URL is loaded into the image when the picture or
 * invalidate-all bit is set, while the activity bit only marks the binding as pending.
 */
package com.telnovan.huangmei.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.entity.HmPic;
import com.telnovan.huangmei.generated.callback.OnClickListener;
import com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter;
import com.telnovan.huangmei.mvvm.mine.MyPublishActivity;

public class ListImageWallBindingImpl extends ListImageWallBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final ImageView leftImageView;
    public final ImageView rightImageView;
    // listeners
    public final View.OnClickListener mEditClick;
    public final View.OnClickListener mDeleteClick;
    public final View.OnClickListener mOpenClick;

    // dirty flags: 0x1 activity, 0x2 pic, 0x4 invalidate all
    public long mDirtyFlags = -1L;
    public ListImageWallBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots are collected: 0 the card, 1 the image, 2 the left icon and 3 the right icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ListImageWallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (ImageView) bindings[1]
            );
        this.cardView.setTag(null);
        this.imageView.setTag(null);
        this.leftImageView = (ImageView) bindings[2];
        this.leftImageView.setTag(null);
        this.rightImageView = (ImageView) bindings[3];
        this.rightImageView.setTag(null);
        setRootTag(root);
        // listeners
        mEditClick = new OnClickListener(this, 2);
        mDeleteClick = new OnClickListener(this, 3);
        mOpenClick = new OnClickListener(this, 1);
        // binding
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags, so the constructor's call overwrites the initial -1 and
                // the first pass sees only 0x4.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((MyPublishActivity) variable);
        }
        else if (2 == variableId) {
            setPic((HmPic) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(MyPublishActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setPic(HmPic Pic) {
        this.mPic = Pic;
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
        HmPic pic = mPic;
        String picUrl = null;

        // 0x6 is pic or invalidate-all. setActivity alone gives 0x1, so nothing here runs for it.
        if ((dirtyFlags & 0x6L) != 0) {

                if (pic != null) {
                    // read pic.url
                    picUrl = pic.url;
                }
        }
        // The three listeners are final, so they are attached only on an invalidate-all pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.imageView.setOnClickListener(mOpenClick);
            this.leftImageView.setOnClickListener(mEditClick);
            this.rightImageView.setOnClickListener(mDeleteClick);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The URL is loaded after the listeners are set; a null picture passes a null URL.
            ImageBindingAdapter.loadImage(this.imageView, picUrl, false);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // pic
        HmPic pic = mPic;
        // activity
        MyPublishActivity activity = mActivity;

        // With no activity set, a tap does nothing. A null picture is passed to the activity as it
        // is.
        switch(sourceId) {
            case 2: {
                if (activity != null) {

                    activity.showEditDialog(pic);
                }
                break;
            }
            case 3: {
                if (activity != null) {

                    activity.showDeleteDialog(pic);
                }
                break;
            }
            case 1: {
                if (activity != null) {

                    activity.openPicPager(pic);
                }
                break;
            }
        }
    }
}
