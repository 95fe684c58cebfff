/*
 * Stores cues and drawing settings through setters, and each setter calls invalidate() so the next
 * onDraw uses the new values. onDraw splits each cue's text into lines and finds the block's top
 * from line, lineType and lineAnchor. It takes the x and the alignment from position and
 * positionAnchor, then draws every line, stroking an outline first when the style asks for one.
 * Cues whose text is null are skipped.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;

import java.util.Collections;
import java.util.List;

/** Keeps the cues, style, text size and padding it is given and draws the cues' text in their place. */
public class SurfaceOverlayView extends View {
    public List cues = Collections.emptyList();
    public SubtitleStyle style;
    public float fractionalTextSize;
    public float bottomPaddingFraction;
    public boolean applyEmbeddedStyles;
    public boolean applyEmbeddedFontSizes;
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public SurfaceOverlayView(Context context) {
        super(context);
    }

    public void setCues(List cues) {
        this.cues = cues;
        invalidate();
    }

    public void setStyle(SubtitleStyle style) {
        this.style = style;
        invalidate();
    }

    public void setFractionalTextSize(float fraction) {
        this.fractionalTextSize = fraction;
        invalidate();
    }

    public void setBottomPaddingFraction(float fraction) {
        this.bottomPaddingFraction = fraction;
        invalidate();
    }

    public void setApplyEmbeddedStyles(boolean apply) {
        this.applyEmbeddedStyles = apply;
        invalidate();
    }

    public void setApplyEmbeddedFontSizes(boolean apply) {
        this.applyEmbeddedFontSizes = apply;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The text size is this fraction of the view height: 0.05 on a 720-pixel view gives 36.
        paint.setTextSize(fractionalTextSize * height);
        if (style != null) {
            paint.setTypeface(style.typeface);
        }
        float lineHeight = paint.getFontSpacing();
        for (Object item : cues) {
            SubtitleCue cue = (SubtitleCue) item;
            if (cue.text == null) {
                continue;
            }
            String[] lines = cue.text.toString().split("\n");
            float block = lines.length * lineHeight;
            float top;
            // With line unset, the block's bottom sits bottomPaddingFraction of the height above
            // the bottom; padding 0.08, height 720 and two 40-pixel lines give top = 0.92*720 - 80
            // = 582.4.
            if (cue.line == -3.4028235E38F) {
                top = (1f - bottomPaddingFraction) * height - block;
            } else if (cue.lineType == 1) {
                // Line numbers count in lines, negative ones from the bottom.
                top = cue.line >= 0f ? cue.line * lineHeight : height + (cue.line + 1f) * lineHeight - block;
            } else {
                // Fractional line: anchor 2 puts the block's bottom at line*height, anchor 1 its
                // middle and other values its top.
                top = cue.line * height - (cue.lineAnchor == 2 ? block : cue.lineAnchor == 1 ? block / 2f : 0f);
            }
            float x = cue.position == -3.4028235E38F ? width / 2f : cue.position * width;
            paint.setTextAlign(cue.positionAnchor == 0 ? Paint.Align.LEFT
                    : cue.positionAnchor == 2 ? Paint.Align.RIGHT : Paint.Align.CENTER);
            for (int i = 0; i < lines.length; i++) {
                // The descent is taken off the row's bottom so that descenders stay inside the
                // row.
                float baseline = top + (i + 1) * lineHeight - paint.descent();
                if (style != null && style.edgeType == 1) {
                    // The outline stroke is one fifteenth of the line height wide; the style goes
                    // back to FILL afterwards so the fill pass draws on top of it.
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(lineHeight / 15f);
                    paint.setColor(style.edgeColor);
                    canvas.drawText(lines[i], x, baseline, paint);
                    paint.setStyle(Paint.Style.FILL);
                }
                paint.setColor(style != null ? style.foregroundColor : Color.WHITE);
                canvas.drawText(lines[i], x, baseline, paint);
            }
        }
    }
}
