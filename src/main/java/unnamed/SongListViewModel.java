/*
 * Holds the filter state of a paged opera list and starts page loads from it. The constructor
 * builds the filter chips and an empty initial OperasState. loadSongs reads the first selected
 * chip, the selected artist, the first selected genre and the keyword, marks filterState as
 * loading in one compare-and-set update, then launches an OperaPageLoader in viewModelScope with
 * those values and keeps its Job. reload cancels that Job, resets pageIndex and loads page 0;
 * calling loadSongs directly cancels nothing.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import com.telnovan.huangmei.data.model.Artist;
import com.telnovan.huangmei.data.model.Genre;
import com.telnovan.huangmei.data.model.Juzhong;
import com.telnovan.huangmei.data.model.OperaType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SongListViewModel extends BaseViewModel {
    /**
     * Built once; its initializer ignores the creation extras and calls the no-argument
     * constructor.
     */
    public static final ViewModelProvider.Factory FACTORY;
    /**
     * Obtained from ServiceLocator when each instance is created.
     */
    public final OperaDataSource dataSource = ServiceLocator.INSTANCE.operaDataSource();
    /**
     * Observed list state; loadSongs updates it through compareAndSet so a concurrent write is not
     * overwritten.
     */
    public final MutableStateFlow<OperasState> filterState;
    /**
     * Filter chips in display order; loadSongs uses the first selected one and reads its key and
     * id.
     */
    public final ArrayList filterChips;
    public ArrayList genres;
    public final ArrayList artists;
    /**
     * When null, or when its name equals the sentinel compared in loadSongs, no artist tag is
     * sent.
     */
    public Artist selectedArtist;
    /**
     * Blank means no keyword filter.
     */
    public String keyword;
    /**
     * In this class only reload writes it, resetting it to 0.
     */
    public int pageIndex;
    /**
     * The most recent load launched by loadSongs; reload cancels it.
     */
    public Job loadJob;

    static {
        InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
        builder.addInitializer(Reflection.getOrCreateKotlinClass(SongListViewModel.class), extras -> new SongListViewModel());
        FACTORY = builder.build();
    }

    public SongListViewModel(int flags) {
        List empty = CollectionsKt.emptyList();
        // The same empty list fills both list slots. hasMore starts true and version 0, and
        // loadSongs later rewrites the three boolean flags between them.
        this.filterState = StateFlowKt.MutableStateFlow(new OperasState(empty, empty, false, true, false, true, 0));

        ArrayList chips = new ArrayList();
        // The first chip has key "all" and starts selected. That key matches neither "type" nor
        // "juzhong", so the first load carries no type or juzhong filter.
        chips.add(new CategoryItem("全部", "all", 0, true));
        chips.add(new CategoryItem("艺术家▼", "artist", 4, false));
        // The genre chip is offered only when RangeUtils.genreFilterEnabled() returns true.
        if (RangeUtils.genreFilterEnabled()) {
            chips.add(new CategoryItem("流派▼", "genre", 5, false));
        }
        if (CollectionsKt.listOf(new String[]{"chuan"}).contains("yue")) {
            chips.add(new CategoryItem("声腔▼", "vt", 6, false));
        }
        // Type chips carry an OperaType id and juzhong chips a Juzhong id; loadSongs turns the
        // selected chip's id into typeId or juzhongId according to its key.
        chips.add(new CategoryItem(OperaType.FULL.getTypeName(), "type", OperaType.FULL.getId(), false));
        chips.add(new CategoryItem(OperaType.EXCERPT.getTypeName(), "type", OperaType.EXCERPT.getId(), false));
        chips.add(new CategoryItem(OperaType.TALK.getTypeName(), "type", OperaType.TALK.getId(), false));
        chips.add(new CategoryItem(Juzhong.HUANGMEI.getJzName(), "juzhong", Juzhong.HUANGMEI.getId(), false));
        chips.add(new CategoryItem(Juzhong.WU_JU.getJzName(), "juzhong", Juzhong.WU_JU.getId(), false));
        chips.add(new CategoryItem(Juzhong.YANG_JU.getJzName(), "juzhong", Juzhong.YANG_JU.getId(), false));
        chips.add(new CategoryItem(OperaType.SONG.getTypeName(), "type", OperaType.SONG.getId(), false));
        chips.add(new CategoryItem(OperaType.LESSON.getTypeName(), "type", OperaType.LESSON.getId(), false));
        OperaType quPai = OperaType.QU_PAI;
        String typeName = quPai.getTypeName();
        quPai.getId();
        typeName.getClass();
        Juzhong jing = Juzhong.JING;
        String jzName2 = jing.getJzName();
        jing.getId();
        jzName2.getClass();
        Juzhong yue = Juzhong.YUE;
        String jzName3 = yue.getJzName();
        yue.getId();
        jzName3.getClass();
        Juzhong kun = Juzhong.KUN;
        String jzName4 = kun.getJzName();
        kun.getId();
        jzName4.getClass();
        Juzhong huiJu = Juzhong.HUI_JU;
        String jzName5 = huiJu.getJzName();
        huiJu.getId();
        jzName5.getClass();
        Juzhong quJu = Juzhong.QU_JU;
        String jzName6 = quJu.getJzName();
        quJu.getId();
        jzName6.getClass();
        Juzhong yueDiao = Juzhong.YUE_DIAO;
        String jzName7 = yueDiao.getJzName();
        yueDiao.getId();
        jzName7.getClass();
        Juzhong zhuiZi = Juzhong.ZHUI_ZI;
        String jzName8 = zhuiZi.getJzName();
        zhuiZi.getId();
        jzName8.getClass();
        Juzhong meiHu = Juzhong.MEI_HU;
        String jzName9 = meiHu.getJzName();
        meiHu.getId();
        jzName9.getClass();
        Juzhong wanWanQiang = Juzhong.WAN_WAN_QIANG;
        String jzName10 = wanWanQiang.getJzName();
        wanWanQiang.getId();
        jzName10.getClass();
        Juzhong longJu = Juzhong.LONG_JU;
        String jzName11 = longJu.getJzName();
        longJu.getId();
        jzName11.getClass();
        Juzhong chaoJu = Juzhong.CHAO_JU;
        String jzName12 = chaoJu.getJzName();
        chaoJu.getId();
        jzName12.getClass();
        Juzhong hbBangzi = Juzhong.HB_BANGZI;
        String jzName13 = hbBangzi.getJzName();
        hbBangzi.getId();
        jzName13.getClass();
        Juzhong bjQuJu = Juzhong.BJ_QU_JU;
        String jzName14 = bjQuJu.getJzName();
        bjQuJu.getId();
        jzName14.getClass();
        Juzhong yueQu = Juzhong.YUE_QU;
        String jzName15 = yueQu.getJzName();
        yueQu.getId();
        jzName15.getClass();
        this.filterChips = chips;

        this.genres = new ArrayList();
        this.artists = new ArrayList();

        // Starts empty, which loadSongs treats as no keyword.
        this.keyword = "";

        ArrayList artistItems = new ArrayList();
        for (String artistName : (List<String>) StringsKt.split("\u5168\u90e8,\u4e25\u51e4\u82f1,\u9a6c\u5170,\u97e9\u518d\u82ac,\u9ec4\u65b0\u5fb7,\u5f20\u8f89,\u5434\u743c,\u738b\u5c11\u822b,\u6f58\u542f\u624d,\u5434\u7f8e\u83b2,\u6d4e\u9716,\u5218\u56fd\u5e73,\u5434\u4e9a\u73b2,\u674e\u6587,\u7a0b\u4e1e,\u5de6\u80dc\u5229,\u6768\u4fca,\u8c22\u601d\u7434,\u9648\u9708\u7136,\u9648\u5c0f\u82b3,\u8463\u5bb6\u6797,\u65af\u6dd1\u5a34,\u848b\u5efa\u56fd,\u718a\u8fb0\u9f99,\u738b\u521a,\u9648\u71d5,\u5b59\u5a1f,\u8d75\u5a9b\u5a9b,\u5468\u8389,\u6f58\u749f\u740d,\u738b\u7434,\u4f55\u4e91,\u5468\u6e90\u6e90,\u5218\u534e,\u6797\u871c\u871c,\u5468\u6d2a\u5e74,\u4f59\u987a,\u5f20\u5c0f\u840d,\u90ed\u5bb5\u73cd,\u674e\u840d,\u4edd\u5a77,\u66f9\u795d\u6765,\u4e01\u540c,\u9648\u5c0f\u6210,\u674e\u604b,\u6c6a\u83f1\u82b1,\u718a\u5c11\u4e91,\u5218\u5e7f\u6167,\u6f58\u6587\u683c,\u592e\u89c6,\u65b9\u5b9d\u73b2,\u90ed\u5e7c\u534e,\u9c8d\u6653\u971e,\u8303\u536b\u7ea2,\u767d\u71d5\u5347,\u67e5\u745e\u548c,\u91d1\u83ca,\u9ec4\u5b97\u6bc5,\u738b\u4f69\u745c,\u8881\u5a9b,\u8d75\u7ae0\u4f1f,\u8463\u6587\u971e,\u9f99\u5b9d\u73b2,\u8463\u5c0f\u6ee1,\u5f20\u94f6\u65fa,\u6f58\u96ea\u840d,\u4e01\u5170,\u5468\u73ca,\u4e25\u827a\u4e39,\u4e25\u6842\u5170,\u9ebb\u5f69\u697c,\u674e\u8fce\u6625,\u9648\u5146\u821c,\u6885\u9662\u541b,\u5b59\u5efa\u6b66,\u5f6d\u73b2\u73b2,\u9a6c\u4e01,\u7530\u7389\u83b2,\u4f55\u82f1,\u5434\u51e4\u82b1,\u9648\u96ea\u840d,\u5019\u5a77\u5a77,\u67e5\u6c5f\u5251,\u6f58\u749f\u4fd0,\u6f58\u67e0\u9759,\u674e\u9f99\u658c,\u5468\u71d5,\u7ae5\u4e3d,\u590f\u627f\u5e73,\u97e9\u519b,\u6768\u6ee1\u751f,\u9093\u4e3d\u541b,\u5f90\u5c0f\u51e4,\u5353\u4f9d\u5a77,\u65b9\u6e05\u5e73,\u6ee1\u73b2\u73b2,\u6155\u5bb9\u6653\u6653,\u6c6a\u8389,\u8bb8\u81ea\u53cb",
                new String[]{","}, false, 0)) {
            artistItems.add(new CategoryItem(artistName, "", 0, false));
        }
    }

    public final void loadSongs(int currentPage) {
        Integer typeId;
        Integer juzhongId;
        ArrayList arrayList = this.filterChips;
        Object selectedChipObj = null;
        // Finds the first selected chip; when none is selected, both ids stay null.
        Iterator chipIterator = arrayList.iterator();
        while (true) {
            if (chipIterator.hasNext()) {
                Object next = chipIterator.next();
                if (((CategoryItem) next).selected) {
                    selectedChipObj = next;
                    break;
                }
            } else {
                break;
            }
        }
        CategoryItem selectedChip = (CategoryItem) selectedChipObj;
        // A chip has one key, so at most one of the two ids is set. For example, a selected chip
        // with key "type" and id 3 gives typeId 3 and juzhongId null.
        typeId = Intrinsics.areEqual(selectedChip != null ? selectedChip.getKey() : null, "type") ? Integer.valueOf(selectedChip.id) : null;

        juzhongId = Intrinsics.areEqual(selectedChip != null ? selectedChip.getKey() : null, "juzhong") ? Integer.valueOf(selectedChip.id) : null;
        Artist artist = this.selectedArtist;
        // The artist name becomes the tag unless it equals this sentinel name, which sends no
        // artist filter.
        String selectedTag = artist != null && !Intrinsics.areEqual(artist.getName(), "全部唱段") ? artist.getName() : null;

        Object previouslySelectedObj = null;
        // Takes the first selected genre, or null when none is selected.
        Iterator<Genre> iterator = genres.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object currentItem = iterator.next();
            if (((Genre) currentItem).isSelected()) {
                previouslySelectedObj = currentItem;
                break;
            }
        }

        Genre selectedGenre = (Genre) previouslySelectedObj;
        String selectedGenreName = selectedGenre != null ? selectedGenre.getName() : null;
        String query = keyword;
        // Whitespace-only keywords are sent as null.
        String keywordOrNull = StringsKt.isBlank(query) ? null : query;
        MutableStateFlow filterState = this.filterState;
        Object prevValue;
        // Retries until the copy is written against the value it was built from. The lists,
        // hasMore and version are kept; the third flag is set true, the fourth is true only for
        // page 0, and the fifth is false.
        do {
            prevValue = filterState.getValue();
        }
        while (!filterState.compareAndSet(prevValue, ((OperasState) prevValue).copy(((OperasState) prevValue).getOperas(), ((OperasState) prevValue).getLatestOperas(), true, currentPage == 0, false, ((OperasState) prevValue).getHasMore(), ((OperasState) prevValue).getVersion())));

        // The loader receives the values captured above, so filter changes after this call do not
        // affect it. Its Job is stored so reload can cancel it.
        this.loadJob = ContextRunner.launch(ViewModelKt.getViewModelScope(this), null, null, (scope, cont) -> new OperaPageLoader(this, currentPage, typeId, juzhongId, selectedTag, selectedGenreName, keywordOrNull).invoke(scope, cont), 3);
    }

    public final void reload() {
        Job ref = this.loadJob;
        if (ref != null) {
            // The earlier load is cancelled before a fresh page 0 is requested.
            ref.cancel((CancellationException) null);
        }
        this.pageIndex = 0;
        loadSongs(0);
    }

    /**
     * Used by FACTORY.
     */
    public SongListViewModel() {
        this(0);
    }
}
