/*
 * A class that can be subclassed, with one untyped public field, rating.
 */
package unnamed;

public class MediaItemData {
    public Object rating;
}
