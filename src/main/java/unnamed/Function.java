package unnamed;

// A function of no arguments.
public interface Function {
    Object invoke();
}
