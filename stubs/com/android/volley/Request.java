// Stand-in for Volley's Request.
package com.android.volley;

public abstract class Request<T> {
    public interface Method {
        int GET = 0;
    }

    final int method;
    final String url;
    private final Response.ErrorListener errorListener;

    public Request(int method, String url, Response.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    /** Marks the response delivered: this queue keeps no such state. */
    public void markDelivered() {
    }

    /** Adds a marker to the request's log: this queue keeps no log. */
    public void addMarker(String tag) {
    }

    /** Whether the request was canceled: this queue never cancels one. */
    public boolean isCanceled() {
        return false;
    }

    /** Finishes the request. */
    void finish(String tag) {
        addMarker(tag);
    }

    /** Hands a result to the listener. */
    protected abstract void deliverResponse(T response);

    /** Hands an error to the error listener. */
    public void deliverError(VolleyError error) {
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }
}
