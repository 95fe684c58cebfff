/*
 * RawMessageInfo built from a default instance, a schema string and objects.
 */
package unnamed;

public final class CompactSchemaInfo extends RawMessageInfo {
    public CompactSchemaInfo(MessageBase defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
