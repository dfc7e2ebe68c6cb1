/*
 * Implements Callback without adding any fields or methods.
 */
package unnamed;

public final class NoOpCallback implements Callback {
}
