/*
 * Lists the states a load passes through, from PENDING to CLEARED.
 */
package unnamed;

public enum LoadStatus {
    PENDING,
    RUNNING,
    WAITING_FOR_SIZE,
    COMPLETE,
    FAILED,
    CLEARED
}
