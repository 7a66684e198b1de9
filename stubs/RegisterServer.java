/*
 * Stand-in for the app's server, which can't be reached here. It serves POST register.php on
 * 127.0.0.1 at the port it is given, keeps the registered users in memory and answers JSON
 * {"message": ...}: "failure" when a form field is missing or empty, "mobile_exist" when the
 * mobile has registered before, else "success".
 * Start it with: java stubs/RegisterServer.java 18089
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class RegisterServer {
    static final String[] FIELDS = {"firstname", "lastname", "dob", "mobile", "email"};

    /** Registered users' form fields, by mobile. */
    public final Map<String, Map<String, String>> users = new ConcurrentHashMap<>();
    public final AtomicInteger requests = new AtomicInteger();
    private final HttpServer server;

    public RegisterServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/register.php", this::register);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void register(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(405, -1);
            exchange.close();
            return;
        }
        requests.incrementAndGet();
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] nameValue = pair.split("=", 2);
            if (nameValue.length == 2) {
                form.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
                        URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
            }
        }
        String message = "success";
        for (String field : FIELDS) {
            if (form.getOrDefault(field, "").isEmpty()) {
                message = "failure";
            }
        }
        if (message.equals("success") && users.putIfAbsent(form.get("mobile"), form) != null) {
            message = "mobile_exist";
        }
        byte[] reply = ("{\"message\":\"" + message + "\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        new RegisterServer(port);
        System.out.println("register.php stand-in on http://127.0.0.1:" + port + "/");
    }
}
