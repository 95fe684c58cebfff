/*
 * Checks DrawablePainter using a test drawable that is both a color drawable and Animatable and
 * logs its draws with its bounds. The tests cover the intrinsic size for an unknown and a known
 * width, and drawing inside a canvas save and restore. They also cover starting and stopping the
 * animation through the remember lifecycle, and forwarding alpha, color filter and layout
 * direction.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.*;
import android.graphics.drawable.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawablePainterTest {
    /**
     * Width is adjustable and starts at -1, height is fixed at 3, and draw logs the current bounds
     * instead of painting.
     */
    static class Anim extends ColorDrawable implements Animatable {
        boolean running;
        int w = -1;
        List<String> log = new ArrayList<>();
        Anim() { super(Color.BLACK); }
        public void start() { running = true; }
        public void stop() { running = false; }
        public boolean isRunning() { return running; }
        public int getIntrinsicWidth() { return w; }
        public int getIntrinsicHeight() { return 3; }
        public void draw(Canvas c) { log.add("draw " + getBounds().right + "x" + getBounds().bottom); }
    }

    @Test
    public void intrinsicSizeIsPackedOrUnspecified() {
        Anim d = new Anim();
        // With width -1 the painter reports this fixed unspecified value rather than a packed pair
        // of dimensions.
        assertEquals(0x7FC000007FC00000L, new DrawablePainter(d).getIntrinsicSize());
        d.w = 4;
        assertEquals(SizeMath.pack(4f, 3f), new DrawablePainter(d).getIntrinsicSize());
        // Building the painter also sets the drawable's bounds to its intrinsic 4 by 3.
        assertEquals(new Rect(0, 0, 4, 3), d.getBounds());
    }

    @Test
    public void onDrawRoundsBoundsInsideSaveRestore() {
        Anim d = new Anim();
        AndroidCanvasHandle h = new AndroidCanvasHandle();
        h.nativeCanvas = new Canvas() {
            public int save() { d.log.add("save"); return 1; }
            public void restore() { d.log.add("restore"); }
        };
        new DrawablePainter(d).onDraw(new DrawTarget(new CanvasScope(new DrawingContext(h, SizeMath.pack(10.4f, 5.6f)))));
        // A 10.4 by 5.6 area becomes bounds of 10 by 6, drawn between save and restore.
        assertEquals(Arrays.asList("save", "draw 10x6", "restore"), d.log);
    }

    @Test
    public void rememberStartsAbandonStops() {
        Anim d = new Anim();
        DrawablePainter p = new DrawablePainter(d);
        d.setVisible(false, false);
        // Remembering makes the drawable visible, starts it and attaches a callback. Abandoning
        // undoes all three, and remembering again reattaches the same callback object.
        p.onRemembered();
        Drawable.Callback cb = d.getCallback();
        assertTrue(d.isVisible() && d.running && cb != null);
        p.onAbandoned();
        assertFalse(d.isVisible() || d.running || d.getCallback() != null);
        p.onRemembered();
        assertSame(cb, d.getCallback());
    }

    @Test
    public void appliesAlphaFilterAndDirection() {
        Anim d = new Anim();
        DrawablePainter p = new DrawablePainter(d);
        p.applyAlpha(0.5f);
        // Alpha 0.5 maps to 128 out of 255, and values above 1 are clamped to 255.
        assertEquals(128, d.getAlpha());
        p.applyAlpha(2f);
        assertEquals(255, d.getAlpha());
        ColorFilter f = new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC);
        p.applyColorFilter(new ColorFilterWrapper(f));
        assertSame(f, d.getColorFilter());
        p.applyColorFilter(null);
        // A null wrapper clears the drawable's color filter.
        assertNull(d.getColorFilter());
        p.applyLayoutDirection(LayoutDir.RTL);
        // RTL maps to layout direction 1 and LTR to 0.
        assertEquals(1, d.getLayoutDirection());
        p.applyLayoutDirection(LayoutDir.LTR);
        assertEquals(0, d.getLayoutDirection());
    }
}
