/*
 * Pairs a ScreenStateSource with two mutable flags, dirty and enabled, both of which start false.
 */
package unnamed;

public final class ViewState {

    public final ScreenStateSource state;
    public boolean dirty;
    public boolean enabled;

    public ViewState(ScreenStateSource state) {
        this.state = state;
    }
}
