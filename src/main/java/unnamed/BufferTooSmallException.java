/*
 * Signals that a buffer's capacity is below what an operation needs.
 */
package unnamed;

public final class BufferTooSmallException extends IllegalStateException {
    /**
     * Both capacities are kept as fields so handlers can read them without parsing the message.
     */
    public final int currentCapacity;
    public final int requiredCapacity;

    public BufferTooSmallException(int currentCapacity, int requiredCapacity) {
        super(StringFormat.format(currentCapacity, requiredCapacity, "Buffer too small (", " < ", ")"));
        this.currentCapacity = currentCapacity;
        this.requiredCapacity = requiredCapacity;
    }
}
