/*
 * Immutable value record for a chosen image file with its byte size, width and height. It gives
 * field-based equality, hashing and a readable toString.
 */
package unnamed;

import java.io.File;

public final class SelectedImage {
    public final File file;
    public final int height;
    public final int sizeBytes;
    public final int width;

    public SelectedImage(File file, int sizeBytes, int width, int height) {
        // Calling getClass() throws NullPointerException on a null file, so a record never holds a
        // null file.
        file.getClass();
        this.file = file;
        this.sizeBytes = sizeBytes;
        this.width = width;
        this.height = height;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SelectedImage)) {
                return false;
            }
            SelectedImage selectedImage = (SelectedImage) obj;
            return kotlin.jvm.internal.Intrinsics.areEqual(this.file, selectedImage.file) && this.sizeBytes == selectedImage.sizeBytes && this.width == selectedImage.width && this.height == selectedImage.height;
        }
        return true;
    }

    public final int hashCode() {
        // Combines the fields with a multiplier of 31 in the order file, sizeBytes, width, height,
        // the same fields that equals compares.
        return Integer.hashCode(this.height) + ((Integer.hashCode(this.width) + ((Integer.hashCode(this.sizeBytes) + this.file.hashCode() * 31) * 31)) * 31);
    }

    public final String toString() {
        return "SelectedImage(file=" + this.file + ", sizeBytes=" + this.sizeBytes + ", width=" + this.width + ", height=" + this.height + ")";
    }
}
