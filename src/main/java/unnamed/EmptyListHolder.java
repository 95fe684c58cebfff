package unnamed;

// The shared empty list of EmptyItemList.
public final class EmptyListHolder extends EmptyItemList {
}
