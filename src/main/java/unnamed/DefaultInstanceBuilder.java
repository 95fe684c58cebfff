/*
 * BuilderBase for the message whose default instance it is given.
 */
package unnamed;

public final class DefaultInstanceBuilder extends BuilderBase {
    public DefaultInstanceBuilder(MessageBase defaultInstance) {
        super(defaultInstance);
    }
}
