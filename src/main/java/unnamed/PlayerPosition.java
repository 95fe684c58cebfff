/*
 * Records where playback stands: the media item and its index, the period index, the window and
 * period uids, the position and content position in milliseconds, and the ad group and ad index.
 */
package unnamed;

/** Where the player is: item, period, position and ad slot. */
public final class PlayerPosition {
    public final int mediaItemIndex;
    public final MediaEntry mediaItem;
    public final int periodIndex;
    public final Object windowUid;
    public final Object periodUid;
    public final long positionMs;
    public final long contentPositionMs;
    public final int adGroupIndex;
    public final int adIndexInAdGroup;

    /**
     * Copies its nine arguments straight into final fields with no checks or derived values, so a
     * position never changes after it is built.
     */
    public PlayerPosition(int mediaItemIndex, MediaEntry mediaItem, int periodIndex, Object windowUid,
            Object periodUid, long positionMs, long contentPositionMs, int adGroupIndex, int adIndexInAdGroup) {
        this.mediaItemIndex = mediaItemIndex;
        this.mediaItem = mediaItem;
        this.periodIndex = periodIndex;
        this.windowUid = windowUid;
        this.periodUid = periodUid;
        this.positionMs = positionMs;
        this.contentPositionMs = contentPositionMs;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
    }
}
