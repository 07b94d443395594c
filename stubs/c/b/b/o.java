// Stand-in for Volley's RequestQueue (c.b.b.o): sends each request over HTTP on a thread of its own
// and hands the body, or the error, to the app's delivery (c.b.b.g) on the main looper.
package c.b.b;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import net.delivery.t;

public class o {
    private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE"};

    private final q delivery = new g(new Handler(Looper.getMainLooper()));

    public <T> n<T> a(final n<T> request) {
        request.a("add-to-queue");
        new Thread(new Runnable() {
            @Override
            public void run() {
                delivery.a(request, fetch(request));
            }
        }).start();
        return request;
    }

    private static p<String> fetch(n<?> request) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
            try {
                connection.setRequestMethod(METHODS[request.method]);
                int status = connection.getResponseCode();
                if (status < 200 || status > 299) {
                    return new p<String>(null, new t("HTTP " + status + " for " + request.url));
                }
                try (InputStream in = connection.getInputStream()) {
                    return new p<String>(new String(in.readAllBytes(), StandardCharsets.UTF_8), null);
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return new p<String>(null, new t(e.toString()));
        }
    }
}
