// Stand-in for the market server, which can't be had here: answers the app's calls on loopback,
// refuses those that need a session token without one, and prints each request.
package market;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MarketServer {
    public static final List<String> requests = new CopyOnWriteArrayList<>();

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        for (String path : new String[] {"/Slip/UpdateNoValanSlipList", "/Market/AddStandardMarkets", "/Game/ClearGameDataBeforeDate"}) {
            boolean tokenNeeded = !path.startsWith("/Slip/");
            server.createContext(path, exchange -> {
                String token = exchange.getRequestHeaders().getFirst("SessionToken");
                String request = exchange.getRequestMethod() + " " + exchange.getRequestURI() + " token=" + token;
                requests.add(request);
                System.out.println(request);
                if (tokenNeeded && (token == null || token.isEmpty())) {
                    byte[] refusal = "Session token missing: sign in again".getBytes();
                    exchange.sendResponseHeaders(401, refusal.length);
                    exchange.getResponseBody().write(refusal);
                } else {
                    exchange.sendResponseHeaders(200, -1);
                }
                exchange.close();
            });
        }
        server.start();
        return server;
    }
}
