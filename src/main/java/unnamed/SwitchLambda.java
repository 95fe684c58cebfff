/*
 * Built from a kind number and a target object; declares no other members.
 */
package unnamed;

public final class SwitchLambda {
    public SwitchLambda(int kind, Object target) {
    }
}
