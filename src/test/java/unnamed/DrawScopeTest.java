/*
 * Checks the static DrawScope helpers, which fill in default arguments from a bit mask and forward
 * to the scope's abstract draw methods. A proxy records each forwarded call with its arguments.
 * The proxy runs default methods for real, answers getDrawContext with an 8 by 6 context, and logs
 * everything else. The second test draws onto a real canvas handle instead.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.*;
import java.lang.reflect.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawScopeTest {
    /**
     * Packed 8 by 6 size used as the draw context size in both tests.
     */
    final long size = SizeMath.pack(8f, 6f);
    final List<String> calls = new ArrayList<>();
    final DrawScope scope = (DrawScope) Proxy.newProxyInstance(DrawScope.class.getClassLoader(), new Class<?>[]{DrawScope.class},
            (p, m, a) -> m.isDefault() ? InvocationHandler.invokeDefault(p, m, a)
                    : m.getName().equals("getDrawContext") ? new DrawingContext(null, size) : calls.add(m.getName() + Arrays.asList(a)));

    @Test
    public void helpersFillDefaultsFromMaskBits() {
        String fill = String.valueOf(FillStyle.INSTANCE);
        // With mask 16, 32 and 0x200, the 7 is replaced by a copy of 5, alpha by 1.0 and the last
        // value by 1. With mask 0 every argument passes through. A 0 is inserted as the second
        // argument in both cases.
        DrawScope.drawImage(scope, null, 5L, 7L, 0.5f, null, 2, 16 | 32 | 0x200);
        DrawScope.drawImage(scope, null, 5L, 7L, 0.5f, null, 2, 0);
        // Mask 16 replaces the 9 with 0.
        DrawScope.drawCircle(scope, 1L, 2L, 3L, 0.5f, 9, 16);
        // Mask 4 replaces the 3 with half of the 8 by 6 size, packed as 4 by 3, and the call is
        // recorded as drawArc.
        DrawScope.drawLine(scope, 1L, 2f, 3L, 4);
        // Mask 4, 8 and 32 turn alpha into 1.0 and the null style into the shared fill style, with
        // 3 as the last value.
        DrawScope.drawPath(scope, null, null, 0.5f, null, 4 | 8 | 32);
        DrawScope.drawRectOutline(scope, 1L, 2L, 3L, 2 | 4 | 64);
        assertEquals(Arrays.asList("drawImageRect[null, 0, 5, 5, 1.0, null, 1]", "drawImageRect[null, 0, 5, 7, 0.5, null, 2]",
                "drawCircle[1, 2, 3, 0.5, 0]", "drawArc[2.0, 1, " + SizeMath.pack(4f, 3f) + "]",
                "drawPath[null, null, 1.0, " + fill + ", 3]", "drawRectOutline[1, 0, " + size + ", " + fill + ", 3]"), calls);
        // subtractOffsets takes component-wise differences: (2-3, 5-1) gives (-1, 4).
        assertEquals(SizeMath.pack(-1f, 4f), DrawScope.subtractOffsets(SizeMath.pack(2f, 5f), SizeMath.pack(3f, 1f)));
    }

    @Test
    public void drawRectUsesConfiguredPaint() {
        List<Object> got = new ArrayList<>();
        AndroidCanvasHandle h = new AndroidCanvasHandle();
        // Canvas subclass that logs each round-rect draw together with the paint's style, color
        // and stroke width.
        h.nativeCanvas = new Canvas() {
            public void drawRoundRect(float l, float t, float r, float b, float rx, float ry, Paint p) {
                got.add(Arrays.asList(l, t, r, b, rx, ry, p.getStyle(), p.getColor(), p.getStrokeWidth()));
            }
        };
        NodeDrawScope node = new NodeDrawScope(new CanvasScope(new DrawingContext(h, size)));
        PaintBrush red = new PaintBrush(Color.RED);
        // With mask 4, the rect runs from the 1,2 offset out to the 8 by 6 edge, with corners 3
        // and 4 and a stroke of width 2.
        DrawScope.drawRect(node, red, SizeMath.pack(1f, 2f), 0L, SizeMath.pack(3f, 4f), new StrokeStyle(2f, 4f, 0, 0), 4);
        // Adding bits 2 and 32 also moves the offset to 0,0 and replaces the stroke with a fill of
        // width 0; the given 0 corner stays 0.
        DrawScope.drawRect(node, red, 9L, 9L, 0L, new StrokeStyle(2f, 4f, 0, 0), 2 | 4 | 32);
        assertEquals(Arrays.asList(Arrays.asList(1f, 2f, 8f, 6f, 3f, 4f, Paint.Style.STROKE, Color.RED, 2f),
                Arrays.asList(0f, 0f, 8f, 6f, 0f, 0f, Paint.Style.FILL, Color.RED, 0f)), got);
    }
}
