// Stand-in for the HTTP library's GET request builder: build().getAsJSONObject(handler) performs a real GET
// of url c with headers d on a background thread and delivers the JSON on the main looper as TaskRunnable
// type 5. The decompiled callers set the fields directly; a(map) adds headers.
// System property "translate.host" (or env TRANSLATE_HOST), e.g. http://127.0.0.1:8765, replaces the
// URL's scheme, host and port.
package network;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.task.TaskRunnable;

public final class GetRequestBuilder {
    public int b; // priority
    public String c; // url
    public Map d; // headers
    public Map e; // query parameters (unused by the code)
    public Map f; // path parameters (unused by the code)

    public void a(Map headers) {
        if (d == null) {
            d = new HashMap<>();
        }
        d.putAll(headers);
    }

    public GetRequestBuilder build() {
        return this;
    }

    public void getAsJSONObject(TranslateResponseHandler handler) {
        Handler main = new Handler(Looper.getMainLooper());
        String url = c;
        Map headers = d == null ? new HashMap() : new HashMap(d);
        Thread thread = new Thread(() -> {
            try {
                JSONObject json = new JSONObject(get(url, headers));
                main.post(() -> new TaskRunnable(5, new HttpResponse(json),
                        new TranslationRequest(handler)).run());
            } catch (Exception ex) {
                main.post(() -> handler.onError(ex));
            }
        }, "http-get");
        thread.setDaemon(true);
        thread.start();
    }

    private static String get(String address, Map headers) throws IOException {
        URL url = new URL(address);
        String host = System.getProperty("translate.host", System.getenv("TRANSLATE_HOST"));
        if (host != null && !host.isEmpty()) {
            url = new URL(host.replaceAll("/+$", "") + url.getFile());
        }
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        for (Object k : headers.keySet()) {
            conn.setRequestProperty(String.valueOf(k), String.valueOf(headers.get(k)));
        }
        try {
            int status = conn.getResponseCode();
            if (status >= 400) {
                InputStream err = conn.getErrorStream();
                throw new IOException("HTTP " + status + (err == null ? ""
                        : ": " + new String(err.readAllBytes(), StandardCharsets.UTF_8)));
            }
            try (InputStream in = conn.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            conn.disconnect();
        }
    }
}
