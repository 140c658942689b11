package nmms.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's server (the real one is not part of this project): a small HTTP server
 * on 127.0.0.1 at the port of the settings file (stubs/nmms.properties, the same file the libnmms
 * stand-in answers from). It holds its own data (stubs/data/nmms-data.json), encrypts and decrypts
 * with the app's own classes (utilities.Utility, CryptLib) and the settings' test key, stores what
 * is uploaded, and computes every answer from its data and the request (Answers).
 *
 * Start: {@code mvn -B test-compile exec:exec@server} (or java -Djava.library.path=<buildDir>/native
 * -cp <test class path> nmms.stubserver.StubServer). Tests start it in-process with {@link #ensureStarted()}.
 * The settings file is the system property nmms.settings, the environment variable NMMS_SETTINGS,
 * or stubs/nmms.properties under the working directory; the data file is the system property
 * nmms.data or stubs/data/nmms-data.json.
 */
public final class StubServer {

    private final HttpServer http;
    final Properties settings;
    final StubData data;
    final Answers answers;

    private StubServer(Properties settings, StubData data) throws IOException {
        this.settings = settings;
        this.data = data;
        this.answers = new Answers(this);
        int port = Integer.parseInt(settings.getProperty("port").trim());
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "nmms-stub-server");
            thread.setDaemon(true);
            return thread;
        }));
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start();
        System.out.println("NMMS server stand-in listening on http://127.0.0.1:" + server.port() + "/ (Ctrl+C stops it)");
    }

    /** A new server from the settings and data files, started. */
    public static StubServer start() throws IOException {
        StubServer server = new StubServer(loadSettings(), StubData.load(dataPath()));
        server.http.start();
        return server;
    }

    /**
     * Starts one server for the whole test run. Each Robolectric sandbox holds its own copy of this
     * class, so the mark that it runs is a system property of the JVM.
     */
    public static void ensureStarted() throws IOException {
        synchronized (System.getProperties()) {
            if (System.getProperty("nmms.stubserver.port") != null) return;
            StubServer server;
            try {
                server = start();
            } catch (BindException e) {
                // The port is taken (a server started by hand, another build's tests): this JVM's
                // server and app (libnmms reads nmms.settings) use a copy of the settings with a free port.
                System.setProperty("nmms.settings", settingsWithFreePort().toString());
                server = start();
            }
            System.setProperty("nmms.stubserver.port", String.valueOf(server.port()));
        }
    }

    private static Path settingsWithFreePort() throws IOException {
        String port = loadSettings().getProperty("port").trim();
        int free;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            free = socket.getLocalPort();
        }
        String text = new String(Files.readAllBytes(settingsPath()), StandardCharsets.UTF_8)
                .replace("127.0.0.1:" + port + "/", "127.0.0.1:" + free + "/")
                .replaceAll("(?m)^(\\s*port\\s*=\\s*)" + port + "\\s*$", "$1" + free);
        Path copy = Files.createTempFile("nmms", ".properties");
        copy.toFile().deleteOnExit();
        Files.write(copy, text.getBytes(StandardCharsets.UTF_8));
        return copy;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    static Path settingsPath() {
        String path = System.getProperty("nmms.settings");
        if (path == null || path.isEmpty()) path = System.getenv("NMMS_SETTINGS");
        if (path == null || path.isEmpty()) path = "stubs/nmms.properties";
        return Paths.get(path);
    }

    static Path dataPath() {
        String path = System.getProperty("nmms.data");
        return Paths.get(path == null || path.isEmpty() ? "stubs/data/nmms-data.json" : path);
    }

    static Properties loadSettings() throws IOException {
        Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(settingsPath(), StandardCharsets.UTF_8)) {
            properties.load(reader);
        }
        return properties;
    }

    String setting(String name) {
        String value = settings.getProperty(name);
        return value == null ? null : value.trim();
    }

    /** What a request carries: the path's last part, query and form fields, and the raw body. */
    static final class Request {
        final String method, endpoint, body;
        final Map<String, String> fields = new LinkedHashMap<>();

        Request(String method, String endpoint, String body) {
            this.method = method;
            this.endpoint = endpoint;
            this.body = body;
        }

        String field(String name) {
            return fields.get(name);
        }
    }

    /** An answer: status, content type and bytes. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply text(int status, String contentType, String text) {
            return new Reply(status, contentType, text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath();
            String endpoint = path.substring(path.lastIndexOf('/') + 1);
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            Request request = new Request(exchange.getRequestMethod(), endpoint, body);
            parseFields(exchange.getRequestURI().getRawQuery(), request.fields);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded"))
                parseFields(body, request.fields);
            reply = answers.answer(path, request);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.text(500, "text/plain; charset=UTF-8", String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static void parseFields(String encoded, Map<String, String> fields) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
