/*
 * A Parcelable holder for an activity's result code and optional Intent. It is written as the
 * code, then a 0/1 presence flag, then the Intent only when present. Any reader behind CREATOR
 * must read the values back in that same order.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {
    public static final Parcelable.Creator<ActivityResult> CREATOR;
    public final int resultCode;
    public final Intent data;

    /**
     * The Intent comes first and the code second, which is the reverse of the field order.
     */
    public ActivityResult(Intent data, int resultCode) {
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ActivityResult{resultCode=");
        int resultCode = this.resultCode;
        // Activity.RESULT_OK (-1) and RESULT_CANCELED (0) print by name. Any other code prints as
        // its number, so 5 gives "resultCode=5".
        return builder.append(resultCode != Activity.RESULT_OK ? resultCode != Activity.RESULT_CANCELED ? String.valueOf(resultCode) : "RESULT_CANCELED" : "RESULT_OK")
                .append(", data=").append(data).append('}').toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int hasData;

        dest.writeInt(this.resultCode);
        Intent intent = this.data;
        if (intent == null) {
            hasData = 0;
        }
        else {
            hasData = 1;
        }
        // The flag lets a null Intent round-trip: 0 means no Intent bytes follow.
        dest.writeInt(hasData);
        if (intent != null) {
            intent.writeToParcel(dest, flags);
        }
    }

    static {
        CREATOR = new ParcelableCreator(1);
    }
}
