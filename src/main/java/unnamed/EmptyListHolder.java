package unnamed;

// The shared empty list, under the name TaggedDelegate uses.
public final class EmptyListHolder extends EmptyItemList {
}
