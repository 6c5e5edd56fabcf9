/*
 * Holds ArrayList<String> as a runtime type so Gson can decode string arrays.
 */
package bn;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public final class StringListToken extends TypeToken<ArrayList<String>> {
    StringListToken() {}
}
