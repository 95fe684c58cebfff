package unnamed;

public class MediaItemData {
    public final String mediaId;
    public Object rating;

    public MediaItemData(String mediaId) {
        this.mediaId = mediaId;
    }
}
