/*
 * Sends HTTP GET requests, each on its own new thread, and hands the result to a JsonCallback on
 * that thread. request rewrites the URL when the base property is set, reads the status, and
 * passes non-200 replies to onFailure. It reads the whole body as one string, parses it as a JSON
 * object, and passes it to onSuccess. Any exception, including one thrown inside onSuccess, goes
 * to onFailure with the last status read.
 */
package http;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONObject;

/**
 * HTTP GET off the main thread; the body, as a JSON object, goes to the callback. The system
 * property api.base.url, unset on a device, replaces the scheme and host of every URL.
 */
public final class HttpManager {
    /**
     * The constructor is private, so this is the one shared instance.
     */
    public static final HttpManager instance = new HttpManager();

    private HttpManager() {
    }

    public void get(String url, JsonCallback callback) {
        // No pool is used: every call starts a new thread, and the callback runs on it, not on the
        // main thread.
        new Thread(() -> request(url, callback)).start();
    }

    private void request(String url, JsonCallback callback) {
        // It stays 0 when the failure happens before a response code is read.
        int status = 0;
        try {
            String base = System.getProperty("api.base.url");
            // Characters outside ASCII, such as an idiom's, are sent percent-encoded.
            URL target = new URL(URI.create(base == null ? url : url.replaceFirst("^https?://[^/]+", base)).toASCIIString());
            HttpURLConnection connection = (HttpURLConnection) target.openConnection();
            status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                callback.onFailure(status, new IOException("HTTP " + status + " for " + target));
                return;
            }
            try (Scanner body = new Scanner(connection.getInputStream(), "UTF-8")) {
                // The \A delimiter makes the whole stream one token; an empty body makes next
                // throw, which ends in onFailure with status 200.
                callback.onSuccess(new JSONObject(body.useDelimiter("\\A").next()));
            }
        } catch (Exception e) {
            callback.onFailure(status, e);
        }
    }
}
