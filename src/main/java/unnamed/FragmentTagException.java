/*
 * Exception for a fragment being added to a container through a <fragment> tag. It names both in
 * its message and keeps the container for getParentContainer.
 */
package unnamed;

import android.view.ViewGroup;

public final class FragmentTagException extends FragmentException {
    private final ViewGroup parentContainer;

    public FragmentTagException(HostedFragment fragment, ViewGroup parentContainer) {
        super(fragment, "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + parentContainer);
        // The null check on fragment comes after super because a Java constructor must call super
        // first.
        fragment.getClass();
        this.parentContainer = parentContainer;
    }

    public final ViewGroup getParentContainer() {
        return this.parentContainer;
    }
}
