/*
 * A concrete RawMessageInfo that adds nothing beyond the superclass constructor.
 */
package unnamed;

public final class MessageLayout extends RawMessageInfo {
    public MessageLayout(MessageBase defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
