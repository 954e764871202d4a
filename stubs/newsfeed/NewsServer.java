/*
 * Stand-in for the news REST server (https://api.newsfeed.example), which can't be reached here.
 * It answers the two calls of com.nornerio.NepoliApi from the items added to it.
 */
package newsfeed;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class NewsServer {

    private final List<String[]> items = new CopyOnWriteArrayList<>();
    private HttpServer server;

    /** Stores one news item. */
    public void add(int id, String region, String title, String content) {
        items.add(new String[] {String.valueOf(id), region, title, content});
    }

    /** Listens on a free port of 127.0.0.1 and returns the endpoint. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/news/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** GET /news/category/{region} lists that region's items; GET /news/{id} gives one, or 404. */
    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        Object body = null;
        if (path.length == 4 && path[2].equals("category")) {
            List<Object> list = new ArrayList<>();
            for (String[] item : items) {
                if (item[1].equals(path[3])) {
                    list.add(Map.of("ID", Integer.valueOf(item[0]), "post_title", item[2]));
                }
            }
            body = list;
        } else if (path.length == 3) {
            for (String[] item : items) {
                if (item[0].equals(path[2])) {
                    body = Map.of("post_title", item[2], "post_content", item[3]);
                }
            }
        }
        byte[] json = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, json.length);
        exchange.getResponseBody().write(json);
        exchange.close();
    }
}
