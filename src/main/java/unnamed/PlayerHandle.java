package unnamed;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the session's player: the state the predefined commands change. */
public class PlayerHandle {
    public final Set<Integer> commands = new HashSet<>();
    public boolean playing;
    public MediaItemData mediaItem;

    public boolean isActive() {
        return playing;
    }
}
