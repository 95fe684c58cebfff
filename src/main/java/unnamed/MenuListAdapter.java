/*
 * Adapts a MenuModel's live item list to a list widget and reuses row views where it can.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

// Shows a menu's items as ListMenuItemView rows.
public class MenuListAdapter extends BaseAdapter {
    public final MenuModel menu;

    public MenuListAdapter(MenuModel menu) {
        this.menu = menu;
    }

    @Override
    public int getCount() {
        return menu.items.size();
    }

    @Override
    public MenuEntry getItem(int position) {
        return menu.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when items are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Views passed back for reuse must be ListMenuItemView rows, because this adapter creates
        // only that kind.
        ListMenuItemView row = convertView != null ? (ListMenuItemView) convertView : new ListMenuItemView(parent.getContext());
        // Binding on every call replaces whatever item a reused row showed before.
        row.initialize(getItem(position));
        return row;
    }
}
