package u6c8;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * The JSON mapper, handing on to Gson.
 */
public final class u5d4_2 {
    private final Gson gson = new Gson();

    public <T> T ח(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public <T> T ט(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }
}
