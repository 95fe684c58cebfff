package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one chosen track per type as a 1-based number among that type's tracks, so a choice made
 * before its track exists takes effect once the tracks hold it.
 */
public final class PlayerTrackSelector {
    public PlayerTracks tracks = new PlayerTracks();
    public final Map<Integer, Integer> selections = new HashMap<>();

    public void select(int type, int number) {
        selections.put(type, number);
    }

    public boolean isSelected(MediaTrackGroup group, int index) {
        int number = 0;
        for (MediaTrackGroup candidate : tracks.groups) {
            if (candidate == group) {
                return Integer.valueOf(number + index + 1).equals(selections.get(group.type));
            }
            if (candidate.type == group.type) {
                number += candidate.formats.length;
            }
        }
        return false;
    }
}
