/*
 * Maps pointer type codes 1 to 4 to display names; any other code, such as 0 or -1, gives
 * "Unknown".
 */
package unnamed;

public final class PointerTypeFormat {
    private PointerTypeFormat() {
    }

    public static String toDisplayString(int type) {
        switch (type) {
            case 1: return "Touch";
            case 2: return "Mouse";
            case 3: return "Stylus";
            case 4: return "Eraser";
            default: return "Unknown";
        }
    }
}
