package unnamed;

// The canvas and packed size a scope draws into.
public final class DrawingContext {
    public final CanvasTarget canvas;
    public final long size;

    public DrawingContext(CanvasTarget canvas, long size) {
        this.canvas = canvas;
        this.size = size;
    }

    public CanvasTarget getCanvas() {
        return canvas;
    }

    public long getSize() {
        return size;
    }
}
