/*
 * Subclass of HttpDataSourceException whose deprecated constructor supplies the fixed code 2000
 * for a wrapped IOException.
 */
package unnamed;

import java.io.IOException;

public final class DataSourceException2
extends HttpDataSourceException {
    @Deprecated
    public DataSourceException2(IOException iOException) {
        super(iOException, 2000);
    }

    public DataSourceException2(Throwable throwable, int n) {
        super(throwable, n);
    }
}
