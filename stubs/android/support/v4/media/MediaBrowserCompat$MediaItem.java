// Stand-in for the support library's MediaBrowserCompat.MediaItem, under the binary name the main code
// imports: a parcelable media item (flags and media id) with its CREATOR.
package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaBrowserCompat$MediaItem implements Parcelable {
    public final int flags;
    public final String mediaId;

    public MediaBrowserCompat$MediaItem(int flags, String mediaId) {
        this.flags = flags;
        this.mediaId = mediaId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int parcelableFlags) {
        out.writeInt(flags);
        out.writeString(mediaId);
    }

    public static final Parcelable.Creator<MediaBrowserCompat$MediaItem> CREATOR = new Parcelable.Creator<MediaBrowserCompat$MediaItem>() {
        @Override
        public MediaBrowserCompat$MediaItem createFromParcel(Parcel in) {
            return new MediaBrowserCompat$MediaItem(in.readInt(), in.readString());
        }

        @Override
        public MediaBrowserCompat$MediaItem[] newArray(int size) {
            return new MediaBrowserCompat$MediaItem[size];
        }
    };
}
