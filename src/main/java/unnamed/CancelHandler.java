/*
 * Handles a CancellationSignal cancel in one of two ways, chosen by the id given to the
 * constructor. Id 0 completes the held Continuation2 with null. Any other id resets the held
 * SelectionController's player height and width to SelectionUtils.defaultSize.
 */
package unnamed;

import android.os.CancellationSignal;

public final class CancelHandler implements CancellationSignal.OnCancelListener {
  public final /* synthetic */ int $r8$classId;
  public final /* synthetic */ Object f$0;

  public /* synthetic */ CancelHandler(Object continuation, int i) {
    this.$r8$classId = i;
    this.f$0 = continuation;
  }

  @Override
  public final void onCancel() {
    switch ($r8$classId) {
      case 0:
        ((Continuation2) f$0).complete(null);
        break;
      default:
        SelectionController this$0 = (SelectionController) f$0;

        if (this$0 != null) {
          PlayerState media;

          if ((media = this$0.playerState) != null) {
            media.setHeight(SelectionUtils.defaultSize);
          }

          // playerState is read and null-checked again here rather than reused from the height
          // step.
          if ((media = this$0.playerState) != null) {
            media.setWidth(SelectionUtils.defaultSize);
          }
        }

        break;
    }

    return;
  }
}
