/*
 * Deferred action that reads a long from the layout's time source, given the source pair, start,
 * end and the layout's measure scope, and stores it in a shared LongRef.
 */
package unnamed;

public final class RefUpdateAction implements Function0 {
   public final LongRef resultRef;
   public final BackDispatcherOwner layout;
   public final LayoutDirectionPair source;
   public final long start;
   public final long end;
   public RefUpdateAction(LongRef resultRef, BackDispatcherOwner layout, LayoutDirectionPair source, long start, long end) {
      this.resultRef = resultRef;
      this.layout = layout;
      this.source = source;
      this.start = start;
      this.end = end;
   }

   @Override
   public final Object invoke() {
      BackDispatcherOwner layout = this.layout;
      TimeSource timeSource = layout.timeSource;
      MeasureScope measureScope = layout.measureScope;
      long value = timeSource.read(this.source, this.start, measureScope, this.end);
      // The value reaches the caller only through resultRef.element, since invoke itself returns
      // Unit.
      this.resultRef.element = value;
      return Unit.INSTANCE;
   }
}
