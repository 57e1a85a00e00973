// Stand-in for the app's config and content server (not available here): serves the config, message list and VPN lists from data files.
// GET /X/Y answers dataDir/X/Y.json (e.g. /api/config/<package>, /vpn/freeServers), except
// GET /api/messages/<id,id,...>, which answers {"message":[...]} from dataDir/api/messages/<id>.json
// for each listed id that has a file, in the request's order. Anything else is 404.
// Standalone: java stubs/server/stubserver/ContentServer.java [port] [dataDir] (127.0.0.1 only).
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class ContentServer {

    private static final String MESSAGES = "/api/messages/";

    private final Path dataDir;
    private HttpServer server;

    public ContentServer(Path dataDir) {
        this.dataDir = dataDir.toAbsolutePath().normalize();
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = null;
        if (path.startsWith(MESSAGES)) {
            List<String> found = new ArrayList<>();
            for (String id : path.substring(MESSAGES.length()).split(",")) {
                String entry = read(MESSAGES + id.trim());
                if (entry != null) {
                    found.add(entry.trim());
                }
            }
            if (!found.isEmpty()) {
                body = "{\"message\":[" + String.join(",", found) + "]}";
            }
        } else {
            body = read(path);
        }
        byte[] bytes = (body == null ? "{}" : body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // The file for a request path, or null when there is none (or the path leaves dataDir).
    private String read(String path) throws IOException {
        Path file = dataDir.resolve(path.substring(1) + ".json").normalize();
        if (path.length() < 2 || !file.startsWith(dataDir) || !Files.isRegularFile(file)) {
            return null;
        }
        return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path dir = Paths.get(args.length > 1 ? args[1] : "stubs/server/data");
        new ContentServer(dir).start(port);
        System.out.println("Content server on http://127.0.0.1:" + port + "/ serving " + dir);
    }
}
