/*
 * Single-method callback that receives an Observer; a lambda can implement it.
 */
package unnamed;

public interface Listener {
    void accept(Observer t);
}
