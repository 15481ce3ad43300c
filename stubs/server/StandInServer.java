// Stands in for the app's server: https on loopback port 443 and the draw websocket on 8080 at
// /android/DXE. Every reply is computed from draws.csv and from what the app sent; /admin/draw starts a draw.
// Start (from the project root): java -Dstandin.keystore=target/standin.p12 -cp <classes>:<Java-WebSocket 1.3.9>:<gson>
// server.StandInServer   (optional: -Dstandin.storepass=changeit -Dstandin.draws=stubs/server/draws.csv)
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft;
import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.ServerHandshakeBuilder;
import org.java_websocket.server.WebSocketServer;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StandInServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final int LATEST_VERSION_CODE = 1;
    static final String LATEST_VERSION = "1.0";
    static final Map<String, String> installs = new ConcurrentHashMap<>(); // dev_id -> install_id
    static final Map<String, String> tokens = new ConcurrentHashMap<>(); // install_id -> push token
    static Draws draws;
    static Bets bets;
    static WebSocketServer ws;

    public static void main(String[] args) throws Exception {
        draws = new Draws(Path.of(System.getProperty("standin.draws", "stubs/server/draws.csv")));
        bets = new Bets(draws);
        InetAddress lo = InetAddress.getLoopbackAddress();
        HttpsServer https = HttpsServer.create(new InetSocketAddress(lo, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        https.createContext("/", StandInServer::serve);
        https.setExecutor(Executors.newCachedThreadPool());
        https.start();
        CountDownLatch up = new CountDownLatch(1);
        ws = new WebSocketServer(new InetSocketAddress(lo, 8080)) {
            @Override
            public ServerHandshakeBuilder onWebsocketHandshakeReceivedAsServer(WebSocket c, Draft d, ClientHandshake h) throws InvalidDataException {
                if (!h.getResourceDescriptor().split("\\?")[0].equals("/android/DXE")) throw new InvalidDataException(CloseFrame.POLICY_VALIDATION, "path");
                return super.onWebsocketHandshakeReceivedAsServer(c, d, h);
            }

            // pings are answered with pongs by the library; text frames (the bind) need no answer
            @Override public void onOpen(WebSocket c, ClientHandshake h) { }
            @Override public void onClose(WebSocket c, int code, String reason, boolean remote) { }
            @Override public void onMessage(WebSocket c, String text) { }
            @Override public void onStart() { up.countDown(); }

            @Override
            public void onError(WebSocket c, Exception e) {
                if (c != null) return; // a client's broken connection
                e.printStackTrace();
                System.exit(1);
            }
        };
        ws.setReuseAddr(true);
        ws.start();
        up.await();
        System.out.println("stand-in server ready");
    }

    static SSLContext tls() throws Exception {
        char[] pw = System.getProperty("standin.storepass", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance(new File(System.getProperty("standin.keystore", "target/standin.p12")), pw);
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext c = SSLContext.getInstance("TLS");
        c.init(kmf.getKeyManagers(), null, null);
        return c;
    }

    static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s != null) for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
        return m;
    }

    static void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), type = "application/json; charset=UTF-8", reply;
            Map<String, String> form = form(ex.getRequestURI().getRawQuery());
            form.putAll(form(new String(ex.getRequestBody().readAllBytes(), UTF_8)));
            if (path.equals("/live") || path.equals("/app")) {
                Map<String, Object> m = draws.result();
                type = "text/html; charset=UTF-8";
                reply = "<html><body><h3>" + m.get("draw_kei") + " " + m.get("draw_date") + " " + m.get("status") + "</h3><p>" + m.get("sort_result")
                        + "</p><p>app " + LATEST_VERSION + "</p></body></html>";
            } else {
                reply = GSON.toJson(api(path, form, ex.getRequestHeaders().getFirst("Accept-Language")));
            }
            byte[] out = reply.getBytes(UTF_8);
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        } finally {
            ex.close();
        }
    }

    /** Every reply: the envelope (status_code, status_msg, show_status_msg as strings) plus what the path computes. */
    static Map<String, Object> api(String path, Map<String, String> form, String lang) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("status_code", "0");
        r.put("status_msg", "");
        r.put("show_status_msg", "N");
        r.put("remark", "");
        r.put("req", "");
        r.put("last_connect_date", LocalDateTime.now(Draws.HK).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        try {
            JsonObject q;
            try {
                q = JsonParser.parseString(form.getOrDefault("json_form", "{}")).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Bets.Fail("json_form 格式不正確");
            }
            String action = Bets.s(q, "action"), owner = bets.owner(q, installs);
            switch (path) {
                case "/android/DXAE": return register(q, lang, r);
                case "/android/DXE": return drawData(r, false, owner);
                case "/android/HIS": r.put("lhc_history", draws.history(100)); return r;
                case "/android/FIX": r.put("lhc_fixture", draws.fixture(k -> bets.hasRecord(owner, k))); return r;
                case "/android/STAT_HK":
                    if (!action.equals("interval") && !action.equals("occurrence")) throw new Bets.Fail("不支援的統計：" + action);
                    r.putAll(action.equals("interval") ? draws.interval() : draws.occurrence());
                    return r;
                case "/android/INPUT_HK": return bets.handle(action, q, owner, r);
                case "/android/UPDATE": return update(q, r);
                case "/android/PUSH_SET":
                    String token = Bets.s(q, "token");
                    tokens.put(owner, token);
                    r.put("token", token);
                    r.put("is_expired", token.isEmpty() ? "Y" : "N");
                    return r;
                case "/android/ROLLPLAY": // no pop-up is queued
                    r.put("id", "");
                    r.put("json", "");
                    return r;
                case "/admin/draw": return admin(form, r);
                default: throw new Bets.Fail("找不到 " + path);
            }
        } catch (RuntimeException e) {
            if (!(e instanceof Bets.Fail)) e.printStackTrace();
            r.put("status_code", "1");
            r.put("status_msg", e instanceof Bets.Fail ? e.getMessage() : "伺服器錯誤");
            r.put("show_status_msg", "Y");
            return r;
        }
    }

    /** First run: an install id, the country code, and the draw data with the host lists in setting. */
    static Map<String, Object> register(JsonObject q, String lang, Map<String, Object> r) {
        String dev = Bets.s(q, "dev_id"), id = Bets.s(q, "install_id"), cc = Bets.s(q, "country_code");
        if (id.isEmpty()) id = installs.computeIfAbsent(dev.isEmpty() ? UUID.randomUUID().toString() : dev, k -> UUID.randomUUID().toString().replace("-", ""));
        if (!List.of("CN", "HK", "TW", "OTHER").contains(cc)) cc = "zh-CN".equals(lang) ? "CN" : "HK";
        drawData(r, true, id);
        r.put("install_id", id);
        r.put("country_code", cc);
        return r;
    }

    static Map<String, Object> drawData(Map<String, Object> r, boolean first, String owner) {
        Map<String, Object> res = draws.result();
        r.put("msg", res.get("status").equals("DRAWING") ? "第 " + res.get("draw_kei") + " 期攪珠進行中"
                : "下期攪珠：" + res.get("next_date") + " (" + res.get("next_date_week") + ") 第 " + res.get("next_kei") + " 期，估計頭獎基金 " + res.get("next_prize"));
        r.put("lhc_result", res);
        r.put("jin_duo_bao", draws.jinDuoBao());
        r.put("draw_number_interval", draws.numberInterval());
        r.put("setting", draws.setting());
        if (first) {
            r.put("lhc_history", draws.history(10));
            r.put("lhc_fixture", draws.fixture(k -> bets.hasRecord(owner, k)));
            r.put("is_published", "Y");
        }
        return r;
    }

    static Map<String, Object> update(JsonObject q, Map<String, Object> r) {
        int code;
        try {
            code = Integer.parseInt(Bets.s(q, "version_code"));
        } catch (NumberFormatException e) {
            code = 0;
        }
        boolean has = code < LATEST_VERSION_CODE;
        r.put("has_update", has ? "Y" : "N");
        r.put("title", has ? "有新版本 " + LATEST_VERSION : "已是最新版本");
        r.put("body", has ? "新版本 " + LATEST_VERSION + " 已推出，請更新。" : "目前版本 " + Bets.s(q, "app_version") + " 已是最新版本。");
        r.put("force_update", "N");
        r.put("market", "market://details?id=hk.braderix.m6.activity.lowvision");
        r.put("url", "https://" + Draws.HOST + "/app");
        return r;
    }

    /** /admin/draw?step_ms=1000[&hold_ms=..][&balls=n1,..,n7]: draws the coming draw and pushes its frames. */
    static Map<String, Object> admin(Map<String, String> form, Map<String, Object> r) {
        long step = Long.parseLong(form.getOrDefault("step_ms", "1000"));
        long hold = Long.parseLong(form.getOrDefault("hold_ms", "" + 5 * step));
        int[] balls = form.containsKey("balls") ? Bets.nums(form.get("balls")) : null;
        if (balls != null && balls.length != 7) throw new Bets.Fail("balls: 7 numbers");
        Draws.Draw d = draws.start(step, hold, balls, ws::broadcast);
        if (d == null) throw new Bets.Fail(draws.liveDraw != null ? "draw in progress" : "no coming draw");
        r.put("draw_kei", d.kei);
        r.put("draw_date", d.date.format(Draws.DMY));
        r.put("steps", "13");
        return r;
    }
}
