/*
 * A layout element that can also report its LayoutInfo.
 */
package unnamed;

public interface LayoutProvider extends LayoutElement {

    LayoutInfo getLayoutInfo();
}
