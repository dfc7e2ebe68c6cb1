/*
 * Receives either a menu click or an action for a zr3 item.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuActionListener {
    void onMenuItemClick(zr3 item, MenuItem menuItem);

    void onItemAction(zr3 item, fs3 action);
}
