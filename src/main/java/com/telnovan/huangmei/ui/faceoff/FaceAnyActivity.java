/*
 * Runs a single-template face merge. The template image URL arrives as the "url" extra and the
 * user picks a photo. The photo is compressed, Base64-encoded and sent with the template to a
 * face-transform request in FaceEditViewModel. onCreate opens the picker, and onImageSelected
 * hands the photo to Luban, whose listener takes over once compression ends. The view model
 * publishes progress through its MergeUiState flow, which is collected in the activity's lifecycle
 * scope. applyMergeState turns new images into a watermarked bitmap on bigImageView and new
 * messages into toasts, while snapshot states for colors and loading feed the Compose content.
 */
package com.telnovan.huangmei.ui.faceoff;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.palette.graphics.Palette;
import androidx.palette.graphics.Target;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.prinolio.yue.R;
import com.umeng.analytics.MobclickAgent;
import com.telnovan.huangmei.utils.ImageUtils;
import com.telnovan.huangmei.wxapi.WXShareCenter;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

import top.zibin.luban.Luban;

import unnamed.FaceOffLoadCallback;
import unnamed.ImageLoadListener;
import unnamed.ImageClickListener;
import unnamed.OperaUtils;
import unnamed.FaceAnyAction;
import unnamed.FaceAnyContent;
import unnamed.FaceAnyStateCollector;
import unnamed.MergeUiState;
import unnamed.FaceTransformRequestKt;
import unnamed.FaceEditViewModel;
import unnamed.BaseActivity;
import unnamed.ContextRunner;
import unnamed.FaceCompressListener;
import unnamed.ImagePicker;
import unnamed.NotGifFilter;
import unnamed.ImagePickListener;
import unnamed.Toasts;

public final class FaceAnyActivity extends BaseActivity implements ImagePickListener {
    public static final int defaultIndex = 0;

    /**
     * Built in onCreate; applyMergeState throws if it runs before that assignment.
     */
    public ImageView bigImageView;
    public Uri imageUri;
    /**
     * Stays null until applyMergeState stores the first watermarked result; both share methods
     * send whatever it holds.
     */
    public Bitmap mergedBitmap;
    /**
     * lastStep and lastLevel hold the imageVersion and messageVersion last applied, so a
     * re-emitted state with unchanged versions is not decoded or toasted again; both start at 0.
     */
    public int lastStep;
    public int lastLevel;

    public final ImagePicker imagePicker = new ImagePicker(this, this);

    public final Lazy viewModel = LazyKt.lazy(new FaceAnyAction(this, 1));

    public final MutableState backgroundColor = SnapshotStateKt.mutableStateOf(Integer.valueOf(0), SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState primaryColor = SnapshotStateKt.mutableStateOf(Integer.valueOf(0), SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState loadingState = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState busyState = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    public String url = "";
    /**
     * Sent as merge_rate in every request built by submitMerge.
     */
    public final int mergeRate = 50;

    public static final BaseActivity contextOf(FaceAnyActivity activity) {
        return activity.mContext;
    }

    /**
     * The boolean passed to shareImage is true here for Moments and false in shareToFriends. The
     * analytics event records the target through the localized label and is skipped when the
     * context or label is null.
     */
    public static final void shareToMoments(FaceAnyActivity activity) {
        WXShareCenter.Companion companion = WXShareCenter.Companion;
        BaseActivity baseActivity = activity.mContext;
        companion.getInstance(baseActivity).shareImage(activity.mergedBitmap, true);
        BaseActivity baseActivity2 = activity.mContext;
        String label = activity.getString(R.string.wechat_moment);
        if (baseActivity2 != null && label != null) {
            MobclickAgent.onEvent(baseActivity2, "enter_face_merge_share", label);
        }
    }

    public static final void shareToFriends(FaceAnyActivity activity) {
        WXShareCenter.Companion companion = WXShareCenter.Companion;
        BaseActivity baseActivity = activity.mContext;
        companion.getInstance(baseActivity).shareImage(activity.mergedBitmap, false);
        BaseActivity baseActivity2 = activity.mContext;
        String label = activity.getString(R.string.wechat);
        if (baseActivity2 != null && label != null) {
            MobclickAgent.onEvent(baseActivity2, "enter_face_merge_share", label);
        }
    }

    /**
     * Takes the light vibrant swatch, falling back to black when the palette has none, and writes
     * that one color to both background and primary, so the two always match on this screen.
     */
    public static final void applyPalette(FaceAnyActivity activity, Palette palette) {
        palette.getClass();
        int color = activity.mContext.getColor(R.color.black);
        int paletteColor = palette.getColorForTarget(Target.LIGHT_VIBRANT, color);
        activity.backgroundColor.setValue(Integer.valueOf(paletteColor));
        activity.primaryColor.setValue(Integer.valueOf(paletteColor));
    }

    /**
     * Reads the picked photo from imageUri, so onImageSelected must have run first; an empty
     * Base64 string means the photo could not be read.
     */
    public final void submitMerge() {
        Uri uri = this.imageUri;
        BaseActivity baseActivity = this.mContext;
        String base64 = ImageUtils.encodeUriToBase64(uri, baseActivity);
        if (base64.equals("")) {
            BaseActivity baseActivity2 = this.mContext;
            if (baseActivity2 != null) {
                Toasts.showToast(baseActivity2, "解析图片出错，请更换其他的图片", ContextCompat.getMainExecutor(baseActivity2));
            }
            // Clears the loading flag that onImageSelected set, since no request will run to
            // change it.
            this.loadingState.setValue(false);
            return;
        }
        FaceEditViewModel faceEditViewModel = (FaceEditViewModel) this.viewModel.getValue();
        String str = this.url;
        faceEditViewModel.getClass();
        str.getClass();
        // Unlike FaceOffActivity, template_rectangle is sent empty and template_url is the URL
        // taken from the intent.
        HashMap<String, String> map = new HashMap<>();
        map.put("api_key", "YOUR_API_KEY");
        map.put("api_secret", "YOUR_API_SECRET");
        map.put("template_url", str);
        map.put("template_rectangle", "");
        map.put("merge_base64", base64);
        map.put("merge_rate", String.valueOf(this.mergeRate));
        // Atomically switch the UI state to loading
        Object value = faceEditViewModel.state.getValue();
        MergeUiState current = (MergeUiState) value;
        MergeUiState updated = MergeUiState.copy(current, true, null, 0, null, 0, 30);
        MutableStateFlow stateFlow = faceEditViewModel.state;
        // If another writer replaced the state between the read and the write, the copy is rebuilt
        // from the newer value so that write is not lost.
        while (!stateFlow.compareAndSet(value, updated)) {
            value = stateFlow.getValue();
            current = (MergeUiState) value;
            updated = MergeUiState.copy(current, true, null, 0, null, 0, 30);
        }
        // Returns at once; the request runs as a coroutine in the view model's scope rather than
        // the activity's lifecycle scope.
        ContextRunner.launch(ViewModelKt.getViewModelScope(faceEditViewModel), null, null, (scope, cont) -> FaceTransformRequestKt.faceTransformRequest(faceEditViewModel, map, cont), 3);
    }

    /**
     * Loading is mirrored on every call, while image and message are acted on only when their
     * version counters change. Example: with lastStep 0, a state with imageVersion 1 and an image
     * is decoded and lastStep becomes 1; a later state still at version 1 leaves the picture
     * alone.
     */
    public final void applyMergeState(MergeUiState state) {
        this.loadingState.setValue(Boolean.valueOf(state.loading));
        int imageVersion = state.imageVersion;
        if (imageVersion != this.lastStep) {
            String image = state.image;
            if (image != null) {
                // The version is recorded before decoding, so an image that fails to decode is not
                // retried for the same version.
                this.lastStep = imageVersion;
                Bitmap decodedBitmap = OperaUtils.decodeBase64Bitmap(image);
                if (decodedBitmap != null) {
                    Bitmap watermark = BitmapFactory.decodeResource(this.mContext.getResources(), com.telnovan.huangmei.R.drawable.ic_face_watermark);
                    watermark.getClass();
                    BaseActivity baseActivity = this.mContext;
                    baseActivity.getClass();
                    // The third argument is the screen width in pixels.
                    Bitmap watermarked = ImageUtils.drawWatermark(decodedBitmap, watermark, (int) (baseActivity.getResources().getDisplayMetrics().widthPixels * 1.0f));
                    if (watermarked != null) {
                        this.mergedBitmap = watermarked;
                        ImageView imageView = this.bigImageView;
                        if (imageView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ivBig");
                            throw null;
                        }
                        imageView.setImageBitmap(watermarked);
                    }
                }
            }
        }
        int messageVersion = state.messageVersion;
        if (messageVersion != this.lastLevel) {
            String message = state.message;
            if (message != null) {
                // Same version gate as the image: each messageVersion produces at most one toast.
                this.lastLevel = messageVersion;
                BaseActivity baseActivity2 = this.ctx;
                if (baseActivity2 != null) {
                    Toasts.showToast(baseActivity2, message, ContextCompat.getMainExecutor(baseActivity2));
                }
            }
        }
    }

    @Override
    public final void onPickFailed() {
        // Only a toast; the picker is not reopened here, unlike the empty-path case in
        // onImageSelected.
        BaseActivity baseActivity = this.ctx;
        String message = "变装失败，请更换其他图片或稍后重试:".concat("");
        if (baseActivity != null) {
            Toasts.showToast(baseActivity, message, ContextCompat.getMainExecutor(baseActivity));
        }
    }

    @Override
    public final void onImageSelected(Uri uri) {
        this.imageUri = uri;
        String path = uri.getPath();
        // A URI without a path counts as no selection: the user is told and the picker reopens,
        // with imageUri still holding that URI.
        if (path == null || path.length() == 0) {
            BaseActivity baseActivity = this.mContext;
            if (baseActivity != null) {
                Toasts.showToast(baseActivity, "请选择图片!", ContextCompat.getMainExecutor(baseActivity));
            }
            this.imagePicker.pick();
            return;
        }
        // Loading goes on before compression starts; the error path in submitMerge or a later
        // state in applyMergeState turns it off.
        this.loadingState.setValue(true);
        // If the activity is already destroyed the method stops here, and loading stays on.
        if (this.mContext.isDestroyed()) {
            return;
        }
        Luban.Builder compressBuilder = Luban.with(this.mContext);
        compressBuilder.load(this.imageUri);
        // Luban leaves files under 1000 KB uncompressed.
        compressBuilder.ignoreBy(1000);
        compressBuilder.filter(new NotGifFilter());
        compressBuilder.setCompressListener(new FaceCompressListener(this, 28));
        compressBuilder.launch();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Requests dark status-bar icons.
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(true);
        // Fixed colors until applyPalette replaces them.
        int color = this.mContext.getColor(R.color.black);
        this.backgroundColor.setValue(Integer.valueOf(color));
        int color2 = this.mContext.getColor(R.color.colorPrimary);
        this.primaryColor.setValue(Integer.valueOf(color2));
        ImageView imageView = new ImageView(this.mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageResource(com.telnovan.huangmei.R.drawable.face_off);
        imageView.setOnClickListener(new ImageClickListener(this, 0));
        this.bigImageView = imageView;
        String string = getIntent().getStringExtra("url");
        // String.valueOf turns a missing extra into the text "null", so url is never null;
        // submitMerge sends this value as template_url.
        url = String.valueOf(string);
        // The template is shown first, and the listener receives the load outcome for this URL.
        RequestBuilder request = Glide.with(this).load(url).listener(new ImageLoadListener(url, new FaceOffLoadCallback(this, 1)));
        ImageView imageView2 = this.bigImageView;
        if (imageView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivBig");
            throw null;
        }
        // bigImageView was assigned just above, so the uninitialized check cannot fire at this
        // point.
        request.into(imageView2);
        FaceAnyContent content = new FaceAnyContent(this, 0);
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-252160346, true, content));
        // Collection is tied to the activity's lifecycle scope and ends with it.
        ContextRunner.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, (scope, cont) -> FaceAnyStateCollector.collectMergeState(this, cont), 3);
        // The picker opens right away, so a face is asked for as soon as the screen appears.
        this.imagePicker.pick();
    }
}
