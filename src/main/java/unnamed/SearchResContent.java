package unnamed;

import com.telnovan.huangmei.ui.search.SearchResActivity;

import java.util.List;

/**
 * id 0 wraps the id 1 body in the theme; id 1 draws the search results from the activity state.
 */
public final class SearchResContent implements Function2 {
	public final int id;
	public final SearchResActivity activity;

	public SearchResContent(SearchResActivity searchResActivity, int i) {
		this.id = i;
		this.activity = searchResActivity;
	}

	@Override
	public final Object invoke(Object p0, Object p1) {
		int i = this.id;
		Unit unit = Unit.INSTANCE;
		boolean fallback = false;
		SearchResActivity activity = this.activity;
		ComposeScope scope = (ComposeScope) p0;
		int intValue = (Integer) p1;
		switch (i) {
			case 0: {
				int i2 = SearchResActivity.DEFAULT_FLAG;
				boolean active = (intValue & 3) != 2 ? true : fallback;
				int changed = intValue & 1;
				Composer composer = (Composer) scope;
				if (composer.shouldRun(changed, active)) {
					// The remembered lambda is keyed, so recomposition keeps the same instance.
					StyleConfig composableLambda = ComposableLambdaKt.rememberLambda(-2094545327, new SearchResContent(activity, 1), composer);
					ComposeKt.themed(composableLambda, composer, 6);
				} else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			default: {
				int i3 = SearchResActivity.DEFAULT_FLAG;
				boolean active2 = (intValue & 3) != 2;
				int changed2 = intValue & 1;
				Composer composer2 = (Composer) scope;
				if (composer2.shouldRun(changed2, active2)) {
					String str = (String) activity.keywordState.getValue();
					List list = (List) activity.filterState.getValue();
					boolean h = composer2.changed(activity);
					Object obj = composer2.rememberedValue();
					// The callback is rebuilt only when the activity changes or nothing was stored
					// yet, so recomposition does not allocate.
					if (h || obj == EmptyState.INSTANCE) {
						obj = new SearchResLambda(activity, 1);
						composer2.updateRememberedValue(obj);
					}
					ComposeSupport.searchContent(str, list, (Callback0) obj, composer2, 0);
				} else {
					composer2.skipToGroupEnd();
				}
				return unit;
			}
		}
	}
}
