/*
 * Fills a lazy list scope, chosen by id. Id 0 adds one item per list entry to a row, each drawn by
 * a score grid cell with the click callback, value and context; any other id builds a settings
 * column. Keys and content types come from the same list through index-based lambdas, and items
 * appear in the order they are added.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class LazyListContent implements ClickCallback {
	public final int id;
	public final List list;
	public final Object first;
	public final float value;
	public final Object second;

	public LazyListContent(List list, Object obj, float f, Object obj2, int i) {
		this.id = i;
		this.list = list;
		this.first = obj;
		this.value = f;
		this.second = obj2;
	}

	@Override
	public final Object invoke(Object p0) {
		int i = this.id;
		float f = this.value;
		Object second = this.second;
		Object first = this.first;
		List list = this.list;
		Unit unit = Unit.INSTANCE;
		switch (i) {
			case 0:
				ClickCallback onClick = (ClickCallback) first;
				Context context = (Context) second;
				LazyListScope LazyRow = (LazyListScope) p0;
				// getClass acts as a null check on the scope before any items are added.
				LazyRow.getClass();
				ItemKeyFactory keyFactory = new ItemKeyFactory(24);
				int size = list.size();
				IndexKeyLambda keyLambda = new IndexKeyLambda(keyFactory, 25, list);
				IndexTypeLambda typeLambda = new IndexTypeLambda(list, 21);
				ScoreGridContent gridContent = new ScoreGridContent(list, onClick, f, context);
				LazyRow.items(size, keyLambda, typeLambda, new StyleConfig(gridContent, 2039820996, true));
				break;
			default:
				// This branch casts the list to ArrayList, so it needs that concrete type, and the
				// first and second fields must hold the fragment and the settings state.
				ArrayList arrayList = (ArrayList) list;
				SettingsFragment fragment = (SettingsFragment) first;
				SettingsState state = (SettingsState) second;
				LazyListScope LazyColumn = (LazyListScope) p0;
				LazyColumn.getClass();
				HeaderLambda header = new HeaderLambda(fragment, f, 2);
				// The column order is header, divider, overlay, one row per board entry, blocks,
				// then footer.
				LazyListScope.item(LazyColumn, null, new StyleConfig(header, -1829627716, true), 3);
				LazyListScope.item(LazyColumn, null, ResultKt.dividerItem, 3);
				OverlayLambda overlay = new OverlayLambda(fragment, state);
				LazyListScope.item(LazyColumn, null, new StyleConfig(overlay, 681098372, true), 3);
				SelectorLambda selector = new SelectorLambda((byte) 0, 13);
				int size2 = arrayList.size();
				ItemKeyLambda itemKeys = new ItemKeyLambda(selector, 12, arrayList);
				ItemTypeLambda itemTypes = new ItemTypeLambda(3, arrayList);
				BoardListLambda boardList = new BoardListLambda(arrayList, fragment, state, 2);
				LazyColumn.items(size2, itemKeys, itemTypes, new StyleConfig(boardList, 2039820996, true));
				ComposableBlocks blocks = new ComposableBlocks(fragment, 9);
				LazyListScope.item(LazyColumn, null, new StyleConfig(blocks, 1632930211, true), 3);
				LazyListScope.item(LazyColumn, null, ResultKt.footerItem, 3);
				break;
		}
		return unit;
	}
}
