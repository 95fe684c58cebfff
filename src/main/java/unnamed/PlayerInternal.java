package unnamed;

import android.os.Handler;

/** The player's internal side; track selectors message it through its handler. */
public final class PlayerInternal {
    public final Handler handler;

    public PlayerInternal(Handler handler) {
        this.handler = handler;
    }
}
