package unnamed;

// Builder over a default instance: the first write makes the builder its own copy.
public class BuilderBase {
    public final MessageBase defaultInstance;
    public MessageBase message;

    public BuilderBase(MessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.message = defaultInstance;
    }

    public final void ensureMutable() {
        if (message == defaultInstance) {
            message = (MessageBase) defaultInstance.dynamicMethod(MessageBase.NEW_INSTANCE, null);
        }
    }
}
