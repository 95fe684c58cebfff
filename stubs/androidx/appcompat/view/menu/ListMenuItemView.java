// Stand-in for appcompat's ListMenuItemView: the row view of a menu list that shows one menu item.
package androidx.appcompat.view.menu;

import android.content.Context;
import android.view.MenuItem;
import android.widget.LinearLayout;

public class ListMenuItemView extends LinearLayout {
    private MenuItem itemData;

    public ListMenuItemView(Context context) {
        super(context);
    }

    public void initialize(MenuItem itemData) {
        this.itemData = itemData;
    }

    public MenuItem getItemData() {
        return itemData;
    }
}
