/*
 * Builds from a message's default instance, handing it unchanged to BuilderBase's constructor.
 */
package unnamed;

public final class EntryBuilder extends BuilderBase {
    public EntryBuilder(MessageBase defaultInstance) {
        super(defaultInstance);
    }
}
