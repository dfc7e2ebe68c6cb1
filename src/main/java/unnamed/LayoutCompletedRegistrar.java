package unnamed;

/**
 * Declares one method that accepts an OnLayoutCompletedListener for registration.
 */
public interface LayoutCompletedRegistrar {
    void registerOnLayoutCompletedListener(OnLayoutCompletedListener listener);
}
