package unnamed;

import android.content.Context;
import android.widget.ListView;

// The list of a drop-down popup; with hijackFocus it acts focused though its popup window takes no focus.
public class DropDownListBase extends ListView {
    public final boolean hijackFocus;

    public DropDownListBase(Context context, boolean hijackFocus) {
        super(context, null, android.R.attr.dropDownListViewStyle);
        this.hijackFocus = hijackFocus;
    }

    @Override
    public boolean hasWindowFocus() {
        return hijackFocus || super.hasWindowFocus();
    }

    @Override
    public boolean isFocused() {
        return hijackFocus || super.isFocused();
    }

    @Override
    public boolean hasFocus() {
        return hijackFocus || super.hasFocus();
    }
}
