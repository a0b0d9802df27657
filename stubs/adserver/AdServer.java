/*
 * Stand-in for the display-ad SDK's ad server (an ad service, not rebuilt): a small HTTP server on
 * this machine. Request 1 (GET /1?p=spot) answers the spot's settings from spots.json beside this
 * file; an unknown spot is refused with error code 3001, and a spot given as a JSON string is
 * answered with that text as it stands. Request 7 (GET /7?p=Base64 URL) is tracking: the URL is
 * decoded and printed. Each request is kept in requests, as "1 spot" or "7 URL".
 */
package adserver;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class AdServer {

    public final List<String> requests = new CopyOnWriteArrayList<String>();
    private final HttpServer mServer;

    /** Serves on the port of address, the ad server address that the app's manifest names. */
    public AdServer(String address) throws Exception {
        final JSONObject spots = new JSONObject(new String(
                Files.readAllBytes(Paths.get("stubs/adserver/spots.json")), StandardCharsets.UTF_8));
        mServer = HttpServer.create(new InetSocketAddress("localhost", URI.create(address).getPort()), 0);
        mServer.createContext("/", exchange -> {
            String request = exchange.getRequestURI().getPath().substring(1);
            String p = URLDecoder.decode(exchange.getRequestURI().getRawQuery().substring(2), StandardCharsets.UTF_8);
            String reply = "";
            if (request.equals("1")) {
                Object spot = spots.opt(p);
                reply = spot == null ? "{\"result\":false,\"errorCode\":3001}"
                        : spot instanceof JSONObject ? "{\"result\":true,\"errorCode\":0,\"spot\":" + spot + "}"
                        : spot.toString();
            } else if (request.equals("7")) {
                p = new String(Base64.getDecoder().decode(p), StandardCharsets.UTF_8);
                System.out.println("AdServer tracking: " + p);
            }
            requests.add(request + " " + p);
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        mServer.start();
    }

    public void stop() {
        mServer.stop(0);
    }
}
