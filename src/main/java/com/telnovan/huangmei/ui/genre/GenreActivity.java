/*
 * Opens one genre's page: a Compose screen with a header image and a row of tabs built from a
 * Genre. onCreate makes the header view and sets the content first, so the screen starts with an
 * empty name and no tabs. It then takes the Genre from the intent and calls setupTabs, or, given
 * only a name, shows loading and launches GenreLoadLambda. setupTabs reads the genre through
 * getGenre, so it may only run after the genre field is set.
 */
package com.telnovan.huangmei.ui.genre;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.activity.EdgeToEdge;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.content.ContextCompat;
import androidx.core.content.IntentCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bumptech.glide.Glide;
import com.prinolio.yue.R;
import com.telnovan.huangmei.data.model.Genre;
import com.telnovan.huangmei.utils.Channel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.UninitializedPropertyAccessException;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import unnamed.AdPreloader;
import unnamed.BaseActivity;
import unnamed.BookRepository;
import unnamed.ContextRunner;
import unnamed.GenreContent;
import unnamed.GenreLoadLambda;
import unnamed.ImageBinder;
import unnamed.Prefs;
import unnamed.RangeUtils;
import unnamed.ServiceLocator;
import unnamed.TabItem;
import unnamed.Toasts;

public final class GenreActivity extends BaseActivity {
    
    /**
     * Title shown by the content: empty at first, then the name extra, then the genre's own name
     * from setupTabs.
     */
    public final MutableState<String> name = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    /**
     * Tabs read by the content; empty until setupTabs replaces the whole list.
     */
    public final MutableState genres = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
    public final BookRepository repository;
    public ImageView ivGenre;
    /**
     * Name from the intent when no Genre object came; empty otherwise.
     */
    public String nameExtra;
    public Genre genre;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // The header view is built in code and handed to ImageBinder before setContent, so it
        // exists before setupTabs loads a picture into it.
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ivGenre = imageView;
        ImageView iv = ivGenre;
        if (iv != null) {
            ImageBinder.attachHeader(this, iv);
        } else {
            throw new UninitializedPropertyAccessException("lateinit property ivGenre has not been initialized");
        }
        // Content is set before the genre is known and redraws when name and genres change.
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(643701303, true, new GenreContent(this, 0)));

        Intent intent = getIntent();
        // When the intent carries both a Genre and a name, the Genre is used and the name is
        // ignored.
        Genre parcelableExtra = IntentCompat.getSerializableExtra(intent, "Genre", Genre.class);
        if (parcelableExtra != null) {
            genre = parcelableExtra;
            setupTabs();
        } else {
            // Without a Genre object, load the genre by the name passed in the intent.
            String stringExtra = getIntent().getStringExtra("name");
            if (stringExtra != null) {
                nameExtra = stringExtra;
                name.setValue(stringExtra);
                showLoading();
                ContextRunner.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new GenreLoadLambda(this), 3);
            } else {
                // With neither extra the screen shows a toast and closes, so nothing reads the
                // unset genre.
                Toasts.showToast(this, "数据错误", ContextCompat.getMainExecutor(this));
                finish();
            }
        }
    }

    public final void setupTabs() {
        // getGenre throws UninitializedPropertyAccessException if genre was never assigned.
        String genreName = getGenre().getName();

        name.setValue(genreName);
        // Fall back to the avatar, then the thumbnail, when there is no banner.
        String image = getGenre().getBanner();
        // isBlank counts whitespace as blank. For example, banner " " and avatar "" both fail, so
        // the thumbnail is loaded, even if it is blank too.
        if (StringsKt.isBlank(image)) {
            image = getGenre().getAvatar();
            if (StringsKt.isBlank(image)) {
                image = getGenre().getThumbnail();
            }
        }
        ImageView iv = ivGenre;
        if (iv != null) {
            // The same p_header drawable shows while loading and when loading fails.
            Glide.with(iv).load(image).placeholder(com.telnovan.huangmei.R.drawable.p_header).error(com.telnovan.huangmei.R.drawable.p_header).into(iv);
        } else {
            throw new UninitializedPropertyAccessException("lateinit property ivGenre has not been initialized");
        }

        // Tab order is fixed: artist and opera always come first, then news and video when their
        // conditions hold; each TabItem gets a label, a type key and the genre name.
        List<TabItem> tabs = new ArrayList<>();
        tabs.add(new TabItem(Objects.requireNonNull(getString(R.string.artist)), "artist", getGenre().getName()));
        tabs.add(new TabItem(Objects.requireNonNull(getString(R.string.opera)), "operaByGenre", getGenre().getName()));
        // News needs the Google channel and SHOW_NEWS true, using the pref's default when unset.
        if (RangeUtils.isChannel(this, Channel.GOOGLE)
                && Prefs.get(Prefs.SHOW_NEWS, Prefs.SHOW_NEWS.defaultValue)) {
            tabs.add(new TabItem(Objects.requireNonNull(getString(R.string.news)), "news", getGenre().getName()));
        }
        // Video needs all three: canShowVideo, not restricted, and SHOW_VIDEO above zero;
        // SHOW_VIDEO 0 hides the tab even when the other two pass.
        if (RangeUtils.canShowVideo() && !RangeUtils.isRestricted(this)
                && ((Number) Prefs.get(Prefs.SHOW_VIDEO, Prefs.SHOW_VIDEO.defaultValue)).intValue() > 0) {
            tabs.add(new TabItem(Objects.requireNonNull(getString(R.string.video)), "video", getGenre().getName()));
        }

        // One setValue with the finished list, so the content shows all tabs at once.
        genres.setValue(tabs);
        // Runs on every setupTabs call, so each setup of the page counts as one read.
        AdPreloader.incrementReadCount(getGenre(), "readCount");
    }

    /**
     * Non-null view of the genre field; throws when it is still unset.
     */
    public final Genre getGenre() {
        Genre genre = this.genre;
        if (genre != null) {
            return genre;
        } else {
            throw new UninitializedPropertyAccessException("lateinit property genre has not been initialized");
        }
    }

    public GenreActivity() {
        // Repository taken once per activity from ServiceLocator's lazy value.
        BookRepository bookRepository = ServiceLocator.bookRepository.getValue();
        repository = bookRepository;
        nameExtra = "";
    }
}
