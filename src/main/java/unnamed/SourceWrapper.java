/*
 * WrapperBase subclass that only keeps the SelectionItem passed to its constructor.
 */
package unnamed;

public final class SourceWrapper extends WrapperBase {
    public final SelectionItem source;

    public SourceWrapper(SelectionItem source) {
        this.source = source;
    }
}
