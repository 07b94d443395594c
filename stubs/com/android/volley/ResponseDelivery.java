// Stand-in for Volley's ResponseDelivery, which the app's ExecutorDelivery implements.
package com.android.volley;

public interface ResponseDelivery {
    void postResponse(Request<?> request, Response<?> response);
}
