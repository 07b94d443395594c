// Stand-in for the directory's web service (BusinessData/db_services.php), which can't be had here.
// It answers Get=Cities and Get=BusinessSearch from businesses.json beside it, by path, whatever
// host the request names: the JVM's HTTP proxy setting points the app's URLs at it.
package directory;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DirectoryService {
    private final JSONArray businesses;
    private final HttpServer server;

    /** Starts the service on the loopback address, on a free port. */
    public DirectoryService() throws IOException, JSONException {
        try (InputStream in = DirectoryService.class.getResourceAsStream("businesses.json")) {
            businesses = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/BusinessData/db_services.php", this::handle);
        server.start();
    }

    /** Points the JVM's HTTP proxy setting at this service. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", server.getAddress().getHostString());
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<String, String>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        byte[] body;
        int status = 200;
        try {
            JSONArray data;
            if ("Cities".equals(query.get("Get"))) {
                data = cities();
            } else if ("BusinessSearch".equals(query.get("Get"))) {
                data = search(query.getOrDefault("City", ""), query.getOrDefault("SearchText", ""));
            } else {
                status = 400;
                data = new JSONArray();
            }
            body = new JSONObject()
                    .put("Message", data.length() > 0 ? "" : status == 200 ? "No business found." : "Unknown request.")
                    .put("Data", data).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            status = 500;
            body = e.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JSONArray cities() throws JSONException {
        Set<String> names = new LinkedHashSet<String>();
        for (int i = 0; i < businesses.length(); i++) {
            names.add(businesses.getJSONObject(i).getString("City"));
        }
        JSONArray data = new JSONArray();
        for (String name : names) {
            data.put(new JSONObject().put("City", name));
        }
        return data;
    }

    private JSONArray search(String city, String searchText) throws JSONException {
        String word = searchText.trim().toLowerCase(Locale.ROOT);
        JSONArray data = new JSONArray();
        for (int i = 0; i < businesses.length(); i++) {
            JSONObject business = businesses.getJSONObject(i);
            String text = (business.getString("OwnerName") + "\n" + business.getString("OrganizationName")
                    + "\n" + business.getString("Description")).toLowerCase(Locale.ROOT);
            if ((city.isEmpty() || city.equalsIgnoreCase(business.getString("City"))) && text.contains(word)) {
                data.put(business);
            }
        }
        return data;
    }
}
