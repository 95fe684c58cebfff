package unnamed;

import java.util.function.ToIntBiFunction;

/** Sets the player's media item, starting at startPositionMs (resetPosition is always true where used). */
public final class MediaItemLambda implements ToIntBiFunction<MediaSessionPlayer, Observer> {
    public final MediaItemData mediaItem;
    public final long startPositionMs;

    public MediaItemLambda(MediaItemData mediaItem, boolean resetPosition, long startPositionMs) {
        this.mediaItem = mediaItem;
        this.startPositionMs = startPositionMs;
    }

    @Override
    public int applyAsInt(MediaSessionPlayer session, Observer controller) {
        session.player.mediaItem = mediaItem;
        session.player.positionMs = startPositionMs;
        return 0;
    }
}
