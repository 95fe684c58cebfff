// Stand-in for appcompat's ListMenuItemView: the row view of a menu list that shows one menu item.
package androidx.appcompat.view.menu;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.MenuEntry;

public class ListMenuItemView extends LinearLayout {
    private final TextView title;
    private MenuEntry itemData;

    public ListMenuItemView(Context context) {
        super(context);
        addView(title = new TextView(context));
    }

    public void initialize(MenuEntry itemData) {
        this.itemData = itemData;
        title.setText(itemData.title);
        setEnabled(itemData.enabled);
    }

    public MenuEntry getItemData() {
        return itemData;
    }
}
