/*
 * Binds a VideoPlayViewModel to a video play layout with player, toolbar, tag and other-video
 * lists, like button and counters, and no comment panel, banner or related list. Changes are
 * gathered as bits in mDirtyFlags by setViewModel, invalidateAll and the three observable
 * callbacks. executeBindings then takes and clears those bits and rewrites only the views whose
 * inputs are marked. Bit 0x1 stands for the liked flag, 0x2 the like count, 0x4 the comment count,
 * 0x8 the view model and 0x10 a full refresh.
 */
package com.telnovan.huangmei.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.R;
import com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter;
import com.telnovan.huangmei.mvvm.video.HmVideo;
import com.telnovan.huangmei.mvvm.video.VideoPlayViewModel;

public class ActivityVideoPlayNewBindingImpl extends ActivityVideoPlayNewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings only fills the slots of this layout.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_player, 6);
        sViewsWithIds.put(R.id.player_container, 7);
        sViewsWithIds.put(R.id.player, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.ll_v_menu, 11);
        sViewsWithIds.put(R.id.iv_share, 12);
        sViewsWithIds.put(R.id.rv_tags, 13);
        sViewsWithIds.put(R.id.rv_other, 14);
    }
    public final androidx.core.widget.NestedScrollView scrollView;
    public final ImageView coverImage2;
    public final TextView commentCountText;
    public final TextView likeCountText;

    public ActivityVideoPlayNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 slots: 0 to 5 for views found by binding tag, 6 to 14 for the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityVideoPlayNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class's coverImage field receives slot 12, the iv_share view, while the picture
        // bound below goes to coverImage2 at slot 1; both are ImageViews, so the casts hold.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[12]
            , (com.like.LikeButton) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (com.telnovan.huangmei.views.MyJzvdStd) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        // Drops the marker tag mapBindings used to locate this view.
        this.likeButton.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.coverImage2 = (android.widget.ImageView) bindings[1];
        this.coverImage2.setTag(null);
        this.commentCountText = (android.widget.TextView) bindings[4];
        this.commentCountText.setTag(null);
        this.likeCountText = (android.widget.TextView) bindings[5];
        this.likeCountText.setTag(null);
        this.playCountText.setTag(null);
        // Links this binding to the root view for later lookup.
        setRootTag(root);
        // Queues the first full bind.
        invalidateAll();
    }

    /**
     * Sets the full-refresh bit, which every mask in executeBindings includes, so the next pass
     * redraws every bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports true while any change is waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2, the view model, is accepted; other ids return false without touching the
     * mask.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((VideoPlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x8 so that all values read from the model are recomputed, then notifies listeners
     * of variable 2 and schedules a rebind.
     */
    public void setViewModel(VideoPlayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    /**
     * Routes a fired observable to its handler by the slot used in updateRegistration; any other
     * slot returns false and no rebind follows.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLikeStateChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onLikeCountChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onCommentCountChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for fieldId 0, the whole-value change of the liked flag.
     */
    private boolean onLikeStateChanged(androidx.databinding.ObservableBoolean ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which only the like count block and likeCountText react to.
     */
    private boolean onLikeCountChanged(androidx.databinding.ObservableInt ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which only the comment count block reacts to.
     */
    private boolean onCommentCountChanged(androidx.databinding.ObservableInt ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and zeroes the mask in one locked step, so changes that arrive mid-pass schedule a new
     * pass. Example: setViewModel leaves 0x8, which meets 0x19, 0x18, 0x1a and 0x1c, so every
     * bound view is rewritten.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read, so that one pass never mixes values from two models.
        VideoPlayViewModel viewModel = mViewModel;
        boolean viewModelLikedGet = false;
        int viewModelCommentCountVisibility = 0;
        String viewModelVideoGetCoverImage = null;
        String viewModelVideoGetPlayedCountText = null;
        String viewModelCommentCountString = null;
        String viewModelLikeCountString = null;

        // 0x1f covers all five input bits; with none set, no view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {

                // Liked is reread when its observable fires (0x1), the model changes (0x8) or
                // everything is invalidated (0x10).
                if ((dirtyFlags & 0x19L) != 0) {
                        ObservableBoolean viewModelLiked = null;
                        if (viewModel != null) {
                            // read viewModel.getLiked()
                            viewModelLiked = viewModel.getLiked();
                        }
                        // Re-registers slot 0 on the current liked observable; without a model it
                        // is unregistered and the button is set to not liked.
                        updateRegistration(0, viewModelLiked);

                        if (viewModelLiked != null) {
                            // read viewModel.getLiked().get()
                            viewModelLikedGet = viewModelLiked.get();
                        }
                }
                // The video is read directly, not observed, so only a model change or full refresh
                // reloads the cover and play count.
                if ((dirtyFlags & 0x18L) != 0) {
                        HmVideo viewModelVideo = null;
                        if (viewModel != null) {
                            // read viewModel.getVideo()
                            viewModelVideo = viewModel.getVideo();
                        }

                        // Without a model or video both strings remain null, clearing the play
                        // count text.
                        if (viewModelVideo != null) {
                            // read viewModel.getVideo().coverImage
                            viewModelVideoGetCoverImage = viewModelVideo.getCoverImage();
                            // read viewModel.getVideo().playedCountText
                            viewModelVideoGetPlayedCountText = viewModelVideo.generatePlayedCountText();
                        }
                }
                // Like count bit plus model and refresh bits; a null observable is shown as "0".
                if ((dirtyFlags & 0x1aL) != 0) {
                        ObservableInt viewModelLikeCount = null;
                        if (viewModel != null) {
                            // read viewModel.getLikeCount()
                            viewModelLikeCount = viewModel.getLikeCount();
                        }
                        // Keeps the slot 1 listener on the current like count observable.
                        updateRegistration(1, viewModelLikeCount);

                        // read Integer.toString(viewModel.getLikeCount().get())
                        viewModelLikeCountString = java.lang.Integer.toString(viewModelLikeCount != null ? viewModelLikeCount.get() : 0);
                }
                // Comment count bit plus model and refresh bits.
                if ((dirtyFlags & 0x1cL) != 0) {
                        ObservableInt viewModelCommentCount = null;
                        if (viewModel != null) {
                            // read viewModel.getCommentCount()
                            viewModelCommentCount = viewModel.getCommentCount();
                        }
                        // Keeps the slot 2 listener on the current comment count observable.
                        updateRegistration(2, viewModelCommentCount);

                        // Stays 0 without a model, so the text reads "0" and is hidden.
                        int viewModelCommentCountGet = 0;
                        if (viewModelCommentCount != null) {
                            viewModelCommentCountGet = viewModelCommentCount.get();
                        }

                        // read Integer.toString(viewModel.getCommentCount().get())
                        viewModelCommentCountString = java.lang.Integer.toString(viewModelCommentCountGet);

                        // read viewModel.getCommentCount().get() > 0
                        boolean viewModelCommentCountPositive = viewModelCommentCountGet > 0;
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(viewModelCommentCountPositive) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                        // read viewModel.getCommentCount().get() > 0 ? View.VISIBLE : View.GONE
                        viewModelCommentCountVisibility = viewModelCommentCountPositive ? 0 : 8;
                }
        }

        // Writing happens after computing, each view under the mask that produced its value.
        if ((dirtyFlags & 0x19L) != 0) {
            this.likeButton.setLiked(viewModelLikedGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // coverImage2 is the picture view at slot 1; the meaning of the false flag is defined
            // in ImageBindingAdapter.
            ImageBindingAdapter.loadImage(this.coverImage2, viewModelVideoGetCoverImage, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playCountText, viewModelVideoGetPlayedCountText);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentCountText, viewModelCommentCountString);
            // View.VISIBLE (0) for a positive count, View.GONE (8) otherwise, e.g. 5 shows "5", 0
            // hides the view.
            this.commentCountText.setVisibility(viewModelCommentCountVisibility);
        }
        // Rewritten only under 0x1a, so a comment count change leaves the like text alone.
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCountText, viewModelLikeCountString);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
