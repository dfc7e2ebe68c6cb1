/*
 * Holds observable state used during playback: playing, scale, size, marker and overlay flags,
 * plus an edit state and callbacks bound to this object. Observable fields are created once in the
 * constructor and then read or replaced through the getters and setters. The session, layout and
 * text references start null and are set from outside.
 */
package unnamed;

public final class PlayerState {
   public InputSession inputSession;
   public AttachedLayout layout;
   public StyledText text;
   public ContentSource source;
   public final RefreshScope refreshScope;
   public final InputController inputController;
   public final EditState editState;
   public final ObservableValue playingState;
   public final ObservableValue minSize;
   public final ObservableValue videoSizeState;
   public final ObservableValue scaleState;
   public final ObservableValue overlayVisible;
   public final ObservableValue startMarkerVisible;
   public final ObservableValue endMarkerVisible;
   public final ObservableValue markerVisible;
   public boolean needsRefresh;
   public final ObservableValue interactive;
   public final ActionRunner actionRunner;
   public final ObservableValue primaryActive;
   public final ObservableValue secondaryActive;
   public UnaryFunction onChange;
   public final StateCallback updateCallback;
   public final StateCallback actionCallback;
   public final StateCallback focusCallback;
   public final DrawPaint paint;
   public long color;
   public final ObservableValue widthState;
   public final ObservableValue heightState;

   public PlayerState(ContentSource source, RefreshScope refreshScope, InputController inputController) {
      this.source = source;
      this.refreshScope = refreshScope;
      this.inputController = inputController;
      // The edit state starts with empty text and the empty range, and its buffer is built from
      // the same text and range so the two agree.
      EditState state = new EditState(12, false);
      StyledText emptyText = TextRanges.EMPTY;
      long emptyRange = SelectionUtils.EMPTY_RANGE;
      SelectionEvent initial = new SelectionEvent(emptyText, emptyRange, null);
      state.value = initial;
      state.buffer = new EditBuffer(emptyText, initial.range);
      this.editState = state;
      // One FALSE value seeds the flags that start off; interactive is the only observable flag
      // that starts TRUE.
      Boolean off = Boolean.FALSE;
      this.playingState = Checks.stateOf(off);
      this.minSize = Checks.stateOf(new DpValue(0.0F));
      this.videoSizeState = Checks.stateOf(null);
      this.scaleState = Checks.stateOf(SelectionMode.None);
      this.overlayVisible = Checks.stateOf(off);
      this.startMarkerVisible = Checks.stateOf(off);
      this.endMarkerVisible = Checks.stateOf(off);
      this.markerVisible = Checks.stateOf(off);
      // needsRefresh is a plain field rather than an observable, so changing it notifies nothing.
      this.needsRefresh = true;
      this.interactive = Checks.stateOf(Boolean.TRUE);
      this.actionRunner = new ActionRunner(inputController);
      this.primaryActive = Checks.stateOf(off);
      this.secondaryActive = Checks.stateOf(off);
      this.onChange = new IndexedCallback(10);
      // The three state callbacks hold this object and differ only by kind: 1, 2 or 3.
      this.updateCallback = new StateCallback(this, 1);
      this.actionCallback = new StateCallback(this, 2);
      this.focusCallback = new StateCallback(this, 3);
      this.paint = Assertions.create();
      this.color = ColorValues.DEFAULT;
      this.widthState = Checks.stateOf(new SelectionUtils(emptyRange));
      this.heightState = Checks.stateOf(new SelectionUtils(emptyRange));
   }

   public final SelectionMode getScale() {
      // Casts the stored value, which is SelectionMode.None until it is replaced.
      return (SelectionMode)this.scaleState.getValue();
   }

   public final boolean isPlaying() {
      return (Boolean)this.playingState.getValue();
   }

   // Returns the layout only while it is still attached.
   public final AttachedLayout getPlayableSession() {
      AttachedLayout current = this.layout;
      // A layout that is set but detached counts as no session.
      if (current != null && current.isAttached()) {
         return current;
      }

      return null;
   }

   public final RangeClamp getVideoSize() {
      return (RangeClamp)this.videoSizeState.getValue();
   }

   public final void setHeight(long value) {
      // Each call wraps the packed long in a new SelectionUtils before storing it; width and
      // height start as the empty range.
      this.heightState.setValue(new SelectionUtils(value));
   }

   public final void setWidth(long value) {
      this.widthState.setValue(new SelectionUtils(value));
   }
}
