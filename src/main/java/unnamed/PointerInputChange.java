/*
 * Records one pointer's current and previous sample (time, position, pressed state and pressure),
 * together with its type, scroll delta and optional history, and tracks whether it has been
 * consumed. A change can point to a parent, in which case consume and isConsumed act on the
 * topmost ancestor, so every change in that chain shares one consumed state.
 */
package unnamed;

import java.util.ArrayList;

public final class PointerInputChange {
    public PointerInputChange parent;
    /**
     * The history of the change; when it is null, toString prints an empty list.
     */
    public ArrayList historicalChanges;
    public long historicalOffset;
    public final long pointerId;
    public final long uptimeMillis;
    public final long position;
    public final boolean pressed;
    public final float pressure;
    public final long previousUptimeMillis;
    public final long previousPosition;
    public final boolean previousPressed;
    public final int type;
    public final long scrollDelta;
    /**
     * Both flags start from the constructor's consumed argument and are set together by consume;
     * isConsumed treats either one as consumed.
     */
    public boolean consumedPosition;
    public boolean consumedMove;

    public PointerInputChange(long pointerId, long uptimeMillis, long position, boolean pressed, float pressure,
            long previousUptimeMillis, long previousPosition, boolean previousPressed, boolean consumed, int type,
            long scrollDelta) {
        this.pointerId = pointerId;
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.pressed = pressed;
        this.pressure = pressure;
        this.previousUptimeMillis = previousUptimeMillis;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
        this.type = type;
        this.scrollDelta = scrollDelta;
        historicalOffset = 0L;
        this.consumedPosition = consumed;
        consumedMove = consumed;
    }

    /**
     * Without a parent, this sets both flags. With a parent, recursion walks up to the root and
     * leaves this instance's own flags unchanged.
     */
    public final void consume() {
        PointerInputChange parent = this.parent;
        if (parent == null) {
            consumedPosition = true;
            consumedMove = true;
            return;
        }
        if (parent != null) {
            parent.consume();
        }
    }

    /**
     * Delegates up the chain, so a child reports its root's state even when its own flags were
     * never set.
     */
    public final boolean isConsumed() {
        PointerInputChange parent = this.parent;
        if (parent != null) {
            return parent.isConsumed();
        }
        return consumedPosition || consumedMove;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PointerInputChange(id=")
                .append(CommonUtils.pointerIdToString(pointerId))
                .append(", uptimeMillis=").append(uptimeMillis).append(", position=")
                .append(OffsetFormat.toDisplayString(position))
                .append(", pressed=").append(pressed).append(", pressure=").append(pressure)
                .append(", previousUptimeMillis=").append(previousUptimeMillis).append(", previousPosition=")
                .append(OffsetFormat.toDisplayString(previousPosition)).append(", previousPressed=")
                .append(previousPressed).append(", isConsumed=").append(isConsumed()).append(", type=")
                .append(PointerTypeFormat.toDisplayString(type))
                .append(", historical=");
        Object historical = this.historicalChanges;
        // A null history prints as the EmptyItemList instance rather than "null".
        return builder.append(historical == null ? EmptyItemList.INSTANCE : historical).append(",scrollDelta=")
                .append(OffsetFormat.toDisplayString(scrollDelta)).append(')')
                .toString();
    }

    /**
     * Builds an unconsumed change that carries its history and historicalOffset; it delegates so
     * that all other fields are set identically.
     */
    public PointerInputChange(long pointerId, long uptimeMillis, long position, boolean pressed, float pressure,
            long previousUptimeMillis, long previousPosition, boolean previousPressed, int type,
            ArrayList historicalChanges, long scrollDelta, long historicalOffset) {
        this(pointerId, uptimeMillis, position, pressed, pressure, previousUptimeMillis, previousPosition,
                previousPressed, false, type, scrollDelta);
        this.historicalChanges = historicalChanges;
        this.historicalOffset = historicalOffset;
    }
}
