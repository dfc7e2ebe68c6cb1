/*
 * Compose content lambda that draws a tab's title text, tinted by whether its colorIndex matches
 * the currently selected index. With kind 0 it resolves a color resource through
 * ComposeUtils.resourceColor: primary when selected, dark gray otherwise. Any other kind uses
 * DEFAULT_COLOR when selected and the same color at 0.7 alpha otherwise.
 */
package unnamed;

import com.prinolio.yue.R;

public final class ColorLambda implements Function2 {

    /**
     * Chooses the branch in invoke: 0 for the resource colors, any other value for the faded
     * default color.
     */
    public final int kind;

    public final ResTabSpec content;

    public final SelectionState colorState;

    public final int colorIndex;

    public ColorLambda(ResTabSpec currentSelectedFilterList, SelectionState selectedIndex, int colorIndex, int kind) {
        this.kind = kind;
        this.content = currentSelectedFilterList;
        this.colorState = selectedIndex;
        this.colorIndex = colorIndex;
    }

    @Override
    public final Object invoke(Object $this$composable$job, Object it) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int colorIndex = this.colorIndex;
        SelectionState coordinator = this.colorState;
        ResTabSpec item = this.content;
        switch (kind) {
            case 0: {
                ComposeScope $this$GridItem = (ComposeScope) $this$composable$job;
                int i = ((Integer) it).intValue();
                // The second argument is a packed change flag. If its low two bits are 2, changed
                // is false and the call may skip, while i = 3 gives changed true. The lowest bit
                // is passed through to shouldRender as well.
                boolean changed = (i & 3) != 2;
                int bit = 1 & i;
                Composer $this$ViewModel = (Composer) $this$GridItem;
                if ($this$ViewModel.shouldRender(bit, changed)) {
                    String str = item.title;
                    int colorId;
                    int colorResId;
                    // Selection is read from the shared state on each call, so the highlight
                    // follows selection changes.
                    if (((IntHolder) coordinator.selection.current).getValue() == colorIndex) {
                        colorId = 1291686712;
                        colorResId = R.color.colorPrimary;
                    } else {
                        colorId = 1291806651;
                        colorResId = R.color.gray_dark;
                    }
                    long color = ComposeUtils.resourceColor($this$ViewModel, colorId, colorResId, $this$ViewModel, false);
                    TextComposable.draw(str, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $this$ViewModel, 0, 0, 262138);
                } else {
                    // When rendering is not needed, the group is skipped and the previously drawn
                    // text stays.
                    $this$ViewModel.skipGroup();
                }
                return unit;
            }
            default: {
                ComposeScope $this$GridItem2 = (ComposeScope) $this$composable$job;
                int i2 = ((Integer) it).intValue();
                boolean changed2 = (i2 & 3) != 2;
                int bit2 = i2 & 1;
                Composer $this$ViewModel2 = (Composer) $this$GridItem2;
                if ($this$ViewModel2.shouldRender(bit2, changed2)) {
                    String str2 = item.title;
                    // Example: with selection 2 and colorIndex 2 the text uses the full default
                    // color; with colorIndex 1 it is drawn at 70% alpha.
                    long color2 = ((IntHolder) coordinator.selection.current).getValue() == colorIndex
                            ? ColorValues.DEFAULT_COLOR
                            : ColorValues.withAlpha(ColorValues.DEFAULT_COLOR, 0.7f);
                    TextComposable.draw(str2, null, color2, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $this$ViewModel2, 0, 0, 262138);
                } else {
                    $this$ViewModel2.skipGroup();
                }
                return unit;
            }
        }
    }
}
