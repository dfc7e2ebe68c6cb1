package com.telnovan.huangmei.ui.show;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.prinolio.yue.R;
import com.telnovan.huangmei.data.model.Artist;
import com.telnovan.huangmei.data.model.HmShow;

import java.util.ArrayList;
import java.util.List;

import unnamed.MutableState;
import unnamed.StyleConfig;
import unnamed.PlaysLoader;
import unnamed.LayoutRunnable;
import unnamed.OrganizationLoader;
import unnamed.AdFieldParser;
import unnamed.SurfaceLayout;
import unnamed.ShowLoadState;
import unnamed.TextReplacer;
import unnamed.StringNormalizer;
import unnamed.OrganizationViewModel;
import unnamed.ImageLoadCallback;
import unnamed.LazyValue;
import unnamed.Theme;
import unnamed.ArgPacker;
import unnamed.ShowScreenContent;
import unnamed.ShowActions;
import unnamed.ShowClickListener;
import unnamed.ShowStateCollector;
import unnamed.ImageLoader;
import unnamed.RangeUtils;
import unnamed.CollectionsKt;
import unnamed.ComposeKt;
import unnamed.CollectionsUtil;
import unnamed.MutableStateFlow;
import unnamed.ActivityBase;
import unnamed.Brush;
import unnamed.HintEditText;
import unnamed.ComposerHelper;
import unnamed.ContextRunner;
import unnamed.Checks;
import unnamed.GestureMath;
import unnamed.ContentHost;
import unnamed.EmptyList;
import unnamed.StringHelper;
import unnamed.ViewHelper;
import unnamed.OrganizationState;
import unnamed.ActivityScopeProvider;
import unnamed.ArtistListSync;

/**
 * Show detail screen that also holds edit fields; the show is looked up by the "id" string extra.
 */
public final class ShowActivity extends ActivityBase {

    /**
     * -1 marks each pending value as not yet set.
     */
    public int pendingPosition = -1;
    public int pendingOffset = -1;
    public int pendingWidth = -1;
    public int pendingHeight = -1;

    public boolean isFavorite;
    public boolean isEditing;
    public String showId = "";

    public ImageView showImage;
    public HintEditText titleInput, orgInput, theaterInput, playInput, artistInput, infoInput;
    public Brush linkButton, ticketButton, saveButton;

    public HmShow show;
    public final MutableState<List<Object>> showState = new MutableState<>(EmptyList.INSTANCE, Theme.DEFAULT_POLICY);
    public final MutableState<String> infoState = Checks.mutableStateOf("");
    public final MutableState<Boolean> saving = Checks.mutableStateOf(Boolean.FALSE);
    public final MutableState<Boolean> isVisible = Checks.mutableStateOf(Boolean.TRUE);
    public final MutableState<Integer> colorState = Checks.mutableStateOf(0);
    public final MutableState<String> titleState = Checks.mutableStateOf("");
    public final MutableState<String> orgState = Checks.mutableStateOf("");
    public final MutableState<String> theaterState = Checks.mutableStateOf("");
    public final MutableState<String> timeState = Checks.mutableStateOf("");
    public final MutableState<List<String>> playsState = Checks.mutableStateOf(EmptyList.INSTANCE);
    public final MutableState<List<Artist>> artistsFlow = Checks.mutableStateOf(null);
    public final MutableState<HmShow> forecastFlow = Checks.mutableStateOf(null);
    public final MutableState<HmShow> extraFlow = Checks.mutableStateOf(null);
    public final MutableState<Boolean> hasArtists = Checks.mutableStateOf(Boolean.FALSE);
    public final MutableState<Boolean> hasLink = Checks.mutableStateOf(Boolean.FALSE);
    public final MutableState<Boolean> hasTicket = Checks.mutableStateOf(Boolean.FALSE);
    public final MutableState<Boolean> hasInfo = Checks.mutableStateOf(Boolean.FALSE);

    public final LazyValue viewModelLazy = new LazyValue(new ShowActions(this, 6), null, 2, null);
    public final OrganizationViewModel getViewModel() { return (OrganizationViewModel) viewModelLazy.getValue(); }

    public final LazyValue containerViewLazy = new LazyValue(new ShowActions(this, 7), null, 2, null);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GestureMath.setStatusBarColor(this, mContext.getColor(R.color.colorPrimaryDark));
        int accent = mContext.getColor(R.color.colorPrimary);
        colorState.setValue(accent);

        showImage = new ImageView(mContext);
        showImage.setScaleType(ImageView.ScaleType.FIT_CENTER);

        titleInput = createEditText("输入标题");
        orgInput = createEditText("输入剧团");
        orgInput.setTextSize(10);
        theaterInput = createEditText("输入剧场");
        theaterInput.setTextSize(10);
        // Several plays are typed separated by the digit 1, which bindShow later joins with and
        // which triggers a different load path.
        playInput = createEditText("输入剧目，如有多个用数字1分割");
        artistInput = createEditText("输入演员，如有多个用数字1分割");
        infoInput = createEditText("输入演出介绍");

        linkButton = createButton(com.telnovan.huangmei.R.drawable.selector_btn_accent, "来源", true);
        ticketButton = createButton(com.telnovan.huangmei.R.drawable.selector_btn_primary, getString(R.string.buy_ticket), true);
        saveButton = createButton(com.telnovan.huangmei.R.drawable.selector_btn_red, "保存", false);

        // Remember the result so other code can tell whether favorites were enabled for this
        // image.
        isFavorite = ViewHelper.enableFavorite(this, showImage, null, 12);

        ContentHost.setContent(this, new StyleConfig(new ShowScreenContent(this, 0), -53162259, true));

        Intent intent = getIntent();
        String targetId = intent.getStringExtra("id");
        // A missing id reports an error and finishes, but execution continues below, so the load
        // still runs with the empty default showId.
        if(targetId != null) {
            showId = targetId;
        }else {
            SurfaceLayout.reportError();
            finish();
        }

        OrganizationViewModel viewModel = getViewModel();
        ContextRunner.launch(ComposerHelper.viewModelScope(viewModel), null, null, new ShowLoadState(viewModel, showId, null), 3);
        ((FrameLayout) containerViewLazy.getValue()).post(new LayoutRunnable(this, 12));
        ContextRunner.launch(ActivityScopeProvider.lifecycleScope(this), null, null, new ShowStateCollector(this, null), 3);
    }

    /**
     * When compact is true, minimum sizes, padding and font padding are cleared so the button can
     * be as small as its text; text is set last in either case.
     */
    public final Brush createButton(int bgResId, String text, boolean compact) {
        Brush button = new Brush(mContext);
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

    public final HintEditText createEditText(String hint) {
        HintEditText editText = new HintEditText(mContext, null);
        editText.setHint(hint);
        editText.setBackgroundResource(com.telnovan.huangmei.R.drawable.shape_rectangle_yellow);
        editText.setTextColor(mContext.getColor(R.color.red500));
        return editText;
    }

    /**
     * Copies the loaded show into the UI states and the edit inputs and may start org, artist and
     * play loaders; show must be non-null.
     */
    public final void bindShow() {
        String title = StringNormalizer.normalize(show.getTitle());
        titleState.setValue(title);

        String org = StringNormalizer.normalize(show.getOrgName());
        orgState.setValue(org);

        // The org loader only runs for a non-blank org name.
        if(!StringHelper.isBlank(show.getOrgName())) {
            OrganizationViewModel viewModel = getViewModel();
            String targetOrg = show.getOrgName();
            ContextRunner.launch(ComposerHelper.viewModelScope(viewModel), null, null, new OrganizationLoader(viewModel, targetOrg, null), 3);
        }

        // A non-blank city is put in brackets before the theater, for example city X with theater
        // Y gives "[X]Y".
        String theater = StringHelper.isBlank(show.getCity()) ? StringNormalizer.normalize(show.getTheater()) : ArgPacker.concat("[", StringNormalizer.normalize(show.getCity()), "]", StringNormalizer.normalize(show.getTheater()));
        theaterState.setValue(theater);

        String time = show.getTime();
        timeState.setValue(time);

        Boolean artists = !StringHelper.isBlank(show.getArtists());
        hasArtists.setValue(artists);
        if (hasArtists.getValue()) {
            OrganizationViewModel viewModel = getViewModel();
            // Artists are stored comma-separated; each part is trimmed and empty parts dropped, so
            // "a, ,b" gives the artists a and b.
            List<String> parts = StringHelper.split(show.getArtists(), new String[]{","}, 6);
            ArrayList<String> trimmed = new ArrayList<>(CollectionsUtil.sizeOrDefault(parts));
            for (String part : parts) {
                trimmed.add(StringHelper.trim(part).toString());
            }
            ArrayList<String> names = new ArrayList<>();
            for (String name : trimmed) {
                if (name.length() > 0) {
                    names.add(name);
                }
            }
            ArrayList<Artist> itemList = new ArrayList<>(CollectionsUtil.sizeOrDefault(names));
            for (String name : names) {
                itemList.add(new Artist(name));
            }
            // Publish the parsed artists atomically and bump their version
            MutableStateFlow stateFlow = viewModel.state;
            Object expected;
            OrganizationState updated;
            do {
                expected = stateFlow.getValue();
                OrganizationState current = (OrganizationState) expected;
                updated = OrganizationState.copy$default(current, null, 0, false, null, 0, null, 0, itemList, current.artistsVersion + 1, 127);
            } while (!stateFlow.compareAndSet(expected, updated));
            ContextRunner.launch(ComposerHelper.viewModelScope(viewModel), null, null, new ArtistListSync(viewModel, itemList, show, null), 3);
        }

        // When the show has no plays, they are taken from the normalized title and written back
        // onto the show.
        if (StringHelper.isBlank(show.getPlays())) {
            show.setPlays(AdFieldParser.extractPlays(StringNormalizer.normalize(show.getTitle())));
        }
        List<String> plays = StringHelper.isBlank(show.getPlays()) ? EmptyList.INSTANCE : StringHelper.split(show.getPlays(), new String[]{","}, 6);
        playsState.setValue(plays);
        // Plays are looked up only when the stored text has no digit 1 in it.
        if(!StringHelper.contains(show.getPlays(), "1", false)) {
            OrganizationViewModel viewModel = getViewModel();
            String targetPlays = show.getPlays();
            ContextRunner.launch(ComposerHelper.viewModelScope(viewModel), null, null, new PlaysLoader(viewModel, targetPlays, null), 3);
        }

        Boolean link = !StringHelper.isBlank(show.getLink());
        hasLink.setValue(link);
        linkButton.setOnClickListener(new ShowClickListener(this, 0));

        // No ticket button when ticket info is blank or exactly "免费".
        Boolean ticket = !(StringHelper.isBlank(show.getTicketInfo()) || ComposeKt.areEqual(show.getTicketInfo(), "免费"));
        hasTicket.setValue(ticket);
        ticketButton.setOnClickListener(new ShowClickListener(this, 1));
        // This check runs after the ticket flag is set and can only turn it off.
        if(RangeUtils.isTicketHidden(this)) {
            hasTicket.setValue(false);
        }

        showImage.setOnClickListener(new ShowClickListener(this, 2));
        // Exceptions thrown while loading the image are swallowed so that binding carries on with
        // the remaining fields.
        try {
            ImageLoader.load(showImage, show.getAvatar(), 0, false, new ImageLoadCallback(this, 4), 24);
        } catch(Exception ignored) {}

        Boolean info = !StringHelper.isBlank(show.getInfo());
        hasInfo.setValue(info);
        if(hasInfo.getValue()) {
            // A literal backslash-n in the stored info becomes a real line break, and four spaces
            // are prepended as an indent.
            String info2 = "    " + StringNormalizer.normalize(TextReplacer.replace(show.getInfo(), "\\n", "\n"));
            infoState.setValue(info2);
        }

        titleInput.setText(show.getTitle());
        theaterInput.setText(show.getTheater());
        orgInput.setText(show.getOrgName());
        ArrayList<String> artistNames = new ArrayList<>();
        // Comma-separated artists are rejoined with "1" for editing, dropping parts that are
        // exactly one space; a part like " a" is kept unchanged.
        for (String name : StringHelper.split(show.getArtists(), new String[]{","}, 6)) {
            if (!ComposeKt.areEqual(name, " ")) {
                artistNames.add(name);
            }
        }
        artistInput.setText(CollectionsKt.joinToString(artistNames, "1", null, null, null, 62));

        infoInput.setText(show.getInfo());
        ArrayList<String> playNames = new ArrayList<>();
        // Plays get the same treatment as artists: comma list to a "1"-joined edit text.
        for (String name : StringHelper.split(show.getPlays(), new String[]{","}, 6)) {
            if (!ComposeKt.areEqual(name, " ")) {
                playNames.add(name);
            }
        }
        playInput.setText(CollectionsKt.joinToString(playNames, "1", null, null, null, 62));

    }
}
