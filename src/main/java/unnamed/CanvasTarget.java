/*
 * Adds round-rectangle drawing with a Paint to CanvasHandle's save and restore.
 */
package unnamed;

import android.graphics.Paint;

public interface CanvasTarget extends CanvasHandle {
    void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, Paint paint);
}
