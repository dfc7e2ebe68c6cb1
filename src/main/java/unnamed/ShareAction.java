/*
 * Zero-argument action that forwards to one callback according to type, reading or clearing the
 * held state on the way. Types 0 and 6 pass the state's current value as a String. Types 1 to 5
 * first set the state to false and then pass a fixed share target. Any other type reads the state
 * as a SelectionEvent and passes its item's value.
 */
package unnamed;

public final class ShareAction implements Callback0 {
  public final int type;
  public final ClickCallback callback;
  public final BooleanState wxEnabled;

  public ShareAction(ClickCallback callback, BooleanState state, int type) {
    this.type = type;
    this.callback = callback;
    this.wxEnabled = state;
  }

  @Override
  public final Object invoke() {
    int index = this.type;
    sk6 unit = sk6.a;
    ClickCallback action;
    BooleanState state;
    ShareTarget target;
    Object value;
    switch (index) {
      case 0:
        action = this.callback;
        state = this.wxEnabled;
        value = state.getValue();
        // The state is read but left unchanged. A value that is not a String fails at the cast.
        action.invoke((String) value);
        return unit;
      case 1:
        state = this.wxEnabled;
        // Cleared before the callback runs, so anything the callback reaches already sees false.
        // Cases 2 to 5 keep the same order.
        state.setValue(Boolean.FALSE);
        action = this.callback;
        target = ShareTarget.SHARE_QQ;
        action.invoke(target);
        return unit;
      case 2:
        state = this.wxEnabled;
        state.setValue(Boolean.FALSE);
        action = this.callback;
        target = ShareTarget.OPEN_VIDEO;
        action.invoke(target);
        return unit;
      case 3:
        this.wxEnabled.setValue(Boolean.FALSE);
        action = this.callback;
        target = ShareTarget.SHARE_WECHAT;
        action.invoke(target);
        return unit;
      case 4:
        state = this.wxEnabled;
        state.setValue(Boolean.FALSE);
        action = this.callback;
        target = ShareTarget.SHARE_MOMENT;
        action.invoke(target);
        return unit;
      case 5:
        state = this.wxEnabled;
        state.setValue(Boolean.FALSE);
        action = this.callback;
        target = ShareTarget.RELATED_IMAGE;
        action.invoke(target);
        return unit;
      case 6:
        action = this.callback;
        state = this.wxEnabled;
        value = state.getValue();
        action.invoke((String) value);
        return unit;
      default:
        action = this.callback;
        state = this.wxEnabled;

        Object selectionEvent = state.getValue();

        // Any type outside 0 to 6 lands here, and the state must then hold a SelectionEvent.
        action.invoke(((SelectionEvent) selectionEvent).item.value);
        return unit;
    }
  }
}
