// Stand-in for Volley's Request (c.b.b.n).
package c.b.b;

import java.util.ArrayList;
import java.util.List;

import net.delivery.t;

public abstract class n<T> {
    public final int method;
    public final String url;
    public final List<String> markers = new ArrayList<String>();
    private final p.a_2 errorListener;

    public n(int method, String url, p.a_2 errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    /** Marks the response delivered: this queue keeps no such state. */
    public void d() {
    }

    /** Adds a marker to the request's log. */
    public void a(String marker) {
        markers.add(marker);
    }

    /** Whether the request was canceled: this queue never cancels one. */
    public boolean c() {
        return false;
    }

    /** Finishes the request. */
    public void b(String tag) {
        a(tag);
    }

    /** Hands an error to the error listener. */
    public void a(t error) {
        if (errorListener != null) {
            errorListener.a(error);
        }
    }
}
