package unnamed;

import java.util.List;

/** The TrackGroupInfo of every group a selection was made from. */
public final class Timeline {
    public static final Timeline EMPTY = new Timeline(List.of());
    public final IntSet groups;

    public Timeline(List groups) {
        this.groups = new IntSet(groups.toArray());
    }
}
