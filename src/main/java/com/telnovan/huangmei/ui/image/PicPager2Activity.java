/*
 * Shows a swipeable set of pictures passed in the Intent and keeps a group of Compose state values
 * (texts, visibility flags, like state, download label and icon) in step with whichever picture is
 * current. onCreate reads and filters the list, picks the start index from saved state or the
 * Intent, binds that picture, optionally plays a shared-element entry over a hero ImageView, and
 * then sets the Compose content. The pager reports back through onPageSelected, onImageReady and
 * togglePanel. bindCurrentPic rewrites the per-picture state, including whether the picture is
 * already saved, and the save paths call it again through onSaved. The hero overlay fades only
 * after both the entry transition and the current image have reported.
 */
package com.telnovan.huangmei.ui.image;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.content.IntentCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import cn.bmob.v3.BmobObject;

import com.prinolio.yue.R;
import com.telnovan.huangmei.data.model.HmPic;
import com.telnovan.huangmei.data.model.User;
import com.telnovan.huangmei.wxapi.WXShareCenter;
import com.telnovan.huangmei.wxapi.WXShareCenterKt;

import java.io.File;
import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.UninitializedPropertyAccessException;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import unnamed.BaseActivity;
import unnamed.ContextRunner;
import unnamed.LikeStatusUpdater;
import unnamed.PicFiles;
import unnamed.PicPager2Content;
import unnamed.PicPagerStartTask;
import unnamed.PicPagerViewModel;
import unnamed.PrefKey;
import unnamed.PrefKeys;
import unnamed.Prefs;
import unnamed.SharedElementHelper;
import unnamed.TextLocalizer;
import unnamed.UserListUpdater;

public final class PicPager2Activity extends BaseActivity {
    public static final int $stable = 0;
    /**
     * Set by bindCurrentPic from the MediaStore or file check; downloadThis reads it to report an
     * existing copy instead of saving again.
     */
    public boolean isDownloaded;
    /**
     * Together with isImageReady and isHeroPending, one of the three conditions hideHeroIfReady
     * waits for; set by the enter-transition callback.
     */
    public boolean isEnterFinished;
    public boolean isHeroReady;
    public boolean isImageReady;
    public boolean isWeChatInstalled;
    /**
     * Overlay built in onCreate and made visible only when the Intent carries a shared element;
     * every access checks for null and throws UninitializedPropertyAccessException.
     */
    public ImageView heroImage;
    /**
     * The ViewModelProvider is asked only on the first getValue, which happens in onResume once a
     * signed-in user is found.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(() -> new ViewModelProvider(this).get(PicPagerViewModel.class));
    /**
     * After onCreate this holds only HmPic entries, indexed by currentIndex.
     */
    public ArrayList images = new ArrayList();
    public int scrollPosition;
    /**
     * True from the start of the shared-element entry until hideHeroIfReady fades the overlay.
     */
    public final MutableState isHeroPending = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    /**
     * Restored from the saved instance state first, then from the Intent's intro_index.
     */
    public int currentIndex;
    public int pendingIndex;
    public final MutableState isLiked = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    public User currentUser;
    /**
     * bindCurrentPic tests membership with contains, so matching depends on HmPic equality.
     */
    public final ArrayList likedPics;
    public final MutableState isPageVisible = SnapshotStateKt.mutableStateOf(true, SnapshotStateKt.structuralEqualityPolicy());
    /**
     * Turned off in onCreate when the starting picture has no object id.
     */
    public final MutableState isSaveable = SnapshotStateKt.mutableStateOf(true, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState likeCountText = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState descriptionText = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState isDescriptionVisible = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState isUploaderVisible = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState uploaderText = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState artistText = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState isArtist2Visible = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState artist2Text = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    /**
     * True when the current picture has a non-empty object id; like state is recomputed only in
     * that case.
     */
    public final MutableState isRemote = SnapshotStateKt.mutableStateOf(true, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState isAddressVisible = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState addressText = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState isCharacterVisible = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState roleText = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState characterText = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState isFaceEnabled = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    /**
     * Holds a string resource id, switched between download and downloaded by bindCurrentPic.
     */
    public final MutableState downloadLabel = SnapshotStateKt.mutableStateOf(R.string.download, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState downloadIcon = SnapshotStateKt.mutableStateOf(com.telnovan.huangmei.R.drawable.ic_download_white, SnapshotStateKt.structuralEqualityPolicy());
    /**
     * True on Android Q and above when external storage is not in legacy mode, the same condition
     * bindCurrentPic uses to choose its MediaStore lookup.
     */
    public boolean useScopedStorage;

    public PicPager2Activity() {
        this.likedPics = new ArrayList();
    }

    /**
     * Called from both the transition-end callback and onImageReady, in whichever order they
     * arrive; only the call that finds all three flags set does anything, and clearing
     * isHeroPending first turns every later call into a no-op.
     */
    public final void hideHeroIfReady() {
        MutableState heroPending = this.isHeroPending;
        if (((Boolean) heroPending.getValue()).booleanValue() && this.isEnterFinished && this.isImageReady) {
            heroPending.setValue(false);
            ImageView heroImage = this.heroImage;
            if (heroImage == null) {
                throw new UninitializedPropertyAccessException("lateinit property ivHero has not been initialized");
            }
            // Visibility 0 is View.VISIBLE: the overlay fades out over 150 ms and is set to GONE
            // at the end, so it no longer covers the pager.
            if (heroImage.getVisibility() == 0) {
                ImageView heroImage2 = this.heroImage;
                if (heroImage2 == null) {
                    throw new UninitializedPropertyAccessException("lateinit property ivHero has not been initialized");
                }
                heroImage2.animate().alpha(0.0f).setDuration(150L).withEndAction(() -> heroImage2.setVisibility(View.GONE)).start();
            }
        }
    }

    /**
     * An index outside the list returns with every state value left as it was. For example, with
     * an empty list and currentIndex 0, the check 0 > -1 is true and nothing is bound.
     */
    public final void bindCurrentPic() {
        int index = this.currentIndex;
        if (index < 0 || index > this.images.size() - 1) {
            return;
        }
        MutableState descriptionVisible = this.isDescriptionVisible;
        Object picObject = this.images.get(this.currentIndex);
        picObject.getClass();
        HmPic hmPic = (HmPic) picObject;
        String description = hmPic.description;
        if (description == null || description.length() == 0) {
            descriptionVisible.setValue(false);
        } else {
            // Two-character backslash-n sequences stored in the description become real line
            // breaks before TextLocalizer converts the text.
            String unescaped = description.replace("\\n", "\n");
            MutableState descriptionTextState = this.descriptionText;
            unescaped.getClass();
            descriptionTextState.setValue(TextLocalizer.convert(unescaped));
            descriptionVisible.setValue(true);
        }
        String likeCountString = String.valueOf(hmPic.likeCount);
        MutableState likeCountState = this.likeCountText;
        likeCountState.setValue(likeCountString);
        MutableState uploaderVisible = this.isUploaderVisible;
        // The uploader line is shown only when the picture is not anonymous and its user has a
        // display name; both other cases hide it.
        if (!hmPic.isAnonymous) {
            User user = hmPic.user;
            if ((user != null ? user.getDisplayName() : null) != null) {
                User uploader = hmPic.user;
                uploader.getClass();
                this.uploaderText.setValue("\u4e0a\u4f20:" + uploader.getDisplayName());
                uploaderVisible.setValue(true);
            } else {
                uploaderVisible.setValue(false);
            }
        } else {
            uploaderVisible.setValue(false);
        }
        String artistName = hmPic.artist;
        MutableState artistState = this.artistText;
        if (artistName == null || artistName.length() == 0) {
            artistState.setValue("");
        } else {
            // The second artist is looked at only when a first artist is present.
            artistState.setValue(TextLocalizer.convert(hmPic.artist));
            if (hmPic.artist2 == null || hmPic.artist2.length() == 0) {
                this.isArtist2Visible.setValue(false);
            } else {
                this.isArtist2Visible.setValue(true);
                this.artist2Text.setValue(TextLocalizer.convert(hmPic.artist2));
            }
        }
        this.isRemote.setValue(Boolean.valueOf(hmPic.getObjectId() != null && hmPic.getObjectId().length() != 0));
        // For a remote picture, liked is false without a signed-in user, and otherwise comes from
        // whether likedPics contains the current entry.
        if (((Boolean) this.isRemote.getValue()).booleanValue()) {
            boolean liked;
            if (this.currentUser != null) {
                Object currentPic = this.images.get(this.currentIndex);
                liked = this.likedPics.contains(currentPic);
            } else {
                liked = false;
            }
            this.isLiked.setValue(Boolean.valueOf(liked));
        }
        String picAddress = hmPic.address;
        MutableState addressVisible = this.isAddressVisible;
        if (picAddress == null || picAddress.length() == 0) {
            addressVisible.setValue(false);
        } else {
            addressVisible.setValue(true);
            MutableState addressState = this.addressText;
            String addressValue = hmPic.address;
            addressState.setValue(addressValue == null ? "" : addressValue);
        }
        // A null character is treated as blank, so the character row is hidden for it.
        if (!StringsKt.isBlank(hmPic.character == null ? "" : hmPic.character)) {
            this.isCharacterVisible.setValue(true);
            this.characterText.setValue(hmPic.character);
            String roleLabel = getString(R.string.role);
            roleLabel.getClass();
            this.roleText.setValue(roleLabel);
        } else {
            this.isCharacterVisible.setValue(false);
        }
        // The face flag is read again on every bind, so a preference change shows up on the next
        // page change.
        updateFaceVisibility();
        boolean isSaved = true;
        // Under scoped storage, the saved copy is looked up in MediaStore by the hashed display
        // name that saveCurrentPic writes. Otherwise the check looks for a file whose name comes
        // from the URL, as downloadThis builds it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()) {
            String picUrl = ((HmPic) this.images.get(this.currentIndex)).url;
            Context context = this.ctx;
            picUrl.getClass();
            context.getClass();
            String displayName = PicFiles.hashName(16, picUrl) + ".jpg";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Look the saved image up in MediaStore by its display name
                String[] projection = {"_id", "_display_name"};
                String[] selectionArgs = {displayName};
                // The display name is passed as a selection argument for the ? placeholder rather
                // than placed inside the selection text.
                Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, "_display_name == ?", selectionArgs, null);
                // The picture counts as saved only if a row is found; a null cursor leaves it
                // unsaved.
                isSaved = false;
                if (cursor != null) {
                    try {
                        cursor.getColumnIndexOrThrow("_id");
                        // The first matching row is enough to count the picture as saved.
                        if (cursor.moveToFirst()) {
                            long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                            Uri mediaUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
                            mediaUri.getClass();
                            mediaUri.toString();
                            isSaved = true;
                        }
                    } catch (Throwable th) {
                        // The cursor is closed on the exception path before rethrowing and on the
                        // normal path after the try, so it is released either way.
                        cursor.close();
                        throw th;
                    }
                    cursor.close();
                }
            } else {
                isSaved = new File(PicFiles.downloadPath(displayName.concat(".jpg"))).exists();
            }
        } else {
            int picIndex = this.currentIndex;
            String ignoredUrl = ((HmPic) this.images.get(picIndex)).url;
            String urlForName = ((HmPic) this.images.get(this.currentIndex)).url;
            String fileName = "";
            try {
                fileName = urlForName.replace("/", "_").replace(".", "_").replace(":", "-");
                if (fileName.length() > 20) {
                    fileName = fileName.substring(fileName.length() - 20);
                }
            } catch (Exception e) {
                Log.e(">>>>>>>>>>>>", "unexpected exception", e);
            }
            // If building the name fails, fileName stays empty and the check looks for a file named
            // ".jpg".
            isSaved = new File(PicFiles.downloadPath(fileName.concat(".jpg"))).exists();
        }
        this.isDownloaded = isSaved;
        MutableState downloadIconState = this.downloadIcon;
        // The label and icon always follow the result of the check, so a new page never shows the
        // previous page's download state.
        if (isSaved) {
            this.downloadLabel.setValue(Integer.valueOf(R.string.downloaded));
            downloadIconState.setValue(Integer.valueOf(com.telnovan.huangmei.R.drawable.ic_downloaded_white));
        } else {
            this.downloadLabel.setValue(Integer.valueOf(R.string.download));
            downloadIconState.setValue(Integer.valueOf(com.telnovan.huangmei.R.drawable.ic_download_white));
        }
    }

    /**
     * The picture is picked on the calling thread and shared on a new thread. This differs from
     * shareToTimeline only in the false flag passed to sharePicToHandler.
     */
    public final void shareToWeChat() {
        WXShareCenter shareCenter = WXShareCenter.Companion.getInstance(this.mContext);
        Object picObject = this.images.get(this.currentIndex);
        picObject.getClass();
        HmPic hmPic = (HmPic) picObject;
        // hmPic is captured before the thread starts, so swiping to another page meanwhile does
        // not change what gets shared.
        new Thread(() -> WXShareCenter.sharePicToHandler(hmPic, shareCenter, false)).start();
    }

    public final void shareToTimeline() {
        WXShareCenter shareCenter = WXShareCenter.Companion.getInstance(this.mContext);
        Object picObject = this.images.get(this.currentIndex);
        picObject.getClass();
        HmPic hmPic = (HmPic) picObject;
        new Thread(() -> WXShareCenter.sharePicToHandler(hmPic, shareCenter, true)).start();
    }

    public final void updateFaceVisibility() {
        PrefKey prefKey = PrefKeys.FACE_SWITCH;
        // Face is enabled only when the FACE_SWITCH preference is on and the Intent's enable_face
        // extra is true; a missing extra counts as false.
        this.isFaceEnabled.setValue(Boolean.valueOf(((Boolean) Prefs.get(prefKey, prefKey.defaultValue)).booleanValue() && getIntent().getBooleanExtra("enable_face", false)));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        applyStatusBarStyle();
        // The alpha byte 00 makes the status bar fully transparent.
        getWindow().setStatusBarColor(Color.parseColor("#00ffffff"));
        getWindow().setNavigationBarColor(Color.parseColor("#000000"));
        Intent intent = getIntent();
        intent.getClass();
        ArrayList extraImages = IntentCompat.getSerializableExtra(intent, "images", ArrayList.class);
        // A missing or empty list finishes the activity and returns before any state is touched.
        if (extraImages == null || extraImages.isEmpty()) {
            finish();
            return;
        }
        ArrayList pics = new ArrayList();
        // Entries that are not HmPic are dropped, and intro_index is then applied to the filtered
        // list.
        for (Object obj : extraImages) {
            if (obj instanceof HmPic) {
                pics.add(obj);
            }
        }
        this.images = new ArrayList(pics);
        new ImageView(this.mContext);
        ImageView imageView = new ImageView(this.mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setVisibility(View.GONE);
        this.heroImage = imageView;
        // Saved state wins over the Intent, so the same page comes back after a configuration
        // change.
        this.currentIndex = bundle != null ? bundle.getInt("state_current_index",
                getIntent().getIntExtra("intro_index", 0)) :
                getIntent().getIntExtra("intro_index", 0);
        // Binding before setContent means the first composition reads state for the starting
        // picture.
        bindCurrentPic();
        Intent intent2 = getIntent();
        intent2.getClass();
        boolean hasSharedElement = SharedElementHelper.hasSharedElement(intent2);
        // The hero overlay and the pending flag are set before the transition starts, so its end
        // callback always finds isHeroPending true.
        if (hasSharedElement) {
            ImageView imageView2 = this.heroImage;
            if (imageView2 == null) {
                throw new UninitializedPropertyAccessException("lateinit property ivHero has not been initialized");
            }
            imageView2.setVisibility(View.VISIBLE);
            this.isHeroPending.setValue(true);
            ImageView imageView3 = this.heroImage;
            if (imageView3 == null) {
                throw new UninitializedPropertyAccessException("lateinit property ivHero has not been initialized");
            }
            // The callback marks the entry finished and tries to hide the hero at once, because
            // the image may already have reported ready.
            SharedElementHelper.runEnterTransition(this, imageView3, () -> { isEnterFinished = true; hideHeroIfReady(); });
        }
        // Launched on the lifecycle scope, so the task is tied to this activity's lifecycle.
        ContextRunner.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new PicPagerStartTask(this), 3);
        ArrayList arrayList3 = this.images;
        // getOrNull returns null for an out-of-range index, so that case turns saving off instead
        // of throwing.
        BmobObject hmPic = (HmPic) CollectionsKt.getOrNull(arrayList3, this.currentIndex);
        if ((hmPic != null ? hmPic.getObjectId() : null) == null) {
            this.isSaveable.setValue(false);
        }
        this.isWeChatInstalled = WXShareCenterKt.isWxInstalled(this.ctx);
        // This reduces to Q or above and not legacy, the same test bindCurrentPic uses, so the
        // save path and the saved check use the same storage.
        this.useScopedStorage = !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Environment.isExternalStorageLegacy()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        updateFaceVisibility();
        int index = this.currentIndex;
        // The index at this moment is handed to the content as its starting page.
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(1160883791, true, new PicPager2Content(this, index, 0)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The user is looked up only until one is found; once set, later resumes skip this, while
        // a resume after signing in picks the user up.
        if (this.currentUser == null) {
            User user = User.Companion.getCurrentUser(User.class);
            this.currentUser = user;
            if (user != null) {
                PicPagerViewModel viewModel = (PicPagerViewModel) this.viewModel$delegate.getValue();
                viewModel.getClass();
                // The updater runs on the ViewModel scope with the user just found.
                ContextRunner.launch(ViewModelKt.getViewModelScope(viewModel), null, null, (scope, cont) -> new UserListUpdater(viewModel, user).invoke(cont), 3);
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        bundle.getClass();
        super.onSaveInstanceState(bundle);
        // Read back by onCreate under the same key to restore the page.
        bundle.putInt("state_current_index", this.currentIndex);
    }

    /**
     * Likes or unlikes the current picture. Without a signed-in user the login screen opens and
     * the shown state goes back to not liked.
     */
    public final void updateLikeStatus(boolean liked) {
        new LikeStatusUpdater(this).invoke(liked);
    }

    /** The pager settled on another page: that picture becomes the current one. */
    public final void onPageSelected(int index) {
        // Reselecting the current page returns early and triggers no rebind.
        if (index == this.currentIndex) {
            return;
        }
        this.currentIndex = index;
        bindCurrentPic();
    }

    /** The picture of the page at index has loaded; the hero overlay may fade now. */
    public final void onImageReady(int index) {
        // Only the current page counts: a neighbouring page that finishes loading does not let the
        // hero fade.
        if (index == this.currentIndex) {
            this.isImageReady = true;
            hideHeroIfReady();
        }
    }

    /** A tap on the picture shows or hides the texts and buttons around it. */
    public final void togglePanel() {
        this.isPageVisible.setValue(!((Boolean) this.isPageVisible.getValue()).booleanValue());
    }

    /**
     * Saves the current picture to the device: from Android Q through MediaStore (no storage
     * permission), before it as a file in the download folder. A picture already saved is only
     * reported.
     */
    public final void downloadThis() {
        // Relies on the flag from the last bindCurrentPic for this picture.
        if (this.isDownloaded) {
            Toast.makeText(this, "\u5df2\u4fdd\u5b58\u5728\u624b\u673a\u76f8\u518c\u4e2d", Toast.LENGTH_SHORT).show();
            return;
        }
        if (this.useScopedStorage) {
            saveCurrentPic();
            return;
        }
        HmPic pic = (HmPic) this.images.get(this.currentIndex);
        String url = pic.url;
        // Same name derivation as the non-scoped branch of bindCurrentPic, so after a successful
        // save the rebind finds this file.
        String fileName = url.replace("/", "_").replace(".", "_").replace(":", "-");
        if (fileName.length() > 20) {
            fileName = fileName.substring(fileName.length() - 20);
        }
        String path = PicFiles.downloadPath(fileName.concat(".jpg"));
        // A null bitmap or a failed write ends in the failure toast; only a successful write
        // reaches onSaved.
        PicFiles.loadBitmap(this, url, bitmap -> {
            if (bitmap != null && PicFiles.saveToFile(bitmap, path)) {
                onSaved(url);
            } else {
                Toast.makeText(this, "\u4fdd\u5b58\u5931\u8d25", Toast.LENGTH_SHORT).show();
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * Android Q and above: writes the current picture into MediaStore under the hashed name that
     * bindCurrentPic looks up.
     */
    public final void saveCurrentPic() {
        HmPic pic = (HmPic) this.images.get(this.currentIndex);
        String url = pic.url;
        // Same hashed display name that bindCurrentPic queries, so the rebind after saving finds
        // the new row.
        String displayName = PicFiles.hashName(16, url) + ".jpg";
        PicFiles.loadBitmap(this, url, bitmap -> {
            if (bitmap != null && PicFiles.saveToMediaStore(this, bitmap, displayName)) {
                onSaved(url);
            } else {
                Toast.makeText(this, "\u4fdd\u5b58\u5931\u8d25", Toast.LENGTH_SHORT).show();
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    /** The download button turns to "downloaded" only while the saved picture is still shown. */
    private void onSaved(String url) {
        Toast.makeText(this, "\u4fdd\u5b58\u6210\u529f", Toast.LENGTH_SHORT).show();
        // The user may have swiped while the bitmap loaded; comparing with the current picture's
        // URL keeps another page's button unchanged.
        if (url.equals(((HmPic) this.images.get(this.currentIndex)).url)) {
            bindCurrentPic();
        }
    }

    /** Shares the current picture's address with any app. */
    public final void shareLink() {
        HmPic pic = (HmPic) this.images.get(this.currentIndex);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, pic.url);
        // Wrapping the intent in a chooser lets the user pick the target app each time.
        startActivity(Intent.createChooser(send, "\u5206\u4eab"));
    }

    /** Looks the shown address up in a map app, when one is installed. */
    public final void openAddress() {
        String address = (String) this.addressText.getValue();
        // The address is URL-encoded into a geo: query; if no app resolves the intent, nothing
        // happens.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address)));
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }
}
