package unnamed;

import android.graphics.Paint;
import android.text.Layout;

/**
 * Free widths of a laid-out line: before its text and after it, within the layout's width.
 */
public final class LineMetrics {
    private LineMetrics() {
    }

    public static float leadingWidth(Layout layout, int line, Paint paint) {
        return layout.getLineLeft(line);
    }

    public static float trailingWidth(Layout layout, int line, Paint paint) {
        return layout.getWidth() - layout.getLineRight(line);
    }
}
