/*
 * Exception with a fixed message, raised when no image header parser can be found.
 */
package unnamed;

public final class ImageHeaderParserException extends MissingComponentException {
    public ImageHeaderParserException() {
        super("Failed to find image header parser.");
    }
}
