package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

// Shows a menu as a HoverMenuListView in a popup window; closing the menu dismisses the window.
public class PopupHelper {
    public final HoverMenuListView list;
    public final PopupWindow popup;
    public PopupWindow.OnDismissListener onDismissListener;

    public PopupHelper(Context context, MenuModel menu) {
        list = new HoverMenuListView(context, true);
        list.setAdapter(new MenuListAdapter(menu));
        popup = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOnDismissListener(new DismissListener(this));
        menu.onClose = popup::dismiss;
    }

    public void show(View anchor) {
        popup.showAsDropDown(anchor);
    }

    // Runs once the popup window is gone.
    public void handleDismiss() {
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }
}
