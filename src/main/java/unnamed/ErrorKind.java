/*
 * Enum of three error kinds that carry no extra state.
 */
package unnamed;

public enum ErrorKind {
	CONTROL,
	NEW_ALL_CASES,
	NEW_TAGS_LENGTHS_UNSIGNED_ONLY;

	ErrorKind() {
	}

}
