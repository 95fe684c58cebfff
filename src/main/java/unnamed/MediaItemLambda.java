package unnamed;

import java.util.function.ToIntBiFunction;

/** Sets the player's media item; the player keeps no position, so resetPosition and startPositionMs are not read. */
public final class MediaItemLambda implements ToIntBiFunction<MediaSessionPlayer, Observer> {
    public final MediaItemData mediaItem;

    public MediaItemLambda(MediaItemData mediaItem, boolean resetPosition, long startPositionMs) {
        this.mediaItem = mediaItem;
    }

    @Override
    public int applyAsInt(MediaSessionPlayer session, Observer controller) {
        session.player.mediaItem = mediaItem;
        return 0;
    }
}
