package com.telnovan.huangmei.ui.faceoff;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.a;
import com.prinolio.yue.R;
import com.umeng.analytics.MobclickAgent;
import com.telnovan.huangmei.R$drawable;
import com.telnovan.huangmei.ui.image.DisplayBitmapActivity;
import com.telnovan.huangmei.wxapi.WXShareCenter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.MutableState;
import unnamed.StyleConfig;
import unnamed.FilterTagListType;
import unnamed.QueryContext;
import unnamed.QqSdkClient;
import unnamed.ColorPalette;
import unnamed.PrefsStore;
import unnamed.StringUtils;
import unnamed.ImageLoadListener;
import unnamed.ImageClickListener;
import unnamed.FaceOffViewModel;
import unnamed.ContentScaleHolder;
import unnamed.OperaUtils;
import unnamed.ComposableLayout;
import unnamed.ImageCompressor;
import unnamed.ArgPacker;
import unnamed.GsonHolder;
import unnamed.FaceMergeServiceCompanion;
import unnamed.RangeUtils;
import unnamed.FaceMergeService;
import unnamed.AdPreloader;
import unnamed.FaceOffContent;
import unnamed.ComposeKt;
import unnamed.BaseActivity;
import unnamed.ImageRequest;
import unnamed.BaseScaffoldActivity;
import unnamed.FaceOffLoadCallback;
import unnamed.ContextRunner;
import unnamed.Checks;
import unnamed.ImagePicker;
import unnamed.PaletteTarget;
import unnamed.CommonUtils;
import unnamed.GestureMath;
import unnamed.FaceOffStateCollector;
import unnamed.PrefKeys;
import unnamed.ComposeContent;
import unnamed.FaceOffFlowCollector;
import unnamed.EmptyList;
import unnamed.JoinImageTarget;
import unnamed.DramaNoResultKt;
import unnamed.CompressBuilder;
import unnamed.PagingSource;
import unnamed.BitmapHolder;
import unnamed.ActivityScopeProvider;
import unnamed.ImagePickListener;
import unnamed.Prefs;

public final class FaceOffActivity extends BaseScaffoldActivity implements ImagePickListener {
    public static final int defaultIndex = 0;
    public ImageView bigImageView;
    public FaceOffViewModel viewModel;
    public Uri imageUri;
    public final ImagePicker imagePicker = new ImagePicker(this, this);
    public final MutableState backgroundColor = Checks.stateOf(Integer.valueOf(0));
    public final MutableState primaryColor = Checks.stateOf(Integer.valueOf(0));
    public final MutableState surfaceColor = Checks.stateOf(Integer.valueOf(0));
    public final MutableState loadingState = Checks.stateOf(false);
    public final MutableState uploadingState = Checks.stateOf(false);
    public final MutableState filterTags = Checks.stateOf(EmptyList.INSTANCE);
    public final MutableState selectedFilter = Checks.stateOf(EmptyList.INSTANCE);
    public final PagingSource pendingEvents = new PagingSource(0);
    public final PagingSource pendingResults = new PagingSource(0);

    public static final BaseActivity contextOf(FaceOffActivity activity) {
        return activity.mContext;
    }

    public static final void shareToFriends(FaceOffActivity activity) {
        // resultBitmap is static on FaceOffViewModel, so it is shared across instances and
        // outlives this activity until onDestroy recycles it.
        Bitmap bitmap = FaceOffViewModel.resultBitmap;
        BaseActivity baseActivity = activity.mContext;
        if (bitmap == null) {
            if (baseActivity != null) {
                ArgPacker.showToast(baseActivity, "请先选择图片变脸", ComposableLayout.toastStyle(baseActivity));
            }
            activity.launchPicker();
        } else {
            // The shared bitmap is the one already watermarked by loadJoinedImage, once that has
            // run.
            WXShareCenter.Companion.getInstance(baseActivity).shareImage(FaceOffViewModel.resultBitmap, false);
            BaseActivity baseActivity2 = activity.mContext;
            if (baseActivity2 != null) {
                MobclickAgent.onEvent(baseActivity2, "enter_face_merge_share", "微信好友");
            }
        }
    }

    public static final void shareToMoments(FaceOffActivity activity) {
        Bitmap bitmap = FaceOffViewModel.resultBitmap;
        BaseActivity baseActivity = activity.mContext;
        if (bitmap == null) {
            String string = activity.getString(R.string.please_select_image);
            if (baseActivity != null) {
                ArgPacker.showToast(baseActivity, string, ComposableLayout.toastStyle(baseActivity));
            }
            activity.launchPicker();
        } else {
            WXShareCenter.Companion.getInstance(baseActivity).shareImage(FaceOffViewModel.resultBitmap, true);
            BaseActivity baseActivity2 = activity.mContext;
            String label = activity.getString(R.string.wechat_moment);
            if (baseActivity2 != null && label != null) {
                MobclickAgent.onEvent(baseActivity2, "enter_face_merge_share", label);
            }
        }
    }

    public static final void applyPalette(FaceOffActivity activity, ColorPalette palette) {
        palette.getClass();
        int color = activity.mContext.getColor(R.color.huangmei_accent);
        int background = palette.colorFor(PaletteTarget.SECONDARY, color);
        activity.backgroundColor.setValue(Integer.valueOf(background));
        int paletteColor = palette.colorFor(PaletteTarget.PRIMARY, color);
        activity.surfaceColor.setValue(Integer.valueOf(paletteColor));
        activity.primaryColor.setValue(Integer.valueOf(paletteColor));
    }

    /**
     * Shows the merge result; it falls back to asking for a new image when there is no result yet.
     */
    public final void loadJoinedImage() {
        if (FaceOffViewModel.resultBitmap == null) {
            launchPicker();
            return;
        }
        dismissProgress();
        String str = getViewModel().model.joinImage;
        // With no joinImage the local result is watermarked and stored back into resultBitmap, so
        // later shares and previews use the watermarked copy.
        if (str == null || str.length() == 0) {
            Bitmap bitmap = FaceOffViewModel.resultBitmap;
            Bitmap watermark = BitmapFactory.decodeResource(this.mContext.getResources(), R$drawable.ic_face_watermark);
            watermark.getClass();
            BaseActivity baseActivity = this.mContext;
            baseActivity.getClass();
            Bitmap watermarked = ContentScaleHolder.addWatermark(bitmap, watermark, (int) (baseActivity.getResources().getDisplayMetrics().widthPixels * 1.0f));
            FaceOffViewModel.resultBitmap = watermarked;
            ImageView imageView = this.bigImageView;
            if (imageView == null) {
                ComposeKt.throwUninitialized("ivBig");
                throw null;
            }
            imageView.setImageBitmap(watermarked);
            return;
        }
        String str2 = getViewModel().model.joinImage;
        // Values not starting with "http" lose their first two characters before loading; the
        // parse that follows is only attempted and its result and errors are ignored.
        if (!StringUtils.startsWith(str2, "http", false)) {
            // Non-URL values carry a two-character prefix before the path
            str2 = str2.substring(2);
            try {
                Integer.parseInt(str2.substring(0, 1));
            } catch (Exception ignored) {
            }
        }
        // Glide must not start a load for a destroyed activity, so the load is skipped here.
        if (this.mContext.isDestroyed()) {
            return;
        }
        ImageView imageView2 = this.bigImageView;
        if (imageView2 == null) {
            ComposeKt.throwUninitialized("ivBig");
            throw null;
        }
        ImageRequest request = a.e(imageView2).g().load(str2);
        // The result is delivered to JoinImageTarget on the main executor instead of straight into
        // the ImageView.
        request.intoTarget(new JoinImageTarget(this, 0), null, request, RangeUtils.mainExecutor);
    }

    public final void submitMerge() {
        Uri uri = this.imageUri;
        BaseActivity baseActivity = this.mContext;
        String base64 = ContentScaleHolder.toBase64(baseActivity, uri);
        if (base64.equals("")) {
            BaseActivity baseActivity2 = this.mContext;
            if (baseActivity2 != null) {
                ArgPacker.showToast(baseActivity2, "解析图片出错，请更换其他的图片", ComposableLayout.toastStyle(baseActivity2));
            }
            this.uploadingState.setValue(false);
            return;
        }
        // The base64 is kept on the view model because the request map reads it from there.
        getViewModel().mergeBase64 = base64;
        FaceOffViewModel viewModel = getViewModel();
        String str2 = viewModel.model.modelUrl;
        // With no template url no request is sent and mergeLoading is not set, but the analytics
        // event below still fires.
        if (str2 != null) {
            viewModel.mergeLoading.update(null, true);
            // The read count is raised and saved before the merge request, so it counts even if
            // the merge then fails.
            viewModel.model.increment("readCount");
            AdPreloader.save(viewModel.model, null, 3);
            HashMap<String, String> map = new HashMap<>();
            map.put("api_key", "YOUR_API_KEY");
            map.put("api_secret", "YOUR_API_SECRET");
            map.put("template_url", str2);
            map.put("template_rectangle", viewModel.model.faceZone);
            map.put("merge_base64", viewModel.mergeBase64);
            map.put("merge_rate", String.valueOf(50));
            FaceMergeService service = viewModel.service;
            // The service is created lazily on first use and cached on the view model.
            if (service == null) {
                FaceMergeService.Companion.getClass();
                Object value = FaceMergeServiceCompanion.instance.getValue();
                value.getClass();
                service = (FaceMergeService) value;
                viewModel.service = service;
            }
            service.merge(map).enqueue(new QqSdkClient(viewModel, 29));
        }
        BaseActivity baseActivity2 = this.mContext;
        // The event label joins the model id and url so each template can be told apart in
        // analytics.
        String strConcatTwo = CommonUtils.concatTwo(getViewModel().model.modelId, getViewModel().model.modelUrl);
        if (baseActivity2 != null) {
            MobclickAgent.onEvent(baseActivity2, "enter_face_merge_model", strConcatTwo);
        }
    }

    public final void openPreview() {
        Bitmap bitmap = FaceOffViewModel.resultBitmap;
        // With no result yet, an existing pick is reprocessed rather than opening the picker
        // again.
        if (bitmap == null) {
            BaseActivity baseActivity = this.mContext;
            String string = getString(R.string.please_select_image);
            if (baseActivity != null) {
                ArgPacker.showToast(baseActivity, string, ComposableLayout.toastStyle(baseActivity));
            }
            if (this.imageUri == null) {
                launchPicker();
                return;
            } else {
                loadPickedImage();
                return;
            }
        }
        Activity activity = this.ctx;
        activity.getClass();
        // The bitmap is passed through a static holder instead of the Intent, which avoids copying
        // a large bitmap into the Intent extras.
        BitmapHolder.bitmap = bitmap;
        activity.startActivity(new Intent(activity, (Class<?>) DisplayBitmapActivity.class));
    }

    public final void launchPicker() {
        this.imagePicker.pick();
    }

    public final void loadImage(String str) {
        if (isDestroyed()) {
            return;
        }
        ImageRequest request = a.b(this).c(this).l(str).listener(new ImageLoadListener(str, new FaceOffLoadCallback(this, 2)));
        ImageView imageView = this.bigImageView;
        if (imageView == null) {
            ComposeKt.throwUninitialized("ivBig");
            throw null;
        }
        request.into(imageView);
    }

    @Override
    public final void onPickFailed() {
        BaseActivity baseActivity = this.mContext;
        String message = "请选择其他的图片:".concat("");
        if (baseActivity != null) {
            ArgPacker.showToast(baseActivity, message, ComposableLayout.toastStyle(baseActivity));
        }
    }

    @Override
    public final void onImageSelected(Uri uri) {
        this.imageUri = uri;
        loadPickedImage();
    }

    /**
     * Shared by the picker callback and openPreview; a null Uri or empty path makes the user pick
     * again.
     */
    public final void loadPickedImage() {
        Uri uri = this.imageUri;
        if (uri != null) {
            String path = uri.getPath();
            if (path != null && path.length() != 0) {
                // Uploading is flagged before the destroyed check, so it stays set if the activity
                // is gone.
                this.uploadingState.setValue(true);
                if (this.mContext.isDestroyed()) {
                    return;
                }
                CompressBuilder compressBuilder = ImageCompressor.with(this.mContext);
                compressBuilder.load(this.imageUri);
                compressBuilder.ignoreSize = 1000;
                compressBuilder.filter = new DramaNoResultKt(20);
                compressBuilder.listener = new QueryContext(this, 29);
                compressBuilder.launch();
                return;
            }
        }
        BaseActivity baseActivity = this.mContext;
        if (baseActivity != null) {
            ArgPacker.showToast(baseActivity, "请选择图片!", ComposableLayout.toastStyle(baseActivity));
        }
        launchPicker();
    }

    public final FaceOffViewModel getViewModel() {
        FaceOffViewModel faceOffViewModel = this.viewModel;
        if (faceOffViewModel != null) {
            return faceOffViewModel;
        }
        ComposeKt.throwUninitialized("viewModel");
        throw null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The window flags and status bar colour are set before super.onCreate.
        setTranslucentNavigation();
        // 16777215 is 0xFFFFFF with a zero alpha byte, so the status bar is transparent.
        GestureMath.setStatusBarColor(this, 16777215);
        super.onCreate(bundle);
        this.viewModel = new FaceOffViewModel(this);
        int color = this.mContext.getColor(R.color.black);
        this.backgroundColor.setValue(Integer.valueOf(color));
        int color2 = this.mContext.getColor(R.color.colorPrimary);
        this.primaryColor.setValue(Integer.valueOf(color2));
        int color3 = this.mContext.getColor(R.color.background_gray);
        this.surfaceColor.setValue(Integer.valueOf(color3));
        ImageView imageView = new ImageView(this.mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageResource(R$drawable.face_off);
        imageView.setOnClickListener(new ImageClickListener(this, 1));
        this.bigImageView = imageView;
        FaceOffContent content = new FaceOffContent(this, 0);
        ComposeContent.setContent(this, new StyleConfig(content, 1148955142, true));
        ContextRunner.launch(ActivityScopeProvider.scopeOf(this), null, null, new FaceOffStateCollector(this, null), 3);
        FaceOffViewModel viewModel = getViewModel();
        // Model paging restarts at page 1 each time the screen is created.
        viewModel.page = 1;
        viewModel.loadModels();
        PrefsStore prefsStore = Prefs.store;
        String str = (String) Prefs.get(PrefKeys.FACE_FILTER_TAGS, "");
        // An empty stored value falls back to the built-in tag list, so the else branch that uses
        // getGenreTags never runs.
        if (str.length() == 0) {
            str = "[\n  {\"field\": \"\", \"isChecked\": true, \"order\": 0, \"text\": \"全部\"},\n  {\"field\": \"popular\", \"isChecked\": false, \"order\": 1, \"text\": \"最热门\"},\n  {\"field\": \"type\", \"isChecked\": false, \"order\": 2, \"text\": \"双人模式\"},\n  {\"field\": \"genre\", \"isChecked\": false, \"order\": 3, \"text\": \"黄梅戏\"},\n  {\"field\": \"genre\", \"isChecked\": false, \"order\": 4, \"text\": \"越剧\"},\n  {\"field\": \"genre\", \"isChecked\": false, \"order\": 5, \"text\": \"京剧\"},\n  {\"field\": \"tag1\", \"isChecked\": false, \"order\": 6, \"text\": \"五朵金花\"},\n  {\"field\": \"tag1\", \"isChecked\": false, \"order\": 7, \"text\": \"再芬黄梅\"},\n  {\"field\": \"tag\", \"isChecked\": false, \"order\": 8, \"text\": \"龙女\"},\n  {\"field\": \"tag\", \"isChecked\": false, \"order\": 9, \"text\": \"女驸马\"},\n  {\"field\": \"artist\", \"isChecked\": false, \"order\": 10, \"text\": \"王君安\"},\n  {\"field\": \"genre\", \"isChecked\": false, \"order\": 11, \"text\": \"影视明星\"},\n  {\"field\": \"genre\", \"isChecked\": false, \"order\": 12, \"text\": \"其他剧种\"},\n  {\"field\": \"genre\", \"isChecked\": false, \"order\": 13, \"text\": \"古装人物\"},\n  {\"field\": \"genre\", \"isChecked\": false, \"order\": 14, \"text\": \"军装\"}\n]";
        }
        if (str.length() > 0) {
            FaceOffViewModel viewModel2 = getViewModel();
            FilterTagListType filterTagListType = new FilterTagListType();
            Type listType = filterTagListType.getType();
            listType.getClass();
            ArrayList arrayList = (ArrayList) GsonHolder.gson().fromJson(str, listType);
            // Gson can return null here, so an empty list is used to keep filters non-null for the
            // UI.
            if (arrayList == null) {
                arrayList = new ArrayList();
            }
            viewModel2.filters = arrayList;
        } else {
            getViewModel().filters = OperaUtils.getGenreTags();
        }
        ArrayList arrayList2 = getViewModel().filters;
        this.filterTags.setValue(arrayList2);
        ContextRunner.launch(ActivityScopeProvider.scopeOf(this), null, null, new FaceOffFlowCollector(this, null), 3);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The result bitmap is recycled and cleared when the activity is destroyed, so a static
        // reference does not hold a recycled bitmap; any holder still pointing to it must not draw
        // it afterward.
        Bitmap bitmap = FaceOffViewModel.resultBitmap;
        if (bitmap != null) {
            bitmap.recycle();
        }
        FaceOffViewModel.resultBitmap = null;
    }
}
