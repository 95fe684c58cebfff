package unnamed;

import java.util.function.IntPredicate;

public final class ProtoVerifiers {
    // Accepts the numbers of the Config constants (ConfigMessage's value field).
    public static final IntPredicate VALUE_VERIFIER = number -> Config.forNumber(number) != null;
}
