/*
 * Function2 that renders one FocusNews item with a Modifier, choosing the composable by variant: 0
 * calls NewsCard, 1 calls NewsRow, and any other value calls FocusNewsItem. The first argument is
 * cast to ComposeScope and the second argument is not read. Every call passes
 * Dispatchers.updateFlags(1) as the flags.
 */
package unnamed;

import com.telnovan.huangmei.data.model.FocusNews;

public final class NewsLaunchAction implements Function2 {
    public final int variant;
    public final FocusNews news;
    public final Modifier modifier;

    public NewsLaunchAction(FocusNews kMappedMarker, Modifier composer, int i, int i2) {
        this.variant = i2;
        this.news = kMappedMarker;
        this.modifier = composer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int switch_value = this.variant;
        Unit unit = Unit.INSTANCE;
        Modifier composer = this.modifier;
        FocusNews kMappedMarker = this.news;
        ComposeScope composeScope = (ComposeScope) obj;
        switch (switch_value) {
            case 0:
                CallbackBase.NewsCard(kMappedMarker, composer, composeScope, Dispatchers.updateFlags(1));
                return unit;
            case 1:
                GestureMath.NewsRow(kMappedMarker, composer, composeScope, Dispatchers.updateFlags(1));
                return unit;
            default:
                AppHelpers.FocusNewsItem(kMappedMarker, composer, composeScope, Dispatchers.updateFlags(1));
                return unit;
        }
    }
}
