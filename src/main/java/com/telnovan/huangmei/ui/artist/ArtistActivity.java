package com.telnovan.huangmei.ui.artist;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import cn.bmob.v3.BmobObject;

import com.bumptech.glide.a;
import com.prinolio.yue.R;
import com.telnovan.huangmei.data.model.Artist;
import com.telnovan.huangmei.data.model.CplRating;
import com.telnovan.huangmei.work.SearchStatsWorker;
import com.telnovan.huangmei.wxapi.WXShareCenterKt;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.ActivityCompatHelper;
import unnamed.ActivityScopeProvider;
import unnamed.ArtistScreenContent;
import unnamed.ArtistStateCollector;
import unnamed.ArtistTab;
import unnamed.ArtistUiState;
import unnamed.BaseActivity;
import unnamed.BaseImageOptions;
import unnamed.ClickActionListener;
import unnamed.ComposableContent;
import unnamed.ConfigKey;
import unnamed.ConfigKeys;
import unnamed.ConfigSource;
import unnamed.ContentSetter;
import unnamed.CoroutineLauncher;
import unnamed.CounterUpdater;
import unnamed.DecodeOptions;
import unnamed.DialogParams;
import unnamed.DismissDialogListener;
import unnamed.FadeTransition;
import unnamed.FetchArtistTask;
import unnamed.ImageManager;
import unnamed.ImagePreloadTarget;
import unnamed.ImageRequest;
import unnamed.JobRef;
import unnamed.MultiPurposeHolder;
import unnamed.MutableState;
import unnamed.NoItems;
import unnamed.PlayerViewModel;
import unnamed.QqSdkClient;
import unnamed.RangeUtils;
import unnamed.RatingsUpdateTask;
import unnamed.RemoteConfig;
import unnamed.SearchStatsCompanion;
import unnamed.SearchStatsRecorder;
import unnamed.SharedElementHelper;
import unnamed.StateFactory;
import unnamed.SurfaceLayout;
import unnamed.SynchronizedLazy;
import unnamed.TextConvert;
import unnamed.TextLocalizer;
import unnamed.TextMatch;
import unnamed.Unit;
import unnamed.ViewModelFactory;
import unnamed.ViewModelScopes;
import unnamed.WatchAdDialogListener;

public final class ArtistActivity extends BaseActivity {
    public static final int $stable;
    public int lastStatusA;
    public int lastStatusB;
    public int lastStatusC;
    public int lastRatingCount;
    public int lastStatusD;
    public int lastStatusE;
    public int lastStatusF;
    public AlertDialog dialog;
    public ImageView ivArtist;
    public Artist artist;
    public String lastImageUrl;
    public boolean skipTransform;
    public final MutableState descText = StateFactory.stateOf("");
    public String searchName = "";
    public final MutableState artistName = StateFactory.stateOf("");
    public final MutableState genre = StateFactory.stateOf("");
    public final MutableState subGenre = StateFactory.stateOf("");
    public final MutableState hasMultipleGenres;
    public final MutableState role;
    public final MutableState special;
    public final MutableState ratingCount;
    public final MutableState isEnabled;
    public final MutableState hasDetail;
    public final MutableState hasDesc;
    public final MutableState orgName;
    public final MutableState canShare;
    public final MutableState isLoading;
    public final MutableState tabs;
    public final SynchronizedLazy viewModel;
    public final ArrayList ratings;

    static {
        $stable = 0;
    }

    public ArtistActivity() {
        Boolean no = Boolean.FALSE;
        hasMultipleGenres = StateFactory.stateOf(no);
        role = StateFactory.stateOf("");
        special = StateFactory.stateOf("");
        ratingCount = StateFactory.stateOf("0");
        isEnabled = StateFactory.stateOf(no);
        Boolean yes = Boolean.TRUE;
        hasDetail = StateFactory.stateOf(yes);
        hasDesc = StateFactory.stateOf(yes);
        orgName = StateFactory.stateOf(null);
        canShare = StateFactory.stateOf(yes);
        isLoading = StateFactory.stateOf(no);
        tabs = StateFactory.stateOf(NoItems.INSTANCE);
        ViewModelFactory factory = new ViewModelFactory(this, 0);
        viewModel = new SynchronizedLazy(factory, null, 2, null);
        ratings = new ArrayList<>();
    }

    @Override
    public final void onRewardAdLoaded() {
        super.onRewardAdLoaded();
        AlertDialog dialog = this.dialog;
        // The ad may finish loading after the dialog was built without a usable ad; the same user
        // and ad checks as at build time decide whether the button is shown.
        if (dialog != null && dialog.isShowing() && !RangeUtils.isRestrictedUser(this) && !RangeUtils.isAdsDisabled()) {
            // the dialog is already open: reveal its ad button now that an ad is ready
            Button button = dialog.h.l;
            if (button != null) {
                button.setVisibility(0);
                button.setText(getString(R.string.get_more_flower_by_ad));
                button.setOnClickListener(new ClickActionListener(this, 0, dialog));
            }
        }
    }

    @Override
    public final void onRewarded() {
        super.onRewarded();
        PlayerViewModel vm = (PlayerViewModel) viewModel.getValue();
        ArrayList list = ratings;
        int size = list.size();
        int i = 0;
        // Each kept rating's status is raised by one before the update task sends the whole list;
        // the list is cleared only when the update is reported back in applyState.
        while (i < size) {
            Object item = list.get(i);
            i++;
            CplRating rating = (CplRating) item;
            rating.setStatus(rating.getStatus() + 1);
        }
        CoroutineLauncher.launch(ViewModelScopes.viewModelScope(vm), null, null, new RatingsUpdateTask(vm, list, null), 3);
    }

    public final void fetchArtist(boolean showLoading) {
        if (showLoading) {
            this.isLoading.setValue(Boolean.TRUE);
        }
        String artistId = getIntent().getStringExtra("artistId");
        // A blank id counts as missing; the loaded artist's object id is the fallback, and the
        // search name is always passed so the task can look up by name when both are null.
        if (artistId == null || TextMatch.isBlank(artistId)) {
            artistId = null;
        }
        BmobObject current = this.artist;
        String objectId;
        if (current == null || (objectId = current.getObjectId()) == null || TextMatch.isBlank(objectId)) {
            objectId = null;
        }
        PlayerViewModel vm = (PlayerViewModel) viewModel.getValue();
        if (artistId == null) {
            artistId = objectId;
        }
        String name = this.searchName;
        // only one load may run at a time
        JobRef job = vm.loadJob;
        // Cancelling the previous job first keeps a slow, older response from overwriting a newer
        // one.
        if (job != null) {
            job.cancel(null);
        }
        vm.loadJob = CoroutineLauncher.launch(ViewModelScopes.viewModelScope(vm), null, null, new FetchArtistTask(artistId, vm, name, null), 3);
    }

    public final String getBannerUrl() {
        Artist current = this.artist;
        if (current != null) {
            String banner = current.banner;
            boolean blank = TextMatch.isBlank(banner);
            String avatarUrl = null;
            // The banner is preferred; the avatar, cut at any "?imageView2" suffix, is the
            // fallback, and "" is returned when neither is usable.
            if (blank) {
                banner = null;
            }
            String avatar = TextMatch.substringBefore(this.artist.avatar, "?imageView2");
            if (!TextMatch.isBlank(avatar)) {
                avatarUrl = avatar;
            }
            if (banner == null) {
                if (avatarUrl == null) {
                    banner = "";
                } else {
                    banner = avatarUrl;
                }
            }
            if (!TextMatch.isBlank(banner)) {
                if (!TextMatch.contains(banner, "image.qiniu.example", false) || TextMatch.contains(banner, "?imageView2", false)) {
                    return banner;
                }
                return banner.concat("?imageView2/2/w/1080");
            }
        }
        return "";
    }

    public final void loadAvatar() {
        if (!isFinishing() && !isDestroyed()) {
            String bannerUrl = getBannerUrl();
            String avatarExtra = getIntent().getStringExtra("artistAvatar");
            if (avatarExtra == null) {
                avatarExtra = "";
            }
            // Loading is skipped when the URL is blank or equal to the last one loaded, so
            // repeated state updates do not reload the image.
            if (!TextMatch.isBlank(bannerUrl) && !bannerUrl.equals(lastImageUrl)) {
                // If the banner is the same image the caller passed as avatar and it is already
                // drawn, only the URL is recorded, avoiding a flicker.
                if (bannerUrl.equals(avatarExtra)) {
                    if (ivArtist.getDrawable() != null) {
                        lastImageUrl = bannerUrl;
                        return;
                    }
                }
                lastImageUrl = bannerUrl;
                Drawable current = ivArtist.getDrawable();
                // The current drawable serves as placeholder so that swapping in the banner does
                // not blank the view first.
                Drawable placeholder = current == null ? getDrawable(com.telnovan.huangmei.R.drawable.ic_default_banner) : current;
                BaseImageOptions options = a.b(this).c(this).load(bannerUrl).placeholder(placeholder);
                ImageRequest request = (ImageRequest) options;
                // When the shared element transition handles the entry, the fade is left out and
                // animation is skipped, matching the avatar load in onCreate.
                if (skipTransform) {
                    ImageRequest plainRequest = (ImageRequest) request.set(DecodeOptions.SKIP_ANIMATION, Boolean.TRUE);
                    plainRequest.into(ivArtist);
                    return;
                }
                FadeTransition transition = new FadeTransition();
                transition.fadeFactory = new QqSdkClient(25, false);
                ImageRequest fadingRequest = request.transition(transition);
                fadingRequest.into(ivArtist);
            }
        }
    }

    public final void applyState(ArtistUiState state) {
        int artistVersion = state.artistVersion;
        // Each state field is a counter that changes when a new event is emitted; the matching
        // lastStatus field remembers the last one handled, so re-delivering the same state repeats
        // no dialog, toast or count change.
        int lastArtistVersion = lastStatusA;
        int defaultCount = 0;
        if (artistVersion != lastArtistVersion) {
            lastStatusA = artistVersion;
            Boolean no = Boolean.FALSE;
            isLoading.setValue(no);
            hideLoading();
            Artist loaded = state.artist;
            if (loaded != null) {
                // Tabs are empty only on the first successful load, so binding with showLoading,
                // search stats and tab building happen once per screen, not on every refresh.
                boolean empty = ((List) tabs.getValue()).isEmpty();
                this.artist = loaded;
                bindArtist(empty);
                loadAvatar();
                if (empty && getIntent().getBooleanExtra("bySearch", false)) {
                    SearchStatsCompanion companion = SearchStatsWorker.Companion;
                    SearchStatsRecorder.record(ctx, loaded);
                }
                if (empty) {
                    buildTabs(loaded.getName());
                }
            } else if (this.artist == null) {
                ivArtist.setImageResource(com.telnovan.huangmei.R.drawable.ic_default_banner);
                canShare.setValue(no);
                hasDesc.setValue(no);
                hasDetail.setValue(no);
            }
        }
        int tooMuchId = state.ratingTooMuchId;
        if (tooMuchId != lastStatusB) {
            lastStatusB = tooMuchId;
            hideLoading();
            String string = getString(R.string.too_much_for_today);
            SurfaceLayout.showMessage(null, string);
        }
        int rateDialogId = state.rateDialogId;
        int lastRateDialogId = lastStatusC;
        ArrayList list = ratings;
        if (rateDialogId != lastRateDialogId) {
            lastStatusC = rateDialogId;
            hideLoading();
            // The ratings are kept so that onRewarded can bump their status after an ad; they are
            // cleared again once the update succeeds.
            list.clear();
            list.addAll(state.rateDialogRatings);
            if (!isFinishing() && !isDestroyed()) {
                MultiPurposeHolder builder = new MultiPurposeHolder(mContext, 0);
                DialogParams params = (DialogParams) builder.params;
                params.title = getString(R.string.tip);
                params.message = getString(R.string.todays_flower_run_out);
                params.cancelable = true;
                builder.setPositiveButton(getString(R.string.okay), new DismissDialogListener(0));
                if (!RangeUtils.isRestrictedUser(this) && !RangeUtils.isAdsDisabled()) {
                    loadRewardAd();
                    builder.setNegativeButton(getString(R.string.get_more_flower_by_ad), new WatchAdDialogListener(this, 0));
                }
                // Only one rate dialog is kept: the old one is dismissed before the new one
                // replaces the field, so onRewardAdLoaded and onDestroy always see the current
                // dialog.
                AppCompatDialog previous = dialog;
                if (previous != null) {
                    previous.dismiss();
                }
                AlertDialog created = builder.createDialog();
                created.show();
                dialog = created;
            }
        }
        int savedId = state.ratingSavedId;
        if (savedId != lastRatingCount) {
            lastRatingCount = savedId;
            hideLoading();
            CounterUpdater.increment(this.artist, "ratingCount", 2);
            MutableState count = this.ratingCount;
            Integer parsed = TextConvert.toIntOrNull((String) count.getValue());
            // The shown count is bumped locally instead of reloading; a non-numeric value counts
            // as 0, so "7" becomes "8" and "" becomes "1".
            count.setValue(String.valueOf((parsed != null ? parsed.intValue() : defaultCount) + 1));
        }
        int failedId = state.ratingFailedId;
        if (failedId != lastStatusD) {
            lastStatusD = failedId;
            hideLoading();
            SurfaceLayout.showError();
        }
        int updatedId = state.ratingsUpdatedId;
        if (updatedId != lastStatusE) {
            lastStatusE = updatedId;
            String string = getString(R.string.more_flowers_got);
            SurfaceLayout.showMessage(null, string);
            list.clear();
        }
        int updateFailedId = state.ratingsUpdateFailedId;
        if (updateFailedId != lastStatusF) {
            lastStatusF = updateFailedId;
        }
    }

    public final void bindArtist(boolean showLoading) {
        String name = TextLocalizer.convert(this.artist.getName());
        artistName.setValue(name);
        String genreText = this.artist.genre;
        boolean blank = TextMatch.isBlank(genreText);
        boolean shareable = true;
        if (!blank) {
            // A comma-separated genre is shown as its first two entries; the split uses only
            // indexes 0 and 1, so at least one comma is present whenever the list is read.
            boolean multiple = TextMatch.contains(genreText, ",", false);
            Artist current = this.artist;
            MutableState multipleState = this.hasMultipleGenres;
            MutableState genreState = this.genre;
            if (!multiple) {
                genreState.setValue(TextLocalizer.convert(current.genre));
                multipleState.setValue(Boolean.FALSE);
            } else {
                genreState.setValue(TextLocalizer.convert((String) TextMatch.split(current.genre, new String[]{","}, 6).get(0)));
                multipleState.setValue(Boolean.TRUE);
                String second = TextLocalizer.convert((String) TextMatch.split(this.artist.genre, new String[]{","}, 6).get(1));
                subGenre.setValue(second);
            }
        }
        String avatarExtra = getIntent().getStringExtra("artistAvatar");
        String noSuffix = "";
        String avatarUrl = avatarExtra == null ? "" : avatarExtra;
        String bannerUrl = getBannerUrl();
        // When the banner matches the avatar extra, it is already cached from onCreate and no
        // preload is needed.
        if (!TextMatch.isBlank(bannerUrl) && !bannerUrl.equals(avatarUrl)) {
            // warm the image cache for the banner
            ImageRequest request = a.b(this).c(this).load(bannerUrl);
            ImageManager manager = request.manager;
            request.intoTarget(new ImagePreloadTarget(manager), null, request, RangeUtils.imageExecutor);
        }
        String desc = this.artist.desc;
        MutableState descState = this.hasDesc;
        if (desc != null && desc.length() != 0) {
            descState.setValue(Boolean.TRUE);
            // Escaped "\\n" sequences in the stored text become real line breaks, and four spaces
            // indent the first line.
            String text = "    ".concat(TextConvert.replace(TextLocalizer.convert(this.artist.desc), "\\n", "\n"));
            descText.setValue(text);
        } else {
            descState.setValue(Boolean.FALSE);
        }
        String org = this.artist.orgName;
        MutableState orgState = this.orgName;
        if (org != null && !TextMatch.isBlank(org)) {
            StringBuilder builder = new StringBuilder();
            StringBuilder withOrg = builder.append(this.artist.orgName);
            // State 2 adds a suffix after the organisation name; other states add nothing.
            orgState.setValue(withOrg.append(this.artist.state == 2 ? "(\u524d)" : noSuffix).toString());
        } else {
            orgState.setValue(null);
        }
        // Sharing needs WeChat installed and a saved artist with an object id.
        if (WXShareCenterKt.isWxInstalled(ctx)) {
            BmobObject current = this.artist;
            if (current.getObjectId() == null) {
                shareable = false;
            }
        } else {
            shareable = false;
        }
        canShare.setValue(shareable);
        String roleText = this.artist.role;
        this.role.setValue(roleText);
        String specialText = this.artist.special;
        this.special.setValue(specialText);
        String count = String.valueOf(this.artist.ratingCount);
        ratingCount.setValue(count);
        // The counter increment runs only on the first bind of a screen, so later refreshes do not
        // count again.
        if (showLoading) {
            CounterUpdater.increment(this.artist, null, 3);
        }
    }

    public final void buildTabs(String name) {
        ArrayList list = new ArrayList<>();
        String string = getString(R.string.opera);
        list.add(new ArtistTab(string, "opera", name, null, 24));
        // Tab order is fixed: opera, optional video, images, optional updates, optional news,
        // show. The video tab needs both local checks and a remote level above 0.
        if (RangeUtils.isVideoEnabled() && !RangeUtils.isRestrictedUser(ctx)) {
            ConfigSource source = RemoteConfig.source;
            ConfigKey key = ConfigKeys.VIDEO_TAB_LEVEL;
            if (((Number) RemoteConfig.get(key, key.defaultValue)).intValue() > 0) {
                String string1 = getString(R.string.video);
                list.add(new ArtistTab(string1, "video", name, null, 24));
            }
        }
        String string1 = getString(R.string.image);
        list.add(new ArtistTab(string1, "pic", name, null, 16));
        // The updates tab uses the artist's wxmp value instead of the name as its query.
        if (!TextMatch.isBlank(this.artist.wxmp)) {
            String string2 = getString(R.string.updates);
            String wxmp = this.artist.wxmp;
            list.add(new ArtistTab(string2, "mp", wxmp, null, 24));
        }
        ConfigSource source = RemoteConfig.source;
        ConfigKey key = ConfigKeys.SHOW_NEWS_TAB;
        if ((Boolean) RemoteConfig.get(key, key.defaultValue)) {
            String string2 = getString(R.string.news);
            list.add(new ArtistTab(string2, "news", name, null, 24));
        }
        String string2 = getString(R.string.show);
        list.add(new ArtistTab(string2, "show", name, null, 24));
        tabs.setValue(list);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityCompatHelper.setupWindow(this);
        (this.ivArtist = new ImageView(mContext)).setScaleType(ImageView.ScaleType.CENTER_CROP);
        // prefer the artist id, fall back to the name
        String artistKey = getIntent().getStringExtra("artistId");
        resolveKey: {
            // A blank artistId falls through to the name extra; artistKey is null only when
            // neither is usable.
            if (artistKey != null) {
                if (TextMatch.isBlank(artistKey)) {
                    artistKey = null;
                }
                if (artistKey != null) {
                    break resolveKey;
                }
            }
            artistKey = getIntent().getStringExtra("name");
            if (artistKey == null || TextMatch.isBlank(artistKey)) {
                artistKey = null;
            }
        }
        String avatarUrl = getIntent().getStringExtra("artistAvatar");
        if (avatarUrl == null) {
            avatarUrl = "";
        }
        AtomicLong counter = SharedElementHelper.counter;
        skipTransform = SharedElementHelper.setup(this, ivArtist, null, 8);
        // The avatar passed in is drawn right away so the header is not empty while the full
        // artist loads; this is skipped when the shared element helper reports its own handling.
        if (artistKey != null && !TextMatch.isBlank(artistKey) && !TextMatch.isBlank(avatarUrl) && !skipTransform) {
            BaseImageOptions options = a.b(this).c(this).load(avatarUrl);
            ImageRequest request = (ImageRequest) options.set(DecodeOptions.SKIP_ANIMATION, Boolean.TRUE);
            request.into(ivArtist);
        }
        ArtistScreenContent content = new ArtistScreenContent(this, 0);
        ContentSetter.setContent(this, new ComposableContent(content, -2040699613, true));
        Intent intent = getIntent();
        Artist passed = (Artist) ActivityCompatHelper.getSerializable(intent, "artist", Artist.class);
        Unit unit = Unit.INSTANCE;
        Unit result;
        if (passed != null) {
            this.artist = passed;
            bindArtist(true);
            buildTabs(this.artist.getName());
            String desc = this.artist.desc;
            // reload the artist when the passed one lacks a description or banner
            fetch: {
                // A passed artist is shown at once, and a fetch runs only when its description or
                // banner is empty, without a loading indicator because content is already visible.
                if (desc != null && desc.length() != 0) {
                    String banner = this.artist.banner;
                    if (banner != null && banner.length() != 0) {
                        break fetch;
                    }
                }
                searchName = this.artist.getName();
                fetchArtist(false);
            }
            if (getIntent().getBooleanExtra("bySearch", false)) {
                SearchStatsCompanion companion = SearchStatsWorker.Companion;
                SearchStatsRecorder.record(ctx, passed);
            }
            result = unit;
        } else {
            result = null;
        }
        // Without a passed artist the name extra drives a search fetch; with neither, the screen
        // shows an error and closes.
        if (result == null) {
            String nameExtra = getIntent().getStringExtra("name");
            if (nameExtra != null) {
                searchName = nameExtra;
                artistName.setValue(nameExtra);
                fetchArtist(true);
            } else {
                unit = null;
            }
            if (unit == null) {
                SurfaceLayout.showError();
                finish();
            }
        }
        loadAvatar();
        boolean enabled = RangeUtils.isFeatureEnabled();
        isEnabled.setValue(enabled);
        if (!RangeUtils.isRestrictedUser(this) && !RangeUtils.isAdsDisabled()) {
            initAd();
        }
        // The state collector is started last, after all fields are set up, so applyState never
        // sees an unbound screen.
        CoroutineLauncher.launch(ActivityScopeProvider.lifecycleScope(this), null, null, new ArtistStateCollector(this, null), 3);
    }

    @Override
    public final void onDestroy() {
        // The dialog is dismissed and released before destruction so a showing dialog does not
        // outlive the activity window.
        AppCompatDialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.dialog = null;
        super.onDestroy();
    }
}
