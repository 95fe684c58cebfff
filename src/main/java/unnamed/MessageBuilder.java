/*
 * A concrete BuilderBase that only passes its default instance up to the superclass.
 */
package unnamed;

public final class MessageBuilder extends BuilderBase {
    public MessageBuilder(MessageBase defaultInstance) {
        super(defaultInstance);
    }
}
