package com.telnovan.huangmei.entity;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobPointer;
import com.telnovan.huangmei.data.model.User;

import java.util.Objects;

/**
 * Equality and hash use the server objectId; an unsaved comment with a null id equals only
 * itself.
 */
public class SnsComment extends BmobObject {
    public int likeCount;       //赞的数量
    public String content;      //内容
    public String id;
    public User user;           //归属用户
    public BmobPointer snsInfo; //回复SnsInfo
    public BmobPointer liveInfo;
    public BmobPointer videoInfo;
    public boolean isLiked;
    public boolean isDeleted;
    public String pushId ="";   //1对多推送，没有每个用户的msgId，每个推送单独用一个pushId
    /**
     * transient and set locally per viewer; the row binding shows the delete button from it.
     */
    public transient boolean isCurrentUser;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SnsComment)) return false;
        SnsComment that = (SnsComment) o;
        return this.getObjectId() != null && this.getObjectId().equals(that.getObjectId());
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.getObjectId());
    }
}
