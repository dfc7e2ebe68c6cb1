/*
 * IOException subtype built only from a message, so callers can catch it apart from other
 * IOExceptions.
 */
package unnamed;

import java.io.IOException;

public class DataIoException extends IOException {

	private static final long serialVersionUID = -4338378848813561757L;

	public DataIoException(String string) {
		super (string);
	}

}
