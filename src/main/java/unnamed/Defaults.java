/*
 * Exposes one shared constant, the CURRENT_TIME_MILLIS function, as the default value.
 */
package unnamed;

public abstract class Defaults {
    public static final CurrentTimeMillisFunction DEFAULT_VALUE = CurrentTimeMillisFunction.CURRENT_TIME_MILLIS;
}
