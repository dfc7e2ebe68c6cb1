/*
 * BoardListScreen builds one instance holding the board list, the selected set and the toggle,
 * then calls invoke once per LazyColumn index. Each call works out dirty bits from the item scope
 * and index and skips when both are unchanged. Otherwise it reads the board at that index,
 * remembers a click action bound to that board, and draws BoardItem with spring-animated placement
 * and fades.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.telnovan.huangmei.data.model.Board;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * The board list's rows (one board each, expanded when its objectId is selected), split out of
 * the BoardListLambda lambda group, where they were kind 0.
 */
public final class BoardListItems implements Function4<Object, Object, Object, Object, Object> {

    /**
     * This is indexed by the item index, so it must hold at least as many boards as the LazyColumn
     * has items.
     */
    public final List boards;

    /**
     * Holds the toggle as Object; invoke casts it to Function1, which receives the clicked Board.
     */
    public final Object first;

    /**
     * Holds the selected objectIds; invoke casts them to Set.
     */
    public final Object second;

    /** boards: the boards; second: the selected objectIds (a Set); first: the toggle (Function1). */
    public BoardListItems(final List list, final Object second, final Object first) {
        this.boards = list;
        this.second = second;
        this.first = first;
    }

	@Override
	public final Object invoke(final Object itemScopeArg, final Object indexArg, final Object composerArg, final Object changedArg) {
		final Object empty = Composer.Companion.getEmpty();
		final Unit value = Unit.INSTANCE;
		final Object first = this.first;
		final Object second = this.second;
		final List list = this.boards;

		final int skipRequired = 4;
		{
			final LazyItemScope itemScope = (LazyItemScope) itemScopeArg;
			final int index = ((Number) indexArg).intValue();
			final Composer composeScope = (Composer) composerArg;
			final int flags = ((Number) changedArg).intValue();
			final Function1 toggle = (Function1) first;

			int dirty;
			if ((flags & 6) == 0) {
				// Sets 4 when the item scope changed and 2 when it did not, unless the caller
				// already filled bits 6.
				dirty = flags | (!composeScope.changed(itemScope) ? 2 : skipRequired);
			} else {
				dirty = flags;
			}

			if ((flags & 48) == 0) {
				// Sets 32 when the index changed and 16 when it did not.
				dirty |= composeScope.changed(index) ? 32 : 16;
			}

			// Masking with 147 gives 146 when both scope and index are unchanged and no run is
			// forced; only then may the body be skipped.
			final boolean mustRun = (dirty & 147) != 146;

			final Composer composer = composeScope;
			if (composer.shouldExecute(mustRun, dirty & 1)) {

				// The index comes from the item count, boards.size in BoardListScreen, so list.get
				// stays in range.
				final Board board = (Board) list.get(index);
				composer.startReplaceGroup(969026881);
				final Set set = (Set) second;

				final String str = board.getObjectId();
				// A null objectId is checked as an empty string against the selected set.
				final boolean contains = set.contains(str == null ? "" : str);
				// The non-short-circuit | runs both checks every time, so the composer records
				// both the toggle and the board in its slots.
				final boolean changed = composer.changed(toggle) | composer.changedInstance(board);

				Object remembered = composer.rememberedValue();
				// The click lambda is rebuilt on the first composition, when the slot is still
				// Empty, or when the toggle or board changed. Otherwise the remembered one is
				// reused, so BoardItem keeps the same onClick.
				if (changed || remembered == empty) {
					remembered = (Function0<Unit>) () -> (Unit) toggle.invoke(board);
					composer.updateRememberedValue(remembered);
				}
				final Function0 onClick = (Function0) remembered;
				// All three springs use damping 1 and stiffness 400; only the placement spring
				// gets a visibility threshold.
				final FiniteAnimationSpec fadeInSpec = AnimationSpecKt.spring(1.0f, 400.0f, null);
				// The packed offset holds 1 in both the high and the low 32 bits.
				final FiniteAnimationSpec placementSpec = AnimationSpecKt.spring(1.0f, 400.0f, LayoutModifiers.intOffset(4294967297L));
				final FiniteAnimationSpec fadeOutSpec = AnimationSpecKt.spring(1.0f, 400.0f, null);
				// getClass throws NullPointerException on a null scope before animateItem is
				// reached.
				itemScope.getClass();

				// BoardItem gets the animated modifier with 20 and 10 passed through
				// LayoutModifiers.paddingXY. The two trailing zeros are its changed and default
				// flags.
				BoardListScreenKt.BoardItem(board, contains, onClick, LayoutModifiers.paddingXY(itemScope.animateItem(Modifier.Companion, fadeInSpec, placementSpec, fadeOutSpec), 20.0f, 10.0f), composer, 0, 0);
				composer.endReplaceGroup();
			} else {
				composer.skipToGroupEnd();
			}
			return value;
		}
	}
}
