package unnamed;

// An element of a chain of LinkedBase nodes.
public interface LinkedElement {
}
