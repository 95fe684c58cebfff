/*
 * A Runnable whose run method does nothing.
 */
package unnamed;

public final class NoOpRunnable implements Runnable {
    @Override
    public void run() {
    }
}
