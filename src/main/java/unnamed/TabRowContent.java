/*
 * Three-argument composable body that, given a Scope, a composer and an Integer of change bits,
 * lays out the leading content, a TabRowLayout, an item list, an optional badge and a column of
 * tabs. It runs a fixed sequence of calls twice, once for the outer modifier and once for the
 * column modifier: remembered state, a hash of comp.T, comp.l(), a resolved modifier, comp.d0,
 * comp.k or comp.n0, then ComposerHelper.M bindings; it ends with two comp.p(true) calls. Each
 * callback given to a child is reused from comp.O() unless one of its captured inputs is reported
 * changed.
 */
package unnamed;

import com.prinolio.yue.R;

import java.util.List;

public final class TabRowContent implements ComposeFunction {
	public final Function0 leadingContent;
	public final int index;
	public final List items;
	public final Function1 onItemClick;
	public final boolean showBadge;
	public final int selectedIndex;
	public final List tabs;
	public final Function0 tabContent;
	public final Function0 trailingContent;
	public final Function1 onTabSelected;

	public TabRowContent(Function0 leadingContent, int index, List items,
						 Function1 onItemClick, boolean showBadge, int selectedIndex,
						 List tabs, Function0 tabContent, Function0 trailingContent,
						 Function1 onTabSelected) {
		this.leadingContent = leadingContent;
		this.index = index;
		this.items = items;
		this.onItemClick = onItemClick;
		this.showBadge = showBadge;
		this.selectedIndex = selectedIndex;
		this.tabs = tabs;
		this.tabContent = tabContent;
		this.trailingContent = trailingContent;
		this.onTabSelected = onTabSelected;
	}

	@Override
	public final Object invoke(Object a, Object b, Object c) {
		Scope scope = (Scope) a;
		ComposeScope composer = (ComposeScope) b;
		int changed = (Integer) c;

		scope.getClass();
		// Bits 1 and 16 decide skippability: changed 16 gives 16 and false, while 0 or 17 give
		// true; bit 1 alone is passed as flags.
		boolean skippable = (changed & 17) != 16;
		int flags = changed & 1;
		Composer comp = (Composer) composer;

		// When comp.R returns false the body calls comp.U() and returns Unit without laying
		// anything out.
		if (!comp.R(flags, skippable)) {
			comp.U();
			return Unit.INSTANCE;
		}

		ColorProvider layoutUtils = LayoutUtils.c;
		TypographyDefaults composeSupport = ComposeSupport.c;
		Typography typography = Theme.n;

		RememberedState rememberedState = RememberUtils.a(composeSupport, typography, comp, 0);
		// Long.hashCode folds the 64-bit T into an int as (int)(T ^ (T >>> 32)), and that int is
		// later bound under Theme.x.
		int hashCode = Long.hashCode(comp.T);
		SavedState saved = comp.l();
		Modifier modifier = ModifierResolver.L(comp, layoutUtils);

		PaddingDefaults.c0.getClass();
		comp.d0();
		boolean isInserting = comp.S;
		CornerSize cornerSize = Dimensions2.S;
		// comp.S picks between comp.k with the shared cornerSize and comp.n0; the column block
		// repeats this choice.
		if (isInserting) {
			comp.k(cornerSize);
		} else {
			comp.n0();
		}

		ItemKeyFactory key2 = Theme.w;
		ComposerHelper.M(comp, key2, rememberedState);

		ItemKeyFactory key3 = Theme.v;
		ComposerHelper.M(comp, key3, saved);

		ItemKeyFactory key4 = Theme.x;
		Integer hashValue = hashCode;
		ComposerHelper.M(comp, key4, hashValue);

		ComposerHelper.L(comp);

		ItemKeyFactory key5 = Theme.u;
		ComposerHelper.M(comp, key5, modifier);

		Alignment verticalAlignment = Alignment.Companion;
		float w = 1.0f;
		Modifier modifier1 = LayoutUtils.d(verticalAlignment, w);
		float size = 80.0f;
		Modifier modifier2 = LayoutUtils.f(modifier1, size);

		// The same leadingContent callback is given both to ComposableLayout.q and as the first
		// argument of TabRowLayout.i.
		Function0 leadingContent = this.leadingContent;
		IconLayout.a(
				ComposableLayout.q(modifier2, false, null, leadingContent, 15),
				comp,
				0
		);

		float padding = 40.0f;
		PaddingValues paddingValues = Checks.j(padding, 2);
		ColorPainter bg = new ColorPainter(Theme.o);
		boolean disabled = false;
		ScaleType scaleType = ContentScaleHolder.d;
		int base = 817889280;
		int sizeMode = 0x17C;

		TabRowLayout.i(leadingContent, bg, disabled, null, null, null, null, paddingValues,
				scaleType, comp, base, sizeMode);

		int i = this.index;
		Modifier columnModifier = ComposerHelper.p(
				LayoutUtils.d(Scope.a(verticalAlignment), w),
				ContextRunner.e(i), ColorResources.d);

		// The column block repeats the outer sequence with columnModifier, which carries index
		// through ContextRunner.e.
		RememberedState indicatorState = RememberUtils.a(composeSupport, typography, comp, 0);
		int indicatorHash = Long.hashCode(comp.T);
		SavedState indicatorSaved = comp.l();

		Modifier indicatorModifier = ModifierResolver.L(comp, columnModifier);

		comp.d0();
		boolean indicatorInsert = comp.S;
		if (indicatorInsert) {
			comp.k(cornerSize);
		} else {
			comp.n0();
		}

		ComposerHelper.M(comp, Theme.w, indicatorState);
		ComposerHelper.M(comp, Theme.v, indicatorSaved);

		// Here the hash is bound through CommonUtils.bindPair instead of the boxed Integer,
		// ComposerHelper.M and ComposerHelper.L used in the outer block.
		CommonUtils.bindPair(indicatorHash, comp, Theme.x, comp);

		float outerEdge = 8.0f;
		ComposerHelper.M(comp, Theme.u, indicatorModifier);

		PaddingValues indicatorPaddingValues = new PaddingValues(outerEdge, outerEdge, outerEdge, outerEdge);

		float listSize = 50.0f;
		Modifier listSized = LayoutUtils.f(verticalAlignment, listSize);

		List itemsList = this.items;
		boolean listChanged = comp.h(itemsList);
		Function1 onItemClick = this.onItemClick;
		// |= rather than a short-circuit keeps every check call running on each pass, so the
		// sequence of composer calls does not depend on earlier results.
		listChanged |= comp.f(onItemClick);

		Object cached = comp.O();
		EmptyMarker2 EMPTY = ComposerKt.a;
		// A new LambdaWrapper is built only if a check reported a change or comp.O() returned the
		// EMPTY marker, and it is then handed to comp.k0; otherwise the earlier object is reused.
		if (listChanged || cached == EMPTY) {
			cached = new LambdaWrapper(2, onItemClick, itemsList);
			comp.k0(cached);
		}

		SurfaceLayout.i(listSized, null, indicatorPaddingValues, null, null, null,
				false, null, (Function1) cached, comp, 390, 506);

		if (this.showBadge) {
			// Each branch calls comp.a0 with its own constant, and the comp.p(false) after the
			// if/else runs on both paths.
			comp.a0(-2052998996);
			// The badge color comes from ColorResources.x for R.color.colorPrimary and is passed
			// as a long to Divider.a.
			long color = ColorResources.x(comp, R.color.colorPrimary);

			float indicatorEnd = 20.0f;
			int defaultMask = 5;
			Modifier badgeModifier = Checks.d0(verticalAlignment, 0.0f, indicatorEnd, 0.0f, indicatorEnd, defaultMask);

			float circleSize = 20.0f;
			Modifier sizedBadge = LayoutUtils.l(badgeModifier, circleSize);

			ColorPainter badgeBg = new ColorPainter(Theme.o);
			Modifier paintedBadge = sizedBadge.d(badgeBg);

			long colorRes = color;
			float compressionRatio = 2.0f;
			long adjLightRatio = 0L;
			int sampleSize = 0;
			float topContentPadding = 0.0f;

			Divider.a(paintedBadge, colorRes, compressionRatio, adjLightRatio, sampleSize, topContentPadding, comp, 0x180, 0x38);
		} else {
			comp.a0(-2073022299);
		}
		comp.p(false);

		// One screenState is shared by TabSelectCallback, GridLoadMoreLambda, SelectionFactory.n
		// and the tab column, so they all act on the same object.
		ScreenState screenState = ScreenStateFactory.a(comp);
		int selectedIndex = this.selectedIndex;
		Integer key1 = selectedIndex;
		boolean changedA = comp.d(selectedIndex);
		changedA |= comp.f(screenState);

		Object cacheA = comp.O();
		if (changedA || cacheA == EMPTY) {
			cacheA = new TabSelectCallback(selectedIndex, screenState, null);
			comp.k0(cacheA);
		}
		SelectionFactory.m(comp, (Function2) cacheA, key1);

		boolean changedB = comp.f(screenState);
		Function0 tabContent = this.tabContent;
		changedB |= comp.f(tabContent);
		List tabsList = this.tabs;
		changedB |= comp.h(tabsList);
		Function0 trailingContent = this.trailingContent;
		changedB |= comp.f(trailingContent);

		Object cacheB = comp.O();
		// GridLoadMoreLambda is rebuilt when screenState, tabContent, tabs or trailingContent is
		// reported changed.
		if (changedB || cacheB == EMPTY) {
			cacheB = new GridLoadMoreLambda(screenState, tabContent, tabsList, trailingContent, null);
			comp.k0(cacheB);
		}
		SelectionFactory.n(screenState, tabsList, (Function2) cacheB, comp);

		ColumnArrangement tabColumn = new ColumnArrangement(5);
		float tabPadValue = 2.0f;
		PaddingValues tabPadding2 = new PaddingValues(tabPadValue, tabPadValue, tabPadValue, tabPadValue);
		Modifier tabModifier = Scope.a(verticalAlignment);

		boolean tabChanged = comp.h(tabsList);
		Function1 onTabSelected = this.onTabSelected;
		tabChanged |= comp.f(onTabSelected);

		Object tabCache = comp.O();
		if (tabChanged || tabCache == EMPTY) {
			// Built with first argument 3 where the item list's wrapper used 2, capturing
			// onTabSelected and the tab list.
			tabCache = new LambdaWrapper(3, onTabSelected, tabsList);
			comp.k0(tabCache);
		}

		CallbackBase.c(tabColumn, tabModifier, screenState, tabPadding2, null, null, null, false, null,
				(Function1) tabCache, comp, 3072, 1008);

		// These two comp.p(true) calls match the two comp.d0 calls made above, one per block.
		comp.p(true);
		comp.p(true);

		return Unit.INSTANCE;
	}
}
