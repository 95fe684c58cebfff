package unnamed;

/** Measured text of a cue: text height, box height, first-line height and box width in pixels. */
public final class CueMeasure {
    public final float textHeight;
    public final float boxHeight;
    public final float lineHeight;
    public final float boxWidth;

    public CueMeasure(float textHeight, float boxHeight, float lineHeight, float boxWidth) {
        this.textHeight = textHeight;
        this.boxHeight = boxHeight;
        this.lineHeight = lineHeight;
        this.boxWidth = boxWidth;
    }
}
