package u72a;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * HTTP GET off the main thread; the body, parsed as a JSON object, goes to the callback.
 * The system property "api.base.url", unset on a device, replaces the scheme and host of every
 * URL, so that a run here can point the app at a server on this machine.
 */
public final class HttpManager {
    public static final HttpManager instance = new HttpManager();

    private HttpManager() {
    }

    public void get(String url, JsonCallback callback) {
        new Thread(() -> request(url, callback)).start();
    }

    private void request(String url, JsonCallback callback) {
        int status = 0;
        try {
            String base = System.getProperty("api.base.url");
            URL target = new URL(base == null ? url : url.replaceFirst("^https?://[^/]+", base));
            HttpURLConnection connection = (HttpURLConnection) target.openConnection();
            try {
                status = connection.getResponseCode();
                if (status != HttpURLConnection.HTTP_OK) {
                    callback.onFailure(status, new IOException("HTTP " + status + " for " + target));
                    return;
                }
                callback.onSuccess(new JSONObject(read(connection.getInputStream())));
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            callback.onFailure(status, e);
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
