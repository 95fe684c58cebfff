/*
 * Adapts CanvasTarget calls to an Android Canvas by passing each one straight to nativeCanvas.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

// Forwards to the Android canvas currently set as nativeCanvas.
public final class AndroidCanvasHandle implements CanvasTarget {
    /**
     * Starts as the shared empty canvas, so calls made before a real canvas is assigned never
     * reach null; assigning this field redirects all later drawing.
     */
    public Canvas nativeCanvas = CanvasHolders.emptyCanvas;

    @Override
    public void save() {
        nativeCanvas.save();
    }

    @Override
    public void restore() {
        nativeCanvas.restore();
    }

    @Override
    public void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, Paint paint) {
        nativeCanvas.drawRoundRect(left, top, right, bottom, radiusX, radiusY, paint);
    }
}
