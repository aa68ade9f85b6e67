/*
 * Stand-in for the maker's push server (Alletia's device registry behind the
 * com.alletia.spushnotifications library), which can't be had. It keeps the registrations in
 * memory: "push/register" stores a device and hands back its device id (SDID), "push/unregister"
 * drops it. Mounted on the webservice stand-in's server, so the library reaches it at the app's
 * base URL followed by these paths.
 */
package pushstandin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class PushServerStandIn {

    /**
     * One registered device: the app's token (config.json "token"), the Google registration id,
     * the user id (NIF) and the platform, under the device id the server issued.
     */
    public static class Registration {
        public String sdid;
        public String token;
        public String regid;
        public String uid;
        public String os;
    }

    private static class Reply {
        String strResult;
        String strMsg;
        String sdid;

        Reply(String strResult, String strMsg, String sdid) {
            this.strResult = strResult;
            this.strMsg = strMsg;
            this.sdid = sdid;
        }
    }

    private static final Gson GSON = new Gson();

    // By device id, in registration order.
    private static final Map<String, Registration> REGISTRATIONS = new LinkedHashMap<>();

    public static void mount(HttpServer server) {
        server.createContext("/push/register", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                reply(exchange, register(read(exchange)));
            }
        });
        server.createContext("/push/unregister", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                reply(exchange, unregister(read(exchange)));
            }
        });
    }

    /**
     * A copy of the current registrations, oldest first.
     */
    public static synchronized List<Registration> getRegistrations() {
        return new ArrayList<>(REGISTRATIONS.values());
    }

    /**
     * A device that registers again (same Google registration id) keeps its device id and gets
     * the new token and user id.
     */
    private static synchronized Reply register(Registration request) {
        for (Registration r : REGISTRATIONS.values()) {
            if (r.regid.equals(request.regid)) {
                request.sdid = r.sdid;
            }
        }
        if (request.sdid == null) {
            request.sdid = UUID.randomUUID().toString();
        }
        REGISTRATIONS.put(request.sdid, request);
        return new Reply("OK", "", request.sdid);
    }

    private static synchronized Reply unregister(Registration request) {
        if (REGISTRATIONS.remove(request.sdid) == null) {
            return new Reply("KO", "Unknown device", "");
        }
        return new Reply("OK", "", request.sdid);
    }

    private static Registration read(HttpExchange exchange) throws IOException {
        InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), "UTF-8");
        try {
            return GSON.fromJson(reader, Registration.class);
        } finally {
            reader.close();
        }
    }

    private static void reply(HttpExchange exchange, Reply reply) throws IOException {
        byte[] body = GSON.toJson(reply).getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        OutputStream os = exchange.getResponseBody();
        os.write(body);
        os.close();
    }
}
