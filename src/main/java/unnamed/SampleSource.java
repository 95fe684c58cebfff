package unnamed;

/** A stream of samples of one selected track. */
public interface SampleSource {
}
