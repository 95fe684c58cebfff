/*
 * Immutable style values. SurfaceOverlayView sets its paint typeface from them and fills text in
 * foregroundColor; when edgeType is 1 it first strokes the text in edgeColor. Colours are ARGB
 * ints, as the platform's Paint takes them.
 */
package unnamed;

import android.graphics.Typeface;

/** Colours, edge and typeface the overlay draws cue text with; edgeType 1 is an outline. */
public final class SubtitleStyle {
    public final int foregroundColor;
    public final int backgroundColor;
    public final int windowColor;
    public final int edgeType;
    public final int edgeColor;
    public final Typeface typeface;

    public SubtitleStyle(int foregroundColor, int backgroundColor, int windowColor, int edgeType, int edgeColor,
            Typeface typeface) {
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
        this.windowColor = windowColor;
        this.edgeType = edgeType;
        this.edgeColor = edgeColor;
        this.typeface = typeface;
    }
}
