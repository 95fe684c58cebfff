package unnamed;

import android.graphics.Canvas;

public final class CanvasHolders {
    // Drawn on until a real canvas is set; draws nowhere.
    public static final Canvas emptyCanvas = new Canvas();
}
