/*
 * Stand-in for the app's own backend, which can't be had here. A small HTTP server on this machine
 * that speaks the app's protocol: POST transKey hands out a transport key, wrapped the way
 * AuthUseCase unwraps it; every other request body is {data, sign_record}, decrypted with that key
 * and refused when its sign is wrong; every reply is an HttpResult {rspCode, rspMsg, data, sign}
 * with data encrypted and signed as ResultChecker expects. Each endpoint answers from its request
 * and the data kept in memory, seeded at start from backend-data.json beside this file.
 */
package com.elrazo.bosszy.standin;

import com.elrazo.bosszy.presentation.utils.AesCipher;
import com.elrazo.bosszy.presentation.utils.HexUtils;
import com.elrazo.bosszy.presentation.utils.SignUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BackendStandIn {

    /** The key AuthUseCase unwraps the transport key with. */
    private static final String TRANSPORT_WRAP_KEY = "REPLACE_WITH_24_CHAR_KEY";
    private static final String SUCCESS = "0000";

    /** One endpoint: takes the decrypted request, returns the reply's payload. */
    public interface Endpoint {
        JsonObject handle(Call call) throws Refusal;
    }

    /** Answers with another code than success and the given message. */
    public static final class Refusal extends Exception {
        final String code;

        public Refusal(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A decrypted request with the headers the app sends. */
    public static final class Call {
        public final String path;
        public final JsonObject body;
        public final String salesCode;

        Call(String path, JsonObject body, String salesCode) {
            this.path = path;
            this.body = body;
            this.salesCode = salesCode;
        }

        public String text(String name) {
            JsonElement value = body.get(name);
            return value == null || value.isJsonNull() ? "" : value.getAsString();
        }
    }

    /** Endpoints answered without the {data, sign_record} envelope (images, uploads): raw reply. */
    public interface RawEndpoint {
        void handle(HttpExchange exchange) throws IOException;
    }

    /** What the backend holds; reloaded from the data file by reset(). */
    public JsonObject data;
    private final HttpServer server;
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    private final Map<String, RawEndpoint> rawEndpoints = new ConcurrentHashMap<>();
    /** Image codes by their id, and SMS codes by phone number: sent by one area's endpoints, checked by another's. */
    final Map<String, String> imageCodes = new ConcurrentHashMap<>();
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Transport key per device (the devId header). */
    private final Map<String, String> keys = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    private BackendStandIn(int port) throws IOException {
        data = load();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
    }

    /** Starts on the given port (0: a free one), seeded from the data file. */
    public static BackendStandIn start(int port) throws IOException {
        BackendStandIn backend = new BackendStandIn(port);
        LoginEndpoints.register(backend);
        HomeEndpoints.register(backend);
        TeamEndpoints.register(backend);
        MineEndpoints.register(backend);
        MerchantEndpoints.register(backend);
        backend.server.start();
        return backend;
    }

    /** Back to the data file's state: what earlier calls changed, and the keys handed out, are forgotten. */
    public void reset() throws IOException {
        data = load();
        keys.clear();
    }

    private static JsonObject load() throws IOException {
        File file = new File(System.getProperty("standin.data", "stubs/com/elrazo/bosszy/standin/backend-data.json"));
        return new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    public void onRaw(String path, RawEndpoint endpoint) {
        rawEndpoints.put(path, endpoint);
    }

    /** A code for SMS or image checks: kept by the caller, and printed for the person at the console. */
    public String newCode(String what) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        System.out.println("[backend] " + what + ": " + code);
        lastCode = code;
        return code;
    }

    /** The code last printed, as the person at the console (or a test) reads it. */
    public volatile String lastCode;

    /** Uses up the image code the call names (verificationCode); refused unless codeResult is its answer. */
    void checkImageCode(Call call) throws Refusal {
        String answer = imageCodes.remove(call.text("verificationCode"));
        if (answer == null || !answer.equals(call.text("codeResult"))) {
            throw new Refusal("2001", "图片验证码错误");
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        try {
            RawEndpoint raw = rawEndpoints.get(path);
            if (raw != null) {
                raw.handle(exchange);
                return;
            }
            String devId = exchange.getRequestHeaders().getFirst("devId");
            if (path.equals("transKey")) {
                String key = HexUtils.bytesToHex(bytes(8));
                keys.put(String.valueOf(devId), key);
                JsonObject keyData = new JsonObject();
                keyData.addProperty("key", HexUtils.bytesToHex(AesCipher.encrypt(key.getBytes(StandardCharsets.UTF_8), TRANSPORT_WRAP_KEY)));
                JsonObject reply = envelope(SUCCESS, "成功");
                reply.add("data", keyData);
                send(exchange, 200, reply);
                return;
            }
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null) {
                send(exchange, 404, envelope("9404", "no such endpoint: " + path));
                return;
            }
            String key = keys.get(String.valueOf(devId));
            if (key == null) {
                send(exchange, 200, envelope("9001", "请先获取密钥"));
                return;
            }
            String text = read(exchange.getRequestBody());
            JsonObject request;
            // A request without a body (the image code) carries nothing to decrypt or check.
            if (text.isEmpty()) {
                request = new JsonObject();
            } else try {
                JsonObject body = new JsonParser().parse(text).getAsJsonObject();
                String cipher = body.get("data").getAsString();
                request = new JsonParser().parse(SignUtils.decrypt(cipher, key)).getAsJsonObject();
                if (!SignUtils.sign(request, key).equals(body.get("sign_record").getAsString())) {
                    throw new IllegalArgumentException("sign");
                }
            } catch (RuntimeException e) {
                send(exchange, 200, envelope("9002", "请求验签失败"));
                return;
            }
            JsonObject payload;
            String code = SUCCESS;
            String message = "成功";
            try {
                payload = endpoint.handle(new Call(path, request, exchange.getRequestHeaders().getFirst("salesCode")));
            } catch (Refusal refusal) {
                payload = new JsonObject();
                code = refusal.code;
                message = refusal.getMessage();
            }
            payload.addProperty("rspCode", code);
            payload.addProperty("rspMsg", message);
            JsonObject reply = envelope(code, message);
            reply.addProperty("data", SignUtils.encrypt(payload, key));
            reply.addProperty("sign", SignUtils.sign(payload, key));
            send(exchange, 200, reply);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, envelope("9500", String.valueOf(e)));
        }
    }

    /** A reply whose payload is the list or object under "sdata". */
    static JsonObject sdata(JsonElement value) {
        JsonObject reply = new JsonObject();
        reply.add("sdata", value);
        return reply;
    }

    /** The parts of a multipart/form-data body by their field name. */
    static Map<String, byte[]> multipart(HttpExchange exchange) throws IOException {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
        // ISO-8859-1 maps each byte to one char and back, so the binary parts survive the split.
        String body = new String(readBytes(exchange.getRequestBody()), StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new java.util.HashMap<>();
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (split < 0 || name < 0 || name > split) {
                continue;
            }
            String field = part.substring(name + 6, part.indexOf('"', name + 6));
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            parts.put(field, content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    private static JsonObject envelope(String code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("rspCode", code);
        reply.addProperty("rspMsg", message);
        return reply;
    }

    private byte[] bytes(int count) {
        byte[] bytes = new byte[count];
        random.nextBytes(bytes);
        return bytes;
    }

    static String read(InputStream in) throws IOException {
        return new String(readBytes(in), StandardCharsets.UTF_8);
    }

    static byte[] readBytes(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void send(HttpExchange exchange, int status, JsonObject reply) throws IOException {
        send(exchange, status, "application/json;charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the stand-in alone: `java ... BackendStandIn [port]`. */
    public static void main(String[] args) throws IOException {
        BackendStandIn backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("[backend] listening on " + backend.url());
    }
}
