// Stand-in for the seller server: a small HTTP server on loopback speaking OkHttpRequestor's protocol.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.valrivio.seller.entity.message.client.suport.ErrorMsg;
import com.valrivio.seller.net.NetConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Keeps its data in memory, seeded from seed.json beside it and the files its "parts" name. POST /api takes a request message as
 * JSON and dispatches on its messageType; POST /upload stores a file; GET /files/NAME and the other
 * paths serve stored files (the seed's "files" and uploads), pages and the pages that a page maker makes from the data.
 * Tests read and change the data through {@link #data()}.
 */
public class SellerServer {

    /** A handler of one message type: the request (with the caller's user, null if none) in, the reply out. */
    public interface Handler {
        JsonObject handle(JsonObject request, JsonObject user) throws Fail;
    }

    /** A maker of the pages in one folder: the page's name in, its HTML out, null when there is none. */
    public interface Page {
        String make(String name);
    }

    /** A refusal with its ErrorMsg. */
    public static class Fail extends Exception {
        final ErrorMsg error;

        public Fail(ErrorMsg error) {
            super(error.getMsg());
            this.error = error;
        }
    }

    private static SellerServer instance;

    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, Page> pageMakers = new HashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private JsonObject data;
    private HttpServer http;
    private long nextNo = 1000;

    /** Starts the stand-in once per process on the port of the app's server setting and returns it. */
    public static synchronized SellerServer start() throws IOException {
        if (instance == null) {
            String url = NetConfig.SERVER_URL;
            SellerServer server = new SellerServer();
            server.listen(Integer.parseInt(url.substring(url.lastIndexOf(':') + 1)));
            instance = server;
        }
        return instance;
    }

    SellerServer() {
        reset();
        Handlers.register(this);
    }

    /** Reloads the seed data and its files and forgets sessions, captchas and uploads. */
    public synchronized void reset() {
        data = load("seed.json");
        for (JsonElement part : data.getAsJsonArray("parts")) {
            for (Map.Entry<String, JsonElement> entry : load(part.getAsString()).entrySet()) {
                if (entry.getKey().equals("pages")) {
                    for (Map.Entry<String, JsonElement> page : entry.getValue().getAsJsonObject().entrySet()) {
                        data.getAsJsonObject("pages").add(page.getKey(), page.getValue());
                    }
                } else {
                    data.add(entry.getKey(), entry.getValue());
                }
            }
        }
        sessions.clear();
        captchas.clear();
        files.clear();
        for (JsonElement name : data.getAsJsonArray("files")) {
            files.put(name.getAsString(), resource(name.getAsString()));
        }
    }

    private static JsonObject load(String name) {
        return JsonParser.parseString(new String(resource(name), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static byte[] resource(String name) {
        try (InputStream in = SellerServer.class.getResourceAsStream(name)) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public JsonObject data() {
        return data;
    }

    public void on(String messageType, Handler handler) {
        handlers.put(messageType, handler);
    }

    /** Serves the pages of the folder (such as "/product/") through the maker. */
    public void page(String folder, Page maker) {
        pageMakers.put(folder, maker);
    }

    /** The last captcha "sent" to this mobile. */
    public synchronized String captchaOf(String mobile) {
        return captchas.get(mobile);
    }

    synchronized String newCaptcha(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        captchas.put(mobile, code);
        return code;
    }

    synchronized void checkCaptcha(String mobile, String code) throws Fail {
        if (code == null || !code.equals(captchas.get(mobile))) {
            throw new Fail(ErrorMsg.CaptchaErr);
        }
        captchas.remove(mobile);
    }

    synchronized String newSession(JsonObject user) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, user);
        return token;
    }

    synchronized long nextNo() {
        return nextNo++;
    }

    private void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api", exchange -> reply(exchange, 200, "application/json", api(read(exchange))));
        http.createContext("/upload", exchange -> {
            String name = nextNo() + ".jpg";
            byte[] file = filePart(read(exchange), exchange.getRequestHeaders().getFirst("Content-Type"));
            synchronized (this) {
                files.put(name, file);
            }
            reply(exchange, 200, "application/json", ("{\"path\":[\"/files/" + name + "\"]}").getBytes(StandardCharsets.UTF_8));
        });
        http.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body;
            synchronized (this) {
                body = path.startsWith("/files/") ? files.get(path.substring(7)) : null;
                Page maker = pageMakers.get(path.substring(0, path.lastIndexOf('/') + 1));
                String made = maker == null ? null : maker.make(path.substring(path.lastIndexOf('/') + 1));
                if (made != null) {
                    body = made.getBytes(StandardCharsets.UTF_8);
                }
            }
            JsonElement page = data.getAsJsonObject("pages").get(path);
            if (body == null && page != null) {
                body = page.getAsString().getBytes(StandardCharsets.UTF_8);
            }
            if (body == null) {
                reply(exchange, 404, "text/plain", new byte[0]);
            } else {
                reply(exchange, 200, path.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream", body);
            }
        });
        http.start();
    }

    private byte[] api(byte[] body) {
        JsonObject reply;
        try {
            JsonObject request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            Handler handler = handlers.get(string(request, "messageType"));
            if (handler == null) {
                throw new Fail(ErrorMsg.unSuportMessageType);
            }
            JsonObject user;
            synchronized (this) {
                user = request.has("token") ? sessions.get(string(request, "token")) : null;
            }
            synchronized (this) {
                reply = handler.handle(request, user);
            }
            if (reply == null) {
                reply = new JsonObject();
            }
            reply.addProperty("code", ErrorMsg.success.getCode());
        } catch (Fail fail) {
            reply = new JsonObject();
            reply.addProperty("code", fail.error.getCode());
            reply.addProperty("msg", fail.error.getMsg());
        } catch (RuntimeException e) {
            reply = new JsonObject();
            reply.addProperty("code", ErrorMsg.msgFormatErr.getCode());
            reply.addProperty("msg", ErrorMsg.msgFormatErr.getMsg());
        }
        return new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
    }

    static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** The request's field, refused as paramIsEmpty when it is missing or blank. */
    static String required(JsonObject object, String name) throws Fail {
        String value = string(object, name);
        if (value == null || value.trim().isEmpty()) {
            throw new Fail(ErrorMsg.paramIsEmpty);
        }
        return value;
    }

    /** The logged-in user, refused as LoginExpire for a request without a live session. */
    static JsonObject login(JsonObject user) throws Fail {
        if (user == null) {
            throw new Fail(ErrorMsg.LoginExpire);
        }
        return user;
    }

    /** Page pageIndex (from 1) of pageSize items of the list. */
    static JsonArray page(JsonArray list, JsonObject request, int defaultSize) {
        int index = request.has("pageIndex") ? request.get("pageIndex").getAsInt() : 1;
        int size = request.has("pageSize") ? request.get("pageSize").getAsInt() : defaultSize;
        JsonArray page = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(list.size(), index * size); i++) {
            page.add(list.get(i));
        }
        return page;
    }

    /** The bytes of the multipart body's part that holds a file. */
    private static byte[] filePart(byte[] body, String contentType) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        int part = text.indexOf("filename=");
        int start = text.indexOf("\r\n\r\n", part) + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        return java.util.Arrays.copyOfRange(body, start, end);
    }

    private static byte[] read(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
