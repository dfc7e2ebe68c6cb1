/*
 * Bmob record for a picture with its image URL, size, artist and character text, likes, and an
 * optional linked HmVideo and User. Fields are public, and identity comes from the Bmob objectId,
 * which equals and hashCode both use.
 */
package com.telnovan.huangmei.data.model;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobPointer;
import cn.bmob.v3.datatype.BmobRelation;

import java.util.Objects;

public class HmPic extends BmobObject {
    public static final int $stable = 8;
    public String url = "";
    public String locationPoint;
    public String address;
    public String description = "";
    public String artist = "";
    public String artist2 = "";
    public String character = "";
    public int height;

    public int width;

    public int likeCount;
    public HmVideo video;
    public boolean isDeleted;
    public int warningCount;
    public boolean isAnonymous;
    public String deleteUser;
    public long deleteTime;
    public BmobRelation likes;
    public int displayHeight;
    public int type;
    public BmobPointer show;
    public int status;
    public int sort;
    public User user;

    @Override
    public String toString() {
        return "HmPic{" +
                "url='" + url + '\'' +
                ", height=" + height +
                ", width=" + width +
                ", description='" + description + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        // Returns true only when the argument is an HmPic whose objectId is non-null and equal to
        // this one's; while the argument's objectId is null, the result is false.
        if (!(o instanceof HmPic)) return false;
        String objId = ((HmPic) o).getObjectId();
        return objId != null && objId.equals(getObjectId());
    }

    @Override
    public int hashCode() {
        // Hashes the same objectId that equals compares, so pics equal by id share a hash; a null
        // id hashes to 0.
        return Objects.hashCode(getObjectId());
    }
}
