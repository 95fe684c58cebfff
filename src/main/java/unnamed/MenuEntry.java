/*
 * Holds a menu item's title, an enabled flag that starts true, and an optional submenu.
 */
package unnamed;

// One item of a MenuModel.
public class MenuEntry {
    public final CharSequence title;
    public boolean enabled = true;
    public MenuModel subMenu;

    public MenuEntry(CharSequence title) {
        this.title = title;
    }

    /**
     * True once a submenu has been assigned.
     */
    public boolean hasSubMenu() {
        return subMenu != null;
    }
}
