/* Stand-in for the app's own server (stubs/server): a small in-memory replacement that answers the client's
   contract (OAuth token, DataValue forms, the HttpResponse envelope, every ApiService endpoint, the card check). */
package com.bravivo.tuyida.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * HTTP, routing, the response envelope and the token endpoint. Every request is handled under one lock, so the
 * state kept by the Api classes needs no further synchronisation.
 */
public class ReplacementServer {

    /** NONE ignores the Authorization header; OPTIONAL and REQUIRED read it (a bad non-empty token gives 401). */
    enum Auth { NONE, OPTIONAL, REQUIRED }

    interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A failure reported in the envelope: state 0 with this message. */
    static class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    private static class Route {
        final Auth auth;
        final boolean raw;
        final Handler handler;

        Route(Auth auth, boolean raw, Handler handler) {
            this.auth = auth;
            this.raw = raw;
            this.handler = handler;
        }
    }

    private static final SerializerFeature[] FEATURES = {
            SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect};

    final Store store;
    private final HttpServer http;
    private final ExecutorService executor;
    private final Map<String, Route> routes = new HashMap<>();
    private volatile Consumer<String> log = System.out::println;

    public static ReplacementServer start(int port) {
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true");
        }
        try {
            return new ReplacementServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private ReplacementServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        store = new Store(this);
        new UserApi(this);
        new ContentApi(this);
        new VehicleApi(this);
        new FundApi(this);
        http.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "replacement-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public void setLog(Consumer<String> log) {
        this.log = log;
    }

    /** The last verification code "sent" to this phone, or null. */
    public String lastCode(String phone) {
        synchronized (store) {
            return store.lastCodes.get(phone);
        }
    }

    /** Makes every access token issued so far expired; refresh tokens stay valid. */
    public void expireTokens() {
        synchronized (store) {
            long now = System.currentTimeMillis();
            for (Store.Grant grant : store.accessTokens.values()) {
                grant.expires = Math.min(grant.expires, now - 1);
            }
        }
    }

    void log(String line) {
        log.accept(line);
    }

    /** An app endpoint under /api/, answered in the envelope. */
    void route(String path, Auth auth, Handler handler) {
        routes.put(("/api/" + path).toLowerCase(Locale.ROOT), new Route(auth, false, handler));
    }

    /** An endpoint whose answer is sent as it is, without the envelope. */
    void raw(String path, Handler handler) {
        routes.put(path.toLowerCase(Locale.ROOT), new Route(Auth.NONE, true, handler));
    }

    static JSONObject editResult(boolean ok, String message) {
        return editResult(ok, message, null);
    }

    static JSONObject editResult(boolean ok, String message, String value) {
        JSONObject result = new JSONObject(true);
        result.put("state", ok ? 1 : 0);
        result.put("success", ok);
        result.put("isSuccess", ok);
        result.put("message", message);
        result.put("value", value);
        return result;
    }

    static JSONObject envelope(boolean ok, String message, Object data) {
        JSONObject envelope = new JSONObject(true);
        envelope.put("state", ok ? 1 : 0);
        envelope.put("success", ok);
        envelope.put("isSuccess", ok);
        envelope.put("message", message);
        envelope.put("dataValue", data);
        return envelope;
    }

    static String toJson(Object value) {
        return JSON.toJSONString(value, FEATURES);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String key = path.toLowerCase(Locale.ROOT);
        try {
            if (key.startsWith("/files/")) {
                Store.FileEntry file;
                synchronized (store) {
                    file = store.files.get(path);
                }
                if (file == null) {
                    sendJson(exchange, 404, error("文件不存在"));
                } else {
                    send(exchange, 200, file.type, file.bytes());
                }
                return;
            }
            Req req = Req.parse(exchange);
            if (key.equals("/oauth/token")) {
                synchronized (store) {
                    token(exchange, req);
                }
                return;
            }
            Route route = routes.get(key);
            if (route == null) {
                sendJson(exchange, 404, error("未找到与请求 URI 匹配的 HTTP 资源"));
                return;
            }
            Object answer;
            synchronized (store) {
                if (route.auth != Auth.NONE) {
                    String token = bearer(exchange.getRequestHeaders().getFirst("Authorization"));
                    if (!token.isEmpty()) {
                        req.user = store.userForToken(token);
                        if (req.user == null) {
                            exchange.getResponseHeaders().set("WWW-Authenticate", "Bearer");
                            sendJson(exchange, 401, error("已拒绝为此请求授权。"));
                            return;
                        }
                    } else if (route.auth == Auth.REQUIRED) {
                        sendJson(exchange, 200, envelope(false, "请先登录", null));
                        return;
                    }
                }
                try {
                    Object data = route.handler.handle(req);
                    answer = route.raw ? data : envelope(true, "操作成功", data);
                } catch (Fail fail) {
                    answer = envelope(false, fail.getMessage(), null);
                }
            }
            sendJson(exchange, 200, answer);
        } catch (Fail fail) {
            sendJson(exchange, 200, envelope(false, fail.getMessage(), null));
        } catch (Exception e) {
            log("服务器错误 " + path + ": " + e);
            sendJson(exchange, 500, error("服务器内部错误"));
        } finally {
            exchange.close();
        }
    }

    /** POST /OAuth/Token: the login form (grant_type client_credentials) or grant_type refresh_token. */
    private void token(HttpExchange exchange, Req req) throws IOException {
        String grantType = req.form.get("grant_type");
        if ("refresh_token".equals(grantType)) {
            String refresh = req.form.get("refresh_token");
            Store.Grant grant = refresh == null ? null : store.refreshTokens.get(refresh);
            if (grant == null || grant.expires <= System.currentTimeMillis()) {
                sendJson(exchange, 400, oauthError("invalid_grant", "refresh_token 无效或已过期"));
                return;
            }
            sendJson(exchange, 200, store.issueToken(store.users.get(grant.uid), refresh));
        } else if ("client_credentials".equals(grantType)) {
            if (!"APP".equals(req.form.get("clientId"))) {
                sendJson(exchange, 400, oauthError("invalid_client", "客户端无效"));
            } else if (!"1".equals(req.form.get("LoginType"))) {
                sendJson(exchange, 400, oauthError("unsupported_grant_type", "不支持的登录方式"));
            } else {
                Store.User user = store.findAccount(req.form.get("LoginName"));
                if (user == null || !store.checkPassword(user, req.form.get("PassWord"))) {
                    sendJson(exchange, 400, oauthError("invalid_grant", "账号或密码错误"));
                } else {
                    sendJson(exchange, 200, store.issueToken(user, null));
                }
            }
        } else {
            sendJson(exchange, 400, oauthError("unsupported_grant_type", "不支持的授权类型"));
        }
    }

    private static String bearer(String header) {
        if (header == null) {
            return "";
        }
        header = header.trim();
        if (header.regionMatches(true, 0, "Bearer", 0, 6)) {
            return header.substring(6).trim();
        }
        return header;
    }

    private static JSONObject error(String message) {
        JSONObject error = new JSONObject(true);
        error.put("message", message);
        return error;
    }

    private static JSONObject oauthError(String error, String description) {
        JSONObject body = new JSONObject(true);
        body.put("error", error);
        body.put("error_description", description);
        return body;
    }

    private static void sendJson(HttpExchange exchange, int status, Object body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
