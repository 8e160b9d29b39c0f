// Stand-in for the app's backend server: speaks AddShow's protocol on a free loopback port, state in memory.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zaldarex.app.admodule.AndroidUtils;
import com.zaldarex.app.admodule.Constants;
import com.zaldarex.app.admodule.Security;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Lists (coin rows, redeem requests) are answered newest first, 30 a page.
 */
public class BackendServer {
    private static final int PAGE = 30;

    private static class User {
        String id, name, email, socialId, token;
        long balance;
        final List<JSONObject> coins = new ArrayList<>();
        final List<JSONObject> redeems = new ArrayList<>();
    }

    private final Map<String, String> routes = new HashMap<>();
    private final Map<String, User> bySocialId = new HashMap<>();
    private final Map<String, User> byToken = new HashMap<>();
    private final JSONObject content;
    private HttpServer server;
    private ExecutorService executor;
    private String refusal;
    private boolean failHttp;
    private String lastData;
    private Map<String, String> lastFields = new HashMap<>();
    private long lastUploadSize = -1;

    private BackendServer() throws Exception {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend.json")) {
            content = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        route(Constants.URL_LOGIN, "login");
        route(Constants.URL_BALANCE, "balance");
        route(Constants.URL_ADD_COIN, "add_coin");
        route(Constants.URL_GET_TRANSACTION, "get_transaction");
        route(Constants.URL_MAKE_REQUEST, "make_request");
        route(Constants.URL_ADS, "ads");
        route(Constants.URL_GET_NOTIFICATION, "get_notification");
        route(Constants.URL_TASK, "task");
        route(Constants.URL_DATE, "date");
        route(Constants.URL_AD, "ad");
    }

    private void route(byte[] endpoint, String name) {
        routes.put(AndroidUtils.toText(endpoint), name);
    }

    /** Starts on a free loopback port and points AndroidUtils.SERVER_URL_PROPERTY at it. */
    public static BackendServer start() throws Exception {
        BackendServer backend = new BackendServer();
        backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        backend.executor = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        backend.server.setExecutor(backend.executor);
        backend.server.createContext("/", backend::handle);
        backend.server.start();
        System.setProperty(AndroidUtils.SERVER_URL_PROPERTY, backend.url());
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        System.clearProperty(AndroidUtils.SERVER_URL_PROPERTY);
    }

    /** Every POST answers status "0" with this msg until called with null. */
    public synchronized void refuseAll(String msg) {
        refusal = msg;
    }

    /** Every request answers HTTP 500 while on. */
    public synchronized void failHttp(boolean on) {
        failHttp = on;
    }

    public synchronized long balance(String socialId) {
        return bySocialId.get(socialId).balance;
    }

    public synchronized List<String> coinTitles(String socialId) {
        List<String> titles = new ArrayList<>();
        for (JSONObject row : bySocialId.get(socialId).coins)
            titles.add(row.optString("title"));
        return titles;
    }

    public synchronized int redeemRequests(String socialId) {
        return bySocialId.get(socialId).redeems.size();
    }

    /** The raw `data` form field last received. */
    public synchronized String lastData() {
        return lastData;
    }

    /** A field of the last `data` received, decrypted. */
    public synchronized String lastField(String name) {
        return lastFields.get(name);
    }

    /** Size in bytes of the last uploaded file, -1 before any. */
    public synchronized long lastUploadSize() {
        return lastUploadSize;
    }

    /** Records n coin rows "Coin 1".."Coin n" of 1 coin each, making the user if missing; returns its token. */
    public synchronized String addCoins(String socialId, int n) {
        User user = user(socialId, "", "");
        for (int i = 1; i <= n; i++)
            addCoin(user, "Coin " + i, 1);
        return user.token;
    }

    /** Records n pending redeem requests of 1 each (numbers "1".."n"), making the user if missing; returns its token. */
    public synchronized String addRedeems(String socialId, int n) {
        User user = user(socialId, "", "");
        for (int i = 1; i <= n; i++)
            user.redeems.add(redeem(String.valueOf(i), 1, "0"));
        return user.token;
    }

    /** Marks the user's redeem requests paid, as the operator would. */
    public synchronized void payRedeems(String socialId) throws Exception {
        for (JSONObject request : bySocialId.get(socialId).redeems)
            request.put("status", "1");
    }

    private User user(String socialId, String name, String email) {
        User user = bySocialId.get(socialId);
        if (user == null) {
            user = new User();
            user.id = String.valueOf(bySocialId.size() + 1);
            user.name = name;
            user.email = email;
            user.socialId = socialId;
            user.token = AndroidUtils.getSessionKey() + AndroidUtils.getSessionKey();
            bySocialId.put(socialId, user);
            byToken.put(user.token, user);
        }
        return user;
    }

    private void addCoin(User user, String title, long amount) {
        user.balance += amount;
        user.coins.add(new JSONObject(Map.of("title", title, "amount", String.valueOf(amount), "created_date", today())));
    }

    private JSONObject redeem(String number, long amount, String status) {
        return new JSONObject(Map.of("number", number, "amount", String.valueOf(amount), "created_date", today(), "status", status));
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private synchronized void handle(HttpExchange exchange) {
        try {
            String name = routes.get(exchange.getRequestURI().getPath().substring(1));
            if (failHttp) {
                reply(exchange, 500, "failing");
            } else if (name == null) {
                reply(exchange, 404, "unknown endpoint");
            } else if (name.equals("date")) {
                reply(exchange, 200, today());
            } else if (name.equals("ad")) {
                String adId = content.getString("ad_id");
                reply(exchange, 200, Base64.getEncoder().encodeToString(adId.getBytes(StandardCharsets.UTF_8)));
            } else {
                Map<String, String> form = form(exchange);
                lastData = form.get("data");
                lastFields = fields(Security.decrypt(lastData, exchange.getRequestHeaders().getFirst(Constants.HEADER_SESSION)));
                JSONObject json = answer(name, exchange.getRequestHeaders().getFirst(Constants.HEADER_TOKEN), lastFields);
                String key = AndroidUtils.getSessionKey();
                reply(exchange, 200, key + Security.encrypt(json.toString(), key));
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                reply(exchange, 500, String.valueOf(e));
            } catch (Exception ignored) {
                exchange.close();
            }
        }
    }

    private JSONObject answer(String name, String token, Map<String, String> data) throws Exception {
        if (refusal != null)
            return result("0", refusal, null);
        if (name.equals("login")) {
            String socialId = data.get("social_id");
            String email = data.get("email");
            if (socialId == null || socialId.isEmpty() || email == null || email.isEmpty())
                return result("0", "Social id and email are required", null);
            User user = user(socialId, data.getOrDefault("name", ""), email);
            return result("1", "Login successful", new JSONObject(Map.of("user_id", user.id, "name", user.name,
                    "email", user.email, "social_id", user.socialId, "token", user.token)));
        }
        User user = token == null ? null : byToken.get(token);
        if (user == null)
            return result("0", "Session expired, please log in again", null);
        switch (name) {
            case "balance":
                return result("1", "", new JSONObject(Map.of("balance", String.valueOf(user.balance))));
            case "add_coin":
                addCoin(user, data.get("title"), Long.parseLong(data.get("amount")));
                return result("1", "Coins added", new JSONObject(Map.of("balance", String.valueOf(user.balance))));
            case "get_transaction":
                List<JSONObject> rows = new ArrayList<>("1".equals(data.get("type")) ? user.redeems : user.coins);
                Collections.reverse(rows);
                int from = Math.min(rows.size(), Integer.parseInt(data.get("page")) * PAGE);
                return result("1", "", new JSONArray(rows.subList(from, Math.min(rows.size(), from + PAGE))));
            case "make_request":
                long amount;
                try {
                    amount = Long.parseLong(data.get("amount"));
                } catch (NumberFormatException e) {
                    return result("0", "Enter a valid amount", null);
                }
                if (amount > user.balance)
                    return result("0", "Insufficient balance", null);
                user.balance -= amount;
                user.redeems.add(redeem(data.get("number"), amount, "0"));
                return result("1", "Redeem request received", null);
            case "ads":
                return result("1", "", content.getJSONObject("ads"));
            case "get_notification":
                return result("1", "", content.getJSONArray("notifications"));
            case "task":
                return result("1", "", content.getJSONArray("tasks"));
            default:
                return result("0", "Unknown endpoint", null);
        }
    }

    /** A null data leaves the field out. */
    private static JSONObject result(String status, String msg, Object data) throws Exception {
        return new JSONObject().put("status", status).put("msg", msg).put("data", data);
    }

    /** `key=value` pairs joined by `::`. */
    private static Map<String, String> fields(String text) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : text.split("::")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                fields.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        return fields;
    }

    /** The POST's fields, form-urlencoded or multipart (its `file` part is recorded, not kept). */
    private Map<String, String> form(HttpExchange exchange) throws Exception {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        Map<String, String> form = new HashMap<>();
        if (!type.startsWith("multipart/form-data")) {
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0)
                    form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
            return form;
        }
        String boundary = type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
        for (String part : body.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0)
                continue;
            String headers = part.substring(0, split);
            String value = part.substring(split + 4, part.length() - 2);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName != null) {
                lastUploadSize = value.length();
            } else if (name != null) {
                form.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static String attribute(String headers, String name) {
        int at = headers.indexOf(" " + name + "=\"");
        if (at < 0)
            at = headers.indexOf(";" + name + "=\"");
        if (at < 0)
            return null;
        int start = at + name.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static void reply(HttpExchange exchange, int code, String text) throws Exception {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
