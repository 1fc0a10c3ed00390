/*
 * Part of the backend stand-in (see BackendStandIn): the endpoints of the Mine and Service screens
 * (balance, avatar, pay password, salesman auth, settlement card, feedback, help, sign-in). Their data
 * sit under the top-level keys accounts, settlements, cardBins, helpProblems, signRecords and
 * feedback of backend-data.json.
 */
package com.elrazo.bosszy.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class MineEndpoints {

    private static final String AVATAR = "dapp/salesmenPicture/picture";

    private MineEndpoints() {
    }

    static void register(BackendStandIn backend) {
        backend.on("dapp/salesmensettle/getuserbalance", call -> {
            JsonObject account = account(backend, call);
            JsonObject reply = new JsonObject();
            reply.add("accountAmt", account.get("accountAmt"));
            reply.addProperty("payCodeSta", account.get("payCode").getAsString().isEmpty() ? "0" : "1");
            return reply;
        });
        backend.onRaw("dapp/salesmenPicture/addSalesmenPicture", exchange -> uploadAvatar(backend, exchange));
        backend.onRaw(AVATAR, exchange -> {
            JsonObject account = backend.data.getAsJsonObject("accounts").getAsJsonObject(query(exchange, "salesCode"));
            JsonElement picture = account == null ? null : account.get("picture");
            if (picture == null) {
                BackendStandIn.send(exchange, 404, "text/plain", new byte[0]);
            } else {
                BackendStandIn.send(exchange, 200, "image/jpeg", Base64.getDecoder().decode(picture.getAsString()));
            }
        });
        backend.on("dapp/salesmenpaycode/idcardvalid", call -> {
            if (!user(backend, call).get("idcardNum").getAsString().equalsIgnoreCase(call.text("idCard"))) {
                throw new BackendStandIn.Refusal("1002", "身份证号与实名信息不符");
            }
            return new JsonObject();
        });
        backend.on("dapp/salesmenpaycode/setpaycode", call -> {
            account(backend, call).addProperty("payCode", call.text("payCode"));
            return new JsonObject();
        });
        backend.on("dapp/salesmenpaycode/updatepaycode", call -> {
            JsonObject account = account(backend, call);
            if (!account.get("payCode").getAsString().equals(call.text("payCode"))) {
                throw new BackendStandIn.Refusal("1003", "原支付密码错误");
            }
            account.addProperty("payCode", call.text("newPayPwd"));
            return new JsonObject();
        });
        backend.on("cardbin/getcardbin", call -> {
            String cardNo = call.text("bankNum");
            for (JsonElement bin : backend.data.getAsJsonArray("cardBins")) {
                if (cardNo.startsWith(bin.getAsJsonObject().get("cardBin").getAsString())) {
                    return BackendStandIn.sdata(bin);
                }
            }
            throw new BackendStandIn.Refusal("1004", "未查到该卡的发卡行");
        });
        backend.on("dapp/salesmeninfo/savefourelements", call -> {
            JsonObject user = user(backend, call);
            user.addProperty("idcardNum", call.text("idcardNum"));
            user.addProperty("bankCardNum", call.text("bankCardNum"));
            user.addProperty("approve", true);
            settle(backend, call, user);
            JsonObject reply = new JsonObject();
            reply.add("salesCode", user.get("salesCode"));
            reply.addProperty("level", user.get("level").getAsString());
            reply.addProperty("approve", "true");
            return reply;
        });
        backend.on("dapp/salesmensettle/salesmensettleinfo", call -> {
            JsonObject settlement = backend.data.getAsJsonObject("settlements").getAsJsonObject(user(backend, call).get("salesCode").getAsString());
            if (settlement == null) {
                throw new BackendStandIn.Refusal("1005", "尚未实名认证");
            }
            JsonArray list = new JsonArray();
            list.add(settlement);
            JsonObject reply = new JsonObject();
            reply.add("list", list);
            return reply;
        });
        backend.on("dapp/salesmeninfo/updatesalesmensettle", call -> {
            JsonObject user = user(backend, call);
            if (!user.get("idcardNum").getAsString().equalsIgnoreCase(call.text("idcardNum"))) {
                throw new BackendStandIn.Refusal("1002", "身份证号与实名信息不符");
            }
            user.addProperty("bankCardNum", call.text("bankCardNum"));
            settle(backend, call, user);
            return new JsonObject();
        });
        backend.on("feedbackl/feedback", call -> {
            if (call.text("title").isEmpty() || call.text("feedbackContent").isEmpty()) {
                throw new BackendStandIn.Refusal("1006", "标题和内容不能为空");
            }
            JsonObject feedback = call.body.deepCopy();
            feedback.addProperty("salesCode", call.salesCode);
            backend.data.getAsJsonArray("feedback").add(feedback);
            return new JsonObject();
        });
        backend.on("help/hotproblemlist", call -> problems(backend, null, ""));
        backend.on("help/problemlist", call -> problems(backend, call.text("problemType"), call.text("problemContent")));
        backend.on("help/problemtypelist", call -> {
            List<String> types = new ArrayList<>();
            JsonArray mdata = new JsonArray();
            for (JsonElement problem : backend.data.getAsJsonArray("helpProblems")) {
                String type = problem.getAsJsonObject().get("type").getAsString();
                if (!types.contains(type)) {
                    types.add(type);
                    JsonObject item = new JsonObject();
                    item.addProperty("type", type);
                    mdata.add(item);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("mdata", mdata);
            return reply;
        });
        backend.on("salesmen/signed/salesmensave", call -> {
            if (call.text("address").isEmpty() || call.text("location").isEmpty()) {
                throw new BackendStandIn.Refusal("1007", "未获取到位置");
            }
            JsonObject record = new JsonObject();
            record.addProperty("salesCode", user(backend, call).get("salesCode").getAsString());
            record.addProperty("address", call.text("address"));
            record.addProperty("location", call.text("location"));
            record.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            backend.data.getAsJsonArray("signRecords").add(record);
            return new JsonObject();
        });
        backend.on("salesmen/signed/noticelist", call -> {
            String salesCode = call.text("salesmenCode");
            return page(call, record -> record.get("salesCode").getAsString().equals(salesCode), backend);
        });
        backend.on("salesmen/signed/findsalesmenlist", call -> {
            int level = user(backend, call).get("level").getAsInt();
            JsonObject reply = page(call, record -> {
                JsonObject signer = byCode(backend, record.get("salesCode").getAsString());
                return signer != null && signer.get("level").getAsInt() > level;
            }, backend);
            for (JsonElement record : reply.getAsJsonArray("sdata")) {
                JsonObject row = record.getAsJsonObject();
                row.add("realName", byCode(backend, row.get("salesCode").getAsString()).get("realName"));
            }
            return reply;
        });
    }

    /** The logged-in user, by the salesCode header. */
    private static JsonObject user(BackendStandIn backend, BackendStandIn.Call call) throws BackendStandIn.Refusal {
        JsonObject user = byCode(backend, call.salesCode);
        if (user == null) {
            throw new BackendStandIn.Refusal("9003", "请重新登录");
        }
        return user;
    }

    static JsonObject byCode(BackendStandIn backend, String salesCode) {
        for (JsonElement element : backend.data.getAsJsonArray("users")) {
            if (element.getAsJsonObject().get("salesCode").getAsString().equals(salesCode)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user's account (balance in cents, pay code), made empty on first use. */
    private static JsonObject account(BackendStandIn backend, BackendStandIn.Call call) throws BackendStandIn.Refusal {
        String salesCode = user(backend, call).get("salesCode").getAsString();
        JsonObject accounts = backend.data.getAsJsonObject("accounts");
        if (!accounts.has(salesCode)) {
            JsonObject account = new JsonObject();
            account.addProperty("accountAmt", "0");
            account.addProperty("payCode", "");
            accounts.add(salesCode, account);
        }
        return accounts.getAsJsonObject(salesCode);
    }

    /** Keeps the settlement card the request names; province and city names come from the district data. */
    private static void settle(BackendStandIn backend, BackendStandIn.Call call, JsonObject user) {
        JsonObject settlement = new JsonObject();
        settlement.addProperty("userName", call.text("userName"));
        settlement.addProperty("idcardNum", call.text("idcardNum"));
        settlement.addProperty("phoneNum", call.text("phoneNum"));
        settlement.addProperty("bankName", call.text("bankName"));
        settlement.addProperty("bankNum", call.text("bankNum"));
        settlement.addProperty("bankCardNum", call.text("bankCardNum"));
        settlement.addProperty("provCode", call.text("provCode"));
        settlement.addProperty("cityCode", call.text("cityCode"));
        settlement.addProperty("provName", areaName(backend, call.text("provCode")));
        settlement.addProperty("cityName", areaName(backend, call.text("cityCode")));
        backend.data.getAsJsonObject("settlements").add(user.get("salesCode").getAsString(), settlement);
    }

    /** The name of the province or city with this code in the district data (areas), or the code. */
    private static String areaName(BackendStandIn backend, String code) {
        for (JsonElement province : backend.data.getAsJsonArray("areas")) {
            if (code.equals(province.getAsJsonObject().get("provinceNo").getAsString())) {
                return province.getAsJsonObject().get("provinceName").getAsString();
            }
            for (JsonElement city : province.getAsJsonObject().getAsJsonArray("cities")) {
                if (code.equals(city.getAsJsonObject().get("cityNo").getAsString())) {
                    return city.getAsJsonObject().get("cityName").getAsString();
                }
            }
        }
        return code;
    }

    /** Hot problems (no type), or the problems of a type whose title or answer holds the key. */
    private static JsonObject problems(BackendStandIn backend, String type, String key) {
        JsonArray pdata = new JsonArray();
        for (JsonElement element : backend.data.getAsJsonArray("helpProblems")) {
            JsonObject problem = element.getAsJsonObject();
            boolean wanted = type == null ? problem.get("hot").getAsBoolean() : type.equals(problem.get("type").getAsString());
            if (wanted && (problem.get("title").getAsString().contains(key) || problem.get("problemContent").getAsString().contains(key))) {
                JsonObject row = problem.deepCopy();
                row.addProperty("isVisible", "false");
                pdata.add(row);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("pdata", pdata);
        return reply;
    }

    private interface RecordFilter {
        boolean test(JsonObject record);
    }

    /** One page (pageNum from 1, pageSize rows) of the sign records that pass, newest first. */
    private static JsonObject page(BackendStandIn.Call call, RecordFilter filter, BackendStandIn backend) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement element : backend.data.getAsJsonArray("signRecords")) {
            if (filter.test(element.getAsJsonObject())) {
                records.add(0, element.getAsJsonObject().deepCopy()); // newest first among equal times
            }
        }
        records.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
        int size = call.text("pageSize").isEmpty() ? 10 : Integer.parseInt(call.text("pageSize"));
        int from = (Integer.parseInt(call.text("pageNum")) - 1) * size;
        JsonArray sdata = new JsonArray();
        for (int i = from; i < Math.min(from + size, records.size()); i++) {
            sdata.add(records.get(i));
        }
        return BackendStandIn.sdata(sdata);
    }

    /** The multipart avatar upload: keeps the picture for the user and answers with its address. */
    private static void uploadAvatar(BackendStandIn backend, HttpExchange exchange) throws IOException {
        Map<String, byte[]> parts = BackendStandIn.multipart(exchange);
        JsonObject reply = new JsonObject();
        String salesCode = exchange.getRequestHeaders().getFirst("salesCode");
        JsonObject user = byCode(backend, salesCode);
        if (user == null || parts.get("file") == null || parts.get("file").length == 0) {
            reply.addProperty("rspCode", "0");
            reply.addProperty("rspMsg", user == null ? "请重新登录" : "未收到图片");
        } else {
            JsonObject accounts = backend.data.getAsJsonObject("accounts");
            if (!accounts.has(salesCode)) {
                accounts.add(salesCode, new JsonObject());
            }
            accounts.getAsJsonObject(salesCode).addProperty("picture", Base64.getEncoder().encodeToString(parts.get("file")));
            String url = backend.url() + "/" + AVATAR + "?salesCode=" + salesCode + "&v=" + System.nanoTime();
            user.addProperty("salesHeadPicture", url);
            reply.addProperty("rspCode", "1");
            reply.addProperty("rspMsg", "上传成功");
            reply.addProperty("salesHeadPicture", url);
        }
        BackendStandIn.send(exchange, 200, reply);
    }

    private static String query(HttpExchange exchange, String name) {
        for (String pair : String.valueOf(exchange.getRequestURI().getQuery()).split("&")) {
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        return "";
    }
}
