/*
 * Joins two strings; a null argument appears as the text null.
 */
package unnamed;

public final class Texts {
    private Texts() {
    }

    public static String concat(String a, String b) {
        return a + b;
    }
}
