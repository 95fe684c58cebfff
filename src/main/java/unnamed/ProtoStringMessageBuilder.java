package unnamed;

public final class ProtoStringMessageBuilder extends BuilderBase {
    public ProtoStringMessageBuilder(MessageBase defaultInstance) {
        super(defaultInstance);
    }
}
