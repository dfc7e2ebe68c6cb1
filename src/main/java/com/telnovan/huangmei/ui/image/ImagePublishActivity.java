/*
 * Lets a user pick one picture, check it and publish it to a Bmob backend. The photo picker's
 * result goes to onImagePicked, which copies the picture into a cache file, sets imageUri and
 * imageFile, and fills the view model's image and the preview. publish runs checks in order
 * (network, confirmation, login, a chosen image, a verified phone, a minimum size) and then hands
 * the image to Luban for compression. uploadImage sends the file and saves a picture record
 * through the view model. onResume reloads the user each time, so the login and phone checks see
 * the latest state.
 */
package com.telnovan.huangmei.ui.image;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import androidx.activity.compose.ComponentActivityKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.ViewModelProvider;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UploadFileListener;

import com.prinolio.yue.R;
import com.telnovan.huangmei.data.model.User;
import com.telnovan.huangmei.ui.mine.MyPublishActivity;
import com.telnovan.huangmei.ui.user.BindPhoneActivity;
import com.telnovan.huangmei.utils.SharedPreferencesUtil;

import java.io.File;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

import top.zibin.luban.Luban;

import unnamed.ColorResources;
import unnamed.CompressDone;
import unnamed.NotGifFilter;
import unnamed.BaseActivity;
import unnamed.ImagePublishContent;
import unnamed.CopyUriToCacheFileKt;
import unnamed.SelectedImage;
import unnamed.UploadCallback;
import unnamed.UploadViewModel;

public final class ImagePublishActivity extends BaseActivity {

    /**
     * Lazily created UploadViewModel; publish reads its user, selection and image flows.
     */
    public final Lazy viewModel;
    /**
     * Preview bitmap: null until a picture is picked, and also when decoding fails.
     */
    public final MutableState imageState;
    public final MutableState infoState;
    /**
     * Upload progress: TRUE while uploading, null otherwise.
     */
    public final MutableState progressState;
    public final MutableState messageState;
    public final ActivityResultLauncher pickImageLauncher;
    public final Function0 pickCallback;
    public Uri imageUri;
    public File imageFile;

    public ImagePublishActivity() {
        this.viewModel = LazyKt.lazy(() -> new ViewModelProvider(this).get(UploadViewModel.class));
        this.imageState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.infoState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.progressState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.messageState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        ActivityResultContracts.PickVisualMedia activityResultContracts = new ActivityResultContracts.PickVisualMedia();
        // Registered in the constructor because the Activity Result API requires launchers to be
        // registered before the activity is started.
        this.pickImageLauncher = registerForActivityResult(activityResultContracts, uri -> onImagePicked(uri));
        // Opens the system photo picker limited to images; the result arrives in onImagePicked.
        this.pickCallback = () -> {
            pickImageLauncher.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
            return Unit.INSTANCE;
        };
    }

    public static final BaseActivity contextOf(ImagePublishActivity imagePublishActivity) {
        return imagePublishActivity.mContext;
    }

    public static final void openMyPublish(ImagePublishActivity imagePublishActivity) {
        // With no user in the flow the login screen opens instead of the publish list; this path
        // passes false, publish passes true.
        if (imagePublishActivity.getViewModel().user.flow.getValue() == null) {
            imagePublishActivity.startLoginActivity(false);
        } else {
            Context context = imagePublishActivity.mContext;
            context.startActivity(new Intent(context, MyPublishActivity.class));
        }
    }

    public static final void publish(ImagePublishActivity imagePublishActivity) {
        Context context = imagePublishActivity.mContext;
        // "connectivity" is Context.CONNECTIVITY_SERVICE.
        Object systemService = context.getSystemService("connectivity");
        ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
        Network activeNetwork = connectivityManager.getActiveNetwork();
        // No active network, or one with none of the three transports, falls through to the
        // no-network toast at the end.
        if (activeNetwork != null) {
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
            // Transports 1, 0 and 3 are Wi-Fi, cellular and Ethernet.
            if (networkCapabilities != null && (networkCapabilities.hasTransport(1)
                    || networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(3))) {
                // An unconfirmed selection gets a toast and stops before the login check.
                if (!imagePublishActivity.getViewModel().selection.flow.getValue().confirmed) {
                    BaseActivity context2 = imagePublishActivity.mContext;
                    if (context2 != null) {
                        Toast.makeText(context2, "请确认上传图片不含敏感信息及侵犯版权内容", Toast.LENGTH_SHORT).show();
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
                        Toast.makeText(context3, "请先上传图片", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                BmobUser user1 = imagePublishActivity.getViewModel().user.flow.getValue();
                // A verified phone number is required unless the remote setting turns the check off.
                if (user1 != null && (Objects.equals(user1.getMobilePhoneNumberVerified(), Boolean.TRUE)
                        || ((Number) unnamed.Prefs.get(unnamed.Prefs.REQUIRE_PHONE_BINDING, Integer.valueOf(1))).intValue() == 0)) {
                    SelectedImage selectedImage = imagePublishActivity.getViewModel().image.flow.getValue();
                    // Integer division in KB: 5,119 bytes gives 4 and is rejected, while 5,120
                    // gives 5 and passes. The check is skipped when there is no SelectedImage.
                    if (selectedImage != null && selectedImage.sizeBytes / 1024 < 5) {
                        BaseActivity context4 = imagePublishActivity.mContext;
                        if (context4 != null) {
                            Toast.makeText(context4, "图片不清晰，请重新选择，也可通过留言确认", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                    // Luban leaves images of 300 KB or less uncompressed, applies the filter's
                    // predicate to each input, and reports the result to CompressDone.
                    Luban.Builder compressor = Luban.with(imagePublishActivity.mContext);
                    compressor.load(imageUri);
                    compressor.ignoreBy(300);
                    compressor.filter(new NotGifFilter());
                    compressor.setCompressListener(new CompressDone(imagePublishActivity, 5));
                    compressor.launch();
                    return;
                }
                // Unverified phone: BindPhoneActivity opens and a long toast is posted on the main
                // executor; onResume reloads the user when they come back.
                imagePublishActivity.startActivity(new Intent(imagePublishActivity, BindPhoneActivity.class));
                imagePublishActivity.getMainExecutor()
                        .execute(() -> Toast.makeText(imagePublishActivity, "根据《互联网安全法》，用户需绑定手机号后才能发表信息", Toast.LENGTH_LONG).show());
                return;
            }
        }
        BaseActivity context7 = imagePublishActivity.mContext;
        if (context7 != null) {
            Toast.makeText(context7, "暂无网络连接", Toast.LENGTH_SHORT).show();
        }
    }

    public final UploadViewModel getViewModel() {
        // The first call creates the view model; later calls return the same instance.
        return (UploadViewModel) this.viewModel.getValue();
    }

    public final void saveImage() {
        Uri imageUri = this.imageUri;
        if (imageUri != null) {
            // Does nothing until a picture has been picked.
            ColorResources.saveToAlbum(this.mContext, imageUri, "huangmeixi-image", new UploadCallback(this, 5));
        }
    }

    /**
     * The picked picture is copied to a cache file; its size and bounds fill the view model's
     * image and the preview. Nothing picked keeps the previous selection.
     */
    public final void onImagePicked(Uri uri) {
        if (uri == null) {
            return;
        }
        // The cache copy gives a plain file path for decoding, compression and upload. A null or
        // missing file counts as a read failure and keeps the previous selection.
        File file = CopyUriToCacheFileKt.CopyUriToCacheFile(this, uri);
        if (file == null || !file.exists()) {
            Toast.makeText(this, "无法读取所选图片", Toast.LENGTH_SHORT).show();
            return;
        }
        this.imageFile = file;
        this.imageUri = Uri.fromFile(file);
        // decodeFile returns null for data it cannot decode; the size then becomes 0×0 and the
        // preview null, but the file stays selected.
        android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(file.getAbsolutePath());
        int width = bitmap != null ? bitmap.getWidth() : 0;
        int height = bitmap != null ? bitmap.getHeight() : 0;
        getViewModel().mutableImage.setValue(new SelectedImage(file, (int) file.length(), width, height));
        this.imageState.setValue(bitmap);
    }

    /**
     * Uploads the image file and saves it as a picture sorted after the stored maximum order
     * (default 9999); success closes the screen, failure keeps it open with a retry toast.
     */
    public final void uploadImage() {
        // Uses the path of imageUri (the cache file) and falls back to imageFile.
        File file = this.imageUri != null && this.imageUri.getPath() != null ? new File(this.imageUri.getPath()) : this.imageFile;
        this.progressState.setValue(Boolean.TRUE);
        BmobFile bmobFile = new BmobFile(file);
        bmobFile.upload(new UploadFileListener() {
            @Override
            public void done(BmobException e) {
                if (e != null) {
                    progressState.setValue(null);
                    Toast.makeText(mContext, "发布失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                // For example, with no stored maximum the picture gets order 10000; a stored 42
                // gives 43.
                int order = SharedPreferencesUtil.getIntWithDefault("max_hmpic_order", 9999);
                // Shown once the file is uploaded, before the record is saved; a failed save shows
                // the failure toast as well.
                Toast.makeText(mContext, "上传成功", Toast.LENGTH_SHORT).show();
                getViewModel().saveHmPic(bmobFile.getUrl(), order + 1, success -> {
                    // Progress is cleared for both outcomes, so the indicator never outlives the
                    // callback.
                    progressState.setValue(null);
                    if (Boolean.TRUE.equals(success)) {
                        finish();
                    } else {
                        Toast.makeText(mContext, "发布失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                    return Unit.INSTANCE;
                });
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setStatusBarColor(mContext.getColor(R.color.colorPrimary));
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-724385857, true, new ImagePublishContent(this, 15)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The user is loaded again on every resume, so a phone bound or a login made on the
        // screen this one opened is seen by the next publish. Users are equal by objectId and the
        // flow keeps an equal value, so it is cleared first.
        MutableStateFlow flow = getViewModel().mutableUser;
        flow.setValue(null);
        flow.setValue(User.Companion.getCurrentUser(User.class));
    }
}
