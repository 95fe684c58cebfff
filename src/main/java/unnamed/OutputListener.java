package unnamed;

// A role of TaggedDelegate; it declares no members.
public interface OutputListener {
}
