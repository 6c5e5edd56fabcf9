package androidx.core.content;

import android.content.Context;

/**
 * Permission check under the name the code calls it by, handing on to ContextCompat.
 */
public final class u5d1_2 {
    public static int א(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
