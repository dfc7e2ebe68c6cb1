/*
 * Binds one comment row: it copies fields of an SnsComment into six text views and sends clicks on
 * three of them to an XCommentListActivity. Each setter stores its variable, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * object lock and writes only the views the bits call for. Click handling reads mActivity and
 * mComment at the moment of the click, so the listeners are attached once and never swapped.
 */
package com.telnovan.huangmei.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.datatype.BmobPointer;

import com.telnovan.huangmei.entity.SnsComment;
import com.telnovan.huangmei.generated.callback.OnClickListener;
import com.telnovan.huangmei.tool.XCommentListActivity;

public class ItemCommentsXBindingImpl extends ItemCommentsXBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final FrameLayout mboundView0;
    public final TextView mboundView1;
    public final TextView mboundView2;
    public final TextView mboundView3;
    public final TextView mboundView4;
    public final TextView mboundView5;
    // listeners
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;

    public ItemCommentsXBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 7 sizes the bindings array as slots 0 to 6; slot 6 becomes commentText and
        // slots 0 to 5 become the root and mboundView1 to mboundView5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemCommentsXBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            );
        this.commentText.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 2);
        // Field initializers have already set mDirtyFlags to all ones by this point; this call
        // replaces that with the single full-rebind bit 0x4 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 1 is the activity and id 2 the comment; any other id returns false so the caller
        // knows this layout lacks that variable.
        if (1 == variableId) {
            setActivity((XCommentListActivity) variable);
        }
        else if (2 == variableId) {
            setComment((SnsComment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(XCommentListActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 alone triggers a rebind, but executeBindings redraws nothing for it, because
            // the click handler reads mActivity afresh on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setComment(SnsComment Comment) {
        this.mComment = Comment;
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
            // Copying and clearing the flags in one locked step means a setter that runs during
            // the bind sets a fresh bit and gets its own later rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String commentText = null;
        java.lang.String deleteText = null;
        SnsComment comment = mComment;
        boolean isDeleted = false;
        java.lang.String timeText = null;
        BmobUser user = null;
        java.lang.String userText = null;
        BmobPointer snsInfo = null;
        java.lang.String snsText = null;
        java.lang.String videoText = null;
        BmobPointer videoInfo = null;

        // Mask 0x6 is true when the comment changed (0x2) or everything is invalidated (0x4); an
        // activity-only change (0x1) skips this block.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null comment every value keeps its default: the texts stay null and
                // isDeleted stays false, so the row shows the undeleted label.
                if (comment != null) {
                    // read comment.content
                    commentText = comment.content;
                    // read comment.isDeleted
                    isDeleted = comment.isDeleted;
                    // read comment.createdAt
                    timeText = comment.getCreatedAt();
                    // read comment.user
                    user = comment.user;
                    // read comment.snsInfo
                    snsInfo = comment.snsInfo;
                    // read comment.videoInfo
                    videoInfo = comment.videoInfo;
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(isDeleted) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read comment.isDeleted ? deleted label : delete label
                deleteText = isDeleted ? "\u5df2\u5220\u9664" : "\u5220\u9664";


                // read (comment.user != null) ? comment.user.getUsername() : null
                userText = (user != null ? user.getUsername() : null);
                // read (comment.snsInfo != null) ? comment.snsInfo.getObjectId() : null
                snsText = (snsInfo != null ? snsInfo.getObjectId() : null);
                // read (comment.videoInfo != null) ? comment.videoInfo.getObjectId() : null
                videoText = (videoInfo != null ? videoInfo.getObjectId() : null);


                // The prefix is added even when the id is null, so a comment with no snsInfo shows
                // "sns:null", and likewise "video:null", because Java string concatenation writes
                // null as that word.
                snsText = "sns:" + snsText;
                videoText = "video:" + videoText;

        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The view named commentText receives the delete label, while the comment body from
            // comment.content goes to mboundView1.
            TextViewBindingAdapter.setText(this.commentText, deleteText);
            TextViewBindingAdapter.setText(this.mboundView1, commentText);
            TextViewBindingAdapter.setText(this.mboundView2, snsText);
            TextViewBindingAdapter.setText(this.mboundView3, videoText);
            TextViewBindingAdapter.setText(this.mboundView4, timeText);
            TextViewBindingAdapter.setText(this.mboundView5, userText);
        }
        // Listeners are attached only on a full rebind (0x4), since they carry no per-comment data
        // and need not be reset when the comment changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback4);
            this.mboundView3.setOnClickListener(mCallback5);
            this.commentText.setOnClickListener(mCallback6);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // activity
        XCommentListActivity activity = mActivity;
        // comment
        SnsComment comment = mComment;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        // sourceId comes from the callback that fired: 1 is the sns text (mboundView2,
        // mCallback4), 2 the video text (mboundView3, mCallback5), 3 the commentText label
        // (mCallback6).
        switch(sourceId) {
            case 3: {
                // activity != null

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    // The comment is passed as it stands at click time and may be null if none has
                    // been set; before an activity is set, the click does nothing.
                    activity.toggleCommentDeleted(comment);
                }
                break;
            }
            case 1: {
                // activity != null

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.readSnsInfo(comment);
                }
                break;
            }
            case 2: {
                // activity != null

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.openVideo(comment);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
