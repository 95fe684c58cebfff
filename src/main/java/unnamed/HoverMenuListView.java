/*
 * A menu drop-down list that reports hover changes per menu item and maps two arrow keys to menu
 * navigation. onHoverEvent resolves the pointer to an item of the wrapped MenuListAdapter,
 * skipping header rows, and keeps the last hovered item in hoveredItem. onKeyDown uses one
 * horizontal arrow to open a submenu and the opposite arrow to close this menu. The constructor
 * fixes which arrow does which.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

public final class HoverMenuListView extends DropDownListBase {
    public MenuEntry hoveredItem;
    public MenuHoverListener hoverListener;
    public final int submenuKeyCode;
    public final int parentKeyCode;

    public HoverMenuListView(Context context, boolean flag) {
        super(context, flag);
        // In right-to-left layouts the arrows swap, so left opens a submenu and right returns to
        // the parent.
        boolean rtl = LAYOUT_DIRECTION_RTL == LayoutDirections.of(context.getResources().getConfiguration());
        if (rtl) {
            this.submenuKeyCode = KeyEvent.KEYCODE_DPAD_LEFT;
            this.parentKeyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
        } else {
            this.submenuKeyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
            this.parentKeyCode = KeyEvent.KEYCODE_DPAD_LEFT;
        }
    }

    @Override
    public final boolean onHoverEvent(MotionEvent motionEvent) {
        MenuEntry focusedItem;
        if (hoverListener != null) {
            ListAdapter adapter = getAdapter();
            int offset;
            MenuListAdapter adapterWrapper;
            // Header rows shift list positions, so their count is subtracted later. For example,
            // with 2 headers, list position 3 becomes adapter item 1.
            if (adapter instanceof HeaderViewListAdapter) {
                HeaderViewListAdapter header = (HeaderViewListAdapter) adapter;
                offset = header.getHeadersCount();
                adapterWrapper = (MenuListAdapter) header.getWrappedAdapter();
            } else {
                offset = 0;
                adapterWrapper = (MenuListAdapter) adapter;
            }
            int position;
            // A hover exit, a point over no row, or an adjusted position outside the adapter (such
            // as a header) leaves no hovered item.
            if (motionEvent.getAction() != MotionEvent.ACTION_HOVER_EXIT && (position = pointToPosition((int) motionEvent.getX(), (int) motionEvent.getY())) != INVALID_POSITION) {
                position -= offset;
                if (position >= 0 && position < adapterWrapper.getCount()) {
                    focusedItem = adapterWrapper.getItem(position);
                } else {
                    focusedItem = null;
                }
            } else {
                focusedItem = null;
            }
            MenuEntry prevFocused = hoveredItem;
            // Callbacks fire only when the item changes, exit for the old item before enter for
            // the new one. Moving within one row sends nothing.
            if (prevFocused != focusedItem) {
                MenuModel menuBuilder = adapterWrapper.menu;
                if (prevFocused != null) {
                    hoverListener.onHoverExit(menuBuilder, prevFocused);
                }
                hoveredItem = focusedItem;
                if (focusedItem != null) {
                    hoverListener.onHoverEnter(menuBuilder, focusedItem);
                }
            }
        }
        return super.onHoverEvent(motionEvent);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        ListMenuItemView selectedView = (ListMenuItemView) getSelectedView();
        // The submenu key is consumed whenever a view is selected, even if the item is disabled or
        // has no submenu, in which case nothing else happens.
        if (selectedView != null && keyCode == submenuKeyCode) {
            if (selectedView.isEnabled() && selectedView.getItemData().hasSubMenu()) {
                performItemClick(selectedView, getSelectedItemPosition(), getSelectedItemId());
            }
            return true;
        }
        if (selectedView != null && keyCode == parentKeyCode) {
            // Backs out of this menu level. The selection is cleared, the wrapped adapter's menu
            // is closed with false, and the key is consumed.
            setSelection(-1);
            ListAdapter adapter = getAdapter();
            MenuListAdapter adapterWrapper;
            if (adapter instanceof HeaderViewListAdapter) {
                adapterWrapper = (MenuListAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
            } else {
                adapterWrapper = (MenuListAdapter) adapter;
            }
            adapterWrapper.menu.close(false);
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    public void setHoverListener(MenuHoverListener listener) {
        hoverListener = listener;
    }
}
