/*
 * A BuilderBase started from the given default message instance.
 */
package unnamed;

public final class VersionedKeyValueBuilder extends BuilderBase {
    public VersionedKeyValueBuilder(MessageBase defaultInstance) {
        super(defaultInstance);
    }
}
