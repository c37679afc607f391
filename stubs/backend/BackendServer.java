/*
 * Backend stand-in. The app's real PHP backend can't be had here, so this small
 * server plays it on 127.0.0.1 for runs and tests, keeping users in memory
 * (by android_id). Only the JDK is used (com.sun.net.httpserver).
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {
    /** One app user; change it only while holding its lock. */
    public static class User {
        public int points;
        public int videoCount, spinCount, mathCount;
        public long videoWaitEnd, mathWaitEnd; // 0 = no wait
        public final List<Map<String, String>> withdrawals = new ArrayList<>();
    }

    public final Map<String, User> users = new ConcurrentHashMap<>();
    private final String notice = System.getProperty("backend.notice", "Welcome");
    private final int videoLimit = Integer.getInteger("backend.videoLimit", 10);
    private final int spinLimit = Integer.getInteger("backend.spinLimit", 10);
    private final int mathLimit = Integer.getInteger("backend.mathLimit", 10);
    private final int videoAmount = Integer.getInteger("backend.videoAmount", 10);
    private final int bonusAmount = Integer.getInteger("backend.bonusAmount", 5);
    private final int mathAmount = Integer.getInteger("backend.mathAmount", 5);
    private final int waitSeconds = Integer.getInteger("backend.waitSeconds", 3600);
    private HttpServer server;
    private ExecutorService executor;

    public BackendServer() {}

    public User user(String androidId) {
        return users.computeIfAbsent(androidId == null ? "" : androidId, k -> new User());
    }

    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            Map<String, String> f = parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String reply = route(name, f);
            if (reply == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json");
            ex.getResponseHeaders().set("Cache-Control", "no-cache");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(body); }
        }
    }

    private String route(String name, Map<String, String> f) {
        if (name.equals("admin_get_url.php")) return msg(false, notice);
        User u = user(f.get("android_id"));
        long now = System.currentTimeMillis();
        synchronized (u) {
            switch (name) {
                case "user_get_url.php":
                    return json("android_point", u.points, "android_balance", u.points / 1000.0,
                            "android_video_imp", u.videoCount, "android_admin_video_imp", videoLimit,
                            "android_video_amount", videoAmount, "android_bonus_amount", bonusAmount,
                            "android_spin_imp", u.spinCount, "android_admin_spin_imp", spinLimit,
                            "android_math_imp", u.mathCount, "android_admin_math_imp", mathLimit,
                            "android_math_amount", mathAmount);
                case "bonus_point.php": {
                    Integer a = intField(f, "android_amount");
                    if (a == null) return msg(true, "Invalid amount");
                    u.points += a;
                    return msg(false, "Bonus added");
                }
                case "user_video_imp_count_add.php":
                    if (u.videoCount >= videoLimit) return msg(true, "Video limit reached");
                    u.videoCount++;
                    u.points += videoAmount;
                    return msg(false, "Video reward added");
                case "user_spin_imp_count_add.php": {
                    Integer a = intField(f, "android_amount");
                    if (a == null) return msg(true, "Invalid amount");
                    if (u.spinCount >= spinLimit) return msg(true, "Spin limit reached");
                    u.spinCount++;
                    u.points += a;
                    return msg(false, "Spin reward added");
                }
                case "user_math_imp_count_add.php": {
                    Integer a = intField(f, "android_amount");
                    if (a == null) return msg(true, "Invalid amount");
                    if (u.mathCount >= mathLimit) return msg(true, "Math limit reached");
                    u.mathCount++;
                    u.points += a;
                    if (u.mathCount >= mathLimit) u.mathWaitEnd = now + waitSeconds * 1000L;
                    return msg(false, "Math reward added");
                }
                case "watch_start.php":
                    if (u.videoCount < videoLimit || u.videoWaitEnd > now) return msg(true, "Cannot start wait");
                    u.videoWaitEnd = now + waitSeconds * 1000L;
                    return msg(false, "Wait started");
                case "watch_end.php":
                    if (now < u.videoWaitEnd) return msg(false, timeLeft(u.videoWaitEnd - now));
                    if (u.videoWaitEnd != 0) { u.videoCount = 0; u.videoWaitEnd = 0; }
                    return msg(true, "No wait running");
                case "math_end.php":
                    if (now < u.mathWaitEnd) return msg(false, timeLeft(u.mathWaitEnd - now));
                    if (u.mathWaitEnd != 0) { u.mathCount = 0; u.mathWaitEnd = 0; }
                    return msg(true, "No wait running");
                case "withdraw_insert.php": {
                    int cost;
                    try {
                        cost = new BigDecimal(f.getOrDefault("android_amount", "").trim())
                                .multiply(BigDecimal.valueOf(1000)).setScale(0, RoundingMode.HALF_UP).intValueExact();
                    } catch (RuntimeException e) {
                        return msg(true, "Invalid amount");
                    }
                    if (cost <= 0 || cost > u.points) return msg(true, "Insufficient balance");
                    u.points -= cost;
                    Map<String, String> w = new LinkedHashMap<>();
                    for (String k : new String[] {"name", "email", "account", "method", "amount"})
                        w.put(k, f.getOrDefault("android_" + k, ""));
                    u.withdrawals.add(w);
                    return msg(false, "Withdraw request received");
                }
                default:
                    return null;
            }
        }
    }

    private static Integer intField(Map<String, String> f, String key) {
        try { return Integer.parseInt(f.getOrDefault(key, "").trim()); }
        catch (NumberFormatException e) { return null; }
    }

    private static String timeLeft(long ms) {
        long s = (ms + 999) / 1000, h = s / 3600, m = s / 60 % 60;
        return h > 0 ? String.format("%d:%02d:%02d", h, m, s % 60) : String.format("%02d:%02d", m, s % 60);
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> m = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static String msg(boolean error, String message) {
        return json("error", error, "message", message);
    }

    /** Builds a JSON object from key, value pairs (values: String, Number or Boolean). */
    private static String json(Object... kv) {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < kv.length; i += 2) {
            if (i > 0) sb.append(',');
            sb.append(quote((String) kv[i])).append(':');
            Object v = kv[i + 1];
            sb.append(v instanceof String ? quote((String) v) : String.valueOf(v));
        }
        return sb.append('}').toString();
    }

    private static String quote(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        }
        return sb.append('"').toString();
    }

    public static void main(String[] args) throws IOException {
        BackendServer b = new BackendServer();
        int port = b.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in running at http://127.0.0.1:" + port + "/");
    }
}
