package unnamed;

// Base of DrawScope; it declares no members.
public interface Density {
}
