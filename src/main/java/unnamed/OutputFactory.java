package unnamed;

// Hands out encoders by format version and opens outputs by path.
public interface OutputFactory {
    OutputEncoder getEncoder(int version);

    EncodedOutput createOutput(String path) throws OutputException;
}
