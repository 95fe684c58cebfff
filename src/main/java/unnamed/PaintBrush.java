package unnamed;

// A solid ARGB colour brush.
public final class PaintBrush {
    public final int color;

    public PaintBrush(int color) {
        this.color = color;
    }
}
