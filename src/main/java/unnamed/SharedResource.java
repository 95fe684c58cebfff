package unnamed;

// A value made on first use.
public interface SharedResource {
    Object getValue();
}
