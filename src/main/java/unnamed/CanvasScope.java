package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;

// Draws into one DrawingContext, read as drawParams and as drawContext.
public final class CanvasScope {
    public final DrawingContext drawParams;
    public final DrawingContext drawContext;

    public CanvasScope(DrawingContext context) {
        this.drawParams = context;
        this.drawContext = context;
    }

    public long getSize() {
        return drawContext.getSize();
    }

    // Applies the style and the brush's colour; alpha, colour filter, blend mode and filter quality are not
    // applied, so the paint keeps full alpha, no colour filter and source-over blending.
    public Paint configurePaint(PaintBrush brush, DrawingStyle style, float alpha, ColorFilterSpec colorFilter, int blendMode, int filterQuality) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        new PaintStyleSpan(style).updateDrawState(paint);
        paint.setColor(brush.color);
        return paint;
    }
}
