/*
 * Three-valued upload state; UploadItem starts every item at NeedToCheck.
 */
package unnamed;

/**
 * Upload state of an UploadItem; NeedToCheck is where a reset puts it back.
 */
public enum UploadState {
    NeedToCheck,
    WaitToUpload,
    Complete
}
