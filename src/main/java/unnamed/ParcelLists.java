package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

public final class ParcelLists {
    // Rebuilds each parcelable through a parcel with the given creator (e.g. into the compat class).
    public static ArrayList toParcelables(List items, Parcelable.Creator creator) {
        final ArrayList out = new ArrayList(items.size());
        for (Object item : items) {
            final Parcel parcel = Parcel.obtain();
            ((Parcelable) item).writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            out.add(creator.createFromParcel(parcel));
            parcel.recycle();
        }
        return out;
    }
}
