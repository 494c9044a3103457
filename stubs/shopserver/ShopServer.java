/*
 * Stand-in for the shop's server, which can't be had here. It holds one shop record, read from
 * stubs/shop.json, answers the biz/... apis that the screens call and serves the files of
 * stubs/attachs/ under /attachs/. The app calls fixed hosts, so start() points the JVM's proxy
 * (http.proxyHost, http.proxyPort) at this server.
 */
package shopserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopServer {
    private static final File DIR = new File("stubs");

    /** The shop record; null while the server holds no shop. */
    public volatile JSONObject record;
    /** The HTTP status of the api replies; any other than 200, as from a failing gateway, comes with no body. */
    public volatile int status = 200;
    private final HttpServer server;
    private int apiCalls;

    private ShopServer() throws IOException, JSONException {
        record = new JSONObject(new String(Files.readAllBytes(new File(DIR, "shop.json").toPath()), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on a free loopback port and sends the JVM's http requests to it. */
    public static ShopServer start() throws IOException, JSONException {
        ShopServer shopServer = new ShopServer();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(shopServer.server.getAddress().getPort()));
        return shopServer;
    }

    public void stop() {
        server.stop(0);
    }

    /** How many api calls (not files) the server has answered. */
    public synchronized int apiCalls() {
        return apiCalls;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        // A request through a proxy names the whole url; only its path counts here.
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/attachs/")) {
                File file = new File(DIR, path);
                if (file.isFile()) {
                    send(exchange, 200, URLConnection.guessContentTypeFromName(file.getName()), Files.readAllBytes(file.toPath()));
                } else {
                    send(exchange, 404, "text/plain", new byte[0]);
                }
                return;
            }
            apiCalls++;
            if (status != 200) {
                send(exchange, status, "text/plain", new byte[0]);
                return;
            }
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JSONObject reply = answer(path.substring(1), body);
            send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JSONObject answer(String api, String body) throws JSONException {
        JSONObject request;
        try {
            request = new JSONObject(body);
        } catch (JSONException e) {
            return reply("400", "请求不是JSON", null);
        }
        if (record == null) {
            return reply("1", "店铺不存在", null);
        }
        switch (api) {
            case "biz/shop/shop/info":
            case "biz/waimai/info":
                return reply("0", "", record);
            case "biz/shop/shop/updatecontact":
                String contact = request.optString("contact");
                if (contact.trim().isEmpty()) {
                    return reply("101", "联系人不能为空", null);
                }
                record.put("contact", contact);
                return reply("0", "", null);
            default:
                return reply("404", "没有这个接口: " + api, null);
        }
    }

    private static JSONObject reply(String error, String message, JSONObject data) throws JSONException {
        return new JSONObject().put("error", error).put("message", message).putOpt("data", data);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
