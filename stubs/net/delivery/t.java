// Stand-in for Volley's VolleyError (net.delivery.t): why a request failed.
package net.delivery;

public class t extends Exception {
    public t(String message) {
        super(message);
    }
}
