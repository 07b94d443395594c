// Stand-in for Volley's Response (c.b.b.p): a result or an error, and the two listeners.
package c.b.b;

import net.delivery.t;

public class p<T> {
    public final T a;
    public final t c;
    public boolean d;

    public p(T result, t error) {
        a = result;
        c = error;
    }

    /** Receives a result. */
    public interface b_2<T> {
        void a(T response);
    }

    /** Receives an error. */
    public interface a_2 {
        void a(t error);
    }
}
