/*
 * Backend stand-in. The app's real PHP backend can't be had here, so this small
 * server plays it on 127.0.0.1 for runs and tests, keeping users in memory by
 * android_id. Settings are system properties (backend.videoLimit, ...).
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class BackendServer {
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
    private final long waitMillis = Integer.getInteger("backend.waitSeconds", 3600) * 1000L;
    private HttpServer server;

    public User user(String androidId) {
        return users.computeIfAbsent(androidId, k -> new User());
    }

    // binds 127.0.0.1 on the port, 0 for a free one, and gives the port bound
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) form.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        try {
            body = reply(path.substring(path.lastIndexOf('/') + 1), form).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException | RuntimeException e) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.getResponseHeaders().set("Cache-Control", "no-cache");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private JSONObject reply(String name, Map<String, String> form) throws JSONException {
        if (name.equals("admin_get_url.php")) return message(false, notice);
        User u = user(form.get("android_id"));
        long now = System.currentTimeMillis();
        synchronized (u) {
            switch (name) {
                case "user_get_url.php":
                    return new JSONObject().put("android_point", u.points).put("android_balance", u.points / 1000.0)
                            .put("android_video_imp", u.videoCount).put("android_admin_video_imp", videoLimit)
                            .put("android_video_amount", videoAmount).put("android_bonus_amount", bonusAmount)
                            .put("android_spin_imp", u.spinCount).put("android_admin_spin_imp", spinLimit)
                            .put("android_math_imp", u.mathCount).put("android_admin_math_imp", mathLimit)
                            .put("android_math_amount", mathAmount);
                case "bonus_point.php":
                    u.points += Integer.parseInt(form.get("android_amount"));
                    return message(false, "Bonus added");
                case "user_video_imp_count_add.php":
                    if (u.videoCount >= videoLimit) return message(true, "Video limit reached");
                    u.videoCount++;
                    u.points += videoAmount;
                    return message(false, "Video reward added");
                case "user_spin_imp_count_add.php":
                    if (u.spinCount >= spinLimit) return message(true, "Spin limit reached");
                    u.spinCount++;
                    u.points += Integer.parseInt(form.get("android_amount"));
                    return message(false, "Spin reward added");
                case "user_math_imp_count_add.php":
                    if (u.mathCount >= mathLimit) return message(true, "Math limit reached");
                    u.points += Integer.parseInt(form.get("android_amount"));
                    if (++u.mathCount == mathLimit) u.mathWaitEnd = now + waitMillis;
                    return message(false, "Math reward added");
                case "watch_start.php":
                    if (u.videoCount < videoLimit || u.videoWaitEnd > now) return message(true, "Cannot start wait");
                    u.videoWaitEnd = now + waitMillis;
                    return message(false, "Wait started");
                case "watch_end.php":
                    if (u.videoWaitEnd > now) return message(false, timeLeft(u.videoWaitEnd - now));
                    if (u.videoWaitEnd != 0) u.videoCount = 0;
                    u.videoWaitEnd = 0;
                    return message(true, "No wait running");
                case "math_end.php":
                    if (u.mathWaitEnd > now) return message(false, timeLeft(u.mathWaitEnd - now));
                    if (u.mathWaitEnd != 0) u.mathCount = 0;
                    u.mathWaitEnd = 0;
                    return message(true, "No wait running");
                case "withdraw_insert.php":
                    long cost = Math.round(Double.parseDouble(form.get("android_amount")) * 1000);
                    if (cost <= 0 || cost > u.points) return message(true, "Insufficient balance");
                    u.points -= cost;
                    u.withdrawals.add(form);
                    return message(false, "Withdraw request received");
                default:
                    throw new IllegalArgumentException(name);
            }
        }
    }

    private static JSONObject message(boolean error, String message) throws JSONException {
        return new JSONObject().put("error", error).put("message", message);
    }

    private static String timeLeft(long millis) {
        long seconds = (millis + 999) / 1000;
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
