/*
 * Shows one artist's page. The artist comes from intent extras: a serialized Artist, an artistId,
 * or a name. Its fields are copied into Compose MutableState holders that ArtistScreenContent
 * renders, and a banner image is loaded into ivArtist with Glide. Loading, rating and reward
 * updates run as coroutines in PlayerViewModel's scope, and their results reach applyState as
 * ArtistUiState values. applyState acts on each event only when its counter differs from the value
 * kept in a lastStatus field. A rate attempt that runs out leaves ratings in a list that a
 * verified reward ad bumps and sends back for update.
 */
package com.telnovan.huangmei.ui.artist;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.activity.EdgeToEdge;
import androidx.activity.compose.ComponentActivityKt;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.content.ContextCompat;
import androidx.core.content.IntentCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import cn.bmob.v3.BmobObject;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.prinolio.yue.R;
import com.telnovan.huangmei.data.model.Artist;
import com.telnovan.huangmei.data.model.CplRating;
import com.telnovan.huangmei.wxapi.MinaUtil;
import com.telnovan.huangmei.wxapi.WXShareCenterKt;
import com.telnovan.huangmei.work.SearchStatsWorker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import unnamed.ActivityStarter;
import unnamed.ArtistScreenContent;
import unnamed.ArtistStateCollector;
import unnamed.ArtistTab;
import unnamed.ArtistUiState;
import unnamed.ContextRunner;
import unnamed.CounterUpdater;
import unnamed.DialogClickHandler;
import unnamed.FetchArtistTask;
import unnamed.PlayerViewModel;
import unnamed.Prefs;
import unnamed.RangeUtils;
import unnamed.RatingsLoader;
import unnamed.RewardAdActivity;
import unnamed.TextLocalizer;
import unnamed.Toasts;

public final class ArtistActivity extends RewardAdActivity {
    /**
     * Last seen values of the ArtistUiState event counters: lastStatusA tracks artistVersion, B
     * ratingTooMuchId, C rateDialogId, lastRatingCount ratingSavedId, D ratingFailedId, E
     * ratingsUpdatedId and F ratingsUpdateFailedId. applyState reacts only when a counter changes,
     * so applying the same state twice does nothing. They all start at 0, so a counter still at 0
     * never triggers its block.
     */
    public int lastStatusA;
    public int lastStatusB;
    public int lastStatusC;
    public int lastRatingCount;
    public int lastStatusD;
    public int lastStatusE;
    public int lastStatusF;
    /**
     * The rate dialog currently open, if any. applyState replaces it, onRewardAdLoaded reads its
     * negative button, and onDestroy dismisses and clears it.
     */
    public AlertDialog dialog;
    /**
     * Banner view, created in onCreate instead of being inflated. Both onCreate and loadAvatar
     * load images into it with Glide.
     */
    public ImageView ivArtist;
    public Artist artist;
    /**
     * URL that loadAvatar last handed to Glide, kept so the same banner is not requested twice.
     */
    public String lastImageUrl;
    /**
     * Result of ActivityStarter.tryLoadCached in onCreate. When true, onCreate skips its avatar
     * load, and loadAvatar loads without a cross-fade and with GIF animation disabled.
     */
    public boolean skipTransform;
    public final MutableState<String> descText = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    /**
     * Name that fetchArtist sends along with the id. onCreate sets it from the passed artist or
     * from the name extra before any fetch starts.
     */
    public String searchName = "";
    public final MutableState<String> artistName = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<String> genre = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<String> subGenre = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    /**
     * True only when the genre text contains a comma; showGenres returns at once otherwise.
     */
    public final MutableState hasMultipleGenres;
    public final MutableState role;
    public final MutableState special;
    public final MutableState ratingCount;
    public final MutableState isEnabled;
    /**
     * hasDetail and hasDesc start true and are turned false by applyState when a load returns no
     * artist and none is held.
     */
    public final MutableState hasDetail;
    public final MutableState hasDesc;
    public final MutableState orgName;
    /**
     * Starts true and is recomputed by each bindArtist; share() checks it before sharing.
     */
    public final MutableState canShare;
    public final MutableState isLoading;
    /**
     * Screen tabs. The list stays empty until buildTabs runs, and applyState uses that emptiness
     * to tell the first bound artist from a refresh.
     */
    public final MutableState tabs;
    /**
     * Created on first access, so ViewModelProvider runs only after the activity exists; the
     * provider returns the same PlayerViewModel across configuration changes.
     */
    public final Lazy<PlayerViewModel> viewModel;
    /**
     * Ratings from the latest rate dialog event, held for onRewardVerified. applyState refills the
     * list for each new dialog.
     */
    public final ArrayList ratings;

    public ArtistActivity() {
        Boolean no = Boolean.FALSE;
        hasMultipleGenres = SnapshotStateKt.mutableStateOf(no, SnapshotStateKt.structuralEqualityPolicy());
        role = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        special = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        ratingCount = SnapshotStateKt.mutableStateOf("0", SnapshotStateKt.structuralEqualityPolicy());
        isEnabled = SnapshotStateKt.mutableStateOf(no, SnapshotStateKt.structuralEqualityPolicy());
        Boolean yes = Boolean.TRUE;
        hasDetail = SnapshotStateKt.mutableStateOf(yes, SnapshotStateKt.structuralEqualityPolicy());
        hasDesc = SnapshotStateKt.mutableStateOf(yes, SnapshotStateKt.structuralEqualityPolicy());
        orgName = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        canShare = SnapshotStateKt.mutableStateOf(yes, SnapshotStateKt.structuralEqualityPolicy());
        isLoading = SnapshotStateKt.mutableStateOf(no, SnapshotStateKt.structuralEqualityPolicy());
        tabs = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
        viewModel = LazyKt.lazy(() -> new ViewModelProvider(this).get(PlayerViewModel.class));
        ratings = new ArrayList<>();
    }

    /**
     * When a reward ad finishes loading while the rate dialog is showing and the user is neither
     * VIP nor ad-free, the dialog's negative button is made visible, retitled and rebound so that
     * a tap shows the ad and closes the dialog.
     */
    @Override
    public final void onRewardAdLoaded() {
        super.onRewardAdLoaded();
        AlertDialog dialog = this.dialog;
        if (dialog != null && dialog.isShowing() && !RangeUtils.isVip(this) && !RangeUtils.isAdFree()) {
            // the dialog is already open: reveal its ad button now that an ad is ready
            Button button = dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE);
            // getButton returns null when the dialog has no negative button, and this check guards
            // that case.
            if (button != null) {
                button.setVisibility(View.VISIBLE);
                button.setText(getString(R.string.get_more_flower_by_ad));
                button.setOnClickListener(v -> { showRewardAd(); dialog.dismiss(); });
            }
        }
    }

    /**
     * After a verified reward, each kept rating's status goes up by one and the whole ratings list
     * is passed to RatingsLoader in the view model scope. Example: ratings with status 1 and 3
     * become 2 and 4.
     */
    @Override
    public final void onRewardVerified() {
        super.onRewardVerified();
        PlayerViewModel vm = viewModel.getValue();
        ArrayList list = ratings;
        int size = list.size();
        int i = 0;
        while (i < size) {
            Object item = list.get(i);
            i++;
            CplRating rating = (CplRating) item;
            rating.setStatus(rating.getStatus() + 1);
        }
        ContextRunner.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(vm), null, null, (scope, cont) -> new RatingsLoader(vm, list).load(cont), 3);
    }

    /**
     * Starts loading the artist in PlayerViewModel. The id is the artistId extra, else the held
     * artist's objectId, with blank values treated as null. If both are missing, the task gets a
     * null id together with searchName. Any earlier loadJob is cancelled first, so a late result
     * from an older request cannot land after a newer one.
     */
    public final void fetchArtist(boolean showLoading) {
        // This only turns the flag on; applyState turns it off when artistVersion changes.
        if (showLoading) {
            this.isLoading.setValue(Boolean.TRUE);
        }
        String artistId = getIntent().getStringExtra("artistId");
        if (artistId == null || StringsKt.isBlank(artistId)) {
            artistId = null;
        }
        BmobObject current = this.artist;
        String objectId;
        if (current == null || (objectId = current.getObjectId()) == null || StringsKt.isBlank(objectId)) {
            objectId = null;
        }
        PlayerViewModel vm = viewModel.getValue();
        if (artistId == null) {
            artistId = objectId;
        }
        String name = this.searchName;
        // only one load may run at a time
        kotlinx.coroutines.Job job = vm.loadJob;
        if (job != null) {
            job.cancel(null);
        }
        // Copied into an effectively final local because the lambda captures it.
        String id = artistId;
        vm.loadJob = ContextRunner.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(vm), null, null, (scope, cont) -> new FetchArtistTask(id, vm, name).invoke(cont), 3);
    }

    /**
     * Picks the banner, falling back to the avatar without its ?imageView2 query. Returns an empty
     * string when there is no artist or both are blank. For one image host, a URL with no
     * ?imageView2 query gets a width-1080 resize query appended. Example: a bare banner on that
     * host ends with ?imageView2/2/w/1080, while one already carrying a query is returned
     * unchanged.
     */
    public final String getBannerUrl() {
        Artist current = this.artist;
        if (current != null) {
            String banner = current.banner;
            boolean blank = StringsKt.isBlank(banner);
            String avatarUrl = null;
            if (blank) {
                banner = null;
            }
            // When the avatar has no ?imageView2, the third argument makes substringBefore return
            // the whole avatar.
            String avatar = StringsKt.substringBefore(this.artist.avatar, "?imageView2", this.artist.avatar);
            if (!StringsKt.isBlank(avatar)) {
                avatarUrl = avatar;
            }
            if (banner == null) {
                if (avatarUrl == null) {
                    banner = "";
                } else {
                    banner = avatarUrl;
                }
            }
            if (!StringsKt.isBlank(banner)) {
                // The URL is returned as it is when it is on another host or already has a resize
                // query.
                if (!StringsKt.contains(banner, "image.qiniu.example", false) || StringsKt.contains(banner, "?imageView2", false)) {
                    return banner;
                }
                return banner.concat("?imageView2/2/w/1080");
            }
        }
        return "";
    }

    /**
     * Loads the banner unless the activity is finishing or destroyed, the URL is blank, or it
     * equals lastImageUrl. When the banner is the same URL as the avatar extra and ivArtist
     * already shows a drawable, only the URL is recorded, so the image onCreate loaded is not
     * fetched again.
     */
    public final void loadAvatar() {
        if (!isFinishing() && !isDestroyed()) {
            String bannerUrl = getBannerUrl();
            String avatarExtra = getIntent().getStringExtra("artistAvatar");
            if (avatarExtra == null) {
                avatarExtra = "";
            }
            if (!StringsKt.isBlank(bannerUrl) && !bannerUrl.equals(lastImageUrl)) {
                if (bannerUrl.equals(avatarExtra)) {
                    if (ivArtist.getDrawable() != null) {
                        lastImageUrl = bannerUrl;
                        return;
                    }
                }
                lastImageUrl = bannerUrl;
                Drawable current = ivArtist.getDrawable();
                // The current drawable serves as the placeholder, so a reload does not flash back
                // to the default banner.
                Drawable placeholder = current == null ? getDrawable(com.telnovan.huangmei.R.drawable.ic_default_banner) : current;
                RequestBuilder<Drawable> request = Glide.with(this).load(bannerUrl).placeholder(placeholder);
                if (skipTransform) {
                    RequestBuilder<Drawable> plainRequest = request.set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE);
                    plainRequest.into(ivArtist);
                    return;
                }
                // A 25 ms fade with setCrossFadeEnabled(false): the new image fades in over the
                // placeholder, which is not faded out.
                DrawableTransitionOptions transition = DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(25).setCrossFadeEnabled(false).build());
                RequestBuilder<Drawable> fadingRequest = request.transition(transition);
                fadingRequest.into(ivArtist);
            }
        }
    }

    /**
     * Applies one ArtistUiState. Each block compares one event counter with its last seen value,
     * stores the new value and reacts once. The blocks are independent, so several events carried
     * in one state are all handled in this fixed order.
     */
    public final void applyState(ArtistUiState state) {
        int artistVersion = state.artistVersion;
        int lastArtistVersion = lastStatusA;
        int defaultCount = 0;
        if (artistVersion != lastArtistVersion) {
            lastStatusA = artistVersion;
            Boolean no = Boolean.FALSE;
            isLoading.setValue(no);
            dismissProgressDialog();
            Artist loaded = state.artist;
            // For the first artist bound (tabs still empty), bindArtist also bumps a counter, the
            // search is recorded when the activity was opened from search, and the tabs are built.
            // Later loads only refresh the fields and the banner.
            if (loaded != null) {
                boolean empty = ((List) tabs.getValue()).isEmpty();
                this.artist = loaded;
                bindArtist(empty);
                loadAvatar();
                if (empty && getIntent().getBooleanExtra("bySearch", false)) {
                    SearchStatsWorker.record(ctx, loaded.getName());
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
            dismissProgressDialog();
            String string = getString(R.string.too_much_for_today);
            Toasts.showToast(this, string, ContextCompat.getMainExecutor(this));
        }
        int rateDialogId = state.rateDialogId;
        int lastRateDialogId = lastStatusC;
        ArrayList list = ratings;
        if (rateDialogId != lastRateDialogId) {
            lastStatusC = rateDialogId;
            dismissProgressDialog();
            // The ratings are kept so that onRewardVerified can bump their status after an ad; they are
            // cleared again once the update succeeds.
            list.clear();
            list.addAll(state.rateDialogRatings);
            // The ratings are kept even when the activity is closing; only the dialog is skipped.
            if (!isFinishing() && !isDestroyed()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle(getString(R.string.tip));
                builder.setMessage(getString(R.string.todays_flower_run_out));
                builder.setCancelable(true);
                builder.setPositiveButton(getString(R.string.okay), (d, which) -> d.dismiss());
                if (!RangeUtils.isVip(this) && !RangeUtils.isAdFree()) {
                    // The ad loads while the dialog opens; onRewardAdLoaded adjusts the negative
                    // button once the ad is ready.
                    loadRewardAd();
                    builder.setNegativeButton(getString(R.string.get_more_flower_by_ad), (d, which) -> showRewardAd());
                }
                // The earlier dialog is dismissed before the new one is stored, so one dialog is
                // open at a time and onDestroy can close it.
                AppCompatDialog previous = dialog;
                if (previous != null) {
                    previous.dismiss();
                }
                AlertDialog created = builder.create();
                created.show();
                dialog = created;
            }
        }
        int savedId = state.ratingSavedId;
        if (savedId != lastRatingCount) {
            lastRatingCount = savedId;
            dismissProgressDialog();
            // A saved rating bumps ratingCount both on the artist, through CounterUpdater, and in
            // the shown text. Example: "12" becomes "13", while text that does not parse as an int
            // counts as 0 and becomes "1".
            CounterUpdater.increment(this.artist, "ratingCount", 2);
            MutableState count = this.ratingCount;
            Integer parsed = StringsKt.toIntOrNull((String) count.getValue());
            count.setValue(String.valueOf((parsed != null ? parsed.intValue() : defaultCount) + 1));
        }
        int failedId = state.ratingFailedId;
        if (failedId != lastStatusD) {
            lastStatusD = failedId;
            dismissProgressDialog();
            Toasts.showToast(this, getString(R.string.load_failed), ContextCompat.getMainExecutor(this));
        }
        int updatedId = state.ratingsUpdatedId;
        if (updatedId != lastStatusE) {
            lastStatusE = updatedId;
            String string = getString(R.string.more_flowers_got);
            Toasts.showToast(this, string, ContextCompat.getMainExecutor(this));
            // A later verified reward finds nothing to bump until a new rate dialog event refills
            // the list.
            list.clear();
        }
        int updateFailedId = state.ratingsUpdateFailedId;
        if (updateFailedId != lastStatusF) {
            lastStatusF = updateFailedId;
        }
    }

    /**
     * Copies the held artist, which must be non-null, into the screen states, with text passed
     * through TextLocalizer.convert. The flag decides only whether CounterUpdater.increment runs
     * at the end; onCreate passes true, and applyState passes whether the tabs were empty.
     */
    public final void bindArtist(boolean showLoading) {
        String name = TextLocalizer.convert(this.artist.getName());
        artistName.setValue(name);
        String genreText = this.artist.genre;
        boolean blank = StringsKt.isBlank(genreText);
        boolean shareable = true;
        // A blank genre leaves the genre states as they were.
        if (!blank) {
            boolean multiple = StringsKt.contains(genreText, ",", false);
            Artist current = this.artist;
            MutableState multipleState = this.hasMultipleGenres;
            MutableState genreState = this.genre;
            if (!multiple) {
                genreState.setValue(TextLocalizer.convert(current.genre));
                multipleState.setValue(Boolean.FALSE);
            } else {
                // Only the first two comma-separated parts are shown. Example: "A,B,C" gives genre
                // A and subGenre B, while showGenres lists all three.
                genreState.setValue(TextLocalizer.convert(StringsKt.split(current.genre, new String[]{","}, false, 0).get(0)));
                multipleState.setValue(Boolean.TRUE);
                String second = TextLocalizer.convert(StringsKt.split(this.artist.genre, new String[]{","}, false, 0).get(1));
                subGenre.setValue(second);
            }
        }
        String avatarExtra = getIntent().getStringExtra("artistAvatar");
        String noSuffix = "";
        String avatarUrl = avatarExtra == null ? "" : avatarExtra;
        String bannerUrl = getBannerUrl();
        // The preload is skipped when the banner is the avatar extra, which onCreate already
        // loads.
        if (!StringsKt.isBlank(bannerUrl) && !bannerUrl.equals(avatarUrl)) {
            // warm the image cache for the banner
            Glide.with(this).load(bannerUrl).preload();
        }
        String desc = this.artist.desc;
        MutableState descState = this.hasDesc;
        if (desc != null && desc.length() != 0) {
            descState.setValue(Boolean.TRUE);
            // Four spaces indent the first line, and literal backslash-n sequences in the stored
            // text become real line breaks.
            String text = "    ".concat(StringsKt.replace(TextLocalizer.convert(this.artist.desc), "\\n", "\n", false));
            descText.setValue(text);
        } else {
            descState.setValue(Boolean.FALSE);
        }
        String org = this.artist.orgName;
        MutableState orgState = this.orgName;
        if (org != null && !StringsKt.isBlank(org)) {
            StringBuilder builder = new StringBuilder();
            StringBuilder withOrg = builder.append(this.artist.orgName);
            // When state is 2, a fixed suffix is appended after the organisation name; otherwise
            // nothing is appended.
            orgState.setValue(withOrg.append(this.artist.state == 2 ? "(\u524d)" : noSuffix).toString());
        } else {
            orgState.setValue(null);
        }
        // Sharing stays off when isWxInstalled is false or when the artist has no objectId.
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
        // Stored as decimal text so that applyState can parse it and add one.
        String count = String.valueOf(this.artist.ratingCount);
        ratingCount.setValue(count);
        if (showLoading) {
            CounterUpdater.increment(this.artist, null, 3);
        }
    }

    /**
     * Builds the tabs in a fixed order: opera, video, pic, mp, news, show. Video needs
     * canShowVideo, no restriction and a SHOW_VIDEO preference above 0. The mp tab needs a
     * non-blank wxmp and takes it as its argument in place of the name. The finished list replaces
     * tabs in one step, which leaves it non-empty.
     */
    public final void buildTabs(String name) {
        ArrayList list = new ArrayList<>();
        String string = getString(R.string.opera);
        list.add(new ArtistTab(string, "opera", name, null));
        if (RangeUtils.canShowVideo() && !RangeUtils.isRestricted(ctx)) {
            if (((Number) Prefs.get(Prefs.SHOW_VIDEO, Prefs.SHOW_VIDEO.defaultValue)).intValue() > 0) {
                String string1 = getString(R.string.video);
                list.add(new ArtistTab(string1, "video", name, null));
            }
        }
        String string1 = getString(R.string.image);
        list.add(new ArtistTab(string1, "pic", name, null));
        if (!StringsKt.isBlank(this.artist.wxmp)) {
            String string2 = getString(R.string.updates);
            String wxmp = this.artist.wxmp;
            list.add(new ArtistTab(string2, "mp", wxmp, null));
        }
        if (Prefs.get(Prefs.SHOW_NEWS, Prefs.SHOW_NEWS.defaultValue)) {
            String string2 = getString(R.string.news);
            list.add(new ArtistTab(string2, "news", name, null));
        }
        String string2 = getString(R.string.show);
        list.add(new ArtistTab(string2, "show", name, null));
        tabs.setValue(list);
    }

    /** Gives the artist a flower (献花) as the signed-in user. */
    public final void rate() {
        // Nothing happens without an artist that has an objectId. A user who is not signed in is
        // sent to login, and the rating is not attempted.
        if (this.artist == null || this.artist.getObjectId() == null) {
            return;
        }
        if (cn.bmob.v3.BmobUser.getCurrentUser(com.telnovan.huangmei.data.model.User.class) == null) {
            startLoginActivity(false);
            return;
        }
        // applyState calls dismissProgressDialog on each rating result event.
        showLoading();
        PlayerViewModel vm = viewModel.getValue();
        ContextRunner.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(vm), null, null, (scope, cont) -> new unnamed.RateArtistTask(vm, this.artist).invoke(cont), 3);
    }

    /** Shares the artist page to WeChat as a mini-program card, when canShare allows it. */
    public final void share() {
        if ((Boolean) canShare.getValue()) {
            MinaUtil.share(ctx, null, this.artist);
        }
    }

    /** Lists the artist's genres; picking one opens that genre. */
    public final void showGenres() {
        if (!(Boolean) hasMultipleGenres.getValue()) {
            return;
        }
        // Uses the same comma split as bindArtist, but lists every part; DialogClickHandler
        // receives the same array.
        String[] genres = StringsKt.split(this.artist.genre, new String[]{","}, false, 0).toArray(new String[0]);
        new AlertDialog.Builder(mContext).setItems(genres, new DialogClickHandler(this, 0, genres)).show();
    }

    /**
     * Sets up the screen in this order: the banner view, a quick avatar load, the Compose content,
     * then the artist. The artist comes from the serialized extra, or is fetched by the name
     * extra. With neither, the activity shows a load failure and finishes. The banner load, the
     * reward ad and the state collector start last.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        (this.ivArtist = new ImageView(mContext)).setScaleType(ImageView.ScaleType.CENTER_CROP);
        // prefer the artist id, fall back to the name
        String artistKey = getIntent().getStringExtra("artistId");
        // artistKey becomes the non-blank id, else the non-blank name, else null; it only gates
        // the avatar load below.
        resolveKey: {
            if (artistKey != null) {
                if (StringsKt.isBlank(artistKey)) {
                    artistKey = null;
                }
                if (artistKey != null) {
                    break resolveKey;
                }
            }
            artistKey = getIntent().getStringExtra("name");
            if (artistKey == null || StringsKt.isBlank(artistKey)) {
                artistKey = null;
            }
        }
        String avatarUrl = getIntent().getStringExtra("artistAvatar");
        if (avatarUrl == null) {
            avatarUrl = "";
        }
        AtomicLong counter = ActivityStarter.counter;
        skipTransform = ActivityStarter.tryLoadCached(this, ivArtist, null, 8);
        // The avatar extra is shown at once when a key exists and the cache load did not succeed.
        // Animation is disabled, so a GIF shows as a still image.
        if (artistKey != null && !StringsKt.isBlank(artistKey) && !StringsKt.isBlank(avatarUrl) && !skipTransform) {
            RequestBuilder<Drawable> request = Glide.with(this).load(avatarUrl).set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE);
            request.into(ivArtist);
        }
        ArtistScreenContent content = new ArtistScreenContent(this, 0);
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-2040699613, true, content));
        Intent intent = getIntent();
        Artist passed = IntentCompat.getSerializableExtra(intent, "artist", Artist.class);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        kotlin.Unit result;
        if (passed != null) {
            this.artist = passed;
            bindArtist(true);
            buildTabs(this.artist.getName());
            String desc = this.artist.desc;
            // reload the artist when the passed one lacks a description or banner
            fetch: {
                if (desc != null && desc.length() != 0) {
                    String banner = this.artist.banner;
                    if (banner != null && banner.length() != 0) {
                        break fetch;
                    }
                }
                // searchName is set first because fetchArtist reads it.
                searchName = this.artist.getName();
                fetchArtist(false);
            }
            if (getIntent().getBooleanExtra("bySearch", false)) {
                SearchStatsWorker.record(ctx, this.artist.getName());
            }
            result = unit;
        } else {
            result = null;
        }
        // result is null only when no serialized artist was passed, which leads to the name path.
        if (result == null) {
            String nameExtra = getIntent().getStringExtra("name");
            if (nameExtra != null) {
                searchName = nameExtra;
                artistName.setValue(nameExtra);
                fetchArtist(true);
            } else {
                // A null unit marks that there was neither an artist nor a name.
                unit = null;
            }
            if (unit == null) {
                Toasts.showToast(this, getString(R.string.load_failed), ContextCompat.getMainExecutor(this));
                finish();
            }
        }
        // Runs after the artist is resolved. With no artist, getBannerUrl returns an empty string
        // and nothing loads.
        loadAvatar();
        boolean enabled = RangeUtils.isFeatureEnabled();
        isEnabled.setValue(enabled);
        if (!RangeUtils.isVip(this) && !RangeUtils.isAdFree()) {
            loadRewardAd();
        }
        // Launched in the lifecycle scope, so the collector is cancelled when the activity is
        // destroyed.
        ContextRunner.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, (scope, cont) -> new ArtistStateCollector(this).invoke(cont), 3);
    }

    /**
     * Dismisses the rate dialog so its window does not outlive the activity, and drops the
     * reference so onRewardAdLoaded finds none.
     */
    @Override
    public final void onDestroy() {
        AppCompatDialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.dialog = null;
        super.onDestroy();
    }
}
