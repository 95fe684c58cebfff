package unnamed;

// A reference to a named method: its arity, declaring class, name and JVM signature.
public abstract class FunctionBase {
    public final int arity;
    public final Class owner;
    public final String name;
    public final String signature;

    protected FunctionBase(int arity, Class owner, String name, String signature, int flags) {
        this.arity = arity;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }
}
