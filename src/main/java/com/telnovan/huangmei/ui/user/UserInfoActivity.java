/*
 * Displays and edits the signed-in user's profile. onCreate builds a circular avatar view and edit
 * and logout buttons in code, all routed to ActionClickListener. It then hands rendering to a
 * Compose lambda and starts a startup coroutine. Each time the activity returns to the front,
 * onResume refreshes user info through the lazily created ActionQueueViewModel. A picked image
 * goes from imagePicker to setAvatar, which shows it, and then to pickAvatar. pickAvatar copies
 * the image to the cache, uploads it with BmobFile, saves its URL on the current user and enqueues
 * an AVATAR event with the outcome.
 */
package com.telnovan.huangmei.ui.user;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import androidx.activity.compose.ComponentActivityKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UploadFileListener;
import cn.bmob.v3.listener.UpdateListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.prinolio.yue.R;
import com.telnovan.huangmei.data.model.User;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ActionClickListener;
import unnamed.ActionQueueViewModel;
import unnamed.BaseActivity;
import unnamed.ContextRunner;
import unnamed.LogoutListener;
import unnamed.Toasts;
import unnamed.UserInfoAction;
import unnamed.UserInfoEventType;
import unnamed.UserInfoFetcherKt;
import unnamed.UserInfoScreenLambda;
import unnamed.UserInfoStartCoroutineKt;
import unnamed.UserInfoView;

// 用户信息页面：头像与按钮在此创建，界面由 Compose 构建。
public final class UserInfoActivity extends BaseActivity implements UserInfoView {

    /**
     * Set by setAvatar. pickAvatar copies from it and does nothing while it is null.
     */
    public Uri avatarUri;

    public int imageWidth;

    public int imageHeight;

    public static final int defaultCode = 0;

    /**
     * Assigned in onCreate, so setAvatar needs onCreate to have run first.
     */
    public ImageView ivAvatar;

    public Button btnE;

    public Button btnLogout;

    /** The last user snapshot and update result rendered from the view model's state. */
    public int userVersion;

    public int resultId;

    /** Picks an image for the avatar; the chosen image is shown and uploaded. */
    public final ActivityResultLauncher<String> imagePicker = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
        // GetContent yields null when nothing is chosen, which leaves the avatar unchanged.
        if (uri != null) {
            // Must run before pickAvatar, which reads the avatarUri that setAvatar stores.
            setAvatar(uri);
            pickAvatar();
        }
    });

    /**
     * Opens BindPhoneActivity unless there is a current user whose verified flag equals
     * Boolean.TRUE. A null user, or a flag that is null or false, all redirect.
     */
    public static final void redirectToBindPhone(UserInfoActivity activity) {
        BmobUser user = activity.currentUser;
        if (user == null ? true : !Intrinsics.areEqual(user.getMobilePhoneNumberVerified(), Boolean.TRUE)) {
            BaseActivity context = activity.mContext;
            context.startActivity(new Intent(context, BindPhoneActivity.class));
        }
    }

    public final void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.mContext);
        builder.setMessage("确定登出帐号？ ");
        // The dialog is cancelable and the negative listener is null, so back or "取消" just close
        // it; only the positive button runs LogoutListener.
        builder.setCancelable(true);
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("👋确定", new LogoutListener(this, 3));
        builder.create().show();
    }

    public final void pickAvatar() {
        // The picked image is copied to a "user-profile" file and uploaded; its url becomes the
        // current user's avatar.
        User user = User.Companion.getCurrentUser(User.class);
        // Returns silently, with no toast, when nobody is logged in or no image was picked.
        if (user == null || this.avatarUri == null) {
            return;
        }
        // The millisecond timestamp gives each pick its own cache file name.
        File file = new File(getCacheDir(), "user-profile-" + System.currentTimeMillis() + ".jpg");
        // Both streams close after the copy. A null stream from openInputStream surfaces as a
        // NullPointerException in transferTo and ends in the same toast as an I/O error.
        try (InputStream in = getContentResolver().openInputStream(this.avatarUri); OutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
        } catch (IOException | NullPointerException e) {
            showToast();
            return;
        }
        showLoading();
        // Resolved once here, so both upload callbacks report to the same view model instance.
        ActionQueueViewModel model = this.viewModel.getValue();
        BmobFile upload = new BmobFile(file);
        upload.upload(new UploadFileListener() {
            @Override
            public void done(BmobException e) {
                if (e != null) {
                    // An upload failure reports false with an empty URL and leaves the user record
                    // untouched.
                    model.enqueue(UserInfoEventType.AVATAR, false, "");
                    return;
                }
                String url = upload.getFileUrl();
                // The URL is set on the user object before update, so the update carries the new
                // URL.
                user.avatarUrl = url;
                user.update(new UpdateListener() {
                    @Override
                    public void done(BmobException e) {
                        // The flag reflects only the update, and the URL is passed either way. For
                        // example, a successful upload with a failed update gives (AVATAR, false,
                        // url).
                        model.enqueue(UserInfoEventType.AVATAR, e == null, url);
                    }
                });
            }
        });
    }

    @Override
    public final void showToast() {
        // Skipped when mContext is null; otherwise the toast helper is handed the main executor.
        BaseActivity context = this.mContext;
        if (context != null) {
            Toasts.showToast(context, "上传失败，请稍后重试", ContextCompat.getMainExecutor(context));
        }
    }

    @Override
    public final void setAvatar(Uri uri) {
        // Stored first, so pickAvatar later copies exactly the image shown.
        this.avatarUri = uri;
        // Glide signs android.resource images by theme, night mode and app version itself.
        // The image is first scaled down to fit, then cropped to a circle.
        Glide.with(this).load(this.avatarUri).apply(new RequestOptions().centerInside().circleCrop()).into(this.ivAvatar);
    }

    /**
     * Read by redirectToBindPhone, where null counts as not verified.
     */
    public User currentUser;

    /**
     * Created on the first getValue via UserInfoAction; pickAvatar and onResume then share that
     * one instance.
     */
    public final Lazy<ActionQueueViewModel> viewModel = LazyKt.lazy(() -> (ActionQueueViewModel) new UserInfoAction(this, 0).invoke());

    /**
     * The profile strings start empty and the two flags start false. Structural equality means
     * writing an equal value does not trigger recomposition.
     */
    public final MutableState<String> nicknameState = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());

    public final MutableState<String> signatureState = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());

    public final MutableState<String> birthdayState = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());

    public final MutableState<String> regionState = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<Boolean> verifiedState = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<Boolean> bindState = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    public String avatarUrl = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentNavigation();
        getWindow().setStatusBarColor(this.mContext.getColor(R.color.transparent));
        // Converts dp to pixels; for example, a density of 3 turns the 2 dp stroke into 6 px.
        float density = this.getResources().getDisplayMetrics().density;
        ShapeableImageView shape = new ShapeableImageView(this.mContext);
        // Relative corners of 0.5 make a square view a circle, e.g. 48 px corners on a 96 px
        // square.
        ShapeAppearanceModel model = ShapeAppearanceModel.builder().setAllCornerSizes(new RelativeCornerSize(0.5F)).build();
        shape.setShapeAppearanceModel(model);
        shape.setStrokeColor(ColorStateList.valueOf(this.mContext.getColor(R.color.white)));
        shape.setStrokeWidth(2.0f * density);
        shape.setScaleType(ImageView.ScaleType.CENTER_CROP);
        shape.setImageResource(com.telnovan.huangmei.R.drawable.logo);
        // The avatar, edit and logout views share ActionClickListener and are told apart by codes
        // 0, 1 and 2.
        shape.setOnClickListener(new ActionClickListener(this, 0));
        this.ivAvatar = shape;
        AppCompatButton editButton = new AppCompatButton(this.mContext);
        editButton.setBackgroundResource(com.telnovan.huangmei.R.drawable.selector_btn_primary);
        editButton.setTextColor(this.mContext.getColor(R.color.white));
        editButton.setTextSize(12.0f);
        // Zero minimums let the 12sp button shrink to its text instead of keeping the theme's
        // default button size.
        editButton.setMinWidth(0);
        editButton.setMinHeight(0);
        editButton.setText("编辑图片");
        editButton.setOnClickListener(new ActionClickListener(this, 1));
        this.btnE = editButton;
        AppCompatButton logoutButton = new AppCompatButton(this.mContext);
        logoutButton.setBackgroundResource(com.telnovan.huangmei.R.drawable.selector_btn_red);
        logoutButton.setTextColor(this.mContext.getColor(R.color.white));
        logoutButton.setText(this.getString(R.string.logout));
        logoutButton.setOnClickListener(new ActionClickListener(this, 2));
        this.btnLogout = logoutButton;
        // The views above exist before setContent, so they are non-null once the Compose screen
        // receives this activity.
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(2007027935, true, new UserInfoScreenLambda(this, 0)));
        // Runs in lifecycleScope, so the startup coroutine is cancelled when the activity is
        // destroyed.
        ContextRunner.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, (scope, cont) -> UserInfoStartCoroutineKt.UserInfoStartCoroutine(this, cont), 3);
    }

    @Override
    public final void onResume() {
        super.onResume();
        final ActionQueueViewModel viewModel = this.viewModel.getValue();
        // Relaunched on every resume in the view model's scope rather than the activity's, so
        // coming back from another screen reloads the user.
        ContextRunner.launch(ViewModelKt.getViewModelScope(viewModel), null, null, UserInfoFetcherKt.refreshUserInfo(viewModel), 3);
    }
}
