package u765;

/**
 * Text helpers under the names the code calls them by.
 */
public final class u5d6_2 {
    /** The last index of the text. */
    public static int آ(CharSequence text) {
        return text.length() - 1;
    }
}
