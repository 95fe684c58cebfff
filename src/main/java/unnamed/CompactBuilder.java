/*
 * BuilderBase for messages, bound to the default instance it is given.
 */
package unnamed;

public final class CompactBuilder extends BuilderBase {
    public CompactBuilder(MessageBase defaultInstance) {
        super(defaultInstance);
    }
}
