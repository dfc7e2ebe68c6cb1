/*
 * A stateless action value. All Retry instances are equal, hash to the class name's hash and print
 * as "Retry".
 */
package unnamed;

public final class Retry extends Action {
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null || Retry.class != obj.getClass()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Retry.class.getName().hashCode();
    }

    @Override
    public final String toString() {
        return "Retry";
    }
}
