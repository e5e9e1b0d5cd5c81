package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Stand-in for the promo server (a host part, not the real service): a small HTTP server on
 * 127.0.0.1 with the two endpoints of lw's BuildConfig. "gethotexit.php?type=T" and
 * "getalladv.php?ad_type=T" answer {"application": [...]} with the list the data file holds for
 * that endpoint and type (empty when it holds none); "?ad_id=N" on either is a click, recorded
 * as "gethotexit.php?ad_id=N" or "getalladv.php?ad_id=N" in {@link #clicks}.
 * The data file: {"gethotexit.php": {"hot": [...], ...}, "getalladv.php": {"TYPE": [...], ...}}.
 */
public class PromoServer {
    /** The click requests heard, in order. */
    public final BlockingQueue<String> clicks = new LinkedBlockingQueue<>();
    private final JSONObject data;
    private final HttpServer server;

    public PromoServer(InputStream dataFile) throws IOException, JSONException {
        data = new JSONObject(new String(dataFile.readAllBytes(), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/gethotexit.php", exchange -> answer(exchange, "gethotexit.php", "type"));
        server.createContext("/getalladv.php", exchange -> answer(exchange, "getalladv.php", "ad_type"));
        server.start();
    }

    /** The address that takes the place of the promo base URL, e.g. "http://127.0.0.1:4711/". */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange, String endpoint, String typeKey) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String key = query == null ? "" : query.substring(0, query.indexOf('=') + 1);
        String value = query == null ? "" : URLDecoder.decode(query.substring(key.length()), StandardCharsets.UTF_8);
        String body;
        int status = 200;
        try {
            if (key.equals("ad_id=")) {
                clicks.add(endpoint + "?ad_id=" + value);
                body = "{\"success\":1}";
            } else if (key.equals(typeKey + "=")) {
                JSONObject lists = data.optJSONObject(endpoint);
                JSONArray apps = lists == null ? null : lists.optJSONArray(value);
                body = new JSONObject().put("application", apps == null ? new JSONArray() : apps).toString();
            } else {
                status = 400;
                body = "{}";
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
