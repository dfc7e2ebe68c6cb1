package unnamed;

import com.prinolio.yue.R;
import com.telnovan.huangmei.ui.image.PicListActivity;

/**
 * With kind 0 this draws an outer wrapper that embeds a remembered kind-1 instance, and kind 1
 * draws the screen content.
 */
public final class PicListContent implements Callback2 {
    public final int kind;
    public final PicListActivity activity;

    public PicListContent(PicListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitValue unit = UnitValue.INSTANCE;
        PicListActivity activity = this.activity;
        boolean z = false;
        switch (this.kind) {
            case 0: {
                ComposeScope composeScope = (ComposeScope) obj;
                int intValue = (Integer) obj2;
                int stability = PicListActivity.stability;
                // When the low two bits equal 2, nothing in the input changed, so the composer may
                // skip if it allows.
                boolean changed = (intValue & 3) != 2 ? true : z;
                UiComposer composer = (UiComposer) composeScope;
                if (composer.shouldCompose(intValue & 1, changed)) {
                    // The remembered key keeps the inner lambda's identity stable across
                    // recompositions.
                    ComposeKt.wrap(ComposableLambdas.remember(899934838, new PicListContent(activity, 1), composer), composer, 6);
                } else {
                    composer.skip();
                }
                return unit;
            }
            default: {
                ComposeScope composeScope = (ComposeScope) obj;
                int intValue = (Integer) obj2;
                int stability = PicListActivity.stability;
                boolean changed = (intValue & 3) != 2;
                UiComposer composer = (UiComposer) composeScope;
                if (composer.shouldCompose(intValue & 1, changed)) {
                    StateHolder state = Coroutines.collectAsValue(activity.getViewModel().uiState, composer);
                    String str;
                    // The title priority is a selection count first, then the edit title when mode
                    // is 1 with a target, otherwise the default title.
                    if (((PicListState) state.getValue()).selectedCount != null) {
                        str = activity.getString(R.string.pic_edit_count_title, ((PicListState) state.getValue()).selectedCount);
                    } else if (activity.mode == 1 && activity.target != null) {
                        str = activity.getString(R.string.pic_edit_title);
                    } else {
                        str = activity.getString(R.string.fans_moment);
                    }
                    PicListState value = (PicListState) state.getValue();
                    // Each callback is kept in a composition slot and recreated when the activity changes.
                    SlotMarker empty = ComposeSlots.EMPTY;
                    boolean h = composer.changed(activity);
                    Object slot = composer.readSlot();
                    if (h || slot == empty) {
                        slot = new PicListAction(activity, 1);
                        composer.writeSlot(slot);
                    }
                    Callback0 action1 = (Callback0) slot;
                    boolean h2 = composer.changed(activity);
                    Object slot2 = composer.readSlot();
                    if (h2 || slot2 == empty) {
                        slot2 = new PicListAction(activity, 2);
                        composer.writeSlot(slot2);
                    }
                    Callback0 action2 = (Callback0) slot2;
                    boolean h3 = composer.changed(activity);
                    Object slot3 = composer.readSlot();
                    if (h3 || slot3 == empty) {
                        slot3 = new PicListAction(activity, 3);
                        composer.writeSlot(slot3);
                    }
                    Callback0 action3 = (Callback0) slot3;
                    boolean h4 = composer.changed(activity);
                    Object slot4 = composer.readSlot();
                    if (h4 || slot4 == empty) {
                        slot4 = new PicListAction(activity, 4);
                        composer.writeSlot(slot4);
                    }
                    Callback0 action4 = (Callback0) slot4;
                    boolean h5 = composer.changed(activity);
                    Object slot5 = composer.readSlot();
                    if (h5 || slot5 == empty) {
                        slot5 = new PicListAction(activity, 5);
                        composer.writeSlot(slot5);
                    }
                    Callback0 action5 = (Callback0) slot5;
                    boolean h6 = composer.changed(activity);
                    Object slot6 = composer.readSlot();
                    if (h6 || slot6 == empty) {
                        slot6 = new PicListArgAction(activity, 0);
                        composer.writeSlot(slot6);
                    }
                    Callback1 argAction1 = (Callback1) slot6;
                    boolean h7 = composer.changed(activity);
                    Object slot7 = composer.readSlot();
                    if (h7 || slot7 == empty) {
                        slot7 = new PicListArgAction(activity, 1);
                        composer.writeSlot(slot7);
                    }
                    // The seven callbacks are passed in the same order they were read from the
                    // slots, which must match the screen's parameter order.
                    PicListUi.screen(str, value, action1, action2, action3, action4, action5, argAction1, (Callback1) slot7, composer, 0);
                } else {
                    composer.skip();
                }
                return unit;
            }
        }
    }
}
