/*
 * Shows one show, looked up by the "id" string extra, and holds the native widgets used to view
 * and edit it. onCreate first builds an ImageView, six EditTexts and three Buttons, then sets the
 * ShowScreenContent UI, reads the id, and starts a view-model load of the show state, a banner
 * load and a lifecycle-scoped ShowStateCollector. bindShow reads the show field, which has to be
 * set before it is called. It turns the show into the Compose states, starts follow-up loads for
 * organization, artists and plays, wires the buttons and the cover image, and fills the edit
 * fields.
 */
package com.telnovan.huangmei.ui.show;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.prinolio.yue.R;
import com.telnovan.huangmei.data.model.Artist;
import com.telnovan.huangmei.data.model.HmShow;

import java.util.ArrayList;
import java.util.List;

import android.widget.Button;
import android.widget.EditText;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import com.bumptech.glide.Glide;
import com.telnovan.huangmei.data.model.Drama;
import com.telnovan.huangmei.data.model.Organization;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import unnamed.ActivityBase;
import unnamed.ActivityStarter;
import unnamed.AdFieldParser;
import unnamed.ArtistListSync;
import unnamed.BannerAdLoader;
import unnamed.ContextRunner;
import unnamed.ImageLoadListener;
import unnamed.OrganizationLoaderKt;
import unnamed.OrganizationViewModel;
import unnamed.PlaysLoaderKt;
import unnamed.RangeUtils;
import unnamed.ShowActions;
import unnamed.ShowClickListener;
import unnamed.ShowLoadStateKt;
import unnamed.ShowScreenContent;
import unnamed.ShowStateCollectorKt;
import unnamed.ShowUiState;
import unnamed.TextLocalizer;
import unnamed.Toasts;

public final class ShowActivity extends ActivityBase {
    public static final int DEFAULT_FLAG = 0;


    public int pendingPosition = -1;
    public int pendingOffset = -1;
    public int pendingWidth = -1;
    public int pendingHeight = -1;

    public boolean isFavorite;
    public boolean isEditing;
    /**
     * Stays "" until onCreate reads the id extra; ShowActivitySaveShowClosure2 reuses it to reload
     * the show after a successful save.
     */
    public String showId = "";

    public ImageView showImage;
    public EditText titleInput, orgInput, theaterInput, playInput, artistInput, infoInput;
    public Button linkButton, ticketButton, saveButton;

    public HmShow show;
    public final MutableState<List<Object>> showState = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<String> infoState = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    /**
     * ShowActivitySaveShowClosure2 flips this after a successful save.
     */
    public final MutableState<Boolean> saving = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<Boolean> isVisible = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
    /**
     * Seeded with colorPrimary in onCreate, then replaced by the cover's palette colour in
     * applyPalette.
     */
    public final MutableState<Integer> colorState = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<String> titleState = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<String> orgState = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<String> theaterState = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<String> timeState = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<List<String>> playsState = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<Drama> artistsFlow = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<Drama> forecastFlow = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<Organization> extraFlow = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    /**
     * Each of these four flags is set in bindShow from whether the matching show field is
     * non-blank; hasTicket also turns false for free shows or a restricted context.
     */
    public final MutableState<Boolean> hasArtists = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<Boolean> hasLink = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<Boolean> hasTicket = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<Boolean> hasInfo = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    /**
     * Created on the first getViewModel call; every later launch in this class, and the save
     * callback, uses that same instance.
     */
    public final Lazy<OrganizationViewModel> viewModelLazy = LazyKt.lazy(new ShowActions(this, 6));
    public final OrganizationViewModel getViewModel() { return viewModelLazy.getValue(); }

    /**
     * The frame the banner ad is loaded into, created on first use.
     */
    public final Lazy<FrameLayout> containerViewLazy = LazyKt.lazy(new ShowActions(this, 7));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(mContext.getColor(R.color.colorPrimaryDark));
        int accent = mContext.getColor(R.color.colorPrimary);
        colorState.setValue(accent);

        showImage = new ImageView(mContext);
        showImage.setScaleType(ImageView.ScaleType.FIT_CENTER);

        titleInput = createEditText("输入标题");
        orgInput = createEditText("输入剧团");
        // setTextSize(float) takes sp, so the organization and theater fields show smaller text
        // than the others.
        orgInput.setTextSize(10);
        theaterInput = createEditText("输入剧场");
        theaterInput.setTextSize(10);
        // The hints ask for several plays or artists to be separated by the digit 1; bindShow
        // joins the stored comma lists with "1" to match.
        playInput = createEditText("输入剧目，如有多个用数字1分割");
        artistInput = createEditText("输入演员，如有多个用数字1分割");
        infoInput = createEditText("输入演出介绍");

        linkButton = createButton(com.telnovan.huangmei.R.drawable.selector_btn_accent, "来源", true);
        ticketButton = createButton(com.telnovan.huangmei.R.drawable.selector_btn_primary, getString(R.string.buy_ticket), true);
        saveButton = createButton(com.telnovan.huangmei.R.drawable.selector_btn_red, "保存", false);

        isFavorite = ActivityStarter.tryLoadCached(this, showImage, null, 12);

        // Content is set only after the widget fields are filled, and ShowScreenContent is given
        // this activity.
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-53162259, true, new ShowScreenContent(this, 0)));

        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent; that case shows an error toast and
        // finishes the activity.
        String targetId = intent.getStringExtra("id");
        if(targetId != null) {
            showId = targetId;
        }else {
            reportError();
            finish();
        }

        OrganizationViewModel viewModel = getViewModel();
        // Copied into a local so the launched job keeps the id as it was at launch; a lambda can
        // capture only effectively final locals.
        String targetId2 = showId;
        ContextRunner.launch(ViewModelKt.getViewModelScope(viewModel), null, null, (scope, cont) -> ShowLoadStateKt.loadShowState(viewModel, targetId2, cont), 3);
        // post queues the banner load on the UI thread, so it runs after onCreate returns rather
        // than inside it.
        containerViewLazy.getValue().post(() -> loadBanner(containerViewLazy.getValue()));
        ContextRunner.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, (scope, cont) -> ShowStateCollectorKt.ShowStateCollector(this, cont), 3);
    }

    /**
     * compact strips minimum width and height, padding and font padding and centres the text, so
     * the button shrinks to its label; otherwise only background, white text and label are set.
     */
    public final Button createButton(int bgResId, String text, boolean compact) {
        Button button = new Button(mContext);
        button.setBackgroundResource(bgResId);
        button.setTextColor(mContext.getColor(R.color.white));
        if(compact) {
            button.setMinWidth(0);
            button.setMinHeight(0);
            button.setPadding(0, 0, 0, 0);
            button.setIncludeFontPadding(false);
            button.setGravity(Gravity.CENTER);
        }
        button.setText(text);
        return button;
    }

    /**
     * Every input shares the yellow rectangle background and red500 text; only the hint differs.
     */
    public final EditText createEditText(String hint) {
        EditText editText = new EditText(mContext);
        editText.setHint(hint);
        editText.setBackgroundResource(com.telnovan.huangmei.R.drawable.shape_rectangle_yellow);
        editText.setTextColor(mContext.getColor(R.color.red500));
        return editText;
    }

    public final void bindShow() {
        // Display states get TextLocalizer-converted text, while the edit fields at the end get
        // the raw stored values, so the stored text is what gets edited.
        String title = TextLocalizer.convert(show.getTitle());
        titleState.setValue(title);

        String org = TextLocalizer.convert(show.getOrgName());
        orgState.setValue(org);

        // A show without an organization name starts no organization request.
        if(!StringsKt.isBlank(show.getOrgName())) {
            OrganizationViewModel viewModel = getViewModel();
            String targetOrg = show.getOrgName();
            ContextRunner.launch(ViewModelKt.getViewModelScope(viewModel), null, null, (scope, cont) -> OrganizationLoaderKt.loadOrganization(viewModel, targetOrg, cont), 3);
        }

        // Example: city "Anqing" and theater "Grand Theatre" give "[Anqing]Grand Theatre"; a blank
        // city gives just the converted theater.
        String theater = StringsKt.isBlank(show.getCity()) ? TextLocalizer.convert(show.getTheater()) : "[" + TextLocalizer.convert(show.getCity()) + "]" + TextLocalizer.convert(show.getTheater());
        theaterState.setValue(theater);

        String time = show.getTime();
        timeState.setValue(time);

        Boolean artists = !StringsKt.isBlank(show.getArtists());
        hasArtists.setValue(artists);
        if (hasArtists.getValue()) {
            OrganizationViewModel viewModel = getViewModel();
            // Example: "A, B,,C " splits to "A", " B", "", "C ", trims to A, B, empty, C, and
            // after dropping empty names yields three Artist items: A, B and C.
            List<String> parts = StringsKt.split(show.getArtists(), new String[]{","}, false, 0);
            ArrayList<String> trimmed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
            for (String part : parts) {
                trimmed.add(StringsKt.trim((CharSequence) part).toString());
            }
            ArrayList<String> names = new ArrayList<>();
            for (String name : trimmed) {
                if (name.length() > 0) {
                    names.add(name);
                }
            }
            ArrayList<Artist> itemList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(names, 10));
            for (String name : names) {
                itemList.add(new Artist(name));
            }
            // Publish the parsed artists atomically and bump their version
            MutableStateFlow stateFlow = viewModel.state;
            Object expected;
            ShowUiState updated;
            // Retries until compareAndSet succeeds. If another writer changed the state between
            // the read and the set, the copy is rebuilt from the new value, so neither update is
            // lost and artistsVersion grows by exactly one per published list.
            do {
                expected = stateFlow.getValue();
                ShowUiState current = (ShowUiState) expected;
                updated = ShowUiState.copy(current, null, 0, false, null, 0, null, 0, itemList, current.artistsVersion + 1, 127);
            } while (!stateFlow.compareAndSet(expected, updated));
            // The sync job gets the show as it is now, even if the field is replaced later.
            HmShow targetShow = show;
            ContextRunner.launch(ViewModelKt.getViewModelScope(viewModel), null, null, (scope, cont) -> new ArtistListSync(viewModel, itemList, targetShow).invoke(cont), 3);
        }

        if (StringsKt.isBlank(show.getPlays())) {
            // With no plays stored, they are derived from the converted title and written back
            // into the show, so the split and the edit field below use them.
            show.setPlays(AdFieldParser.extractPlays(TextLocalizer.convert(show.getTitle())));
        }
        // A blank string gives an empty list; splitting it would yield a single empty entry.
        List<String> plays = StringsKt.isBlank(show.getPlays()) ? CollectionsKt.emptyList() : StringsKt.split(show.getPlays(), new String[]{","}, false, 0);
        playsState.setValue(plays);
        if(!StringsKt.contains(show.getPlays(), "1", false)) {
            OrganizationViewModel viewModel = getViewModel();
            String targetPlays = show.getPlays();
            ContextRunner.launch(ViewModelKt.getViewModelScope(viewModel), null, null, (scope, cont) -> PlaysLoaderKt.loadPlays(viewModel, targetPlays, cont), 3);
        }

        Boolean link = !StringsKt.isBlank(show.getLink());
        hasLink.setValue(link);
        linkButton.setOnClickListener(new ShowClickListener(this, 0));

        // Example: blank ticket info or "免费" gives false; any other text gives true.
        Boolean ticket = !(StringsKt.isBlank(show.getTicketInfo()) || Intrinsics.areEqual(show.getTicketInfo(), "免费"));
        hasTicket.setValue(ticket);
        ticketButton.setOnClickListener(new ShowClickListener(this, 1));
        // Runs after the ticket flag is set, so a restricted context forces hasTicket to false
        // whatever the ticket info says.
        if(RangeUtils.isRestricted(this)) {
            hasTicket.setValue(false);
        }

        showImage.setOnClickListener(new ShowClickListener(this, 2));
        // Exceptions from Glide are swallowed so the info and edit fields below are still filled;
        // Glide.with throws, for instance, for a destroyed activity.
        try {
            Glide.with(this).load(show.getAvatar()).listener(new ImageLoadListener(show.getAvatar(), palette -> { applyPalette(palette); return Unit.INSTANCE; })).into(showImage);
        } catch(Exception ignored) {}

        Boolean info = !StringsKt.isBlank(show.getInfo());
        hasInfo.setValue(info);
        if(hasInfo.getValue()) {
            // Stored info holds literal backslash-n pairs; they become real line breaks, and four
            // spaces indent the first line. Example: "a\nb" becomes four spaces, a, a line break,
            // b.
            String info2 = "    " + TextLocalizer.convert(show.getInfo().replace("\\n", "\n"));
            infoState.setValue(info2);
        }

        titleInput.setText(show.getTitle());
        theaterInput.setText(show.getTheater());
        orgInput.setText(show.getOrgName());
        ArrayList<String> artistNames = new ArrayList<>();
        // Entries equal to a single space are dropped, and the others are kept untrimmed. Example:
        // "A, ,B" splits to A, a single space, B; dropping the space leaves A and B, shown as
        // "A1B".
        for (String name : StringsKt.split(show.getArtists(), new String[]{","}, false, 0)) {
            if (!Intrinsics.areEqual(name, " ")) {
                artistNames.add(name);
            }
        }
        artistInput.setText(TextUtils.join("1", artistNames));

        infoInput.setText(show.getInfo());
        ArrayList<String> playNames = new ArrayList<>();
        // Same as for artists: "X,Y" is shown as "X1Y".
        for (String name : StringsKt.split(show.getPlays(), new String[]{","}, false, 0)) {
            if (!Intrinsics.areEqual(name, " ")) {
                playNames.add(name);
            }
        }
        playInput.setText(TextUtils.join("1", playNames));

    }

    /** The show's id is missing or the show can't be loaded: says so (the page then closes). */
    public final void reportError() {
        Toasts.showToast(mContext, "打开失败，请稍后重试", ContextCompat.getMainExecutor(mContext));
    }

    /** Fills the banner frame under the page with a banner ad. */
    public final void loadBanner(FrameLayout container) {
        BannerAdLoader.load(this, container);
    }

    /**
     * The cover's dark vibrant colour themes the page (status bar and header); without one the
     * dark muted colour, or colorPrimary.
     */
    public final void applyPalette(androidx.palette.graphics.Palette palette) {
        int color = palette.getDarkVibrantColor(0);
        // 0 marks that the palette has no dark vibrant swatch, which switches to the dark muted
        // colour.
        if (color == 0) {
            color = palette.getDarkMutedColor(mContext.getColor(R.color.colorPrimary));
        }
        colorState.setValue(color);
        getWindow().setStatusBarColor(color);
    }
}
