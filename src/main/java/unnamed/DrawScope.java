/*
 * A drawing surface interface, plus static helpers that fill in default arguments from bit masks
 * before calling the primitives. Points and sizes travel as a long that packs two floats, x or
 * width in the high 32 bits and y or height in the low 32. The helpers unpack these values with
 * Float.intBitsToFloat. Size and center come from the draw context.
 */
package unnamed;

public interface DrawScope extends Density {
    DrawingContext getDrawContext();
    LayoutDir getLayoutDirection();
    void drawCircle(long center, long origin, long radius, float alpha, int blendMode);
    void drawImageRect(BitmapImage image, long srcOffset, long srcSize, long destSize, float alpha, ColorFilterSpec colorFilter, int filterQuality);
    void drawArc(float sweepAngle, long startAngle, long size);
    void drawPath(ShapePath path, PaintBrush brush, float alpha, DrawingStyle stroke, int blendMode);
    void drawPathFill(ShapePath path, long color, DrawingStyle style);
    void drawRectOutline(long color, long topLeft, long size, DrawingStyle style, int blendMode);

    static void drawImage(DrawScope scope, BitmapImage image, long srcSize, long destSize, float alpha, ColorFilterSpec colorFilter, int filterQuality, int mask) {
        long actualDestSize;
        // Bit 16 makes the destination size equal to the source size. Bit 32 forces alpha to 1.
        // Bit 0x200 forces the filter quality to 1.
        if ((mask & 16) != 0) {
            actualDestSize = srcSize;
        } else {
            actualDestSize = destSize;
        }

        float actualAlpha;
        if ((mask & 32) != 0) {
            actualAlpha = 1.0F;
        } else {
            actualAlpha = alpha;
        }

        int actualFilterQuality;
        if ((mask & 0x200) != 0) {
            actualFilterQuality = 1;
        } else {
            actualFilterQuality = filterQuality;
        }

        // The source offset is always 0L, which packs (0f, 0f), so the whole source region from
        // the top left is drawn.
        scope.drawImageRect(image, 0L, srcSize, actualDestSize, actualAlpha, colorFilter, actualFilterQuality);
    }

    static void drawCircle(DrawScope scope, long center, long origin, long radius, float alpha, int blendMode, int mask) {
        int actualBlendMode;
        // When bit 16 is set, blend mode 0 is used instead of the argument.
        if ((mask & 16) != 0) {
            actualBlendMode = 0;
        } else {
            actualBlendMode = blendMode;
        }
        scope.drawCircle(center, origin, radius, alpha, actualBlendMode);
    }

    static void drawLine(DrawScope scope, long start, float strokeWidth, long end, int flags) {
        long actualEnd;
        // When bit 4 is set, the end defaults to the scope's center.
        if ((flags & 4) != 0) {
            actualEnd = scope.getCenter();
        }
        else {
            actualEnd = end;
        }
        // The arguments are forwarded to drawArc in the order strokeWidth, start, end.
        scope.drawArc(strokeWidth, start, actualEnd);
    }

    static void drawPath(DrawScope scope, ShapePath path, PaintBrush brush, float alpha, StrokeStyle style, int mask) {
        float actualAlpha;
        if ((mask & 4) != 0) {
            actualAlpha = 1.0F;
        } else {
            actualAlpha = alpha;
        }

        DrawingStyle actualStyle;
        if ((mask & 8) != 0) {
            actualStyle = FillStyle.INSTANCE;
        } else {
            actualStyle = style;
        }

        int actualBlendMode;
        // The blend mode is 3 when bit 32 is set and 0 otherwise. No caller value is used.
        if ((mask & 32) != 0) {
            actualBlendMode = 3;
        } else {
            actualBlendMode = 0;
        }

        scope.drawPath(path, brush, actualAlpha, actualStyle, actualBlendMode);
    }

    static void drawRect(NodeDrawScope scope, PaintBrush brush, long startPoint, long endPoint, long cornerRadius, DrawingStyle strokeCap, int flags) {
        // Bit 2 resets the start to 0L, the origin (0f, 0f). Bit 4 then sizes the rectangle to the
        // canvas size minus the start, so it reaches the far edge.
        if ((flags & 2) != 0) {
            startPoint = 0L;
        }

        if ((flags & 4) != 0) {
            endPoint = subtractOffsets(scope.canvasScope.getSize(), startPoint);
        }

        DrawingStyle actualStyle;
        if ((flags & 32) != 0) {
            actualStyle = FillStyle.INSTANCE;
        } else {
            actualStyle = strokeCap;
        }

        CanvasScope canvasScope = scope.canvasScope;
        CanvasTarget canvas = canvasScope.drawParams.canvas;
        float x1 = Float.intBitsToFloat((int) (startPoint >> 32));
        float y1 = Float.intBitsToFloat((int) (startPoint & 0xffffffffL));
        // The end point is treated as a size and added to the start. A start of (10, 20) with an
        // end of (30, 40) gives the corners (10, 20) and (40, 60).
        float x2 = Float.intBitsToFloat((int) (endPoint >> 32)) + x1;
        float y2 = Float.intBitsToFloat((int) (endPoint & 0xffffffffL)) + y1;
        // The corner radius long carries the x radius in its high half and the y radius in its low
        // half.
        canvas.drawRoundRect(x1, y1, x2, y2,
                Float.intBitsToFloat((int) (cornerRadius >> 32)), Float.intBitsToFloat((int) (cornerRadius & 0xffffffffL)),
                canvasScope.configurePaint(brush, actualStyle, 1.0F, null, 3, 1));
    }

    /**
     * Each half is subtracted separately and repacked. (10, 20) minus (3, 5) gives (7, 15).
     * floatToRawIntBits keeps NaN bit patterns unchanged.
     */
    static long subtractOffsets(long offset1, long offset2) {
        float diffX = Float.intBitsToFloat((int) (offset1 >> 32)) - Float.intBitsToFloat((int) (offset2 >> 32));
        float diffY = Float.intBitsToFloat((int) (offset1 & 0xffffffffL)) - Float.intBitsToFloat((int) (offset2 & 0xffffffffL));

        // The low half is masked to 32 bits so that a negative y does not sign-extend over x.
        return (long) Float.floatToRawIntBits(diffX) << 32 | Float.floatToRawIntBits(diffY) & 0xffffffffL;
    }

    static void drawRectOutline(DrawScope scope, long color, long topLeft, long size, int flags) {
        long offset;
        // Bit 2 zeroes the offset, bit 4 fills the remaining scope size, and bit 64 picks blend
        // mode 3 instead of 0.
        if ((flags & 2) != 0) {
            offset = 0L;
        }
        else {
            offset = topLeft;
        }

        long actualSize;
        if ((flags & 4) != 0) {
            actualSize = subtractOffsets(scope.getSize(), offset);
        } else {
            actualSize = size;
        }

        int blendMode;
        if ((flags & 64) != 0) {
            blendMode = 3;
        } else {
            blendMode = 0;
        }

        // FillStyle.INSTANCE is always passed, whatever the caller intended.
        scope.drawRectOutline(color, offset, actualSize, FillStyle.INSTANCE, blendMode);
    }

    default long getCenter() {
        return SizeUtil.center(this.getDrawContext().getSize());
    }

    default long getSize() {
        return this.getDrawContext().getSize();
    }
}
