package unnamed;

public final class DecayDefaults {
    // the exponent a fling's speed decays with over its distance
    public static final float VALUE = (float) (Math.log(0.78) / Math.log(0.9));
}
