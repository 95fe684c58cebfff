/*
 * Callbacks for the pointer entering or leaving an item in a menu.
 */
package unnamed;

public interface MenuHoverListener {
    void onHoverEnter(MenuModel menu, MenuEntry item);

    void onHoverExit(MenuModel menu, MenuEntry item);
}
