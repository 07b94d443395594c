// Stand-in for Volley's ResponseDelivery (c.b.b.q), which c.b.b.g implements.
package c.b.b;

public interface q {
    void a(n<?> request, p<?> response);
}
