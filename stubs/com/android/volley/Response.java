// Stand-in for Volley's Response: a result or an error, and the two listeners.
package com.android.volley;

public class Response<T> {
    public final T result;
    public final VolleyError error;
    public boolean intermediate;

    Response(T result, VolleyError error) {
        this.result = result;
        this.error = error;
    }

    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
