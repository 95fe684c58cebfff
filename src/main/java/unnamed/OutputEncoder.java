package unnamed;

// An output format; getEncoder picks one by its version number.
public interface OutputEncoder {
    OutputEncoder DEFAULT = new OutputEncoder() {
    };
}
