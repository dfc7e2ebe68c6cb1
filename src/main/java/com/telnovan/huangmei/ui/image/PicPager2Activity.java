package com.telnovan.huangmei.ui.image;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;

import cn.bmob.v3.BmobObject;

import com.prinolio.yue.R;
import com.telnovan.huangmei.data.model.HmPic;
import com.telnovan.huangmei.data.model.User;
import com.telnovan.huangmei.wxapi.WXShareCenter;
import com.telnovan.huangmei.wxapi.WXShareCenterKt;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.ActivityScopeProvider;
import unnamed.BaseActivity;
import unnamed.BlankCheck;
import unnamed.Checks;
import unnamed.CloseHelper;
import unnamed.CommonUtils;
import unnamed.ComposeContent;
import unnamed.ComposeKt;
import unnamed.ComposerHelper;
import unnamed.ContextRunner;
import unnamed.ErrorLog;
import unnamed.GestureMath;
import unnamed.HeroEnterCallback;
import unnamed.IndexedRunnable;
import unnamed.LazyValue;
import unnamed.ListAccess;
import unnamed.MediaFiles;
import unnamed.ModuleConfig;
import unnamed.MutableState;
import unnamed.Obtainer;
import unnamed.PicPager2Content;
import unnamed.PicPagerStartTask;
import unnamed.PicPagerViewModel;
import unnamed.PicViewModelProvider;
import unnamed.PrefKey;
import unnamed.PrefKeys;
import unnamed.Prefs;
import unnamed.RangeUtils;
import unnamed.SelectionFactory;
import unnamed.StringOps;
import unnamed.StyleConfig;
import unnamed.TextJoiner;
import unnamed.TextKit;
import unnamed.UserListUpdater;

public final class PicPager2Activity extends BaseActivity {
    public static final int $stable = 0;
    public boolean isDownloaded;
    public boolean isEnterFinished;
    public boolean isHeroReady;
    public boolean isImageReady;
    public boolean isWeChatInstalled;
    public ImageView heroImage;
    public final LazyValue viewModel$delegate = new LazyValue(new PicViewModelProvider(this,
                      0), null, 2, null);
    public ArrayList images = new ArrayList();
    public int scrollPosition;
    public final MutableState isHeroPending = Checks.stateOf(false);
    public int currentIndex;
    public int pendingIndex;
    public final MutableState isLiked = Checks.stateOf(false);
    public User currentUser;
    public final ArrayList likedPics;
    public final MutableState isPageVisible = Checks.stateOf(true);
    public final MutableState isSaveable = Checks.stateOf(true);
    public final MutableState likeCountText = Checks.stateOf("");
    public final MutableState descriptionText = Checks.stateOf("");
    public final MutableState isDescriptionVisible = Checks.stateOf(false);
    public final MutableState isUploaderVisible = Checks.stateOf(false);
    public final MutableState uploaderText = Checks.stateOf("");
    public final MutableState artistText = Checks.stateOf("");
    public final MutableState isArtist2Visible = Checks.stateOf(false);
    public final MutableState artist2Text = Checks.stateOf("");
    public final MutableState isRemote = Checks.stateOf(true);
    public final MutableState isAddressVisible = Checks.stateOf(false);
    public final MutableState addressText = Checks.stateOf("");
    public final MutableState isCharacterVisible = Checks.stateOf(false);
    public final MutableState roleText = Checks.stateOf("");
    public final MutableState characterText = Checks.stateOf("");
    public final MutableState isFaceEnabled = Checks.stateOf(false);
    public final MutableState downloadLabel = Checks.stateOf(R.string.download);
    public final MutableState downloadIcon = Checks.stateOf(com.telnovan.huangmei.R.drawable.ic_download_white);
    public boolean useScopedStorage;

    public PicPager2Activity() {
        this.likedPics = new ArrayList();
    }

    /**
     * Hides the hero overlay only once all three conditions hold: it is still pending, the enter
     * transition has ended and the image has loaded. Whichever event arrives last triggers the
     * fade, and clearing the pending flag first keeps the fade from starting twice.
     */
    public final void hideHeroIfReady() {
        MutableState mutableState = this.isHeroPending;
        if (((Boolean) mutableState.getValue()).booleanValue() && this.isEnterFinished && this.isImageReady) {
            mutableState.setValue(false);
            ImageView heroImage = this.heroImage;
            if (heroImage == null) {
                ComposeKt.throwUninitializedProperty("ivHero");
                throw (RuntimeException) null;
            }
            // Visibility 0 is VISIBLE; a hero that was never shown is not animated.
            if (heroImage.getVisibility() == 0) {
                ImageView heroImage2 = this.heroImage;
                if (heroImage2 == null) {
                    ComposeKt.throwUninitializedProperty("ivHero");
                    throw (RuntimeException) null;
                }
                heroImage2.animate().alpha(0.0f).setDuration(150L).withEndAction(new IndexedRunnable(this,
                        6)).start();
            }
        }
    }

    /**
     * Pushes every field of the current picture into the Compose state. An index outside the list
     * leaves the previous state untouched.
     */
    public final void bindCurrentPic() {
        int i2 = this.currentIndex;
        if (i2 < 0 || i2 > this.images.size() - 1) {
            return;
        }
        MutableState mutableState = this.isDescriptionVisible;
        Object obj = this.images.get(this.currentIndex);
        obj.getClass();
        HmPic hmPic = (HmPic) obj;
        String str = hmPic.description;
        if (str == null || str.length() == 0) {
            mutableState.setValue(false);
        } else {
            // Descriptions hold literal backslash-n sequences, which become real line breaks here.
            String replace$default = StringOps.replace(str, "\\n", "\n");
            MutableState mutableState2 = this.descriptionText;
            replace$default.getClass();
            mutableState2.setValue(TextKit.convertText(replace$default));
            mutableState.setValue(true);
        }
        String valueOf = String.valueOf(hmPic.likeCount);
        MutableState mutableState3 = this.likeCountText;
        mutableState3.setValue(valueOf);
        MutableState mutableState4 = this.isUploaderVisible;
        if (!hmPic.isAnonymous) {
            User user = hmPic.user;
            if ((user != null ? user.getDisplayName() : null) != null) {
                User user2 = hmPic.user;
                user2.getClass();
                this.uploaderText.setValue(TextJoiner.join("\u4e0a\u4f20:", user2.getDisplayName()));
                mutableState4.setValue(true);
            } else {
                mutableState4.setValue(false);
            }
        } else {
            mutableState4.setValue(false);
        }
        String str2 = hmPic.artist;
        MutableState mutableState5 = this.artistText;
        if (str2 == null || str2.length() == 0) {
            mutableState5.setValue("");
        } else {
            mutableState5.setValue(TextKit.convertText(hmPic.artist));
            if (hmPic.artist2 == null || hmPic.artist2.length() == 0) {
                this.isArtist2Visible.setValue(false);
            } else {
                this.isArtist2Visible.setValue(true);
                this.artist2Text.setValue(TextKit.convertText(hmPic.artist2));
            }
        }
        // Only pictures with an objectId are remote, and only these get a fresh liked state. A
        // local picture keeps whatever isLiked held before.
        this.isRemote.setValue(Boolean.valueOf(hmPic.getObjectId() != null && hmPic.getObjectId().length() != 0));
        if (((Boolean) this.isRemote.getValue()).booleanValue()) {
            boolean contains;
            // Without a signed-in user a picture never shows as liked.
            if (this.currentUser != null) {
                Object obj2 = this.images.get(this.currentIndex);
                contains = this.likedPics.contains(obj2);
            } else {
                contains = false;
            }
            this.isLiked.setValue(Boolean.valueOf(contains));
        }
        String str3 = hmPic.address;
        MutableState mutableState6 = this.isAddressVisible;
        if (str3 == null || str3.length() == 0) {
            mutableState6.setValue(false);
        } else {
            mutableState6.setValue(true);
            MutableState mutableState7 = this.addressText;
            String str4 = hmPic.address;
            mutableState7.setValue(str4 == null ? "" : str4);
        }
        if (!BlankCheck.isBlank(hmPic.character)) {
            this.isCharacterVisible.setValue(true);
            this.characterText.setValue(hmPic.character);
            String string = getString(R.string.role);
            string.getClass();
            this.roleText.setValue(string);
        } else {
            this.isCharacterVisible.setValue(false);
        }
        updateFaceVisibility();
        boolean z = true;
        if (Build.VERSION.SDK_INT >= 29) {
            ModuleConfig config = MediaFiles.config;
            String str6 = ((HmPic) this.images.get(this.currentIndex)).url;
            Context context = this.ctx;
            str6.getClass();
            context.getClass();
            String j = CommonUtils.concat(TextKit.hashName(16, str6), ".jpg");
            // The inner SDK check repeats the outer one, so only the MediaStore branch runs here;
            // a match on the hashed display name counts as downloaded, and any cursor failure is
            // rethrown after the cursor is closed.
            if (Build.VERSION.SDK_INT >= 29) {
                // Look the saved image up in MediaStore by its display name
                String[] strArr = {"_id", "_display_name"};
                String[] strArr2 = {j};
                Cursor query = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, strArr, "_display_name == ?", strArr2, null);
                // Starts false so a null cursor or an empty result reads as not downloaded.
                z = false;
                if (query != null) {
                    try {
                        query.getColumnIndexOrThrow("_id");
                        if (query.moveToFirst()) {
                            long j2 = query.getLong(query.getColumnIndexOrThrow("_id"));
                            Uri withAppendedId = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, j2);
                            withAppendedId.getClass();
                            withAppendedId.toString();
                            z = true;
                        }
                    } catch (Throwable th) {
                        CloseHelper.closeFinally(query, th);
                        throw th;
                    }
                    query.close();
                }
            } else {
                z = ErrorLog.fileExists(SelectionFactory.toDownloadPath(j.concat(".jpg")));
            }
        } else {
            int i3 = this.currentIndex;
            String str7 = ((HmPic) this.images.get(i3)).url;
            String str8 = ((HmPic) this.images.get(this.currentIndex)).url;
            String str5 = "";
            try {
                str5 = StringOps.replace(StringOps.replace(StringOps.replace(str8, "/", "_"), ".", "_"), ":", "-");
                if (str5.length() > 20) {
                    str5 = str5.substring(str5.length() - 20);
                }
            } catch (Exception e) {
                Log.e(">>>>>>>>>>>>", "unexpected exception", e);
            }
            // If building the name fails, str5 stays empty and the check looks for a file named
            // ".jpg".
            z = new File(SelectionFactory.toDownloadPath(str5.concat(".jpg"))).exists();
        }
        this.isDownloaded = z;
        MutableState mutableState8 = this.downloadIcon;
        if (z) {
            this.downloadLabel.setValue(Integer.valueOf(R.string.downloaded));
            mutableState8.setValue(Integer.valueOf(com.telnovan.huangmei.R.drawable.ic_downloaded_white));
        } else {
            this.downloadLabel.setValue(Integer.valueOf(R.string.download));
            mutableState8.setValue(Integer.valueOf(com.telnovan.huangmei.R.drawable.ic_download_white));
        }
    }

    /**
     * Sharing runs on a new thread so the work in sharePicToHandler stays off the UI thread; false
     * sends to a chat, while shareToTimeline passes true.
     */
    public final void shareToWeChat() {
        WXShareCenter.Companion.getClass();
        WXShareCenter companion$default = WXShareCenter.Companion.getInstance(this.mContext);
        Object obj = this.images.get(this.currentIndex);
        obj.getClass();
        HmPic hmPic = (HmPic) obj;
        new Thread(() -> WXShareCenter.sharePicToHandler(hmPic, companion$default, false)).start();
    }

    public final void shareToTimeline() {
        WXShareCenter.Companion.getClass();
        WXShareCenter companion$default = WXShareCenter.Companion.getInstance(this.mContext);
        Object obj = this.images.get(this.currentIndex);
        obj.getClass();
        HmPic hmPic = (HmPic) obj;
        new Thread(() -> WXShareCenter.sharePicToHandler(hmPic, companion$default, true)).start();
    }

    /**
     * The face option needs both the stored switch and the caller's "enable_face" extra; either
     * one alone turns it off.
     */
    public final void updateFaceVisibility() {
        ModuleConfig config = Prefs.config;
        PrefKey prefKey = PrefKeys.FACE_SWITCH;
        this.isFaceEnabled.setValue(Boolean.valueOf(((Boolean) Prefs.get(prefKey, prefKey.defaultValue)).booleanValue() && getIntent().getBooleanExtra("enable_face", false)));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        applyStatusBarStyle();
        GestureMath.setStatusBarColor(this, Color.parseColor("#00ffffff"));
        GestureMath.setNavigationBarColor(this, Color.parseColor("#000000"));
        Intent intent = getIntent();
        intent.getClass();
        // A missing or empty "images" extra closes the screen at once. Entries that are not HmPic
        // are dropped below, so the list may end up empty; bindCurrentPic then returns at its
        // bounds check.
        ArrayList arrayList = (ArrayList) GestureMath.getSerializable(intent, "images", ArrayList.class);
        if (arrayList == null || arrayList.isEmpty()) {
            finish();
            return;
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            if (obj instanceof HmPic) {
                arrayList2.add(obj);
            }
        }
        this.images = new ArrayList(arrayList2);
        new ImageView(this.mContext);
        ImageView imageView = new ImageView(this.mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Visibility 8 is GONE; the hero appears only when a shared element is passed.
        imageView.setVisibility(8);
        this.heroImage = imageView;
        // A saved index takes precedence over "intro_index", so rotation keeps the page the user
        // reached.
        this.currentIndex = bundle != null ? bundle.getInt("state_current_index",
                getIntent().getIntExtra("intro_index", 0)) :
                getIntent().getIntExtra("intro_index", 0);
        // Binding happens before the transition and Compose content, so the first frame already
        // shows the current picture's data.
        bindCurrentPic();
        AtomicLong sequence = Obtainer.sequence;
        Intent intent2 = getIntent();
        intent2.getClass();
        boolean hasSharedElement = Obtainer.hasSharedElement(intent2);
        if (hasSharedElement) {
            ImageView imageView2 = this.heroImage;
            if (imageView2 == null) {
                ComposeKt.throwUninitializedProperty("ivHero");
                throw (RuntimeException) null;
            }
            imageView2.setVisibility(0);
            // Marking the hero pending lets hideHeroIfReady fade it once both the transition and
            // the image are done.
            this.isHeroPending.setValue(true);
            ImageView imageView3 = this.heroImage;
            if (imageView3 == null) {
                ComposeKt.throwUninitializedProperty("ivHero");
                throw (RuntimeException) null;
            }
            Obtainer.runEnterTransition(this, imageView3, new HeroEnterCallback(this), 4);
        }
        ContextRunner.launch(ActivityScopeProvider.scopeOf(this), null, null, new PicPagerStartTask(this, null), 3);
        ArrayList arrayList3 = this.images;
        BmobObject hmPic = (HmPic) ListAccess.elementOrNull(this.currentIndex, arrayList3);
        // With no picture at the index, or one lacking an objectId, saving is turned off.
        if ((hmPic != null ? hmPic.getObjectId() : null) == null) {
            this.isSaveable.setValue(false);
        }
        this.isWeChatInstalled = WXShareCenterKt.isWxInstalled(this.ctx);
        // Scoped storage applies only from API 29 onward and only when legacy storage is not in
        // effect.
        this.useScopedStorage = !RangeUtils.hasLegacyStorage(this) && Build.VERSION.SDK_INT >= 29;
        updateFaceVisibility();
        int i2 = this.currentIndex;
        ComposeContent.setContent(this, new StyleConfig(new PicPager2Content(this, i2, 0), 1160883791, true));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The user is read once per activity. A login made elsewhere is picked up on the next
        // resume, and that is when the list update is launched.
        if (this.currentUser == null) {
            User user = User.Companion.getCurrentUser(User.class);
            this.currentUser = user;
            if (user != null) {
                PicPagerViewModel viewModel = (PicPagerViewModel) this.viewModel$delegate.getValue();
                viewModel.getClass();
                ContextRunner.launch(ComposerHelper.scopeOf(viewModel), null, null, new UserListUpdater(viewModel, user, null), 3);
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // Saves the current index so onCreate can restore it after the activity is recreated.
        bundle.getClass();
        super.onSaveInstanceState(bundle);
        bundle.putInt("state_current_index", this.currentIndex);
    }
}
