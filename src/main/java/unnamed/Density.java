package unnamed;

// Base of DrawScope; no density member is called yet.
public interface Density {
}
