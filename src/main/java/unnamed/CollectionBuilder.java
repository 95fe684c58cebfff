/*
 * One-method callback that takes items one at a time through add.
 */
package unnamed;

public interface CollectionBuilder {
    void add(Object item);
}
