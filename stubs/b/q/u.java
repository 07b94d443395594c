// Stand-in for Volley's Volley helper (b.q.u): makes a request queue.
package b.q;

import android.content.Context;

import c.b.b.o;

public class u {
    public static o a(Context context) {
        return new o();
    }
}
