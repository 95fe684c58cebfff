/*
 * Shares one empty FieldList for messages with no repeated values.
 */
package unnamed;

public final class FieldUtils {
    public static final FieldList EMPTY_FIELDS = new FieldList();
}
