package com.telnovan.huangmei.ui.image;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;

import cn.bmob.v3.BmobUser;

import com.prinolio.yue.R;
import com.telnovan.huangmei.data.model.User;
import com.telnovan.huangmei.ui.mine.MyPublishActivity;
import com.telnovan.huangmei.ui.user.BindPhoneActivity;

import java.io.File;
import java.util.Objects;

import unnamed.ActivityResultContracts;
import unnamed.ActivityResultLauncher;
import unnamed.BaseActivity;
import unnamed.Checks;
import unnamed.ClassRef;
import unnamed.ColorResources;
import unnamed.ComposableLayout;
import unnamed.ComposeHost;
import unnamed.CompressDone;
import unnamed.Compressor;
import unnamed.ImageCallback;
import unnamed.ImageCompressor;
import unnamed.ImageNavCallback;
import unnamed.ImagePublishContent;
import unnamed.ImageViewModelFactory;
import unnamed.ImageViewModelLazy;
import unnamed.MutableState;
import unnamed.MutableStateFlow;
import unnamed.PhoneBindTask;
import unnamed.PickCallback;
import unnamed.Prefs;
import unnamed.PrefsReader;
import unnamed.SelectedImage;
import unnamed.SelectionState;
import unnamed.StyleConfig;
import unnamed.ToastUtils;
import unnamed.UploadCallback;
import unnamed.UploadViewModel;

/**
 * Lets a signed-in user pick an image, checks it, compresses it and uploads it; also saves the
 * picked image to the album.
 */
public final class ImagePublishActivity extends BaseActivity {

    public final ImageViewModelLazy viewModel;
    public final MutableState imageState;
    public final MutableState infoState;
    public final MutableState progressState;
    public final MutableState messageState;
    public final ActivityResultLauncher pickImageLauncher;
    public final PickCallback pickCallback;
    public Uri imageUri;
    public File imageFile;

    public ImagePublishActivity() {
        ImageViewModelFactory factory1 = new ImageViewModelFactory(this, 0);
        this.viewModel = new ImageViewModelLazy(
                ClassRef.of(UploadViewModel.class),
                new ImageViewModelFactory(this, 1),
                factory1,
                new ImageViewModelFactory(this, 2)
        );
        this.imageState = Checks.mutableStateOf(null);
        this.infoState = Checks.mutableStateOf(null);
        this.progressState = Checks.mutableStateOf(null);
        this.messageState = Checks.mutableStateOf(null);
        ActivityResultContracts activityResultContracts = new ActivityResultContracts(0);
        // The launcher is registered in the constructor, since result launchers must be registered
        // before the activity is started.
        this.pickImageLauncher = registerForActivityResult(new ImageNavCallback(this), activityResultContracts);
        this.pickCallback = new PickCallback(this, 3);
    }

    public static final BaseActivity contextOf(ImagePublishActivity imagePublishActivity) {
        return imagePublishActivity.mContext;
    }

    public static final void openMyPublish(ImagePublishActivity imagePublishActivity) {
        // Opening the user's publications needs a signed-in user; otherwise login starts instead.
        if (imagePublishActivity.getViewModel().user.flow.getValue() == null) {
            imagePublishActivity.startLoginActivity(false);
        } else {
            Context context = imagePublishActivity.mContext;
            context.startActivity(new Intent(context, MyPublishActivity.class));
        }
    }

    public static final void publish(ImagePublishActivity imagePublishActivity) {
        Context context = imagePublishActivity.mContext;
        Object systemService = context.getSystemService("connectivity");
        ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
        Network activeNetwork = connectivityManager.getActiveNetwork();
        if (activeNetwork != null) {
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
            // Transports 1, 0 and 3 are Wi-Fi, cellular and Ethernet.
            if (networkCapabilities != null && (networkCapabilities.hasTransport(1)
                    || networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(3))) {
                // Uploading is blocked until the user has confirmed the image has no sensitive or
                // infringing content.
                if (!((SelectionState) imagePublishActivity.getViewModel().selection.flow.getValue()).confirmed) {
                    BaseActivity context2 = imagePublishActivity.mContext;
                    if (context2 != null) {
                        ToastUtils.show(context2, "请确认上传图片不含敏感信息及侵犯版权内容", ComposableLayout.mainExecutor(context2));
                    }
                    return;
                }
                if (imagePublishActivity.getViewModel().user.flow.getValue() == null) {
                    imagePublishActivity.startLoginActivity(true);
                    return;
                }
                Uri imageUri = imagePublishActivity.imageUri;
                if (imageUri == null) {
                    BaseActivity context3 = imagePublishActivity.mContext;
                    if (context3 != null) {
                        ToastUtils.show(context3, "请先上传图片", ComposableLayout.mainExecutor(context3));
                    }
                    return;
                }
                BmobUser user1 = (User) imagePublishActivity.getViewModel().user.flow.getValue();
                // A verified phone number is required unless the remote setting turns the check off.
                if (user1 != null && (Objects.equals(user1.getMobilePhoneNumberVerified(), Boolean.TRUE)
                        || ((Number) PrefsReader.get(Prefs.REQUIRE_PHONE_BINDING, Integer.valueOf(1))).intValue() == 0)) {
                    SelectedImage selectedImage = (SelectedImage) imagePublishActivity.getViewModel().image.flow.getValue();
                    // Integer division in KiB: 5119 bytes gives 4 and is rejected, while 5120
                    // gives 5 and passes. With no selected image the check is skipped.
                    if (selectedImage != null && selectedImage.sizeBytes / 1024 < 5) {
                        BaseActivity context4 = imagePublishActivity.mContext;
                        if (context4 != null) {
                            ToastUtils.show(context4, "图片不清晰，请重新选择，也可通过留言确认", ComposableLayout.mainExecutor(context4));
                        }
                        return;
                    }
                    ImageCompressor compressor = Compressor.with(imagePublishActivity.mContext);
                    compressor.load(imageUri);
                    // Images under the 300 threshold are passed through without compression.
                    compressor.ignoreSize = 300;
                    compressor.filter = new ImageCallback(12);
                    compressor.listener = new CompressDone(imagePublishActivity, 5);
                    compressor.launch();
                    return;
                }
                // An unverified user is sent to phone binding, and a message explaining the legal
                // requirement is posted on the main thread.
                imagePublishActivity.startActivity(new Intent(imagePublishActivity, BindPhoneActivity.class));
                ComposableLayout.mainExecutor(imagePublishActivity)
                        .execute(new PhoneBindTask(imagePublishActivity, "根据《互联网安全法》，用户需绑定手机号后才能发表信息", 1));
                return;
            }
        }
        // Reached when there is no active network, or when it has none of the three accepted
        // transports.
        BaseActivity context7 = imagePublishActivity.mContext;
        if (context7 != null) {
            ToastUtils.show(context7, "暂无网络连接", ComposableLayout.mainExecutor(context7));
        }
    }

    public final UploadViewModel getViewModel() {
        return (UploadViewModel) this.viewModel.getValue();
    }

    public final void saveImage() {
        Uri imageUri = this.imageUri;
        if (imageUri != null) {
            ColorResources.saveToAlbum(this.mContext, imageUri, "huangmeixi-image", new UploadCallback(this, 5));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setStatusBarColor(mContext.getColor(R.color.colorPrimary));
        ComposeHost.setContent(this, new StyleConfig(new ImagePublishContent(this, 15), -724385857, true));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The user is loaded only while the flow is still empty, so a user already set is not
        // overwritten on later resumes.
        MutableStateFlow flow = getViewModel().mutableUser;
        if (flow.getValue() == null) {
            flow.postValue(User.Companion.getCurrentUser(User.class));
        }
    }
}
