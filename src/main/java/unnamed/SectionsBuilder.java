/*
 * Fills a SectionBuilder with sections whose content is rendered later, choosing one of two
 * layouts by id. Id 0 adds a "hot_section" over the secondary list, then a keyed header and a run
 * of rows for each map entry in the primary list, then a bottom space. Any other id adds a header,
 * a "related_empty" section when both lists are empty, and then one indexed section per list. The
 * item renderers and the hot section receive onMvClick.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class SectionsBuilder
implements Function1 {
    public final int id;
    public final List primaryList;
    public final List secondaryList;
    public final Function1 onMvClick;

    public SectionsBuilder(List list, List list2, Function1 function1, int n) {
        this.id = n;
        this.primaryList = list;
        this.secondaryList = list2;
        this.onMvClick = function1;
    }

    @Override
    public final Object invoke(Object object) {
        // Ids other than 0 take the default branch. Case 0 leaves the switch and runs the code
        // after it.
        switch (this.id) {
            default: {
                SectionBuilder sectionBuilder = (SectionBuilder)object;
                List list = this.primaryList;
                List list2 = this.secondaryList;
                Function1 onMvClick = this.onMvClick;
                // The header section is added first, without a key.
                SectionBuilder.addSection$default(sectionBuilder, null, SurfaceLayout.SECTION_HEADER, 3);
                // The empty-state section is added alongside the item sections, which then hold
                // zero items; it does not replace them.
                if (list.isEmpty() && list2.isEmpty()) {
                    SectionBuilder.addSection$default(sectionBuilder, "related_empty", SurfaceLayout.EMPTY_STATE, 2);
                }
                // The item count is taken here, and the list itself is captured by the key
                // function and the renderer.
                int n = list.size();
                ItemKeyFunction itemKeyFunction = new ItemKeyFunction(list, 18);
                HeroItemRenderer heroItemRenderer = new HeroItemRenderer(27, onMvClick, list);
                sectionBuilder.addIndexedSection(n, null, itemKeyFunction, new StyleConfig(heroItemRenderer, 802480018, true));
                int n2 = list2.size();
                ItemKeyFunction itemKeyFunction2 = new ItemKeyFunction(list2, 19);
                HeroItemRenderer heroItemRenderer2 = new HeroItemRenderer(28, onMvClick, list2);
                sectionBuilder.addIndexedSection(n2, null, itemKeyFunction2, new StyleConfig(heroItemRenderer2, 802480018, true));
                return Unit.INSTANCE;
            }
            case 0: 
        }
        SectionBuilder sectionBuilder = (SectionBuilder)object;
        List list = this.primaryList;
        List list3 = this.secondaryList;
        Function1 onMvClick = this.onMvClick;
        SearchResultsLambda searchResultsLambda = new SearchResultsLambda(0, onMvClick, list3);
        SectionBuilder.addSection$default(sectionBuilder, "hot_section", new StyleConfig(searchResultsLambda, 1995985791, true), 2);
        // In this branch, primaryList is cast to a list of map entries. Each entry becomes a
        // header followed by its value list as rows.
        for (Map.Entry entry : (List<Map.Entry>)list) {
            // Header keys are "header_" plus the entry key. For example, the key A gives
            // "header_A".
            String key = "header_" + entry.getKey();
            HeaderLambda headerLambda = new HeaderLambda(entry, 1);
            StyleConfig styleConfig = new StyleConfig(headerLambda, -1677461587, true);
            MediaEventDispatcher mediaEventDispatcher = sectionBuilder.sections;
            IntArrayList rootState = sectionBuilder.rootState;
            // rootState is created on first use. It records, for each header, the sections count
            // at the moment the header is added, which is also the index given to the header's
            // adapter.
            if (rootState == null) {
                rootState = new IntArrayList();
                sectionBuilder.rootState = rootState;
            }
            rootState.add(mediaEventDispatcher.count);
            int headerGlobalIndex = mediaEventDispatcher.count;
            ComposeLambdaAdapter composeLambdaAdapter = new ComposeLambdaAdapter(styleConfig, headerGlobalIndex);
            sectionBuilder.addKeyedSection(key, new StyleConfig(composeLambdaAdapter, -1588696110, true));
            // The row count is the size of the entry's value list.
            int n4 = ((List)entry.getValue()).size();
            EntryKeyFunction entryKeyFunction = new EntryKeyFunction(entry, 13);
            ArtistRowContent artistRowContent = new ArtistRowContent(entry, 0, onMvClick);
            SectionBuilder.addItemsSection(sectionBuilder, n4, entryKeyFunction, new StyleConfig(artistRowContent, 88049386, true));
        }
        // A "bottom_space" section is added after all the groups.
        SectionBuilder.addSection$default(sectionBuilder, "bottom_space", PointerMath.nodeCacheA, 2);
        return Unit.INSTANCE;
    }
}
