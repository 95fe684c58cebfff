package unnamed;

import android.os.Handler;

/** Posts an audio renderer's events to its listener on handler; with no handler, events are dropped. */
public final class AudioEventDispatcher {
    public final Handler handler;
    public final AudioEventListener listener;

    public AudioEventDispatcher(Handler handler, AudioEventListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
