/*
 * Marker subtype of ResultFuture that declares no members of its own.
 */
package unnamed;

public interface SessionFuture extends ResultFuture {
}
