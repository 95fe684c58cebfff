package unnamed;

import android.os.Handler;

/** The player's internal side; track selectors message it through its handler. */
public final class PlayerInternal {
    public final Handler handler;
    // set when a renderer asks the player to sleep
    public boolean sleepRequested;

    public PlayerInternal(Handler handler) {
        this.handler = handler;
    }
}
