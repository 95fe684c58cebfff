package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

// List helpers shared by several parts; BaseRecord builds on it.
public abstract class RefreshRates {
    public static <T> List<T> listOf(T[] items) {
        return Arrays.asList(items);
    }

    public static <T> List<T> singletonList(T item) {
        return Collections.singletonList(item);
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
