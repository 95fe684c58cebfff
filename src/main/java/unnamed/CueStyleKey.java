package unnamed;

import android.text.Layout;

/** Everything about a text cue but its text: cues with equal keys share one style and place. */
public record CueStyleKey(Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment, float line, int lineType,
        int lineAnchor, float position, int positionAnchor, float size, boolean windowColorSet, int windowColor,
        int textSizeType, float textSize, float shearDegrees, int zIndex) {
}
