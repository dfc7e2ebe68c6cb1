/*
 * Single callback that receives a controller info and an item index.
 */
package unnamed;

public interface ActionListener {
    void render(ControllerInfo info, int index);
}
