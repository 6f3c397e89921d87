// Stand-in for the IPTV API server: channel JSON, Basic-auth stream lines and static files from a data folder.
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Properties;

public class ApiServer {
    static final String AUTH = "Basic " + Base64.getEncoder().encodeToString("API_USER:API_PASSWORD".getBytes());

    public static void main(String[] args) throws IOException {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 18080;
        start(port, Path.of(args.length > 0 ? args[0] : "stubs/apiserver/data"));
        System.out.println("API stand-in on http://127.0.0.1:" + port + "/");
    }

    public static HttpServer start(int port, Path dir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ex -> {
            try (ex) {
                handle(ex, dir);
            }
        });
        server.start();
        return server;
    }

    // channels.json may hold "{base}", replaced by this server's own address; streams.properties maps
    // a channel name without spaces to the line appended to its ch_url.
    static void handle(HttpExchange ex, Path dir) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1), query = ex.getRequestURI().getQuery();
        if (path.equals("app.php") && "per=true".equals(query)) {
            String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            send(ex, 200, Files.readString(dir.resolve("channels.json")).replace("{base}", base).getBytes());
        } else if (path.equals("app.php") && query != null && query.startsWith("ch_name=")) {
            Properties lines = new Properties();
            try (Reader in = Files.newBufferedReader(dir.resolve("streams.properties"))) {
                lines.load(in);
            }
            String line = lines.getProperty(query.substring(8));
            if (!AUTH.equals(ex.getRequestHeaders().getFirst("Authorization"))) send(ex, 401, new byte[0]);
            else if (line == null) send(ex, 404, new byte[0]);
            else send(ex, 200, line.getBytes());
        } else if (Files.isRegularFile(dir.resolve(path))) {
            send(ex, 200, Files.readAllBytes(dir.resolve(path)));
        } else {
            send(ex, 404, new byte[0]);
        }
    }

    static void send(HttpExchange ex, int code, byte[] body) throws IOException {
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }
}
