/*
 * Signature key that contributes nothing to a digest, shared as the single EMPTY instance, with a
 * fixed toString.
 */
package unnamed;

import java.security.MessageDigest;

public final class EmptySignature implements SignatureKey {
    public static final EmptySignature EMPTY = new EmptySignature();

    @Override // unnamed.SignatureKey
    public final void updateDigest(MessageDigest messageDigest) {
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
