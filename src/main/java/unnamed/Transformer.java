/*
 * Contract that turns a FutureCompleter into a result, returned as Object.
 */
package unnamed;

public interface Transformer {
	Object transform(FutureCompleter completer);
}
