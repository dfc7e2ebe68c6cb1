/*
 * Binds one comment row: the snsComment and activity setters store their value, set a bit in
 * mDirtyFlags and request a rebind, and executeBindings later reads those bits to push comment
 * text, a slice of createdAt, the user's display name, the avatar and two visibility values into
 * the row's views. Bit 0x1 marks the activity, 0x2 the comment and 0x4 a full rebind. Views are
 * updated when 0x2 or 0x4 is set, and click listeners are attached only on a full rebind. Two
 * shared click listeners call _internalCallbackOnClick with a source id, which hands the current
 * comment to the activity's reportThis (id 2) or deleteThisSns (id 1).
 */
package com.telnovan.huangmei.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.telnovan.huangmei.entity.SnsComment;
import com.telnovan.huangmei.entity.User;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.generated.callback.OnClickListener;
import com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter;

public class ListSnsCommentBBindingImpl extends ListSnsCommentBBinding implements OnClickListener.Listener {

    /**
     * Both are passed to mapBindings as null, so no included layouts and no id-only views are
     * mapped.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final RelativeLayout rootLayout;
    public final ImageView reportButton;
    // listeners
    public final View.OnClickListener mReportClickListener;
    public final View.OnClickListener mDeleteClickListener;

    public ListSnsCommentBBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 8 views into the array; the second constructor reads indices 0
        // through 7, with index 0 as the row root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ListSnsCommentBBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 1 to 6 go to the base constructor in the order 1, 2, 6, 4, 3, 5, so array order
        // and argument order differ.
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        // mapBindings has already found each view, so each tag is cleared once its view is held in
        // a field.
        this.avatarView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.reportButton = (ImageView) bindings[7];
        this.reportButton.setTag(null);
        this.nameView.setTag(null);
        this.dateView.setTag(null);
        this.bodyView.setTag(null);
        this.praiseView.setTag(null);
        this.replyView.setTag(null);
        setRootTag(root);
        // listeners
        mReportClickListener = new OnClickListener(this, 2);
        // Both listeners are built once and reused across rebinds; their source ids are the case
        // labels in _internalCallbackOnClick.
        mDeleteClickListener = new OnClickListener(this, 1);
        // Runs last so the first executeBindings sees bit 0x4, which both fills the views and
        // attaches the listeners created above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so bits 0x1 and 0x2 are dropped; nothing is lost
                // because 0x4 alone passes both the 0x6 and 0x4 checks in executeBindings. It also
                // replaces the all-ones initial value of mDirtyFlags, since field initializers run
                // before this constructor body.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x1 from setActivity, even though that bit alone
            // changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids other than 1 and 2 return false; a value of the wrong type throws ClassCastException
        // from the cast.
        if (1 == variableId) {
            setActivity((KBaseActivity) variable);
        }
        else if (2 == variableId) {
            setSnsComment((SnsComment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(KBaseActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 is never tested on its own in executeBindings; the click handlers read mActivity
        // when clicked, so a new activity takes effect without redrawing any view.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setSnsComment(SnsComment SnsComment) {
        this.mSnsComment = SnsComment;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next executeBindings reloads every
            // comment-derived view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during binding sets
            // fresh bits that survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean snsCommentUserTypeInt1 = false;
        String snsCommentUserDisplayName = null;
        boolean snsCommentIsCurrentUser = false;
        String snsCommentUserAvatarUrl = null;
        String snsCommentContent = null;
        int snsCommentIsCurrentUserViewVISIBLEViewGONE = 0;
        int snsCommentUserTypeInt1ViewVISIBLEViewGONE = 0;
        User snsCommentUser = null;
        int snsCommentUserType = 0;
        String snsCommentCreatedAt = null;
        String snsCommentCreatedAtSubstring510 = null;
        // Read once so the whole pass works on one comment even if setSnsComment runs meanwhile.
        SnsComment snsComment = mSnsComment;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null comment the defaults stay: texts null, isCurrentUser false and user
                // type 0, so both visibility results become GONE.
                if (snsComment != null) {
                    // read snsComment.user
                    snsCommentUser = snsComment.user;
                    // read snsComment.content
                    snsCommentContent = snsComment.content;
                    // read snsComment.isCurrentUser
                    snsCommentIsCurrentUser = snsComment.isCurrentUser;
                    // read snsComment.createdAt
                    snsCommentCreatedAt = snsComment.getCreatedAt();
                }


                if ((dirtyFlags & 0x6L) != 0) {
                    if(snsCommentIsCurrentUser) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // A missing user leaves type 0, and only type 1 later gives VISIBLE, so a missing
                // user and any type other than 1 both give GONE; name and avatar url stay null.
                if (snsCommentUser != null) {
                    // read snsComment.user.type
                    snsCommentUserType = snsCommentUser.type;
                    // read snsComment.user.displayName
                    snsCommentUserDisplayName = snsCommentUser.getDisplayName();
                    // read snsComment.user.avatarUrl
                    snsCommentUserAvatarUrl = snsCommentUser.avatarUrl;
                }
            // read snsComment.isCurrentUser ? View.VISIBLE : View.GONE
            snsCommentIsCurrentUserViewVISIBLEViewGONE = ((snsCommentIsCurrentUser) ? (View.VISIBLE) : (View.GONE));
            // read snsComment.createdAt.substring(5,10) when createdAt is set
            if (snsCommentCreatedAt != null) {
                // Takes the five characters at indices 5 to 9; a createdAt shorter than 10
                // characters throws StringIndexOutOfBoundsException here.
                snsCommentCreatedAtSubstring510 = snsCommentCreatedAt.substring(5,10);
            }


                // read snsComment.user.type == 1
                snsCommentUserTypeInt1 = (snsCommentUserType) == (1);
                if ((dirtyFlags & 0x6L) != 0) {
                    if(snsCommentUserTypeInt1) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            // read snsComment.user.type == 1 ? View.VISIBLE : View.GONE
            snsCommentUserTypeInt1ViewVISIBLEViewGONE = ((snsCommentUserTypeInt1) ? (View.VISIBLE) : (View.GONE));
        }
        // Applies the computed values on a comment change or a full rebind; a change to the
        // activity alone skips this block.
        if ((dirtyFlags & 0x6L) != 0) {
            ImageBindingAdapter.loadImage(this.avatarView, snsCommentUserAvatarUrl, true);
            this.nameView.setVisibility(snsCommentUserTypeInt1ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.dateView, snsCommentContent);
            TextViewBindingAdapter.setText(this.bodyView, snsCommentCreatedAtSubstring510);
            TextViewBindingAdapter.setText(this.praiseView, snsCommentUserDisplayName);
            this.replyView.setVisibility(snsCommentIsCurrentUserViewVISIBLEViewGONE);
        }
        // Only a full rebind attaches listeners; they need no refresh because they read the
        // current fields at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.reportButton.setOnClickListener(mReportClickListener);
            this.replyView.setOnClickListener(mDeleteClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // activity
                KBaseActivity activity = null;
                // snsComment
                SnsComment snsComment = null;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                // Fields are copied to locals first so the null check and the call see the same
                // activity even if a setter runs in between.
                activity = mActivity;
                snsComment = mSnsComment;

                activityJavaLangObjectNull = (activity) != (null);
                // With no activity the click is ignored; a null comment is still passed on when an
                // activity is set.
                if (activityJavaLangObjectNull) {
                    activity.reportThis(snsComment);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // activity
                KBaseActivity activity = null;
                // snsComment
                SnsComment snsComment = null;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activity = mActivity;
                snsComment = mSnsComment;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.deleteThisSns(snsComment);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
