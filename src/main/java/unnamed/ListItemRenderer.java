/*
 * Item content for a lazy list, chosen by type: 0 draws String labels, 1 draws HmPic pictures, and
 * any other value draws FaceMergeModel entries in a row scope. Each branch works out change bits
 * for its scope and position, then either draws items.get(position) in its own replaceable group
 * or skips to the group end. All items share one onClick, so the callback gets no position.
 */
package unnamed;

import com.telnovan.huangmei.data.model.FaceMergeModel;
import com.telnovan.huangmei.data.model.HmPic;

import java.util.List;

public final class ListItemRenderer implements ComposeFunction4 {
    public final int type;
    public final List items;
    public final Function0 onClick;

    public ListItemRenderer(List items, Function0 onClick, int type) {
        this.type = type;
        this.items = items;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        EmptyModifier companion = EmptyModifier.INSTANCE;
        int i;
        Composer composer;

        switch (type) {
            case 0: {
                ItemScope itemScope = (ItemScope) obj;
                int position = ((Number) obj2).intValue();
                ComposeScope composeScope = (ComposeScope) obj3;
                i = ((Number) obj4).intValue();
                // When the caller has given no bits under mask 6 for the scope, the composer
                // compares it: 4 means changed and 2 means unchanged.
                if ((i & 6) == 0) {
                    i |= ((Composer) composeScope).changedValue(itemScope) ? 4 : 2;
                }
                // The same applies to the position under mask 48: 32 means changed and 16 means
                // unchanged.
                if ((i & 48) == 0) {
                    i |= ((Composer) composeScope).changed(position) ? 32 : 16;
                }
                composer = (Composer) composeScope;

                // 147 is 1+2+16+128. For example, i = 2+16+128 = 146 (scope and position
                // unchanged) passes false to shouldExecute. If the position changed, 32 is set
                // instead of 16, the masked value becomes 130 and the test passes true.
                if (composer.shouldExecute(i & 1, (i & 147) != 146)) {
                    // The element at position must be a String. A position past the list size
                    // throws.
                    String label = (String) items.get(position);
                    composer.startReplaceableGroup(713872283);
                    // onClick is attached through a clickable modifier built on EmptyModifier, so
                    // the whole label area responds.
                    LabelItem.draw(label, ComposableLayout.clickable(companion, false, null, onClick, 15), composer, 0);
                    composer.endReplaceableGroup(false);
                } else composer.skipToGroupEnd();
                break;
            }

            case 1: {
                ItemScope itemScope = (ItemScope) obj;
                int position = ((Number) obj2).intValue();
                ComposeScope composeScope = (ComposeScope) obj3;
                i = ((Number) obj4).intValue();
                if ((i & 6) == 0) {
                    i |= ((Composer) composeScope).changedValue(itemScope) ? 4 : 2;
                }
                if ((i & 48) == 0) {
                    i |= ((Composer) composeScope).changed(position) ? 32 : 16;
                }
                composer = (Composer) composeScope;

                if (composer.shouldExecute(i & 1, (i & 147) != 146)) {
                    // In this branch onClick goes straight to drawPic rather than through a
                    // clickable modifier.
                    HmPic hmPic = (HmPic) items.get(position);
                    composer.startReplaceableGroup(608560702);
                    SelectionFactory.drawPic(hmPic, onClick, composer, 0);
                    composer.endReplaceableGroup(false);
                } else composer.skipToGroupEnd();
                break;
            }

            default: {
                // This branch receives a RowScope, but its change bits follow the same layout as
                // the item branches.
                RowScope rowScope = (RowScope) obj;
                int position = ((Number) obj2).intValue();
                ComposeScope composeScope = (ComposeScope) obj3;
                i = ((Number) obj4).intValue();
                if ((i & 6) == 0) {
                    i |= ((Composer) composeScope).changedValue(rowScope) ? 4 : 2;
                }
                if ((i & 48) == 0) {
                    i |= ((Composer) composeScope).changed(position) ? 32 : 16;
                }
                composer = (Composer) composeScope;

                if (composer.shouldExecute(i & 1, (i & 147) != 146)) {
                    FaceMergeModel faceMergeModel = (FaceMergeModel) items.get(position);
                    composer.startReplaceableGroup(-1797114295);
                    ActivityScopeProvider.drawFaceMerge(faceMergeModel, ComposableLayout.clickable(companion, false, null, onClick, 15), composer, 0);
                    composer.endReplaceableGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
