package unnamed;

import android.content.Context;

/** Draws the cues it is handed on its own layer; while inactive the player's cues are dropped. */
public final class CueRenderer extends SurfaceOverlayView {
    public boolean active = true;

    public CueRenderer(Context context) {
        super(context);
    }

    public void redraw() {
        invalidate();
    }
}
