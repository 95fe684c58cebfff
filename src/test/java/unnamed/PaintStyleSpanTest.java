/*
 * Checks that PaintStyleSpan.updateDrawState rewrites the TextPaint it is given. A fill style sets
 * FILL, and a stroke style sets STROKE plus the width, join and cap taken from its two int kinds.
 * Any other style object makes the call throw.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.Paint;
import android.text.TextPaint;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaintStyleSpanTest {
    @Test
    public void fillAndStrokeStylesSetThePaint() {
        TextPaint p = new TextPaint();
        p.setStyle(Paint.Style.STROKE);
        new PaintStyleSpan(FillStyle.FILL).updateDrawState(p);
        assertEquals(Paint.Style.FILL, p.getStyle());
        // The same kind goes to both join and cap, and kinds 0 and 3 both give MITER BUTT. Widths
        // run 2.0 to 5.0 as i goes from 0 to 3.
        int[] kinds = {2, 0, 1, 3};
        String[] expected = {"BEVEL SQUARE", "MITER BUTT", "ROUND ROUND", "MITER BUTT"};
        for (int i = 0; i < 4; i++) {
            new PaintStyleSpan(new StrokeStyle(2f + i, 3f, kinds[i], kinds[i])).updateDrawState(p);
            assertEquals(Paint.Style.STROKE + " " + (2f + i) + " " + expected[i],
                    p.getStyle() + " " + p.getStrokeWidth() + " " + p.getStrokeJoin() + " " + p.getStrokeCap());
        }
        // An anonymous ExternalSubtitleParser is neither a fill nor a stroke style, so the span
        // rejects it with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new PaintStyleSpan(new ExternalSubtitleParser() {}).updateDrawState(p));
    }
}
