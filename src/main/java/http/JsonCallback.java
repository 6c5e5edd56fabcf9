/*
 * Receives the result of HttpManager.get on its worker thread.
 */
package http;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of an HttpManager request, called off the main thread.
 */
public interface JsonCallback {
    /**
     * statusCode is 0 when no response code was read.
     */
    void onFailure(int statusCode, Throwable error);

    void onSuccess(JSONObject response) throws JSONException;
}
