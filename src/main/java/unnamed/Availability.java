/*
 * Declares a single yes/no query for whether something is currently available.
 */
package unnamed;

public interface Availability
{
    boolean isAvailable();
}
