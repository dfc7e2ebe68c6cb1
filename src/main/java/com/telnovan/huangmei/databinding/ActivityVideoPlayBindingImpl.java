/*
 * Keeps the video play screen's views in step with a VideoPlayViewModel, redrawing only the parts
 * whose inputs changed. The shared state is the 64-bit mask mDirtyFlags. setViewModel,
 * invalidateAll and the three observable callbacks only set bits in it and request a rebind.
 * executeBindings later takes the mask, clears it and writes values into the views. Bits 0x1, 0x2
 * and 0x4 stand for the liked flag, like count and comment count observables, 0x8 for the view
 * model reference and 0x10 for a full refresh.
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

/**
 * Concrete binding: on top of the views held by the base class it exposes the root scroll view,
 * the cover image and the comment and like count texts, and it implements the rebinding.
 */
public class ActivityVideoPlayBindingImpl extends ActivityVideoPlayBinding {

    /**
     * Null, so mapBindings has no included layouts to bind here.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 to 5 are absent because
        // those views are located through their binding tags instead of by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_player, 6);
        sViewsWithIds.put(R.id.player_container, 7);
        sViewsWithIds.put(R.id.player, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.ll_v_menu, 11);
        sViewsWithIds.put(R.id.iv_share, 12);
        sViewsWithIds.put(R.id.bannerContainer, 13);
        sViewsWithIds.put(R.id.rv_tags, 14);
        sViewsWithIds.put(R.id.rv_related, 15);
        sViewsWithIds.put(R.id.ll_comment_panel, 16);
        sViewsWithIds.put(R.id.et_comment_content, 17);
        sViewsWithIds.put(R.id.btn_comment_submit, 18);
        sViewsWithIds.put(R.id.rv_video_comment, 19);
        sViewsWithIds.put(R.id.avi_pic, 20);
        sViewsWithIds.put(R.id.ll_no_data, 21);
        sViewsWithIds.put(R.id.rv_other, 22);
    }
    public final androidx.core.widget.NestedScrollView scrollView;
    public final ImageView coverImage;
    public final TextView commentCountText;
    public final TextView likeCountText;

    public ActivityVideoPlayBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 23 is the slot count: indexes 0 to 5 hold the tagged bound views and 6 to 22 the views
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public ActivityVideoPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots this binding can listen to, matching local ids 0 to
        // 2 in onFieldChange; each cast must match the view type found at that slot or
        // construction throws ClassCastException.
        super(bindingComponent, root, 3
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.Button) bindings[18]
            , (android.widget.EditText) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (com.like.LikeButton) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[11]
            , (com.telnovan.huangmei.views.MyJzvdStd) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the marker tag that mapBindings used to find this view, leaving the view's tag
        // free once the binding is built.
        this.likeButton.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.coverImage = (android.widget.ImageView) bindings[1];
        this.coverImage.setTag(null);
        this.commentCountText = (android.widget.TextView) bindings[4];
        this.commentCountText.setTag(null);
        this.likeCountText = (android.widget.TextView) bindings[5];
        this.likeCountText.setTag(null);
        this.playCountText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    /**
     * Assigns the full-refresh bit alone rather than OR-ing it in: 0x10 is part of every mask
     * tested in executeBindings, so the next pass recomputes and redraws every bound view anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True from any change until executeBindings has taken and cleared the mask.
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
     * Variable id 2 is the viewModel variable; any other id is not handled and returns false, and
     * a value that is not a VideoPlayViewModel makes the cast throw.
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
     * Stores the model, sets bit 0x8 so every value derived from it is recomputed, notifies
     * property listeners of variable 2 and schedules a rebind; listeners on the previous model's
     * observables are moved only when executeBindings re-registers.
     */
    @Override
    public void setViewModel(VideoPlayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    /**
     * Called when a registered observable fires; localFieldId is the slot given to
     * updateRegistration (0 liked, 1 like count, 2 comment count). Returning true asks for a
     * rebind, while an unknown slot returns false and nothing is redrawn.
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
     * Only fieldId 0, meaning the observable's value as a whole changed, sets bit 0x1; other field
     * ids are ignored.
     */
    public final boolean onLikeStateChanged(androidx.databinding.ObservableBoolean ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which only the 0x1a tests in executeBindings pick up, so a new like count
     * rewrites just likeCountText.
     */
    public final boolean onLikeCountChanged(androidx.databinding.ObservableInt ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, seen only by the 0x1c tests, so a new comment count redraws the comment text
     * and its visibility and nothing else.
     */
    public final boolean onCommentCountChanged(androidx.databinding.ObservableInt ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the mask under the lock, so a change that arrives during this pass sets
     * fresh bits and triggers another pass instead of being lost. Example: after only a like count
     * change the mask is 0x2, which meets 0x1f and 0x1a but not 0x19, 0x18 or 0x1c, so only
     * likeCountText is rewritten.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that the whole pass works against one model even if setViewModel runs
        // meanwhile.
        VideoPlayViewModel viewModel = mViewModel;
        boolean viewModelLikedGet = false;
        int viewModelCommentCountVisibility = 0;
        String viewModelVideoGetCoverImage = null;
        String viewModelVideoGetPlayedCountText = null;
        String viewModelCommentCountString = null;
        String viewModelLikeCountString = null;

        // 0x1f is the union of all five input bits; when none is set, no value is computed and no
        // view is written.
        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x19 is liked (0x1), model (0x8) and refresh (0x10): the liked state is reread
                // when it changes or when the model it comes from is replaced.
                if ((dirtyFlags & 0x19L) != 0) {
                        ObservableBoolean viewModelLiked = null;
                        if (viewModel != null) {
                            // read viewModel.getLiked()
                            viewModelLiked = viewModel.getLiked();
                        }
                        // Moves the slot 0 listener onto the current liked observable; with no
                        // model the observable is null, the slot is unregistered and liked stays
                        // false.
                        updateRegistration(0, viewModelLiked);

                        if (viewModelLiked != null) {
                            // read viewModel.getLiked().get()
                            viewModelLikedGet = viewModelLiked.get();
                        }
                }
                // Only the model and refresh bits apply here because the video is not observed, so
                // a change inside HmVideo shows only after the model is set again or everything is
                // invalidated.
                if ((dirtyFlags & 0x18L) != 0) {
                        HmVideo viewModelVideo = null;
                        if (viewModel != null) {
                            // read viewModel.getVideo()
                            viewModelVideo = viewModel.getVideo();
                        }

                        // With no model or no video both strings stay null, which clears the play
                        // count text and hands a null URL to loadImage.
                        if (viewModelVideo != null) {
                            // read viewModel.getVideo().coverImage
                            viewModelVideoGetCoverImage = viewModelVideo.getCoverImage();
                            // read viewModel.getVideo().playedCountText
                            viewModelVideoGetPlayedCountText = viewModelVideo.generatePlayedCountText();
                        }
                }
                // 0x1a is the like count bit plus model and refresh; a missing observable falls
                // back to 0 and shows as "0".
                if ((dirtyFlags & 0x1aL) != 0) {
                        ObservableInt viewModelLikeCount = null;
                        if (viewModel != null) {
                            // read viewModel.getLikeCount()
                            viewModelLikeCount = viewModel.getLikeCount();
                        }
                        // Keeps the slot 1 listener on the like count observable of the current
                        // model.
                        updateRegistration(1, viewModelLikeCount);

                        // read Integer.toString(viewModel.getLikeCount().get())
                        viewModelLikeCountString = java.lang.Integer.toString(viewModelLikeCount != null ? viewModelLikeCount.get() : 0);
                }
                // 0x1c is the comment count bit plus model and refresh.
                if ((dirtyFlags & 0x1cL) != 0) {
                        ObservableInt viewModelCommentCount = null;
                        if (viewModel != null) {
                            // read viewModel.getCommentCount()
                            viewModelCommentCount = viewModel.getCommentCount();
                        }
                        // Keeps the slot 2 listener on the comment count observable of the current
                        // model.
                        updateRegistration(2, viewModelCommentCount);

                        // Stays 0 without a model or observable, which prints "0" and hides the
                        // text below.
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

        // Views are written only after all values are computed, each under the same mask that
        // produced its value.
        if ((dirtyFlags & 0x19L) != 0) {
            this.likeButton.setLiked(viewModelLikedGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Cover and play count share the 0x18 mask with their source values; the meaning of
            // the false flag lies in ImageBindingAdapter.
            ImageBindingAdapter.loadImage(this.coverImage, viewModelVideoGetCoverImage, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playCountText, viewModelVideoGetPlayedCountText);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentCountText, viewModelCommentCountString);
            // 0 is View.VISIBLE and 8 is View.GONE: a count of 3 shows "3", a count of 0 removes
            // the text from the layout.
            this.commentCountText.setVisibility(viewModelCommentCountVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCountText, viewModelLikeCountString);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
