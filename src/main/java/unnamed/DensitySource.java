package unnamed;

/** Gives the screen density: pixels per density-independent pixel. */
public interface DensitySource {
    float density();
}
