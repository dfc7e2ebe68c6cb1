package com.telnovan.huangmei.ui.faceoff;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.a;
import com.prinolio.yue.R;
import com.umeng.analytics.MobclickAgent;
import com.telnovan.huangmei.R$drawable;
import com.telnovan.huangmei.wxapi.WXShareCenter;

import java.util.HashMap;

import unnamed.MutableState;
import unnamed.StyleConfig;
import unnamed.QueryContext;
import unnamed.ColorPalette;
import unnamed.ImageLoadListener;
import unnamed.ImageClickListener;
import unnamed.ContentScaleHolder;
import unnamed.OperaUtils;
import unnamed.ComposableLayout;
import unnamed.ImageCompressor;
import unnamed.FaceAnyAction;
import unnamed.FaceAnyContent;
import unnamed.LazyValue;
import unnamed.FaceAnyStateCollector;
import unnamed.ArgPacker;
import unnamed.MergeUiState;
import unnamed.DispatchingCallback;
import unnamed.FaceTransformRequest;
import unnamed.FaceEditViewModel;
import unnamed.ComposeKt;
import unnamed.BaseActivity;
import unnamed.ImageRequest;
import unnamed.MutableStateFlow;
import unnamed.ComposerHelper;
import unnamed.ContextRunner;
import unnamed.Checks;
import unnamed.ImagePicker;
import unnamed.PaletteTarget;
import unnamed.GestureMath;
import unnamed.ComposeContent;
import unnamed.DramaNoResultKt;
import unnamed.CompressBuilder;
import unnamed.ActivityScopeProvider;
import unnamed.ImagePickListener;

public final class FaceAnyActivity extends BaseActivity implements ImagePickListener {
    public static final int defaultIndex = 0;

    public ImageView bigImageView;
    public Uri imageUri;
    public Bitmap mergedBitmap;
    public int lastStep;
    public int lastLevel;

    public final ImagePicker imagePicker = new ImagePicker(this, this);

    public final LazyValue viewModel = new LazyValue(new FaceAnyAction(this, 1), null, 2, null);

    public final MutableState backgroundColor = Checks.stateOf(Integer.valueOf(0));
    public final MutableState primaryColor = Checks.stateOf(Integer.valueOf(0));
    public final MutableState loadingState = Checks.stateOf(false);
    public final MutableState busyState = Checks.stateOf(false);
    public String url = "";
    public final int mergeRate = 50;

    public static final BaseActivity contextOf(FaceAnyActivity activity) {
        return activity.mContext;
    }

    /**
     * Shares the merged result to moments, then logs the share event with the localized channel
     * label.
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
     * Both colours take the palette's primary swatch, with black as the fallback when the palette
     * has none.
     */
    public static final void applyPalette(FaceAnyActivity activity, ColorPalette palette) {
        palette.getClass();
        int color = activity.mContext.getColor(R.color.black);
        int paletteColor = palette.colorFor(PaletteTarget.PRIMARY, color);
        activity.backgroundColor.setValue(Integer.valueOf(paletteColor));
        activity.primaryColor.setValue(Integer.valueOf(paletteColor));
    }

    /**
     * Sends the picked image and the template url from the intent to the merge request, with the
     * merge rate fixed at 50.
     */
    public final void submitMerge() {
        Uri uri = this.imageUri;
        BaseActivity baseActivity = this.mContext;
        String base64 = ContentScaleHolder.toBase64(baseActivity, uri);
        // An empty string means the picked image could not be encoded; loading is cleared here
        // because no request will be sent to clear it later.
        if (base64.equals("")) {
            BaseActivity baseActivity2 = this.mContext;
            if (baseActivity2 != null) {
                ArgPacker.showToast(baseActivity2, "解析图片出错，请更换其他的图片", ComposableLayout.toastStyle(baseActivity2));
            }
            this.loadingState.setValue(false);
            return;
        }
        FaceEditViewModel faceEditViewModel = (FaceEditViewModel) this.viewModel.getValue();
        String str = this.url;
        faceEditViewModel.getClass();
        str.getClass();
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
        while (!stateFlow.compareAndSet(value, updated)) {
            value = stateFlow.getValue();
            current = (MergeUiState) value;
            updated = MergeUiState.copy(current, true, null, 0, null, 0, 30);
        }
        ContextRunner.launch(ComposerHelper.viewModelScopeOf(faceEditViewModel), null, null, new FaceTransformRequest(faceEditViewModel, map, null), 3);
    }

    public final void applyMergeState(MergeUiState state) {
        this.loadingState.setValue(Boolean.valueOf(state.loading));
        int imageVersion = state.imageVersion;
        // imageVersion and messageVersion act as change counters, so a re-emitted state with the
        // same version does not redecode the image or show the toast again.
        if (imageVersion != this.lastStep) {
            String image = state.image;
            if (image != null) {
                // The version is recorded before decoding, so an image that fails to decode is not
                // retried on later emissions of the same state.
                this.lastStep = imageVersion;
                Bitmap decodedBitmap = OperaUtils.decodeBase64Bitmap(image);
                if (decodedBitmap != null) {
                    Bitmap watermark = BitmapFactory.decodeResource(this.mContext.getResources(), R$drawable.ic_face_watermark);
                    watermark.getClass();
                    BaseActivity baseActivity = this.mContext;
                    baseActivity.getClass();
                    // The watermark is scaled to the full screen width in pixels; the 1.0f factor
                    // leaves the width unchanged, e.g. 1080 stays 1080.
                    Bitmap watermarked = ContentScaleHolder.addWatermark(decodedBitmap, watermark, (int) (baseActivity.getResources().getDisplayMetrics().widthPixels * 1.0f));
                    if (watermarked != null) {
                        // mergedBitmap is what both share methods send, so it only changes once a
                        // watermarked result exists.
                        this.mergedBitmap = watermarked;
                        ImageView imageView = this.bigImageView;
                        if (imageView == null) {
                            ComposeKt.throwUninitialized("ivBig");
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
                this.lastLevel = messageVersion;
                BaseActivity baseActivity2 = this.ctx;
                if (baseActivity2 != null) {
                    ArgPacker.showToast(baseActivity2, message, ComposableLayout.toastStyle(baseActivity2));
                }
            }
        }
    }

    @Override
    public final void onPickFailed() {
        BaseActivity baseActivity = this.ctx;
        String message = "变装失败，请更换其他图片或稍后重试:".concat("");
        if (baseActivity != null) {
            ArgPacker.showToast(baseActivity, message, ComposableLayout.toastStyle(baseActivity));
        }
    }

    @Override
    public final void onImageSelected(Uri uri) {
        this.imageUri = uri;
        String path = uri.getPath();
        // A Uri with no path is treated as no selection, and the picker is reopened straight away.
        if (path == null || path.length() == 0) {
            BaseActivity baseActivity = this.mContext;
            if (baseActivity != null) {
                ArgPacker.showToast(baseActivity, "请选择图片!", ComposableLayout.toastStyle(baseActivity));
            }
            this.imagePicker.pick();
            return;
        }
        this.loadingState.setValue(true);
        // Loading is shown before this check, so it stays on if the activity is already destroyed.
        if (this.mContext.isDestroyed()) {
            return;
        }
        CompressBuilder compressBuilder = ImageCompressor.with(this.mContext);
        compressBuilder.load(this.imageUri);
        // Files at or under this size are left uncompressed by the compressor.
        compressBuilder.ignoreSize = 1000;
        compressBuilder.filter = new DramaNoResultKt(19);
        compressBuilder.listener = new QueryContext(this, 28);
        compressBuilder.launch();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        GestureMath.applyLightStatusBar(this);
        int color = this.mContext.getColor(R.color.black);
        this.backgroundColor.setValue(Integer.valueOf(color));
        int color2 = this.mContext.getColor(R.color.colorPrimary);
        this.primaryColor.setValue(Integer.valueOf(color2));
        ImageView imageView = new ImageView(this.mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageResource(R$drawable.face_off);
        imageView.setOnClickListener(new ImageClickListener(this, 0));
        this.bigImageView = imageView;
        // String.valueOf turns a missing extra into the text "null", so url is never null.
        String string = getIntent().getStringExtra("url");
        url = String.valueOf(string);
        ImageRequest request = a.b(this).c(this).l(url).listener(new ImageLoadListener(url, new DispatchingCallback(this, 1)));
        ImageView imageView2 = this.bigImageView;
        if (imageView2 == null) {
            ComposeKt.throwUninitialized("ivBig");
            throw null;
        }
        request.into(imageView2);
        FaceAnyContent content = new FaceAnyContent(this, 0);
        ComposeContent.setContent(this, new StyleConfig(content, -252160346, true));
        ContextRunner.launch(ActivityScopeProvider.scopeOf(this), null, null, new FaceAnyStateCollector(this, null), 3);
        // The picker opens as soon as the screen is built; the template image loads in parallel.
        this.imagePicker.pick();
    }
}
