/*
 * Forwards selection changes to its listener only while this observer is the value cached in the
 * owner, so an observer that has been replaced stays silent.
 */
package unnamed;

public final class SelectionObserver {
    
    public final RepositoryHolder owner;
    public final SelectionListener listener;
    
    public SelectionObserver(RepositoryHolder owner, SelectionListener listener) {
        this.owner = owner;
        this.listener = listener;
    }
    
    public final void notifyChanged(SelectionEvent oldSelection, SelectionEvent newSelection) {
        if (ComposeKt.equivalent((SelectionObserver) owner.cachedValue.get(), this)) {
            listener.onSelectionChanged(oldSelection, newSelection);
        }
    }
    
}
