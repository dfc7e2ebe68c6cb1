/*
 * Renders one item of a lazy list by its index. invoke receives the item scope, the index, the
 * composer and the change flags, and works out which inputs changed. It then either emits the
 * item's nodes or skips the group. A picture row gets two remembered actions per picture, and a
 * settings entry is padded and followed by a separator. boards is indexed directly, so the index
 * must lie inside it.
 */
package unnamed;

import com.telnovan.huangmei.data.model.Board;
import com.telnovan.huangmei.data.model.HmPic;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Lazy list item bodies chosen by kind: 1 is picture rows and any other value is settings rows
 * (kind 0, the board rows, is BoardListItems now).
 */
public final class BoardListLambda implements ComposeFunction4 {

	/**
	 * Every value other than 1 takes the settings branch.
	 */
	public final int kind;

    /**
     * Holds either picture rows, each a List of HmPic, or SettingsItem entries, depending on kind.
     * invoke casts it to ArrayList, so callers must pass an ArrayList.
     */
    public final List boards;

    /**
     * Function behind the first picture action, or the SettingsState, depending on kind.
     */
    public final Object first;

    /**
     * Function behind the second picture action, or the SettingsFragment that renders a settings
     * item.
     */
    public final Object second;


	/**
	 * Fixes kind 1: function1 becomes first, feeding PicLambda code 0, and function12 becomes
	 * second, feeding PicLambda code 1.
	 */
	public BoardListLambda(final ArrayList list, final Function1 function1, final Function1 function12) {
		this.kind = 1;
		this.boards = list;
		this.first = function1;
		this.second = function12;
	}

	/**
	 * Takes second before first in its parameter list, the reverse of the field order.
	 */
	public BoardListLambda(final List list, final Object second, final Object first, final int kind) {
		this.kind = kind;
		this.boards = list;
		this.second = second;
		this.first = first;
	}


	@Override
	public final Object invoke(final Object obj, final Object obj2, final Object obj3, final Object obj4) {
		final int kind = this.kind;
		final EmptyMarker a = SlotMarkers.EMPTY;
		final NodeConstructor constructor = LayoutNodes.CONSTRUCTOR;
		final EmptyModifier modifier = EmptyModifier.INSTANCE;
		final Unit value = Unit.INSTANCE;
		final Object first = this.first;
		final Object second = this.second;
		final List list = this.boards;

		final int skipRequired = 4;
		switch (kind) {
			case 1: {
				final ItemScope itemScope = (ItemScope) obj;
				final int aIntValue = ((Number) obj2).intValue();
				final ComposeScope composeScope = (ComposeScope) obj3;
				final int i1 = ((Number) obj4).intValue();
				final Function1 function7 = (Function1) second;
				final Function1 function8 = (Function1) first;

				int i4;
				// When the caller left the scope bits (mask 6) unset, the composer is asked and
				// sets 4 if itemScope changed or 2 if not. Bits 32 and 16 do the same for the
				// index.
				if ((i1 & 6) == 0) {
					i4 = i1 | (!((Composer) composeScope).changed(itemScope) ? 2 : skipRequired);
				} else {
					i4 = i1;
				}

				if ((i1 & 48) == 0) {
					i4 |= ((Composer) composeScope).changedInt(aIntValue) ? 32 : 16;
				}

				// 147 keeps bits 0, 1, 4 and 7, so skipping is possible only when scope and index
				// are both unchanged, bit 7 is set and bit 0 is clear. For example, incoming 128
				// with nothing changed gives 146, so the flag is false; incoming 0 gives 18, and
				// the body runs.
				final boolean skipRequired4 = (i4 & 147) != 146;
				final Composer composer2 = (Composer) composeScope;
				if (composer2.shouldExecute(i4 & 1, skipRequired4)) {
					// Throws IndexOutOfBoundsException when the index lies outside boards.
					final List list2 = (List) ((ArrayList) list).get(aIntValue);
					composer2.startReplaceGroup(-222674308);

					Modifier b3 = LayoutModifiers.paddingSymmetric(modifier, 5.0f, 0.0f, 2);

					RowMeasurePolicy a2 = RowLayout.measurePolicy(Arrangements.START, LayoutConstants.ALIGN_TOP, composer2, 0);
					final int g0 = Long.hashCode(composer2.compoundKeyHash);
					final CompositionLocals q = composer2.currentCompositionLocalScope();
					Modifier materialized = ComposeUi.materialize(composer2, b3);
					UiNodeHolder.COMPANION.getClass();
					composer2.startNode();
					if (composer2.inserting) {
						composer2.createNode(constructor);
					} else {
						composer2.useNode();
					}

					ComposeSupport.setNodeValue(composer2, LayoutConstants.SET_MEASURE_POLICY, a2);
					ComposeSupport.setNodeValue(composer2, LayoutConstants.SET_LOCALS, q);
					Integer integer = g0;

					ComposeSupport.setNodeValue(composer2, LayoutConstants.SET_KEY_HASH, integer);
					ComposeSupport.updateKeyHash(composer2);
					ComposeSupport.setNodeValue(composer2, LayoutConstants.SET_MODIFIER, materialized);
					composer2.startReplaceGroup(-725639725);
					for (final HmPic hmPic : (List<HmPic>) list2) {
						final Modifier weight = RowScope.weight(modifier, 1.0f);
						// Each picture's two actions are remembered separately and rebuilt when
						// their callback or the picture instance changes. PicLambda code 0 is the
						// second combinedClickable argument and code 1 the third.
						final boolean changed3 = composer2.changed(function8) | composer2.changedInstance(hmPic);
						Object default10 = composer2.rememberedValue();
						if (changed3 || default10 == a) {
							default10 = new PicLambda(function8, hmPic, 0);
							composer2.updateRememberedValue(default10);
						}
						final Function0 function9 = (Function0) default10;
						final boolean changed5 = composer2.changed(function7) | composer2.changedInstance(hmPic);
						Object default12 = composer2.rememberedValue();
						if (changed5 || default12 == a) {
							default12 = new PicLambda(function7, hmPic, 1);
							composer2.updateRememberedValue(default12);
						}
						PicViews.picItem(hmPic, Clickables.combinedClickable(weight, function9, (Function0) default12, 239), null, composer2, 0, 4);
					}
					composer2.endNode(false);
					// A row holding a single picture gets a weighted spacer, so the picture keeps
					// a share of the width instead of filling the row.
					if (list2.size() == 1) {
						composer2.startReplaceGroup(-1019610283);
						BasicViews.spacer(composer2, RowScope.weight(modifier, 1.0f));
					} else {
						composer2.startReplaceGroup(-1043699205);
					}
					// Closes the spacer group, then the row node, then the item group opened for
					// this index.
					composer2.endNode(false);
					composer2.endNode(true);
					composer2.endNode(false);
				} else {
					composer2.skipToGroupEnd();
				}
				return value;
			}
			default: {
				final ItemScope itemScope = (ItemScope) obj;
				final int aIntValue = ((Number) obj2).intValue();
				final ComposeScope composeScope = (ComposeScope) obj3;
				final int i1 = ((Number) obj4).intValue();

				int i5;
				if ((i1 & 6) == 0) {
					i5 = i1 | (!((Composer) composeScope).changed(itemScope) ? 2 : skipRequired);
				} else {
					i5 = i1;
				}

				if ((i1 & 48) == 0) {
					i5 |= ((Composer) composeScope).changedInt(aIntValue) ? 32 : 16;
				}

				final boolean skipRequired5 = (i5 & 147) != 146;

				final Composer composer3 = (Composer) composeScope;
				if (composer3.shouldExecute(i5 & 1, skipRequired5)) {
					final SettingsItem item = (SettingsItem) ((ArrayList) list).get(aIntValue);
					composer3.startReplaceGroup(1125732188);

					// The settings item sits in a top-start box padded 16 horizontally. renderItem
					// draws its contents, and a separator follows outside the box.
					Modifier modifier2 = LayoutModifiers.paddingSymmetric(modifier, 16.0f, 0.0f, 2);
					MeasurePolicy b9 = BoxLayout.measurePolicy(LayoutConstants.ALIGN_TOP_START, false);
					int pushMode2 = Long.hashCode(composer3.compoundKeyHash);
					final CompositionLocals q2 = composer3.currentCompositionLocalScope();
					Modifier z = ComposeUi.materialize(composer3, modifier2);
					UiNodeHolder.COMPANION.getClass();

					composer3.startNode();
					if (composer3.inserting) {
						composer3.createNode(constructor);
					} else {
						composer3.useNode();
					}
					ComposeSupport.setNodeValue(composer3, LayoutConstants.SET_MEASURE_POLICY, b9);
					ComposeSupport.setNodeValue(composer3, LayoutConstants.SET_LOCALS, q2);
					Integer integer2 = pushMode2;
					ComposeSupport.setNodeValue(composer3, LayoutConstants.SET_KEY_HASH, integer2);
					ComposeSupport.updateKeyHash(composer3);
					ComposeSupport.setNodeValue(composer3, LayoutConstants.SET_MODIFIER, z);
					((SettingsFragment) second).renderItem(item, (SettingsState) first, composer3, 0);
					composer3.endNode(true);
					ComposeUi.itemSeparator(composer3, 0);
					composer3.endNode(false);
				} else {
					composer3.skipToGroupEnd();
				}
				return value;
			}
		}
	}
}
