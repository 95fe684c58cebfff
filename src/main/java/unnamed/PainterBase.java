package unnamed;

public abstract class PainterBase {
    // Packed size; NaN width and height when unspecified.
    public abstract long getIntrinsicSize();

    public abstract void onDraw(DrawTarget target);

    public abstract boolean applyAlpha(float alpha);

    public abstract boolean applyColorFilter(ColorFilterWrapper colorFilter);

    public abstract void applyLayoutDirection(LayoutDir layoutDirection);
}
