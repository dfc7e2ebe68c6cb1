/*
 * Holds the observable form state bound to the image publish screen and turns it into an HmPic
 * record saved with Bmob. The activity fills fileSize, imageWidth and imageHeight from the
 * preview, the layout fills the text fields, and loadCurrentUser has to run before savePic for the
 * record to carry a user. savePic reports the outcome through loadingView, which must be set and
 * must be an Activity.
 */
package com.telnovan.huangmei.mvvm.image;

import android.app.Activity;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.telnovan.huangmei.entity.HmPic;
import com.telnovan.huangmei.entity.User;
import com.telnovan.huangmei.mvvm.news.Loadingable;

public class ImagePublishViewModel {

    public ObservableField<User> currentUser;
    public Loadingable loadingView;
    public ObservableField uploadHint = new ObservableField("\u8bf7\u70b9\u51fb\u4e0a\u65b9\u56fe\u7247\u8fdb\u884c\u4e0a\u4f20");

    public ObservableInt fileSize = new ObservableInt(0);
    public ObservableInt imageWidth = new ObservableInt(0);
    public ObservableInt imageHeight = new ObservableInt(0);

    public ObservableField<String> extraInfo = new ObservableField();

    public ObservableField description = new ObservableField();
    public ObservableField<String> artist = new ObservableField();
    public ObservableField<String> artist2 = new ObservableField();

    public ObservableField<String> character = new ObservableField();

    public ObservableBoolean anonymous = new ObservableBoolean(false);
    /**
     * Defaults to 1, the same value the fan type selects, until the type radio group changes it.
     */
    public ObservableInt status = new ObservableInt(1);

    /**
     * Fills currentUser only while it is null, wrapping the current Bmob user; a later change of
     * user is not picked up here.
     */
    public void loadCurrentUser() {
        if (currentUser == null && BmobUser.getCurrentUser(User.class) != null) {
            currentUser = new ObservableField(BmobUser.getCurrentUser(User.class));
        }
    }

    /**
     * Returns an empty string while no user is loaded.
     */
    public String getUploaderText() {
        if (currentUser == null) {
            return "";
        }
        return "\u4e0a\u4f20\u8005:" + currentUser.get().getDisplayName();
    }

    public void savePic(String newImage, final int sort) {
        HmPic pic = new HmPic();
        pic.url = newImage;
        pic.description = (String) description.get();
        pic.isDeleted = false;
        if (currentUser != null && currentUser.get() != null) {
            User user = currentUser.get();
            pic.user = user;
            // A user whose status is 1 has the picture saved already marked as deleted.
            if (user != null && user.status == 1) {
                pic.isDeleted = true;
            }
        }
        pic.height = imageHeight.get();
        pic.width = imageWidth.get();
        pic.status = status.get();
        pic.sort = sort;
        pic.artist = artist.get();
        pic.artist2 = artist2.get();
        pic.isAnonymous = anonymous.get();

        pic.character = character.get();

        pic.save(new SaveListener<String>() {
            @Override
            public void done(String s, BmobException e) {
                // After the save attempt, success finishes the hosting activity through a cast of
                // loadingView, while failure calls refresh.
                loadingView.showLoading2();
                if (e == null) {
                    ((Activity)loadingView).finish();
                } else {
                    loadingView.refresh();
                }
            }
        });
    }
}
