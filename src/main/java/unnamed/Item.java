package unnamed;

// A tracked key that is also moved to an Owner's items once nothing observes it.
public interface Item {
}
