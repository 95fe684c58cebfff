/*
 * Value key over every cue attribute except the text: equals and hashCode both work on the same
 * fourteen-element array from values(), so the two stay consistent.
 */
package unnamed;

import android.text.Layout;

import java.util.Arrays;

/** Everything about a text cue but its text: cues with equal keys share one style and place. */
public final class CueStyleKey {
    public final Layout.Alignment textAlignment;
    public final Layout.Alignment multiRowAlignment;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final float size;
    public final boolean windowColorSet;
    public final int windowColor;
    public final int textSizeType;
    public final float textSize;
    public final float shearDegrees;
    public final int zIndex;

    public CueStyleKey(Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment, float line, int lineType,
            int lineAnchor, float position, int positionAnchor, float size, boolean windowColorSet, int windowColor,
            int textSizeType, float textSize, float shearDegrees, int zIndex) {
        this.textAlignment = textAlignment;
        this.multiRowAlignment = multiRowAlignment;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.size = size;
        this.windowColorSet = windowColorSet;
        this.windowColor = windowColor;
        this.textSizeType = textSizeType;
        this.textSize = textSize;
        this.shearDegrees = shearDegrees;
        this.zIndex = zIndex;
    }

    /**
     * Boxes every field in a fixed order; any field left out of this array is ignored by both
     * equality and hashing.
     */
    private Object[] values() {
        return new Object[] {textAlignment, multiRowAlignment, line, lineType, lineAnchor, position, positionAnchor,
                size, windowColorSet, windowColor, textSizeType, textSize, shearDegrees, zIndex};
    }

    @Override
    public boolean equals(Object o) {
        // Arrays.equals compares the boxed floats with Float.equals, so NaN matches NaN and 0f
        // differs from -0f, unlike ==; two null alignments match each other.
        return o instanceof CueStyleKey && Arrays.equals(values(), ((CueStyleKey) o).values());
    }

    @Override
    public int hashCode() {
        // Built from the same array, so equal keys hash alike; each call allocates a fresh array.
        return Arrays.hashCode(values());
    }
}
