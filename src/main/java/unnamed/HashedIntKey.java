/*
 * Extends an inner digest key with an int seed, feeding both into a MessageDigest and using both
 * for equality and hashing.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class HashedIntKey implements DigestKey
{
    public final int seed;
    public final DigestKey inner;
    
    public HashedIntKey(final int seed, final DigestKey inner) {
        this.seed = seed;
        this.inner = inner;
    }
    
    @Override
    public final void updateDigest(final MessageDigest messageDigest) {
        this.inner.updateDigest(messageDigest);
        // Order matters: the inner bytes come first, then the seed as four big-endian bytes, e.g.
        // seed 1 appends 00 00 00 01.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.seed).array());
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o instanceof HashedIntKey && this.seed == ((HashedIntKey)o).seed && this.inner.equals(((HashedIntKey)o).inner);
    }
    
    @Override
    public final int hashCode() {
        return HashUtils.combine(this.seed, this.inner);
    }
}
