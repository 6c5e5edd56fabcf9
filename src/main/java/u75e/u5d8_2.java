package u75e;

import java.util.Objects;

/**
 * Null checks and string concatenation under the names the code calls them by.
 */
public final class u5d8_2 {
    public static void ג(Object value) {
        Objects.requireNonNull(value);
    }

    public static void ד(Object value, String expression) {
        Objects.requireNonNull(value, expression);
    }

    public static void ה(Object value, String paramName) {
        Objects.requireNonNull(value, paramName);
    }

    public static String ך(String first, Object second) {
        return first + second;
    }
}
