/*
 * Tests one object with apply and redeclares equals for implementers.
 */
package unnamed;

public interface Predicate {
    public boolean apply(Object input);

    @Override
    public boolean equals(Object other);
}
