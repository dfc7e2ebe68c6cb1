package unnamed;

import java.io.File;

public final class SelectedImage {
    public final File file;
    public final int height;
    public final int sizeBytes;
    public final int width;

    /**
     * The constructor arguments are, in order, the size in bytes, the width and the height. A null
     * file throws.
     */
    public SelectedImage(File file, int i, int i2, int i3) {
        file.getClass();
        this.file = file;
        this.sizeBytes = i;
        this.width = i2;
        this.height = i3;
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
        // This is the usual 31-multiplier combination over file, size, width and height. It
        // matches the fields used in equals.
        return Integer.hashCode(this.height) + ((Integer.hashCode(this.width) + ((Integer.hashCode(this.sizeBytes) + this.file.hashCode() * 31) * 31)) * 31);
    }

    public final String toString() {
        File file = this.file;
        int i = this.sizeBytes;
        int i2 = this.width;
        int i3 = this.height;
        return "SelectedImage(file=" + file + ", sizeBytes=" + i + ", width=" + i2 + ", height=" + i3 + ")";
    }
}
