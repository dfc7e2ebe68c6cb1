/*
 * Composable content for the search results activity in two stages. Id 0 wraps an id-1 instance in
 * a remembered composable lambda and shows it inside the search theme; id 1 reads the keyword and
 * filter state and draws the results screen. Both skip their work when the composer reports no
 * need to execute.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.telnovan.huangmei.ui.search.SearchResActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SearchResContent implements Function2<Composer, Integer, Unit> {
	public final int id;
	public final SearchResActivity activity;

	public SearchResContent(SearchResActivity searchResActivity, int kind) {
		this.id = kind;
		this.activity = searchResActivity;
	}

	@Override
	public final Unit invoke(Composer composerArg, Integer changedArg) {
		int kind = this.id;
		Unit unit = Unit.INSTANCE;
		boolean fallback = false;
		SearchResActivity activity = this.activity;
		Composer scope = composerArg;
		int intValue = changedArg;
		switch (kind) {
			case 0: {
				boolean active = (intValue & 3) != 2 ? true : fallback;
				int changed = intValue & 1;
				Composer composer = scope;
				if (composer.shouldExecute(active, changed)) {
					// The inner instance shares this activity, so the inner stage reads the same
					// keyword and filter state.
					Function2 composableLambda = ComposableLambdaKt.rememberComposableLambda(-2094545327, true, new SearchResContent(activity, 1), composer, 54);
					SearchResScreenKt.SearchResTheme(composableLambda, composer, 6);
				} else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			default: {
				boolean active2 = (intValue & 3) != 2;
				int changed2 = intValue & 1;
				Composer composer2 = scope;
				if (composer2.shouldExecute(active2, changed2)) {
					String keyword = (String) activity.keywordState.getValue();
					List filters = (List) activity.filterState.getValue();
					boolean activityChanged = composer2.changed(activity);
					Object finishSlot = composer2.rememberedValue();
					// The finish lambda is rebuilt only when the activity has changed or the slot
					// is still empty; otherwise the remembered instance is reused, so the callback
					// stays stable across recompositions.
					if (activityChanged || finishSlot == Composer.Companion.getEmpty()) {
						finishSlot = (Function0<Unit>) () -> {
							activity.finish();
							return Unit.INSTANCE;
						};
						composer2.updateRememberedValue(finishSlot);
					}
					SearchResScreenKt.SearchResScreen(keyword, filters, (Function0<Unit>) finishSlot, composer2, 0);
				} else {
					composer2.skipToGroupEnd();
				}
				return unit;
			}
		}
	}
}
