/*
 * Lets the user choose a template from a filterable list and merge a picked face photo into it
 * through a remote merge service. FaceOffViewModel holds the templates, filter tags, selected
 * model and paging. The merged picture lives in the static FaceOffViewModel.resultBitmap, which
 * the share methods, openPreview and loadJoinedImage read and onDestroy recycles. A picked photo
 * goes to loadPickedImage for Luban compression, and submitMerge sends it with the selected
 * template's URL and face zone; responses go to FaceMergeCallback. The view model's loading and
 * mergeLoading flows are collected in the lifecycle scope, and snapshot states for colors, flags
 * and tag lists feed the Compose content.
 */
package com.telnovan.huangmei.ui.faceoff;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.palette.graphics.Palette;
import androidx.palette.graphics.Target;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.prinolio.yue.R;
import com.umeng.analytics.MobclickAgent;
import com.telnovan.huangmei.data.model.FaceMergeTag;
import com.telnovan.huangmei.ui.image.DisplayBitmapActivity;
import com.telnovan.huangmei.utils.ImageUtils;
import com.telnovan.huangmei.wxapi.WXShareCenter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import top.zibin.luban.Luban;

import unnamed.FilterTagListType;
import unnamed.FaceCompressListener;
import unnamed.FaceMergeCallback;
import unnamed.ImageLoadListener;
import unnamed.ImageClickListener;
import unnamed.FaceOffViewModel;
import unnamed.OperaUtils;
import unnamed.GsonProvider;
import unnamed.FaceMergeService;
import unnamed.AdPreloader;
import unnamed.FaceOffContent;
import unnamed.BaseActivity;
import unnamed.BaseScaffoldActivity;
import unnamed.FaceOffLoadCallback;
import unnamed.ContextRunner;
import unnamed.ImagePicker;
import unnamed.FaceOffStateCollector;
import unnamed.PrefKeys;
import unnamed.JoinImageTarget;
import unnamed.NotGifFilter;
import unnamed.BitmapHolder;
import unnamed.ImagePickListener;
import unnamed.Prefs;
import unnamed.PreferencesCache;
import unnamed.Toasts;

public final class FaceOffActivity extends BaseScaffoldActivity implements ImagePickListener {
    public static final int defaultIndex = 0;
    /**
     * Created in onCreate; loadJoinedImage and loadImage throw if they reach it before that.
     */
    public ImageView bigImageView;
    /**
     * Assigned in onCreate after super.onCreate and read only through getViewModel, which throws
     * while it is null.
     */
    public FaceOffViewModel viewModel;
    public Uri imageUri;
    public final ImagePicker imagePicker = new ImagePicker(this, this);
    public final MutableState backgroundColor = SnapshotStateKt.mutableStateOf(Integer.valueOf(0), SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState primaryColor = SnapshotStateKt.mutableStateOf(Integer.valueOf(0), SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState surfaceColor = SnapshotStateKt.mutableStateOf(Integer.valueOf(0), SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState loadingState = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    /**
     * Turned on when loadPickedImage starts compressing a photo; submitMerge turns it off when
     * encoding fails.
     */
    public final MutableState uploadingState = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    /**
     * filterTags mirrors viewModel.filters for the tag row; selectedFilter receives a copy of the
     * view model's results in selectModel.
     */
    public final MutableState filterTags = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState selectedFilter = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
    public final MutableIntState pendingEvents = SnapshotIntStateKt.mutableIntStateOf(0);
    public final MutableIntState pendingResults = SnapshotIntStateKt.mutableIntStateOf(0);

    public static final BaseActivity contextOf(FaceOffActivity activity) {
        return activity.mContext;
    }

    /**
     * With no merge result yet, the user is told and the picker opens instead of sharing.
     * Otherwise the static result goes to WeChat with false, the friends target, and the event is
     * logged with a fixed label.
     */
    public static final void shareToFriends(FaceOffActivity activity) {
        Bitmap bitmap = FaceOffViewModel.resultBitmap;
        BaseActivity baseActivity = activity.mContext;
        if (bitmap == null) {
            if (baseActivity != null) {
                Toasts.showToast(baseActivity, "请先选择图片变脸", ContextCompat.getMainExecutor(baseActivity));
            }
            activity.launchPicker();
        } else {
            WXShareCenter.Companion.getInstance(baseActivity).shareImage(FaceOffViewModel.resultBitmap, false);
            BaseActivity baseActivity2 = activity.mContext;
            if (baseActivity2 != null) {
                MobclickAgent.onEvent(baseActivity2, "enter_face_merge_share", "微信好友");
            }
        }
    }

    /**
     * Same check as shareToFriends, but the prompt comes from a string resource and true selects
     * the Moments target.
     */
    public static final void shareToMoments(FaceOffActivity activity) {
        Bitmap bitmap = FaceOffViewModel.resultBitmap;
        BaseActivity baseActivity = activity.mContext;
        if (bitmap == null) {
            String string = activity.getString(R.string.please_select_image);
            if (baseActivity != null) {
                Toasts.showToast(baseActivity, string, ContextCompat.getMainExecutor(baseActivity));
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

    /**
     * Background takes the dark muted swatch, while surface and primary both take the light
     * vibrant one; each falls back to the accent color when the palette lacks that swatch.
     */
    public static final void applyPalette(FaceOffActivity activity, Palette palette) {
        palette.getClass();
        int color = activity.mContext.getColor(R.color.huangmei_accent);
        int background = palette.getColorForTarget(Target.DARK_MUTED, color);
        activity.backgroundColor.setValue(Integer.valueOf(background));
        int paletteColor = palette.getColorForTarget(Target.LIGHT_VIBRANT, color);
        activity.surfaceColor.setValue(Integer.valueOf(paletteColor));
        activity.primaryColor.setValue(Integer.valueOf(paletteColor));
    }

    /**
     * With no result the picker opens. Otherwise the progress closes and the picture comes either
     * from the local result, watermarked, or from the model's joinImage loaded with Glide.
     */
    public final void loadJoinedImage() {
        if (FaceOffViewModel.resultBitmap == null) {
            launchPicker();
            return;
        }
        dismissProgress();
        String str = getViewModel().model.joinImage;
        // No joinImage: the local result is watermarked and the static reference is replaced by
        // the watermarked copy, so later share and preview calls use it.
        if (str == null || str.length() == 0) {
            Bitmap bitmap = FaceOffViewModel.resultBitmap;
            Bitmap watermark = BitmapFactory.decodeResource(this.mContext.getResources(), com.telnovan.huangmei.R.drawable.ic_face_watermark);
            watermark.getClass();
            BaseActivity baseActivity = this.mContext;
            baseActivity.getClass();
            Bitmap watermarked = ImageUtils.drawWatermark(bitmap, watermark, (int) (baseActivity.getResources().getDisplayMetrics().widthPixels * 1.0f));
            FaceOffViewModel.resultBitmap = watermarked;
            ImageView imageView = this.bigImageView;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivBig");
                throw null;
            }
            imageView.setImageBitmap(watermarked);
            return;
        }
        String str2 = getViewModel().model.joinImage;
        // The check is case-sensitive, so only values starting with lowercase http are used
        // unchanged; for example "ab/x.png" becomes "/x.png".
        if (!StringsKt.startsWith(str2, "http", false)) {
            // Non-URL values carry a two-character prefix before the path
            str2 = str2.substring(2);
            try {
                Integer.parseInt(str2.substring(0, 1));
            } catch (Exception ignored) {
            }
        }
        // Glide rejects loads tied to a destroyed activity, so the load is skipped once it is
        // gone.
        if (this.mContext.isDestroyed()) {
            return;
        }
        ImageView imageView2 = this.bigImageView;
        if (imageView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivBig");
            throw null;
        }
        RequestBuilder<Bitmap> request = Glide.with(imageView2).asBitmap().load(str2);
        // The picture arrives asynchronously in JoinImageTarget rather than directly in
        // bigImageView.
        request.into(new JoinImageTarget(this, 0));
    }

    /**
     * Reads imageUri, so a photo must have been picked; an empty Base64 string means it could not
     * be read and ends the call with uploading cleared.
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
            this.uploadingState.setValue(false);
            return;
        }
        // Stored on the view model, and the request map below reads it back from there.
        getViewModel().mergeBase64 = base64;
        FaceOffViewModel viewModel = getViewModel();
        String str2 = viewModel.model.modelUrl;
        // Without a model URL no request is sent, but the analytics event below still fires.
        if (str2 != null) {
            viewModel.mergeLoading.setValue(true);
            // Each merge attempt bumps the model's readCount and saves the model before the
            // request goes out.
            viewModel.model.increment("readCount");
            AdPreloader.save(viewModel.model, null, 3);
            HashMap<String, String> map = new HashMap<>();
            map.put("api_key", "YOUR_API_KEY");
            map.put("api_secret", "YOUR_API_SECRET");
            map.put("template_url", str2);
            map.put("template_rectangle", viewModel.model.faceZone);
            map.put("merge_base64", viewModel.mergeBase64);
            map.put("merge_rate", String.valueOf(50));
            // The service is fetched once and cached on the view model for later merges.
            FaceMergeService service = viewModel.service;
            if (service == null) {
                FaceMergeService.Companion.getClass();
                Object value = FaceMergeService.getInstance();
                value.getClass();
                service = (FaceMergeService) value;
                viewModel.service = service;
            }
            // enqueue returns at once; FaceMergeCallback receives the response together with the
            // view model.
            service.merge(map).enqueue(new FaceMergeCallback(viewModel));
        }
        BaseActivity baseActivity2 = this.mContext;
        // stringPlus joins id and URL and writes null as the text "null"; for example, id "12" and
        // URL "u" give "12u".
        String strConcatTwo = Intrinsics.stringPlus(getViewModel().model.modelId, getViewModel().model.modelUrl);
        if (baseActivity2 != null) {
            MobclickAgent.onEvent(baseActivity2, "enter_face_merge_model", strConcatTwo);
        }
    }

    /**
     * Without a result the user is told, then either the picker opens or, when a photo was already
     * picked, its processing restarts through loadPickedImage.
     */
    public final void openPreview() {
        Bitmap bitmap = FaceOffViewModel.resultBitmap;
        if (bitmap == null) {
            BaseActivity baseActivity = this.mContext;
            String string = getString(R.string.please_select_image);
            if (baseActivity != null) {
                Toasts.showToast(baseActivity, string, ContextCompat.getMainExecutor(baseActivity));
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
        // The bitmap is handed over through the static BitmapHolder rather than the Intent, so it
        // must be set before the new activity starts.
        BitmapHolder.bitmap = bitmap;
        activity.startActivity(new Intent(activity, (Class<?>) DisplayBitmapActivity.class));
    }

    public final void launchPicker() {
        this.imagePicker.pick();
    }

    /**
     * Shows a template picture by URL in bigImageView; the listener gets the load outcome for that
     * URL.
     */
    public final void loadImage(String str) {
        if (isDestroyed()) {
            return;
        }
        RequestBuilder request = Glide.with(this).load(str).listener(new ImageLoadListener(str, new FaceOffLoadCallback(this, 2)));
        ImageView imageView = this.bigImageView;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivBig");
            throw null;
        }
        request.into(imageView);
    }

    @Override
    public final void onPickFailed() {
        // Only a toast; the picker stays closed until the user acts.
        BaseActivity baseActivity = this.mContext;
        String message = "请选择其他的图片:".concat("");
        if (baseActivity != null) {
            Toasts.showToast(baseActivity, message, ContextCompat.getMainExecutor(baseActivity));
        }
    }

    @Override
    public final void onImageSelected(Uri uri) {
        // Stored first because loadPickedImage and submitMerge both read imageUri rather than take
        // a parameter.
        this.imageUri = uri;
        loadPickedImage();
    }

    /**
     * Compresses the picked photo with Luban. When no URI or no path is set, it tells the user and
     * reopens the picker instead.
     */
    public final void loadPickedImage() {
        Uri uri = this.imageUri;
        if (uri != null) {
            String path = uri.getPath();
            if (path != null && path.length() != 0) {
                // Uploading goes on before the destroyed check, so it stays on if the activity is
                // already gone.
                this.uploadingState.setValue(true);
                if (this.mContext.isDestroyed()) {
                    return;
                }
                Luban.Builder compressBuilder = Luban.with(this.mContext);
                compressBuilder.load(this.imageUri);
                // Luban skips compressing files under 1000 KB.
                compressBuilder.ignoreBy(1000);
                compressBuilder.filter(new NotGifFilter());
                compressBuilder.setCompressListener(new FaceCompressListener(this, 29));
                compressBuilder.launch();
                return;
            }
        }
        BaseActivity baseActivity = this.mContext;
        if (baseActivity != null) {
            Toasts.showToast(baseActivity, "请选择图片!", ContextCompat.getMainExecutor(baseActivity));
        }
        launchPicker();
    }

    public final FaceOffViewModel getViewModel() {
        FaceOffViewModel faceOffViewModel = this.viewModel;
        if (faceOffViewModel != null) {
            return faceOffViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Window flags are set before super.onCreate runs.
        setTranslucentNavigation();
        getWindow().setStatusBarColor(16777215);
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
        imageView.setImageResource(com.telnovan.huangmei.R.drawable.face_off);
        imageView.setOnClickListener(new ImageClickListener(this, 1));
        this.bigImageView = imageView;
        FaceOffContent content = new FaceOffContent(this, 0);
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(1148955142, true, content));
        // Loading changes from the view model are collected for the activity's lifetime by a
        // FaceOffStateCollector.
        ContextRunner.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, (scope, cont) -> getViewModel().loading.collect(new FaceOffStateCollector(this, 0), cont), 3);
        FaceOffViewModel viewModel = getViewModel();
        // Loading restarts from the first page of models.
        viewModel.page = 1;
        viewModel.loadModels();
        PreferencesCache prefsStore = PreferencesCache.INSTANCE;
        // Tags stored under FACE_FILTER_TAGS take precedence; an empty stored value falls back to
        // the built-in JSON list of fifteen tags, in which only the first is checked.
        String str = Prefs.get(PrefKeys.FACE_FILTER_TAGS, "");
        if (str.length() == 0) {
            str = "[\n  {\"field\": \"\", \"isChecked\": true, \"order\": 0, \"text\": \"全部\"},\n  {\"field\": \"popular\", \"isChecked\": false, \"order\": 1, \"text\": \"最热门\"},\n  {\"field\": \"type\", \"isChecked\": false, \"order\": 2, \"text\": \"双人模式\"},\n  {\"field\": \"genre\", \"isChecked\": false, \"order\": 3, \"text\": \"黄梅戏\"},\n  {\"field\": \"genre\", \"isChecked\": false, \"order\": 4, \"text\": \"越剧\"},\n  {\"field\": \"genre\", \"isChecked\": false, \"order\": 5, \"text\": \"京剧\"},\n  {\"field\": \"tag1\", \"isChecked\": false, \"order\": 6, \"text\": \"五朵金花\"},\n  {\"field\": \"tag1\", \"isChecked\": false, \"order\": 7, \"text\": \"再芬黄梅\"},\n  {\"field\": \"tag\", \"isChecked\": false, \"order\": 8, \"text\": \"龙女\"},\n  {\"field\": \"tag\", \"isChecked\": false, \"order\": 9, \"text\": \"女驸马\"},\n  {\"field\": \"artist\", \"isChecked\": false, \"order\": 10, \"text\": \"王君安\"},\n  {\"field\": \"genre\", \"isChecked\": false, \"order\": 11, \"text\": \"影视明星\"},\n  {\"field\": \"genre\", \"isChecked\": false, \"order\": 12, \"text\": \"其他剧种\"},\n  {\"field\": \"genre\", \"isChecked\": false, \"order\": 13, \"text\": \"古装人物\"},\n  {\"field\": \"genre\", \"isChecked\": false, \"order\": 14, \"text\": \"军装\"}\n]";
        }
        if (str.length() > 0) {
            FaceOffViewModel viewModel2 = getViewModel();
            FilterTagListType filterTagListType = new FilterTagListType();
            Type listType = filterTagListType.getType();
            listType.getClass();
            // Gson parses the JSON into the list type that FilterTagListType supplies; a null
            // result becomes an empty list.
            ArrayList arrayList = (ArrayList) GsonProvider.get().fromJson(str, listType);
            if (arrayList == null) {
                arrayList = new ArrayList();
            }
            viewModel2.filters = arrayList;
        } else {
            getViewModel().filters = OperaUtils.getGenreTags();
        }
        ArrayList<FaceMergeTag> arrayList2 = getViewModel().filters;
        // The state receives the view model's own list, so both share the same tag objects.
        this.filterTags.setValue(arrayList2);
        // A second collector follows mergeLoading, the flag submitMerge raises before sending a
        // request.
        ContextRunner.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, (scope, cont) -> getViewModel().mergeLoading.collect(new FaceOffStateCollector(this, 1), cont), 3);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The result bitmap is static and outlives the activity. It is recycled and cleared here
        // so the next screen starts with no result, and the share and preview methods ask for a
        // picture again.
        Bitmap bitmap = FaceOffViewModel.resultBitmap;
        if (bitmap != null) {
            bitmap.recycle();
        }
        FaceOffViewModel.resultBitmap = null;
    }

    /** A merge request ended: the progress closes, and a merged picture is shown. */
    public final void onUploadStopped() {
        dismissProgressDialog();
        // Without a result nothing more happens, so the picker is not reopened here even though
        // loadJoinedImage would open it.
        if (FaceOffViewModel.resultBitmap != null) {
            loadJoinedImage();
        }
    }

    /** Checks one filter tag and loads its models from the first page. */
    public final void selectTag(int index) {
        // Only the tag at index is checked and all others are cleared; for example, index 2 on
        // three tags gives false, false, true. An index outside the list leaves every tag
        // unchecked.
        ArrayList<FaceMergeTag> filters = getViewModel().filters;
        for (int i = 0; i < filters.size(); i++) {
            filters.get(i).setChecked(i == index);
        }
        this.filterTags.setValue(new ArrayList<>(filters));
        // Loading starts again at page 1 for the new filter.
        getViewModel().page = 1;
        getViewModel().loadModels();
    }

    /** Chooses a model for the next merge and shows it. */
    public final void selectModel(int index) {
        getViewModel().select(index);
        // selectedFilter gets a copy of results taken after select has run.
        this.selectedFilter.setValue(new ArrayList<>(getViewModel().results));
        loadImage(getViewModel().model.modelUrl);
    }
}
