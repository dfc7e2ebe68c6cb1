/*
 * Guava discrete domain over BigInteger: next and previous add or subtract one, offset adds a
 * long, and distance is clamped to the long range. One shared instance is created in the static
 * block, and deserialization resolves back to it.
 */
package unnamed;

import com.google.common.collect.DiscreteDomain;

import java.io.Serializable;
import java.math.BigInteger;

public final class BigIntegerDomain extends DiscreteDomain<BigInteger> implements Serializable
{
    public static final BigIntegerDomain INSTANCE;
    public static final BigInteger MAX_VALUE;
    public static final BigInteger MIN_VALUE;
    private static final long serialVersionUID = 0L;
    
    static {
        INSTANCE = new BigIntegerDomain();
        MIN_VALUE = BigInteger.valueOf(Long.MIN_VALUE);
        MAX_VALUE = BigInteger.valueOf(Long.MAX_VALUE);
    }
    
    public BigIntegerDomain() {
        super(true);
    }
    
    /**
     * Deserialization returns the shared INSTANCE instead of the freshly read copy.
     */
    private Object readResolve() {
        return BigIntegerDomain.INSTANCE;
    }
    
    @Override
    public long distance(final BigInteger bigInteger, final BigInteger bigInteger2) {
        // The exact difference is clamped into the long range instead of wrapping, e.g. a
        // difference of 2^64 yields Long.MAX_VALUE and -2^64 yields Long.MIN_VALUE.
        return bigInteger2.subtract(bigInteger).max(BigIntegerDomain.MIN_VALUE).min(BigIntegerDomain.MAX_VALUE).longValue();
    }
    
    @Override
    public BigInteger next(final BigInteger bigInteger) {
        return bigInteger.add(BigInteger.ONE);
    }
    
    @Override
    public BigInteger offset(final BigInteger bigInteger, final long n) {
        ContentScaleHolder.checkDistance(n);
        return bigInteger.add(BigInteger.valueOf(n));
    }
    
    @Override
    public BigInteger previous(final BigInteger bigInteger) {
        return bigInteger.subtract(BigInteger.ONE);
    }
    
    @Override
    public String toString() {
        return "DiscreteDomain.bigIntegers()";
    }
}
