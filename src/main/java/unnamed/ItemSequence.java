package unnamed;

// A lazily computed sequence of items.
public interface ItemSequence extends Iterable {
}
