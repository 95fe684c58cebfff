/*
 * Character span that applies a fill or stroke style to the text paint at draw time. The FILL
 * constant sets the FILL paint style. A stroke style sets STROKE with its width, miter, join and
 * cap, and clears the path effect. Any other style type goes to the unreachable-case handler.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class PaintStyleSpan extends CharacterStyle implements UpdateAppearance {
    public final ExternalSubtitleParser style;

    public PaintStyleSpan(ExternalSubtitleParser style) {
        this.style = style;
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        // A null paint is ignored.
        if (tp != null) {
            FillStyle fill = FillStyle.FILL;
            ExternalSubtitleParser style = this.style;
            if (Checks.areEqual(style, fill)) {
                tp.setStyle(Paint.Style.FILL);
            } else if (style instanceof StrokeStyle) {
                tp.setStyle(Paint.Style.STROKE);
                StrokeStyle stroke = (StrokeStyle) style;
                tp.setStrokeWidth(stroke.width);
                tp.setStrokeMiter(stroke.miter);

                Paint.Join join;
                // Join codes: 1 is ROUND, 2 is BEVEL, and 0 or any other value falls back to
                // MITER.
                int joinType = stroke.join;
                if (joinType != 0) {
                    if (joinType != 1) {
                        if (joinType != 2) {
                            join = Paint.Join.MITER;
                        } else {
                            join = Paint.Join.BEVEL;
                        }
                    } else {
                        join = Paint.Join.ROUND;
                    }
                } else {
                    join = Paint.Join.MITER;
                }

                tp.setStrokeJoin(join);
                Paint.Cap cap;
                // Cap codes: 1 is ROUND, 2 is SQUARE, and 0 or any other value falls back to BUTT.
                int capType = stroke.cap;
                if (capType != 0) {
                    if (capType != 1) {
                        if (capType != 2) {
                            cap = Paint.Cap.BUTT;
                        } else {
                            cap = Paint.Cap.SQUARE;
                        }
                    } else {
                        cap = Paint.Cap.ROUND;
                    }
                } else {
                    cap = Paint.Cap.BUTT;
                }
                tp.setStrokeCap(cap);
                // Clears any path effect on the paint, so the stroke is drawn as a plain outline.
                tp.setPathEffect(null);
            } else {
                Errors.unreachable();
            }
        }
    }
}
