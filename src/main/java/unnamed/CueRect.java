/*
 * Immutable box in view pixels; CueSlots compares its edges and takes bottom minus top as its
 * height.
 */
package unnamed;

/** A cue's box in view pixels. */
public final class CueRect {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public CueRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
