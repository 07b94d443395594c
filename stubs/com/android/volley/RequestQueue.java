// Stand-in for Volley's RequestQueue: sends each request over HTTP on a thread of its own
// and hands the body, or the error, to the app's ExecutorDelivery on the main looper.
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class RequestQueue {
    private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE"};

    private final ResponseDelivery delivery = new ExecutorDelivery(new Handler(Looper.getMainLooper()));

    public <T> Request<T> add(final Request<T> request) {
        request.addMarker("add-to-queue");
        // Starts a new thread per request, unlike Volley's fixed pool of network dispatcher
        // threads.
        new Thread(new Runnable() {
            @Override
            public void run() {
                delivery.postResponse(request, fetch(request));
            }
        }).start();
        return request;
    }

    private static Response<String> fetch(Request<?> request) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
            try {
                connection.setRequestMethod(METHODS[request.method]);
                int status = connection.getResponseCode();
                if (status < 200 || status > 299) {
                    return new Response<String>(null, new VolleyError("HTTP " + status + " for " + request.url));
                }
                try (InputStream in = connection.getInputStream()) {
                    // Always decodes the body as UTF-8, while Volley's StringRequest uses the
                    // Content-Type charset and falls back to ISO-8859-1.
                    return new Response<String>(new String(in.readAllBytes(), StandardCharsets.UTF_8), null);
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return new Response<String>(null, new VolleyError(e.toString()));
        }
    }
}
