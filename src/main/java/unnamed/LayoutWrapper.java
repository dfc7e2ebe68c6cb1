/*
 * MessageBuilder made from a message source, adding nothing of its own.
 */
package unnamed;

public final class LayoutWrapper extends MessageBuilder {
    public LayoutWrapper(final MessageSource message) {
        super(message);
    }
}
