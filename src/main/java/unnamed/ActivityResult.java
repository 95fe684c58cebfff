package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {
    public static final Parcelable.Creator<ActivityResult> CREATOR;
    public final int resultCode;
    public final Intent data;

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
        return builder.append(resultCode != -1 ? resultCode != 0 ? String.valueOf(resultCode) : "RESULT_CANCELED" : "RESULT_OK")
                .append(", data=").append(data).append('}').toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int n;

        int n2 = this.resultCode;

        dest.writeInt(n2);
        Intent intent = this.data;
        if (intent == null) {
            n = 0;
        }
        else {
            n = 1;
        }
        dest.writeInt(n);
        if (intent != null) {
            intent.writeToParcel(dest, flags);
        }
    }

    static {
        CREATOR = new ParcelableCreator(1);
    }
}
