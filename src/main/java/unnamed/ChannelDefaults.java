/*
 * Holds DEFAULT_BUFFER, read through pt2.T from the named property with 64, 1 and 2147483646.
 */
package unnamed;

public final class ChannelDefaults {
    public static final ChannelDefaults INSTANCE = new ChannelDefaults();
    public static final int DEFAULT_BUFFER = (int) pt2.T("kotlinx.coroutines.channels.defaultBuffer", 64L, 1L, 2147483646L);
}
