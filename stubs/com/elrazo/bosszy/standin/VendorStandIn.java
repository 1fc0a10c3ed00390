// Stand-in for the outside vendor services the app calls, which cannot be had here: the face-auth
// and OCR servers of com.welvirex.faceauth (face match, card and licence OCR, anti-hack check,
// licence download and update, telemetry) and the service of com.dranefen.threeelement (company
// three-element check, face vs ID number, business licence OCR). A small local HTTP server that
// answers each call from its request: it holds no registers, reference photos or recognition
// engine, so a check finds no record, a face match has no reference photo to compare with, an OCR
// recognises nothing (an ID card or bank card OCR reads the card a test shows it), and the
// licence service always refuses. The setting vendor.server
// (HttpUtil.serverOverride, the dranefen URL.HOST) points the clients at it.
// Run: java -cp <classes and gson> com.elrazo.bosszy.standin.VendorStandIn [port]   (default 8091)
package com.elrazo.bosszy.standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import com.welvirex.faceauth.utils.RSAUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VendorStandIn {

    private final HttpServer server;
    private final String finAppPublicKey;
    private final String xlAppPublicKey;
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private volatile JsonObject card;

    /**
     * The face-auth servers encrypt each reply to the app's public key (of the fin or the XL key
     * pair, by endpoint); without one the reply goes out plain and the app cannot read it.
     */
    public VendorStandIn(int port, String finAppPublicKey, String xlAppPublicKey) throws IOException {
        this.finAppPublicKey = finAppPublicKey;
        this.xlAppPublicKey = xlAppPublicKey;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * The requests served so far, each as "path body".
     */
    public List<String> requests() {
        return requests;
    }

    /**
     * The value for the vendor.server setting.
     */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * The card in front of the camera, as the OCR would read it (an ID card: IDCardInfo's fields;
     * a bank card: BankInfoBean's); with none, a card OCR recognises nothing. Only a test sets it.
     */
    public void showCard(JsonObject card) {
        this.card = card;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String reply;
        try {
            reply = path.startsWith("/threeelement/") ? threeElement(path, body) : faceAuth(path);
        } catch (Exception e) {
            reply = null;
        }
        System.out.println("vendor stand-in: " + path + " -> " + reply);
        requests.add(path + " " + body);
        byte[] out = reply == null ? new byte[0] : reply.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(reply == null ? 404 : 200, reply == null ? -1 : out.length);
        OutputStream stream = exchange.getResponseBody();
        stream.write(out);
        stream.close();
    }

    /**
     * com.dranefen.threeelement: plain JSON in and out; null for an endpoint it does not serve.
     */
    private String threeElement(String path, String body) {
        JsonObject request = new Gson().fromJson(body, JsonObject.class);
        JsonObject reply = new JsonObject();
        if (path.endsWith("/threeElement")) {
            JsonObject info = new JsonObject();
            info.addProperty("statcode", "1601");
            info.addProperty("state", "无该企业的登记记录：" + request.get("company_name").getAsString());
            reply.add("resultInfo", info);
        } else if (path.endsWith("/personCardComparsion")) {
            reply.addProperty("result", "01");
            reply.addProperty("result_detail", "无该证件号的留存照片，无法比对");
        } else if (path.endsWith("/businessLicense")) {
            if (!request.has("image") || request.get("image").getAsString().isEmpty()) {
                reply.addProperty("error_msg", "未收到营业执照照片");
                return reply.toString();
            }
            reply.addProperty("words_result_num", 0);
            reply.add("words_result", new JsonObject());
        } else {
            return null;
        }
        return reply.toString();
    }

    /**
     * com.welvirex.faceauth: the reply {rspCod, rspMsg} goes out as {"encrypt": ...}, encrypted to the
     * app's key the way the app's RSAUtils decrypts it.
     */
    private String faceAuth(String path) throws Exception {
        JsonObject reply = new JsonObject();
        String cardField = cardField(path);
        if (path.endsWith("/fromUrlHttps.do") || path.endsWith("/updateLicense.do")) {
            reply.addProperty("rspCod", "999999");
            reply.addProperty("rspMsg", "授权服务拒绝：无可下发的授权文件");
        } else if (path.endsWith("/ocrBuriedPoint.do")) {
            reply.addProperty("rspCod", "000000");
            reply.addProperty("rspMsg", "ok");
        } else if (path.endsWith("/hackFaceQuery.do") || path.endsWith("/picCompare.do") || path.endsWith("/simpleImg.do")) {
            reply.addProperty("rspCod", "100002");
            reply.addProperty("rspMsg", "无该证件号的留存照片，无法比对");
        } else if (cardField != null && card != null) {
            reply.addProperty("rspCod", "000000");
            reply.addProperty("rspMsg", "识别成功");
            reply.add(cardField, card);
        } else {
            reply.addProperty("rspCod", "100001");
            reply.addProperty("rspMsg", "未识别到内容");
        }
        boolean xl = path.startsWith("/fileop/") || path.contains("/internal/") || path.endsWith("/simpleImg.do");
        String key = xl ? xlAppPublicKey : finAppPublicKey;
        if (key == null) {
            return reply.toString();
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("encrypt", RSAUtils.encryptByPublicKey(reply.toString(), key));
        return envelope.toString();
    }

    /**
     * The field of a card OCR's reply that holds the card read, by endpoint: the internal ID card
     * OCR (XLCardAPI), the ID card and bank card parse services (IDCardDecryptAPI, BankDecryptAPI);
     * null for any other endpoint.
     */
    private static String cardField(String path) {
        if (path.endsWith("/idCardOcr.do")) return "info";
        if (path.endsWith("/parse/idCard_ocr.do")) return "idCardOcrContent";
        return path.endsWith("/parse/bank_ocr.do") ? "bankOcrContent" : null;
    }

    public static void main(String[] args) throws IOException {
        VendorStandIn server = new VendorStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 8091, null, null);
        System.out.println("vendor stand-in at " + server.url() + " (run the app with -Dvendor.server=" + server.url() + ")");
    }
}
