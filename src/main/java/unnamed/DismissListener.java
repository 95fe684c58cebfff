/*
 * Forwards a popup window's dismiss event to the owning helper's handleDismiss.
 */
package unnamed;

import android.widget.PopupWindow;

public final class DismissListener implements PopupWindow.OnDismissListener {
    public final PopupHelper owner;

    public DismissListener(PopupHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        this.owner.handleDismiss();
    }
}
