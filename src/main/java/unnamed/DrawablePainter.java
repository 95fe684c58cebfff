/*
 * Paints an Android Drawable and ties its lifecycle to being remembered. onRemembered attaches a
 * lazily created callback, makes the drawable visible and starts it if it is Animatable.
 * onForgotten, and onAbandoned through it, stop it, hide it and detach the callback. Alpha, color
 * filter and layout direction go straight to the drawable. onDraw sets the drawable's bounds to
 * the canvas size and draws between save and restore.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public final class DrawablePainter extends PainterBase implements RememberCallbacks {
    public final Drawable drawable;
    public final MutableValue invalidateTick;
    public final MutableValue intrinsicSize;
    public final LazyValue drawCallback;

    @Override
    public final void onAbandoned() {
        this.onForgotten();
    }

    @Override
    public final void onForgotten() {
        Drawable drawable = this.drawable;
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }

        drawable.setVisible(false, false);
        drawable.setCallback(null);
    }

    @Override
    public final boolean applyAlpha(float alpha) {
        // Alpha is scaled to 0..255 and clamped; for example 1.2 gives 306, which is clamped to
        // 255.
        int value = RangeUtils.coerceIn(Rounding.roundToInt(alpha * 255.0F), 0, 255);
        this.drawable.setAlpha(value);
        return true;
    }

    @Override
    public final void onRemembered() {
        Drawable.Callback callback = (Drawable.Callback) this.drawCallback.getValue();
        Drawable drawable = this.drawable;
        drawable.setCallback(callback);
        drawable.setVisible(true, true);
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    @Override
    public final boolean applyColorFilter(ColorFilterWrapper colorFilter) {
        Drawable drawable = this.drawable;
        ColorFilter filter;
        // A null wrapper passes null, which clears the drawable's filter.
        if (colorFilter != null) {
            filter = colorFilter.nativeFilter;
        } else {
            filter = null;
        }

        drawable.setColorFilter(filter);
        return true;
    }

    @Override
    public final void applyLayoutDirection(LayoutDir layoutDirection) {
        layoutDirection.getClass();
        int ordinal = layoutDirection.ordinal();
        int direction;
        // Ordinal 0 maps to direction 0 and ordinal 1 to 1. Any other ordinal reaches
        // WhenErrors.noBranch and returns without setting a direction.
        if (ordinal != 0) {
            direction = 1;
            if (ordinal != 1) {
                WhenErrors.noBranch();
                return;
            }
        } else {
            direction = 0;
        }

        this.drawable.setLayoutDirection(direction);
    }

    @Override
    public final long getIntrinsicSize() {
        return ((SizeValue) this.intrinsicSize.getValue()).packed;
    }

    @Override
    public final void onDraw(DrawTarget target) {
        CanvasScope scope = target.scope;
        CanvasHandle canvas = scope.drawContext.getCanvas();
        ((Number) this.invalidateTick.getValue()).intValue();
        int width = Rounding.roundToInt(SizeValue.width(scope.getSize()));
        int height = Rounding.roundToInt(SizeValue.height(scope.getSize()));
        Drawable drawable = this.drawable;
        // Bounds follow the canvas size rounded to whole pixels, so 100.4 by 50.6 becomes 100 by
        // 51.
        drawable.setBounds(0, 0, width, height);

        try {
            canvas.save();
            drawable.draw(((AndroidCanvasHandle) canvas).nativeCanvas);
        } finally {
            // Restoring in finally keeps save and restore balanced even if draw throws.
            canvas.restore();
        }

    }

    public DrawablePainter(Drawable drawable) {
        super();
        drawable.getClass();
        this.drawable = drawable;
        // The tick starts at 0.
        this.invalidateTick = StateFactory.create(0);
        // 9205357640488583168L packs NaN width and height, i.e. an unspecified size
        long size = drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0
                ? SizeMath.pack(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()) : 9205357640488583168L;
        this.intrinsicSize = StateFactory.create(new SizeValue(size));
        // The draw callback is built only when first read through LazyValue, which happens in
        // onRemembered.
        OwnerLambda callbackFactory = new OwnerLambda(1, this);
        this.drawCallback = new LazyValue(callbackFactory);
        // Bounds are preset to the intrinsic size only when both dimensions are non-negative.
        // Otherwise they are left alone until onDraw sets them.
        if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }

    }
}
