package unnamed;

// A role of TaggedDelegate; no first-commit line calls a member of it.
public interface OutputListener {
}
