package unnamed;

/**
 * A closeable database connection that reports whether it is open and prepares statements from SQL
 * text.
 */
public interface SqlConnection extends AutoCloseable {
    boolean isOpen();
    SqlStatement prepareStatement(String sql);
}
