/*
 * Its constructor takes a kind and a target but stores neither.
 */
package unnamed;

public final class SelectorLambda {
    public SelectorLambda(int kind, Object target) {
    }
}
