/*
 * A leading-margin span that reserves no margin and only moves the canvas horizontally. The amount
 * is the sum of the leading and trailing widths that LineMetrics measures for the layout's final
 * line, used only when that line is ellipsized.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

/**
 * Shifts the canvas on an ellipsized last line by the offsets measured for that line.
 */
public final class EllipsisLeadingMarginSpan implements LeadingMarginSpan {
    @Override
    public final int getLeadingMargin(boolean first) {
        return 0;
    }

    @Override
    public final void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean isFirstLine, Layout layout) {
        // Both widths are measured with the layout and the paint, so nothing happens when either
        // is missing.
        if (layout == null || p == null) {
            return;
        }
        // The line comes from the span's start offset, so only a span that starts on the final
        // line moves the canvas.
        int line = layout.getLineForOffset(start);
        if (line == layout.getLineCount() - 1) {
            ThreadLocal threadLocal = TextLayouts.threadLocal;
            if (layout.getEllipsisCount(line) > 0) {
                float shiftX = LineMetrics.leadingWidth(layout, line, p) + LineMetrics.trailingWidth(layout, line, p);
                if (shiftX != 0f) {
                    c.translate(shiftX, 0f);
                }
            }
        }
    }
}
