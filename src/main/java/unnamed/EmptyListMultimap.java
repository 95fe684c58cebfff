/*
 * Shares one ListMultimap built on the shared empty map, with size zero.
 */
package unnamed;

public final class EmptyListMultimap {
    public static final ListMultimap INSTANCE = new ListMultimap(EmptyMap.INSTANCE, 0);
}
