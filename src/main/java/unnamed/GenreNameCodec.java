package unnamed;

/**
 * Normalizes a genre or artist name before it is handed to a screen as the "name" extra. The
 * traditional-to-simplified step of the app's ChineseConverter is not in the build yet, so the
 * name passes unchanged.
 */
public final class GenreNameCodec {
    private GenreNameCodec() {
    }

    public static String encode(String name) {
        return name;
    }
}
