/*
 * Declares a cancellable value source that can be awaited, iterated, received into a collector or
 * read once completed; Key is the shared ChannelDefaults instance.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface SuspendAction extends ValueSource {

   public static final ChannelDefaults Key = ChannelDefaults.INSTANCE;
   public abstract Object awaitWith(Continuation continuation);

   public abstract void cancel(CancellationException cause);

   public abstract Object getCompleted();

   public abstract ChannelIterator iterator();

   public abstract Object receive(FlowCombineCollector flowCollector);
}
