// Stand-in for Volley's StringRequest (c.b.b.v.h).
package c.b.b.v;

import c.b.b.n;
import c.b.b.p;

public class h extends n<String> {
    private final p.b_2<String> listener;

    public h(int method, String url, p.b_2<String> listener, p.a_2 errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    /** Hands the body to the listener. */
    public void c(String response) {
        listener.a(response);
    }
}
