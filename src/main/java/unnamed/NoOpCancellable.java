/*
 * Shared cancel handle whose activate and cancel calls do nothing.
 */
package unnamed;

public final class NoOpCancellable implements CancelHandle {
  public static final NoOpCancellable INSTANCE = new NoOpCancellable();

  @Override
  public final void activate() {}

  @Override
  public final void cancel() {}
}
