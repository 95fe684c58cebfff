package unnamed;

import android.graphics.Paint;
import android.text.Layout;

/**
 * Shifts that bring an ellipsized line back within the layout's width: the visible part (text up to
 * the ellipsis, and the ellipsis) is placed where the line's alignment puts it.
 */
public final class LineMetrics {
    private LineMetrics() {
    }

    // A left-to-right line that begins left of 0 moves right.
    public static float leadingWidth(Layout layout, int line, Paint paint) {
        float left = layout.getLineLeft(line);
        if (layout.getParagraphDirection(line) != Layout.DIR_LEFT_TO_RIGHT || left >= 0f) {
            return 0f;
        }
        float length = ellipsisX(layout, line) - left + paint.measureText("\u2026");
        return -left + room(layout, line, length);
    }

    // A right-to-left line that ends past the width moves left.
    public static float trailingWidth(Layout layout, int line, Paint paint) {
        float right = layout.getLineRight(line);
        if (layout.getParagraphDirection(line) != Layout.DIR_RIGHT_TO_LEFT || right <= layout.getWidth()) {
            return 0f;
        }
        float length = right - ellipsisX(layout, line) + paint.measureText("\u2026");
        return layout.getWidth() - right - room(layout, line, length);
    }

    private static float ellipsisX(Layout layout, int line) {
        return layout.getPrimaryHorizontal(layout.getLineStart(line) + layout.getEllipsisStart(line));
    }

    // The room that the alignment leaves before the visible part, on the paragraph's starting side.
    private static float room(Layout layout, int line, float length) {
        switch (layout.getParagraphAlignment(line)) {
            case ALIGN_CENTER:
                return (layout.getWidth() - length) / 2f;
            case ALIGN_OPPOSITE:
                return layout.getWidth() - length;
            default:
                return 0f;
        }
    }
}
