/*
 * Copies a PackageChecker's data and info into final fields, casting them to byte[] and DataSpec.
 * A value of another type throws ClassCastException.
 */
package unnamed;

public final class ResponseData {
    public final byte[] data;

    public final DataSpec info;

    public ResponseData(PackageChecker packageChecker) {
        this.data = (byte[]) packageChecker.data;
        this.info = (DataSpec) packageChecker.info;
    }
}
