package unnamed;

import java.util.List;

/** The player's current track groups. */
public final class PlayerTracks {
    public final List<MediaTrackGroup> groups;

    public PlayerTracks(MediaTrackGroup... groups) {
        this.groups = List.of(groups);
    }
}
