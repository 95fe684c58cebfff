package unnamed;

/** The physics of a fling: its friction and the deceleration per unit of friction in pixels. */
public final class FlingParams {
    public float friction;
    public float physicalCoefficient;
}
