/*
 * Binds one discussion post (SnsInfo) to data-binding observables and runs its backend work
 * through the Bmob SDK: loading likes and comments, posting and soft-deleting comments,
 * soft-deleting the post, and creating a discussion post for an opera when none exists. The
 * constructor either takes a saved post or builds an unsaved one from its opera, then copies the
 * post into the observables via initFields. For an unsaved post, findExistingSns looks for a live
 * post with the same generated content and either adopts it and loads its comments or saves a new
 * copy. UI callbacks go out through the Loadingable, Operationable and DeletedAble fields. All
 * server results arrive asynchronously in SDK listeners.
 */
package com.telnovan.huangmei.mvvm.sns;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.datatype.BmobPointer;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.telnovan.huangmei.bmob.BmobUtilKt;
import com.telnovan.huangmei.entity.Opera;
import com.telnovan.huangmei.entity.SnsComment;
import com.telnovan.huangmei.entity.SnsInfo;
import com.telnovan.huangmei.entity.User;
import com.telnovan.huangmei.mvvm.news.Loadingable;
import com.telnovan.huangmei.utils.LogUtil;
import com.telnovan.huangmei.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class SnsViewModel {
    public ObservableField contentText;
    public ObservableField imageUrl;
    public ObservableField operaTitle;
    public ObservableField operaArtist;
    public ObservableField operaPlayName;
    public ObservableField operaAvatar;
    public ObservableField createdDate;
    public ObservableInt level;
    public ObservableField userName;
    public ObservableBoolean canDelete;
    public ObservableBoolean showV;

    /**
     * None of these callbacks is assigned in this class, so the caller must set them before
     * findExistingSns, loadComments, postComment, deleteComment, deleteSns, onDeleteClick or
     * loadImage run, or those calls throw NullPointerException.
     */
    Loadingable loadingHandler;
    HasImage imageLoader;
    Operationable operationListener;
    DeletedAble deleteListener;
    Context context;

    public ObservableInt contentType = new ObservableInt(0);
    public ObservableInt likeCount = new ObservableInt(0);
    /**
     * isLiked tracks whether currentUser is in the post's likes relation on each loadLikeCount;
     * liked is only ever set to true there and is never cleared in this class.
     */
    public ObservableBoolean isLiked = new ObservableBoolean(false);
    public ObservableBoolean liked = new ObservableBoolean(false);
    public ObservableInt commentCount = new ObservableInt(0);

    /**
     * Filled by loadComments and postComment and shrunk by deleteComment; commentCount is set from
     * it, or stepped by one, after each of those succeeds.
     */
    ArrayList<SnsComment> comments = new ArrayList<>();

    public SnsInfo snsInfo;

    /**
     * Null when nobody is logged in; refreshPermissions re-reads it.
     */
    User currentUser;

    SnsViewModel(SnsInfo data) {

        // A post without an objectId is treated as a placeholder that only carries its opera, so
        // it is replaced by a generated discussion post and the argument's other fields are
        // dropped.
        if(data.getObjectId()==null ) {

            data = createSnsInfo(data.opera);
        }
        this.snsInfo = data;
        currentUser = BmobUser.getCurrentUser(User.class);
        // Must come after snsInfo is assigned, since every observable is read from it.
        initFields();


        // Only a post already stored on the server gets readCount incremented; a freshly generated
        // post has no objectId yet.
        if (!TextUtils.isEmpty(snsInfo.getObjectId())) {

            snsInfo.increment("readCount");
            BmobUtilKt.update(snsInfo);
        }
    }

    //未找到重复的讨论贴时调用，保存新的
    static void saveNewSns(SnsViewModel snsViewModel) {

        snsViewModel.saveSnsCopy();

    }

    //创建一个原创关联的SNS拷贝
    private void saveSnsCopy() {

        // A clone is saved rather than snsInfo itself; on success the new objectId is written back
        // to snsInfo so later pointer queries and comments refer to the stored record.
        SnsInfo newSns = (SnsInfo) snsInfo.clone();

        newSns.opera.setObjectId(snsInfo.opera.getObjectId());
        newSns.opera.sns = null;

        newSns.save(new SaveListener<String>() {
            @Override
            public void done(String s, BmobException e) {

                if (e == null) {
                    snsInfo.setObjectId(s);

                    // Runs only for the logged-in user whose objectId equals the hard-coded value
                    // that createSnsInfo also uses for its fallback author; the opera update's
                    // result is ignored.
                    if (BmobUser.getCurrentUser(User.class) != null && BmobUser.getCurrentUser(User.class).getObjectId().equals("a9e435aa86")) {

                        ((Opera)snsInfo.opera.clone()).update(new UpdateListener() {
                            @Override
                            public void done(BmobException e) {

                            }
                        });

                    }
                }
            }
        });

    }

    /**
     * Requires a non-null opera with non-null playName, or the equals call throws. The content
     * text is what findExistingSns matches on, so its format must stay stable. Example with title
     * A, playName B, artist C: "A 《B》  (C)  讨论贴"; if playName is also A: "《A》 (C)  讨论贴".
     */
    private static SnsInfo createSnsInfo(Opera opera) {

        SnsInfo newSns = new SnsInfo();
        newSns.opera = opera;
        newSns.contentType = 2;
        newSns.status = 0;
        StringBuilder sb = new StringBuilder();

        if (!opera.playName.equals(opera.title)) {
            sb.append(opera.title + " 《" + opera.playName + "》 ");
        } else {
            sb.append("《" + opera.title + "》");
        }

        sb.append(" (" + opera.artist + ") ").append(" 讨论贴");

        newSns.content = sb.toString();
        // Without a login, the author is a User built locally with the hard-coded objectId and a
        // fixed name; it is not saved here.
        if (BmobUser.getCurrentUser(User.class) != null) {
            newSns.user = BmobUser.getCurrentUser(User.class);
        } else {
            User admin = new User();
            admin.setObjectId("a9e435aa86");
            admin.setUsername("戏曲管理员");

            newSns.user = admin;
        }

        return newSns;
    }

    /**
     * The count is the size of the likes relation, and contains depends on User.equals matching
     * currentUser. On failure only a log line is written and all counters keep their old values.
     */
    private void loadLikeCount() {

        BmobQuery query = new BmobQuery();
        query.addWhereRelatedTo("likes", new BmobPointer(snsInfo));
        query.findObjects(new FindListener<User>() {
            @Override
            public void done(List<User> object, BmobException e) {
                if (e == null) {

                    likeCount.set(object.size());

                    if (currentUser != null && object.contains(currentUser)) {
                        isLiked.set(true);
                        liked.set(true);
                    } else {
                        isLiked.set(false);
                    }

                } else {
                    LogUtil.log("life", "查询失败：" + e.getMessage());
                }
            }
        });


    }

    /**
     * Deletion is allowed for the author unless the post is contentType 3, or for the hard-coded
     * objectId user regardless of type; like state is then reloaded.
     */
    void refreshPermissions() {

        currentUser = BmobUser.getCurrentUser(User.class);

        if (currentUser != null && snsInfo != null && currentUser.equals(snsInfo.user) && snsInfo.contentType != 3) {
            canDelete.set(true);
        } else if (currentUser != null && currentUser.getObjectId().equals("a9e435aa86")) {
            canDelete.set(true);
        } else {
            canDelete.set(false);
        }

        loadLikeCount();
    }

    public void onDeleteClick(View v) {
        deleteListener.showDeleteConfirm();
    }

    /**
     * Looks up at most one non-deleted post with identical content. A match replaces snsInfo and
     * loads its comments, but the observables from initFields are not rebuilt. Any query error,
     * not only an empty result, falls through to saving a new post.
     */
    void findExistingSns() {

        loadingHandler.showLoading();
        BmobQuery query = new BmobQuery();

        query.addWhereEqualTo("content", snsInfo.content);

        query.addWhereNotEqualTo("isDeleted", true);

        query.setLimit(1);
        query.include("user,likes,opera");
        query.findObjects(new FindListener<SnsInfo>() {
            @Override
            public void done(List<SnsInfo> list, BmobException e) {

                loadingHandler.hideLoading();
                if (e == null && list.size() > 0) {

                    snsInfo = list.get(0);
                    loadComments();
                } else {

                    saveNewSns(SnsViewModel.this);
                }
            }
        });

    }

    /**
     * Soft delete: isDeleted is set locally at once and stays set even if the update fails; the
     * list and count change only after the server accepts it.
     */
    public void deleteComment(final SnsComment comment) {

        comment.isDeleted = true;
        comment.update(new UpdateListener() {
            @Override
            public void done(BmobException e) {
                if (e == null) {

                    comments.remove(comment);
                    commentCount.set(comments.size());
                    loadingHandler.refresh();
                }
            }
        });
    }

    /**
     * Soft-deletes the post and reports the outcome through deleteListener.
     */
    public void deleteSns() {

        deleteListener.showDeleteLoading();
        SnsInfo deletedSns = snsInfo;
        deletedSns.isDeleted = true;
        deletedSns.update(new UpdateListener() {
            @Override
            public void done(BmobException e) {

                if (e == null) {
                    commentCount.set(commentCount.get() - 1);
                    deleteListener.onDeleteSuccess();
                } else {
                    deleteListener.onDeleteFailed();
                }
            }
        });


        // This opera cleanup starts right away, without waiting for the post update above, and
        // only for the hard-coded objectId user.
        if (BmobUser.getCurrentUser(User.class) != null && BmobUser.getCurrentUser(User.class).getObjectId().equals("a9e435aa86")) {

            //清空子SNS
            if (snsInfo.opera != null) {
                snsInfo.opera.sns = null;

                snsInfo.opera.update(new UpdateListener() {
                    @Override
                    public void done(BmobException e) {

                    }
                });
            }

        }

    }


    /**
     * Fetches up to 300 non-deleted comments on this post, ordered by updatedAt ascending, with
     * authors included. Results are appended to comments without clearing it first. hideLoading
     * runs whether the query succeeds or fails.
     */
    void loadComments() {
        loadingHandler.showLoading();
        BmobQuery query = new BmobQuery();

        query.order("updatedAt");
        query.addWhereNotEqualTo("isDeleted", true);
        query.setLimit(300);
        query.addWhereEqualTo("snsInfo", new BmobPointer(snsInfo));
        query.include("user");
        query.findObjects(new FindListener<SnsComment>() {
            @Override
            public void done(List<SnsComment> list, BmobException e) {

                if (e == null && list != null) {

                    if (currentUser != null) {

                        for (SnsComment sc : list) {

                            // Marks comments the viewer may act on: their own, or every comment
                            // for the hard-coded objectId user. With nobody logged in the flags
                            // are left as loaded.
                            sc.isCurrentUser = sc.user.equals(currentUser) || currentUser.getObjectId().equals("a9e435aa86");
                        }
                    }

                    comments.addAll(list);

                    loadingHandler.refresh();
                    commentCount.set(comments.size());
                }
                loadingHandler.hideLoading();

            }
        });
    }

    public String getExtraInfoText() {

        // Empty string when extraInfo is null or empty; otherwise it is shown after the label.
        return TextUtils.isEmpty(snsInfo.extraInfo) ? "" : "征集伴奏:" + snsInfo.extraInfo;
    }

    public String getTitleText() {

        // With no opera both parts are empty strings, giving "《》 ".
        return "《" + operaPlayName.get() + "》 " + operaArtist.get();
    }

    /**
     * Throws if comment is null. currentUser may be null, in which case the comment is saved
     * without a user. The comment joins the local list only after a successful save.
     */
    void postComment(String comment) {

        final SnsComment newComment = new SnsComment();
        newComment.content = comment.trim();

        newComment.snsInfo = new BmobPointer(snsInfo);
        newComment.user = currentUser;
        newComment.isCurrentUser = true;

        //状态为1的用户，评论直接标记为删除
        if (null != newComment.user && newComment.user.status == 1) {
            newComment.isDeleted = true;
        }
        // The device token stored in preferences is attached to the comment.
        newComment.pushId = SharedPreferencesUtil.getString("umeng_device_token");

        operationListener.showCommentLoading();

        newComment.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {

                if (e == null) {


                    comments.add(newComment);
                    commentCount.set(commentCount.get() + 1);
                    operationListener.onCommentSuccess();

                    snsInfo.save(null);
                } else {
                    operationListener.onCommentFailed();
                }

            }
        });

    }

    public void loadImage(final ImageView imageView) {

        imageLoader.loadImage(imageView, (String) imageUrl.get());
    }

    /**
     * Creates new observable instances from snsInfo; missing content, user or opera become empty
     * strings, 0 or false.
     */
    void initFields() {

        if (snsInfo.content != null) {
            contentText = new ObservableField(snsInfo.content);
        } else {
            contentText = new ObservableField("");
        }

        imageUrl = new ObservableField(snsInfo.imageUrl);

        // Only timestamps longer than 16 characters are used; characters 5 to 9 are kept, so text
        // shaped like yyyy-MM-dd HH:mm:ss becomes MM-dd.
        createdDate = new ObservableField(snsInfo.getCreatedAt() != null && snsInfo.getCreatedAt().length() > 16 ? snsInfo.getCreatedAt().substring(5, 10) : "");

        userName = new ObservableField(snsInfo.user != null ? snsInfo.user.getDisplayName() : "");
        level = new ObservableInt(snsInfo.user != null ? snsInfo.user.level : 0);
        showV = new ObservableBoolean(snsInfo.user != null && snsInfo.user.showV);
        operaTitle = new ObservableField(snsInfo.opera != null ? snsInfo.opera.title : "");
        operaArtist = new ObservableField(snsInfo.opera != null ? snsInfo.opera.artist : "");

        operaPlayName = new ObservableField(snsInfo.opera != null ? snsInfo.opera.playName : "");
        operaAvatar = new ObservableField(snsInfo.opera != null ? snsInfo.opera.avatar : "");

        if (snsInfo != null) {
            contentType = new ObservableInt(snsInfo.contentType);
        }

        canDelete = new ObservableBoolean(false);
    }


}
