package unnamed;

import java.util.ArrayList;
import java.util.List;

// A menu: its items, and what closing it does (the popup that shows it sets onClose).
public class MenuModel {
    public final List<MenuEntry> items = new ArrayList<>();
    public Runnable onClose;

    public void close(boolean closeAllMenus) {
        if (onClose != null) {
            onClose.run();
        }
    }
}
