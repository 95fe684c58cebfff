package unnamed;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/** The playlist's sources; its listeners (SourceEventListener and/or DrmEventListener) hear events on eventHandler. */
public final class SourceList {
    public final Handler eventHandler;
    public final List<Object> listeners = new ArrayList<>();

    public SourceList(Handler eventHandler) {
        this.eventHandler = eventHandler;
    }
}
