/*
 * Binds an SnsComment to a comment row: the content and the user's display name go to text views,
 * and the user's avatar URL both loads avatarImage and decides its visibility. setComment ORs bit
 * 0x2 into mDirtyFlags and invalidateAll sets 0x4, each followed by a rebind request, while
 * setDelegate only stores its value. When mask 0x6 matches, executeBindings walks from comment to
 * comment.user and treats a null at either step as null values.
 */
package com.telnovan.huangmei.databinding;

public class ItemCommentBindingImpl extends ItemCommentBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // civ is found by id rather than by a binding tag and is placed in slot 4, after the
        // tagged views in slots 0 to 3.
        sViewsWithIds.put(com.telnovan.huangmei.R.id.civ, 4);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public long mDirtyFlags = -1L;

    public ItemCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root,0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // civImage keeps its tag because it was located by id; the four tagged views are cleared.
        this.avatarImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0]
            ;
        this.mboundView0.setTag(null);
        this.contentText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full refresh uses bit 0x4 here, since the comment uses 0x2.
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
            // Id 1 routes to setDelegate and id 2 to setComment; any other id returns false.
            if (1 == variableId) {
                setDelegate((com.telnovan.huangmei.utils.SimpleDelegate) variable);
        }
        else if (2 == variableId) {
                setComment((com.telnovan.huangmei.entity.SnsComment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDelegate(com.telnovan.huangmei.utils.SimpleDelegate Delegate) {
        // Stores the delegate without marking a flag or requesting a rebind, so setting it alone
        // causes no view update.
        this.mDelegate = Delegate;
    }
    public void setComment(com.telnovan.huangmei.entity.SnsComment Comment) {
        this.mComment = Comment;
        synchronized(this) {
            // ORed in so that a pending full refresh is not lost.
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
            // Snapshot and clear under the lock; a setComment after this point sets 0x2 again and
            // gets its own pass.
            mDirtyFlags = 0;
        }
        com.telnovan.huangmei.entity.SnsComment comment = mComment;
        int commentUserAvatarUrlLengthInt0Int8Int16 = 0;
        int commentUserAvatarUrlLengthInt0ViewVISIBLEViewINVISIBLE = 0;
        java.lang.String commentContent = null;
        java.lang.String commentUserAvatarUrl = null;
        com.telnovan.huangmei.entity.User commentUser = null;
        java.lang.String commentUserDisplayName = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null comment leaves the content and user null, and a null user leaves the name
                // and avatar URL null.
                if (comment != null) {
                    // read comment.content
                    commentContent = comment.content;
                    // read comment.user
                    commentUser = comment.user;
                }


                if (commentUser != null) {
                    // read comment.user.displayName
                    commentUserDisplayName = commentUser.getDisplayName();
                    // read comment.user.avatarUrl
                    commentUserAvatarUrl = commentUser.avatarUrl;
                }


                // read comment.user.avatarUrl.length()
                commentUserAvatarUrlLengthInt0Int8Int16 = (commentUserAvatarUrl) != null ? commentUserAvatarUrl.length() : 0;
                // read comment.user.avatarUrl.length() > 0
                boolean commentUserAvatarUrlLengthInt0 = commentUserAvatarUrlLengthInt0Int8Int16 > 0;
            // Records the outcome of the length test in the local dirtyFlags copy: 0x10 when the
            // URL is non-empty and 0x8 otherwise.
            if((dirtyFlags & 0x6L) != 0) {
                if(commentUserAvatarUrlLengthInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read comment.user.avatarUrl.length() > 0 ? View.VISIBLE : View.INVISIBLE
                commentUserAvatarUrlLengthInt0ViewVISIBLEViewINVISIBLE = ((commentUserAvatarUrlLengthInt0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // INVISIBLE keeps the avatar's space in the layout. Example: a null or empty URL gives
            // length 0, 0 > 0 is false, and the view becomes INVISIBLE; "a.png" gives 5, so the
            // view becomes VISIBLE.
            this.avatarImage.setVisibility(commentUserAvatarUrlLengthInt0ViewVISIBLEViewINVISIBLE);
            // loadImage still runs when the URL is null or empty, so the hidden view receives that
            // value too.
            com.telnovan.huangmei.mvvm.bindingadapter.ImageBindingAdapter.loadImage(this.avatarImage, commentUserAvatarUrl, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, commentContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, commentUserDisplayName);
        }
    }
    /* flag mapping
        flag 1 (0x2L): comment
        flag 2 (0x4L): null
    flag mapping end*/
}
