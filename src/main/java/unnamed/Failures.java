package unnamed;

public class Failures extends Checks {
    // Reached only by a value of a kind this code does not handle.
    public static void raise() {
        throw new UnsupportedOperationException();
    }
}
