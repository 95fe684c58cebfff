/*
 * Function interface that maps a future completer to a result object.
 */
package unnamed;

public interface Mapper {
    Object apply(FutureCompleter completer);
}
