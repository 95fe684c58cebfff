package unnamed;

/** Told about the steps of an image load. */
public interface LoadListener {
}
