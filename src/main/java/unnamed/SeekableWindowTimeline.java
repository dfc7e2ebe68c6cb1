/*
 * Timeline wrapper that post-processes each period fetched from the wrapped timeline. It reads the
 * period's window into one Window object reused on every call. When that window's a() is true, the
 * period is re-set through i with h9.f and true; otherwise its f flag is set to true.
 */
package unnamed;

public final class SeekableWindowTimeline extends ForwardingTimeline {
   public final Window window = new Window();

   public SeekableWindowTimeline(Timeline timeline) {
      super(timeline);
   }

   @Override
   public final Period getPeriod(int periodIndex, Period period, boolean setIds) {
      Timeline timeline = this.timeline;
      Period result = timeline.getPeriod(periodIndex, period, setIds);
      if (timeline.getWindow(result.c, this.window, 0L).a()) {
         result.i(period.a, period.b, period.c, period.d, period.e, h9.f, true);
         return result;
      }
      result.f = true;
      return result;
   }
}
