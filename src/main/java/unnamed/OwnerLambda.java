package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import java.util.function.Supplier;

// Makes the Drawable.Callback of a DrawablePainter, which is itself; the kind is not read.
public final class OwnerLambda implements Supplier<Object>, Drawable.Callback {
    public final DrawablePainter painter;

    public OwnerLambda(int kind, DrawablePainter painter) {
        this.painter = painter;
    }

    @Override
    public Object get() {
        return this;
    }

    // Bumps the tick onDraw reads and takes the drawable's current intrinsic size.
    @Override
    public void invalidateDrawable(Drawable who) {
        painter.invalidateTick.value = (Integer) painter.invalidateTick.value + 1;
        Drawable d = painter.drawable;
        painter.intrinsicSize.value = new SizeValue(d.getIntrinsicWidth() >= 0 && d.getIntrinsicHeight() >= 0
                ? SizeMath.pack(d.getIntrinsicWidth(), d.getIntrinsicHeight()) : 9205357640488583168L);
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        ((Handler) PainterSupport.mainHandler.getValue()).postAtTime(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        ((Handler) PainterSupport.mainHandler.getValue()).removeCallbacks(what);
    }
}
