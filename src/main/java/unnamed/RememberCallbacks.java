/*
 * Three notifications an object receives: remembered, forgotten, and abandoned.
 */
package unnamed;

public interface RememberCallbacks {
    void onRemembered();

    void onForgotten();

    void onAbandoned();
}
