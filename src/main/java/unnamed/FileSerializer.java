/*
 * Contract for writing an object and reading one back from a File, with getElementType naming the
 * handled class.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public interface FileSerializer {
    Class getElementType();

    void write(Object data) throws IOException;

    Object read(File file) throws FileNotFoundException;
}
