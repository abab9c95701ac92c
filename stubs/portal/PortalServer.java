/*
 * Stand-in for the captive-portal check host and its sign-in page (the string resources
 * portal_check_url and portal_sign_in_url point at it): a plain JDK HTTP server on loopback.
 * /generate_204 answers 204 (open internet) or, while it acts as a portal, a redirect to /login,
 * the sign-in page. Run: java -cp target/classes portal.PortalServer [port] [portal]
 */
package portal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class PortalServer {
    public static final int PORT = 8204;

    private final HttpServer server;
    /** Whether the check is answered as a captive portal would answer it. */
    public volatile boolean portal;

    public PortalServer(int port, boolean portal) throws IOException {
        this.portal = portal;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/generate_204", exchange -> {
            if (this.portal) {
                exchange.getResponseHeaders().set("Location", "/login");
                answer(exchange, 302, null);
            } else {
                answer(exchange, 204, null);
            }
        });
        server.createContext("/login", exchange -> answer(exchange, 200, "<html><body>Sign in to use this Wi-Fi</body></html>"));
        server.start();
    }

    private static void answer(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, body == null ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        boolean portal = args.length > 1 && args[1].equals("portal");
        new PortalServer(port, portal);
        System.out.println("Portal stand-in on 127.0.0.1:" + port + (portal ? " (acting as a portal)" : ""));
    }
}
