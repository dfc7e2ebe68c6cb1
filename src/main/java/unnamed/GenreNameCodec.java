/*
 * Static pass-through to ChineseText.decryptIfNeeded; the private constructor keeps the class from
 * being created.
 */
package unnamed;

/**
 * Normalizes a genre or artist name before it is handed to a screen as the "name" extra: the
 * traditional-to-simplified step of the app's Chinese converter (ChineseText.decryptIfNeeded).
 */
public final class GenreNameCodec {
    private GenreNameCodec() {
    }

    public static String encode(String name) {
        return ChineseText.decryptIfNeeded(name);
    }
}
