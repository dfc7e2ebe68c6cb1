/*
 * Fills a sectioned list through a SectionBuilder. invoke adds, in fixed order, a details header,
 * a title, a subtitle section with action callbacks, a content container, a related row if any, a
 * header, an empty placeholder when needed, then one item per recommended and per similar element.
 * The constructor only stores data and callbacks; each invoke builds every section anew from them
 * and returns Unit.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

public final class ProductDetailsContent implements Function1 {
    /**
     * These three lists must be non-null, since invoke calls isEmpty and size on them.
     */
    public final List relatedItems;
    public final List recommendedItems;
    public final List similarItems;
    public final boolean showDetails;
    public final float rating;
    public final ImageView mainImage;
    public final boolean showBadge;
    public final PriceInfo priceInfo;
    public final Function0 onPriceClick;
    public final float ratingScore;
    public final String title;
    public final String subtitle;
    public final int maxLines;
    public final boolean expanded;
    public final Function1 onExpandClick;
    public final Function0 onBuyClick;
    public final Function0 onShareClick;
    public final Function0 onWishlistClick;
    public final FrameLayout contentContainer;
    public final Function1 onItemClick;
    public final Function1 onMoreClick;

    public ProductDetailsContent(List relatedItems, List recommendedItems, List similarItems, boolean showDetails, float rating, ImageView mainImage, boolean showBadge, PriceInfo priceInfo, Function0 onPriceClick, float ratingScore, String title, String subtitle, int maxLines, boolean expanded, Function1 onExpandClick, Function0 onBuyClick, Function0 onShareClick, Function0 onWishlistClick, FrameLayout contentContainer, Function1 onItemClick, Function1 onMoreClick) {
        this.relatedItems = relatedItems;
        this.recommendedItems = recommendedItems;
        this.similarItems = similarItems;
        this.showDetails = showDetails;
        this.rating = rating;
        this.mainImage = mainImage;
        this.showBadge = showBadge;
        this.priceInfo = priceInfo;
        this.onPriceClick = onPriceClick;
        this.ratingScore = ratingScore;
        this.title = title;
        this.subtitle = subtitle;
        this.maxLines = maxLines;
        this.expanded = expanded;
        this.onExpandClick = onExpandClick;
        this.onBuyClick = onBuyClick;
        this.onShareClick = onShareClick;
        this.onWishlistClick = onWishlistClick;
        this.contentContainer = contentContainer;
        this.onItemClick = onItemClick;
        this.onMoreClick = onMoreClick;
    }

    @Override
    public final Object invoke(Object obj) {
        SectionBuilder sectionBuilder = (SectionBuilder) obj;
        // getClass() throws NullPointerException on a null builder before any item is added.
        sectionBuilder.getClass();
        DetailsHeaderContent detailsContent = new DetailsHeaderContent(this.showDetails, this.rating, this.mainImage, this.showBadge, this.priceInfo, this.onPriceClick, this.ratingScore);
        // Each fixed section goes in with a null key, its content lambda wrapped in a StyleConfig;
        // only the empty placeholder gets an explicit key.
        SectionBuilder.item(sectionBuilder, null, new StyleConfig(detailsContent, 813484203, true), 3);
        TitleContent titleContent = new TitleContent(this.title, 4);
        SectionBuilder.item(sectionBuilder, null, new StyleConfig(titleContent, -1291523884, true), 3);
        SubtitleContent subtitleContent = new SubtitleContent(this.subtitle, this.maxLines, this.expanded, this.onExpandClick, this.onBuyClick, this.onShareClick, this.onWishlistClick);
        SectionBuilder.item(sectionBuilder, null, new StyleConfig(subtitleContent, -2121172877, true), 3);
        ComposableBlocks containerContent = new ComposableBlocks(this.contentContainer, 14);
        SectionBuilder.item(sectionBuilder, null, new StyleConfig(containerContent, 1344145426, true), 3);
        List relatedItems = this.relatedItems;
        // The related row is added only when relatedItems has at least one element; an empty list
        // adds no item at all.
        if (!relatedItems.isEmpty()) {
            SearchResultsLambda relatedContent = new SearchResultsLambda(6, this.onItemClick, relatedItems);
            SectionBuilder.item(sectionBuilder, null, new StyleConfig(relatedContent, 1237332272, true), 3);
        }
        // SurfaceLayout.Header is added on every call, even when all the lists are empty.
        SectionBuilder.item(sectionBuilder, null, SurfaceLayout.Header, 3);
        List recommendedItems = this.recommendedItems;
        List similarItems = this.similarItems;
        // The "related_empty" placeholder appears only when both lists are empty; the two items
        // calls below still run, with size 0.
        if (recommendedItems.isEmpty() && similarItems.isEmpty()) {
            SectionBuilder.item(sectionBuilder, "related_empty", SurfaceLayout.EmptyContent, 2);
        }
        int size = recommendedItems.size();
        // The count comes from the list, and ItemsLambda and HeroItemRenderer get the same list;
        // onMoreClick is shared by the recommended and similar lists.
        sectionBuilder.items(size, null, new ItemsLambda(recommendedItems, 16), new StyleConfig(new HeroItemRenderer(25, this.onMoreClick, recommendedItems), 802480018, true));
        int size2 = similarItems.size();
        sectionBuilder.items(size2, null, new ItemsLambda(similarItems, 17), new StyleConfig(new HeroItemRenderer(26, this.onMoreClick, similarItems), 802480018, true));
        return Unit.INSTANCE;
    }
}
