package com.telnovan.huangmei.ui.user;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import cn.bmob.v3.BmobUser;

import com.bumptech.glide.Glide;
import com.prinolio.yue.R;
import com.telnovan.huangmei.data.model.User;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ActionClickListener;
import unnamed.ActionQueueViewModel;
import unnamed.ActivityScopeProvider;
import unnamed.AlertParams;
import unnamed.AppVersionSignature;
import unnamed.ArgPacker;
import unnamed.BaseActivity;
import unnamed.BaseRequestOptions;
import unnamed.Brush;
import unnamed.CenterInside;
import unnamed.Checks;
import unnamed.CircleCrop;
import unnamed.ColorResources;
import unnamed.ComposableLayout;
import unnamed.ComposeKt;
import unnamed.ComposeSetup;
import unnamed.ComposerHelper;
import unnamed.ContextRunner;
import unnamed.CornerSize;
import unnamed.CornerTreatment;
import unnamed.CoroutineErrors;
import unnamed.DownsampleStrategy;
import unnamed.EdgeTreatment;
import unnamed.GestureMath;
import unnamed.HashedIntKey;
import unnamed.Key;
import unnamed.LogoutListener;
import unnamed.MultiPurposeHolder;
import unnamed.MutableState;
import unnamed.PickAvatarListener;
import unnamed.PickerBuilder;
import unnamed.PickerLauncher;
import unnamed.ProfileContent;
import unnamed.RefreshActionsCoroutine;
import unnamed.RequestBuilder;
import unnamed.RequestManager;
import unnamed.RequestOptions;
import unnamed.Shape;
import unnamed.ShapeAppearanceModel;
import unnamed.SignatureCache;
import unnamed.StringKey;
import unnamed.StyleConfig;
import unnamed.UserInfoPresenter;
import unnamed.UserInfoStartCoroutine;
import unnamed.UserInfoView;
import unnamed.ViewModelDelegate;
import unnamed.ViewModelInitializer;

// 用户信息页面：头像与按钮在此创建，界面由 Compose 构建。
public final class UserInfoActivity extends BaseActivity implements UserInfoView {

    public Uri avatarUri;

    public int imageWidth;

    public int imageHeight;

    public Shape ivAvatar;

    public Brush btnE;

    public Brush btnLogout;

    public final UserInfoPresenter presenter = new UserInfoPresenter(this, this);

    /**
     * Opens phone binding unless the current user exists and is marked verified. A null user or a
     * null flag both count as unverified.
     */
    public static final void redirectToBindPhone(UserInfoActivity activity) {
        BmobUser user = activity.currentUser;
        if (user == null ? true : !ComposeKt.areEqual(user.getMobilePhoneNumberVerified(), Boolean.TRUE)) {
            BaseActivity context = activity.mContext;
            context.startActivity(new Intent(context, BindPhoneActivity.class));
        }
    }

    public final void showLogoutDialog() {
        MultiPurposeHolder builder = new MultiPurposeHolder(this.mContext, 0);
        AlertParams params = (AlertParams) builder.data;
        params.message = "确定登出帐号？ ";
        params.cancelable = true;
        builder.setNegativeButton("取消", null);
        // Only the positive button acts. Cancel and dismissal leave the session unchanged.
        builder.setPositiveButton("👋确定", new LogoutListener(this, 3));
        builder.createDialog().show();
    }

    public final void pickAvatar() {
        ColorResources.openPicker(this.mContext, this.avatarUri, "user-profile", new PickAvatarListener(this, 18));
    }

    @Override
    public final void showToast() {
        BaseActivity context = this.mContext;
        if (context != null) {
            ArgPacker.show(context, "", ComposableLayout.mainExecutor(context));
        }
    }

    @Override
    public final void setAvatar(Uri uri) {
        // The stored uri is also the source for the cropper started below, so it is set first.
        this.avatarUri = uri;
        RequestManager manager = Glide.getRetriever(this).get(this);
        Uri source = this.avatarUri;
        RequestBuilder request = manager.as(Drawable.class);
        RequestBuilder builder = request.load(source);
        // android.resource 资源按主题、界面夜间模式与应用版本加签名
        if (source != null && "android.resource".equals(source.getScheme())) {
            Context context = request.context;
            BaseRequestOptions themed = (RequestBuilder) builder.theme(context.getTheme());
            String packageName = context.getPackageName();
            // There is one version key per package name, shared across calls.
            ConcurrentHashMap keys = AppVersionSignature.packageNameToKey;
            Key key = (Key) keys.get(packageName);
            if (key == null) {
                PackageInfo packageInfo;
                try {
                    packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
                    packageInfo = null;
                }
                // If package info cannot be read, a random UUID is used, so that key matches no
                // earlier cache entry.
                String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
                StringKey versionKey = new StringKey(version);
                // putIfAbsent keeps whichever key was stored first when two threads race. The
                // local key is used only if none existed.
                key = (Key) keys.putIfAbsent(packageName, versionKey);
                if (key == null) {
                    key = versionKey;
                }
            }
            // 0x30 keeps only the night-mode bits of uiMode. Two configurations that differ only
            // in other bits give the same signature.
            int nightMode = context.getResources().getConfiguration().uiMode & 0x30;
            builder = (RequestBuilder) themed.signature(new HashedIntKey(nightMode, key));
        }
        BaseRequestOptions options = new RequestOptions();
        DownsampleStrategy strategy = DownsampleStrategy.CENTER_INSIDE;
        // The image is first scaled down to fit, then cropped to a circle.
        RequestBuilder target = builder.apply(((RequestOptions) options.scaleOnlyTransform(strategy, new CenterInside(), true)).transform(strategy, new CircleCrop()));
        target.into(this.ivAvatar);
        PickerBuilder pickerBuilder = PickerLauncher.create(this.mContext);
        pickerBuilder.setSource(this.avatarUri);
        // The cropper is limited to 300.
        pickerBuilder.sizeLimit = 300;
        pickerBuilder.onError = new CoroutineErrors(19);
        pickerBuilder.onResult = new SignatureCache(this, 18);
        pickerBuilder.start();
    }

    public User currentUser;

    /**
     * Created lazily through the delegate. The first call to getValue in onResume builds it.
     */
    public final ViewModelDelegate viewModel = new ViewModelDelegate(new ViewModelInitializer(this, 0), null, 2, null);

    public final MutableState<String> nicknameState = Checks.mutableStateOf("");

    public final MutableState<String> signatureState = Checks.mutableStateOf("");

    public final MutableState<String> birthdayState = Checks.mutableStateOf("");

    public final MutableState<String> regionState = Checks.mutableStateOf("");
    public final MutableState<Boolean> verifiedState = Checks.mutableStateOf(false);
    public final MutableState<Boolean> bindState = Checks.mutableStateOf(false);
    public String avatarUrl = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentNavigation();
        GestureMath.setStatusBarColor(this, this.mContext.getColor(R.color.transparent));
        // Density converts dp to pixels. For example, at density 3.0 the 2dp stroke below is 6px.
        float density = this.getResources().getDisplayMetrics().density;
        Shape shape = new Shape(this.mContext);
        CornerTreatment topLeftCorner = new CornerTreatment();
        CornerTreatment topRightCorner = new CornerTreatment();
        CornerTreatment bottomRightCorner = new CornerTreatment();
        CornerTreatment bottomLeftCorner = new CornerTreatment();
        EdgeTreatment topEdge = new EdgeTreatment(0);
        EdgeTreatment rightEdge = new EdgeTreatment(0);
        EdgeTreatment bottomEdge = new EdgeTreatment(0);
        EdgeTreatment leftEdge = new EdgeTreatment(0);
        // A relative corner size of 0.5 on every corner makes the avatar outline round.
        CornerSize cornerSize = new CornerSize(0.5F);
        ShapeAppearanceModel model = new ShapeAppearanceModel();
        model.topLeftCorner = topLeftCorner;
        model.topRightCorner = topRightCorner;
        model.bottomRightCorner = bottomRightCorner;
        model.bottomLeftCorner = bottomLeftCorner;
        model.topLeftCornerSize = cornerSize;
        model.topRightCornerSize = cornerSize;
        model.bottomRightCornerSize = cornerSize;
        model.bottomLeftCornerSize = cornerSize;
        model.topEdge = topEdge;
        model.rightEdge = rightEdge;
        model.bottomEdge = bottomEdge;
        model.leftEdge = leftEdge;
        shape.setShapeAppearanceModel(model);
        shape.setStrokeColor(ColorStateList.valueOf(this.mContext.getColor(R.color.white)));
        shape.setStrokeWidth(2.0f * density);
        shape.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The logo shows until setAvatar loads a real image.
        shape.setImageResource(com.telnovan.huangmei.R.drawable.logo);
        // The listener index chooses the action: 0 for the avatar, 1 for the edit button, 2 for
        // logout.
        shape.setOnClickListener(new ActionClickListener(this, 0));
        this.ivAvatar = shape;
        Brush editButton = new Brush(this.mContext);
        editButton.setBackgroundResource(com.telnovan.huangmei.R.drawable.selector_btn_primary);
        editButton.setTextColor(this.mContext.getColor(R.color.white));
        editButton.setTextSize(12.0f);
        editButton.setMinWidth(0);
        editButton.setMinHeight(0);
        editButton.setText("编辑图片");
        editButton.setOnClickListener(new ActionClickListener(this, 1));
        this.btnE = editButton;
        Brush logoutButton = new Brush(this.mContext);
        logoutButton.setBackgroundResource(com.telnovan.huangmei.R.drawable.selector_btn_red);
        logoutButton.setTextColor(this.mContext.getColor(R.color.white));
        logoutButton.setText(this.getString(R.string.logout));
        logoutButton.setOnClickListener(new ActionClickListener(this, 2));
        this.btnLogout = logoutButton;
        // The avatar and buttons must exist before the Compose content that hosts them is set.
        ComposeSetup.setContent(this, new StyleConfig(new ProfileContent(this, 0), 2007027935, true));
        // The start coroutine runs in the activity scope, so it ends with the activity.
        ContextRunner.launch(ActivityScopeProvider.scopeOf(this), null, null, new UserInfoStartCoroutine(this, null), 3);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshing on every resume keeps the list current after returning from other screens,
        // such as phone binding.
        final ActionQueueViewModel viewModel = (ActionQueueViewModel) this.viewModel.getValue();
        ContextRunner.launch(ComposerHelper.viewModelScope(viewModel), null, null, new RefreshActionsCoroutine(viewModel, null), 3);
    }
}
