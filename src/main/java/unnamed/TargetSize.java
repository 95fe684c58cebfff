package unnamed;

/** A requested image size; a dimension that is not a PixelDimension is undefined. */
public final class TargetSize {
    public static final TargetSize ORIGINAL = new TargetSize(new MathUtils(), new MathUtils());
    public final MathUtils width;
    public final MathUtils height;

    public TargetSize(MathUtils width, MathUtils height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return "Size(" + text(width) + ", " + text(height) + ")";
    }

    private static String text(MathUtils d) {
        return d instanceof PixelDimension ? String.valueOf(((PixelDimension) d).pixels) : "Undefined";
    }
}
