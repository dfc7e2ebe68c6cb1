/*
 * Holds a File paired with a mutable int count, both public.
 */
package unnamed;

import java.io.File;
import java.text.SimpleDateFormat;

public final class FileRecord {

	public int count;
	public File file;



	static {
		new SimpleDateFormat("yy.MM.dd.HH");
	}
}
