/*
 * Delivers one load event to a SourceEventListener, using the window index and period id from the
 * ListenerDispatcher plus the stored load info and data. Kind 0 reports a load start, and any
 * other kind reports a load completion.
 */
package unnamed;

public final class DispatchConsumer implements ResultConsumer {
   public final int kind;
   public final ListenerDispatcher source;
   public final LoadInfo value;
   public final LoadData sink;

   public DispatchConsumer(ListenerDispatcher source, LoadInfo value, LoadData sink, int kind) {
      this.kind = kind;
      this.source = source;
      this.value = value;
      this.sink = sink;
   }

   @Override
   public final void accept(Object target) {
      int kind = this.kind;
      LoadData sink = this.sink;
      LoadInfo value = this.value;
      ListenerDispatcher source = this.source;
      switch (kind) {
         case 0: {
            // windowIndex and periodId are read from source when the event is delivered, not when
            // the consumer is created.
            SourceEventListener eventListener = (SourceEventListener) target;
            (eventListener).onLoadStarted(source.windowIndex, (PeriodId) source.periodId, value, sink);
            return;
         }
         default: {
            SourceEventListener eventListener = (SourceEventListener) target;
            (eventListener).onLoadCompleted(source.windowIndex, (PeriodId) source.periodId, value, sink);
         }
      }
   }
}
