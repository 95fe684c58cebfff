package unnamed;

// An entry a TableCleanupAction is run on; only an Owner is pruned.
public interface Holder {
}
