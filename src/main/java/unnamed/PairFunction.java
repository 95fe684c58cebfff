/*
 * A two-argument function: apply2 combines two Objects into one Object result.
 */
package unnamed;

public interface PairFunction {
    Object apply2(Object first, Object second);
}
