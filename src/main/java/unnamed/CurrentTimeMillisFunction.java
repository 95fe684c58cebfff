/*
 * A zero-argument function object bound to System.currentTimeMillis and exposed as a single shared
 * instance. The FunctionBase constructor receives the arity, owner class, name and JVM signature.
 */
package unnamed;

public final class CurrentTimeMillisFunction extends FunctionBase implements Function {
    public static final CurrentTimeMillisFunction CURRENT_TIME_MILLIS;
    static {
        Class systemClass = System.class;
        CURRENT_TIME_MILLIS = new CurrentTimeMillisFunction(0, systemClass, "currentTimeMillis", "currentTimeMillis()J", 0);
    }

    public CurrentTimeMillisFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        // The long is autoboxed to a Long on each call.
        return System.currentTimeMillis();
    }
}
