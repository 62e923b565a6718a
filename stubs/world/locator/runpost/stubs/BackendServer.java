package world.locator.runpost.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's PHP backend, which can't be had here: auth.php, registration.php,
 * newsboard.php and fcm.php under /01api001/ on this machine's loopback address. Users and push
 * tokens live in memory; the board is read from the JSON file it is given (its database).
 * Start it alone with the arguments: port board-file.
 */
public final class BackendServer {
    public static final String BASE_PATH = "/01api001/";

    private static final class User {
        final String password;
        final String id;
        final String token = UUID.randomUUID().toString();

        User(String password, String id) {
            this.password = password;
            this.id = id;
        }
    }

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final Path boardFile;
    private final Map<String, User> usersByEmail = new ConcurrentHashMap<>();
    private final Map<String, String> pushTokensByUserId = new ConcurrentHashMap<>();
    private final AtomicInteger lastUserId = new AtomicInteger();

    public BackendServer(int port, Path boardFile) throws IOException {
        this.boardFile = boardFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(BASE_PATH + "registration.php", this::register);
        server.createContext(BASE_PATH + "auth.php", this::auth);
        server.createContext(BASE_PATH + "newsboard.php", this::newsBoard);
        server.createContext(BASE_PATH + "fcm.php", this::fcm);
        server.start();
    }

    /** The base URL to give the app, ending with a slash. */
    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + BASE_PATH;
    }

    /** The push token last sent for this user id, or null. */
    public String pushToken(String userId) {
        return pushTokensByUserId.get(userId);
    }

    public void stop() {
        server.stop(0);
    }

    private void register(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange);
        User user = new User(form.get("pass"), String.valueOf(lastUserId.incrementAndGet()));
        if (usersByEmail.putIfAbsent(form.get("email"), user) != null) {
            send(exchange, 400, message("This email is already taken"));
            return;
        }
        JsonObject body = new JsonObject();
        body.add("userdata", userData(user));
        send(exchange, 200, body);
    }

    private void auth(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange);
        User user = usersByEmail.get(form.get("email"));
        if (user == null || !user.password.equals(form.get("pass"))) {
            send(exchange, 422, message("Email or password incorrect"));
            return;
        }
        send(exchange, 200, userData(user));
    }

    private void newsBoard(HttpExchange exchange) throws IOException {
        JsonObject board;
        try {
            board = gson.fromJson(Files.readString(boardFile), JsonObject.class);
        } catch (IOException e) {
            send(exchange, 500, message("No board"));
            return;
        }
        send(exchange, 200, board);
    }

    private void fcm(HttpExchange exchange) throws IOException {
        JsonObject request = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        String userId = request.get("useridd").getAsString();
        boolean known = usersByEmail.values().stream()
                .anyMatch(user -> user.id.equals(userId) && user.token.equals(request.get("useritoken").getAsString()));
        if (!known) {
            send(exchange, 403, message("Unknown user"));
            return;
        }
        pushTokensByUserId.put(userId, request.get("tokenfcm").getAsString());
        send(exchange, 200, message("Token saved"));
    }

    private static JsonObject userData(User user) {
        JsonObject data = new JsonObject();
        data.addProperty("user_token", user.token);
        data.addProperty("user_id", user.id);
        return data;
    }

    private static JsonObject message(String text) {
        JsonObject body = new JsonObject();
        body.addProperty("msg", text);
        return body;
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2) {
                fields.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("Backend stand-in at " + server.baseUrl());
    }
}
