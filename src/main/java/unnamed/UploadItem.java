/*
 * Mutable holder for one upload part; every item starts at NeedToCheck.
 */
package unnamed;

/**
 * One part of an UploadTask, with its upload state.
 */
public class UploadItem {
    public Object owner;
    public Object value;
    public UploadState state = UploadState.NeedToCheck;
}
