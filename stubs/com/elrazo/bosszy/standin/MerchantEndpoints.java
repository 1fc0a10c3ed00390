/*
 * Part of the backend stand-in (see BackendStandIn): the endpoints of merchant onboarding. What the
 * steps read (account types, areas by position, MCC tree, banks, fee rates, terminal amounts, and
 * the card bins MineEndpoints' look-up answers from) comes from backend-data.json; each merchant
 * sent is kept under "merchants", each uploaded picture under "merchantUploads".
 */
package com.elrazo.bosszy.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

final class MerchantEndpoints {

    private MerchantEndpoints() {
    }

    static void register(BackendStandIn backend) {
        backend.on("dapp/getsupportaccounttype", call -> {
            JsonElement types = backend.data.getAsJsonObject("merchantAccountTypes").get(call.text("mercType"));
            if (types == null) {
                throw new BackendStandIn.Refusal("3001", "不支持的商户类型");
            }
            JsonObject reply = new JsonObject();
            reply.add("supportAccountType", types);
            return reply;
        });

        backend.on("dapp/getFaceRecognitionRoute", call -> {
            JsonObject route = new JsonObject();
            route.add("faceRouteKey", backend.data.get("merchantFaceRoute"));
            return BackendStandIn.sdata(route);
        });

        // The area whose centre lies nearest to "lat,lng", within about 50 km.
        backend.on("dapp/convertgpstohkrtcode", call -> {
            String[] position = call.text("gps").split(",");
            JsonObject nearest = null;
            double best = 0.5 * 0.5;
            try {
                double lat = Double.parseDouble(position[0]);
                double lng = Double.parseDouble(position[1]);
                for (JsonElement element : backend.data.getAsJsonArray("merchantAreas")) {
                    JsonObject area = element.getAsJsonObject();
                    double dLat = area.get("lat").getAsDouble() - lat;
                    double dLng = area.get("lng").getAsDouble() - lng;
                    if (dLat * dLat + dLng * dLng < best) {
                        best = dLat * dLat + dLng * dLng;
                        nearest = area;
                    }
                }
            } catch (RuntimeException e) {
                throw new BackendStandIn.Refusal("3002", "坐标格式错误");
            }
            if (nearest == null) {
                throw new BackendStandIn.Refusal("3003", "该位置不在服务区域内");
            }
            return BackendStandIn.sdata(HomeEndpoints.pick(nearest, "provinceNo", "provinceName", "cityNo", "cityName", "areaName", "areanNo", "detailAddress"));
        });

        // An ID number, phone, licence or name already onboarded is refused.
        backend.on("dapp/validatephone", call -> {
            String phone = call.text("phoneNum");
            backend.checkImageCode(call);
            if (!phone.matches("1\\d{10}")) {
                throw new BackendStandIn.Refusal("3004", "手机号格式错误");
            }
            unused(backend, "phone", phone, "该手机号已入网");
            backend.smsCodes.put(phone, backend.newCode("SMS code for " + phone));
            return new JsonObject();
        });
        backend.on("dapp/validateidcard", call -> {
            if (!call.text("personIdCard").matches("\\d{17}[0-9Xx]")) {
                throw new BackendStandIn.Refusal("3005", "身份证号格式错误");
            }
            unused(backend, "regMerIdCardNum", call.text("personIdCard"), "该身份证已入网");
            return new JsonObject();
        });
        backend.on("dapp/validatemerinfo", call -> {
            if (call.text("mercName").isEmpty() || call.text("busLicenseNo").isEmpty()) {
                throw new BackendStandIn.Refusal("3006", "请填写工商注册名称和营业执照号");
            }
            unused(backend, "busLicenseNo", call.text("busLicenseNo"), "该营业执照已入网");
            unused(backend, "mercName", call.text("mercName"), "该商户名称已入网");
            return new JsonObject();
        });

        // MCC tree: categories (personal merchants see those marked personal), then their MCCs.
        backend.on("mcc/findcustommcc", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement element : backend.data.getAsJsonArray("mccCategories")) {
                JsonObject category = element.getAsJsonObject();
                if (!"1".equals(call.text("isPersonnel")) || category.get("personal").getAsBoolean()) {
                    list.add(HomeEndpoints.pick(category, "customCode", "customName"));
                }
            }
            return BackendStandIn.sdata(list);
        });
        backend.on("mcc/findmccbycustomcode", call -> {
            for (JsonElement element : backend.data.getAsJsonArray("mccCategories")) {
                JsonObject category = element.getAsJsonObject();
                if (category.get("customCode").getAsString().equals(call.text("customCode"))) {
                    JsonArray list = new JsonArray();
                    for (JsonElement mcc : category.getAsJsonArray("mccs")) {
                        JsonObject item = mcc.getAsJsonObject().deepCopy();
                        item.add("customCode", category.get("customCode"));
                        list.add(item);
                    }
                    return BackendStandIn.sdata(list);
                }
            }
            throw new BackendStandIn.Refusal("3007", "经营类别不存在");
        });

        backend.on("bank/getbanklist", call -> BackendStandIn.sdata(backend.data.getAsJsonArray("banks")));
        // Debit cards settle (cardType "0"); T0 needs the holder's credit card as well.
        backend.on("dapp/validatebankcard", call -> {
            checkCard(backend, call, "借记卡");
            return new JsonObject();
        });
        backend.on("dapp/validatecreditcard", call -> {
            checkCard(backend, call, "贷记卡");
            return new JsonObject();
        });

        // Rates offered for the settlement way, product, profit type and merchant type asked for.
        backend.on("dapp/getfeerate", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement element : backend.data.getAsJsonArray("feeRates")) {
                JsonObject rate = element.getAsJsonObject();
                if (rate.get("settleWay").getAsString().equals(call.text("settleWay"))
                        && rate.get("source").getAsString().equals(call.text("source"))
                        && rate.get("mercTypes").getAsString().contains(call.text("mercType"))) {
                    list.add(rate);
                }
            }
            if (list.size() == 0) {
                throw new BackendStandIn.Refusal("3008", "暂无可用费率");
            }
            return BackendStandIn.sdata(list);
        });
        backend.on("dapp/term/gettermamtlimit", call -> {
            JsonObject reply = new JsonObject();
            reply.add("data", backend.data.get("termAmountLimits"));
            return reply;
        });

        backend.onRaw("dapp/upload/uploadpcture", exchange -> upload(backend, exchange));

        // The merchant with what the screens gathered, kept with the salesman who onboarded it.
        backend.on("dapp/merchant", call -> {
            for (String field : new String[]{"phone", "regMerIdCardName", "regMerIdCardNum", "regMerAreaCode", "rateCode", "bankaccNum", "idCardNumOnePicture", "idCardNumTwoPicture"}) {
                if (call.text(field).isEmpty()) {
                    throw new BackendStandIn.Refusal("3009", "商户信息不完整: " + field);
                }
            }
            unused(backend, "phone", call.text("phone"), "该手机号已入网");
            JsonObject merchant = call.body.deepCopy();
            merchant.addProperty("salesCode", call.salesCode);
            merchant.addProperty("mercNo", String.format("M%04d", merchants(backend).size() + 1));
            merchant.addProperty("merName", call.text("mercName").isEmpty() ? call.text("regMerIdCardName") : call.text("mercName"));
            merchant.addProperty("createTime", System.currentTimeMillis());
            merchants(backend).add(merchant);
            return new JsonObject();
        });
    }

    private static JsonArray merchants(BackendStandIn backend) {
        if (!backend.data.has("merchants")) {
            backend.data.add("merchants", new JsonArray());
        }
        return backend.data.getAsJsonArray("merchants");
    }

    private static void unused(BackendStandIn backend, String field, String value, String message) throws BackendStandIn.Refusal {
        for (JsonElement element : merchants(backend)) {
            JsonElement kept = element.getAsJsonObject().get(field);
            if (kept != null && kept.getAsString().equals(value)) {
                throw new BackendStandIn.Refusal("3010", message);
            }
        }
    }

    /** The card bin (as the card-bin look-up answers) with the longest prefix of the card number, if the number has its length. */
    private static JsonObject cardBin(BackendStandIn backend, String cardNo) throws BackendStandIn.Refusal {
        JsonObject found = null;
        for (JsonElement element : backend.data.getAsJsonArray("cardBins")) {
            JsonObject bin = element.getAsJsonObject();
            String prefix = bin.get("cardBin").getAsString();
            if (cardNo.startsWith(prefix) && cardNo.length() == bin.get("cardLen").getAsInt()
                    && (found == null || prefix.length() > found.get("cardBin").getAsString().length())) {
                found = bin;
            }
        }
        if (found == null) {
            throw new BackendStandIn.Refusal("3011", "未查询到该卡的发卡行信息");
        }
        return found;
    }

    private static void checkCard(BackendStandIn backend, BackendStandIn.Call call, String cardType) throws BackendStandIn.Refusal {
        if (!call.text("phoneNum").matches("1\\d{10}") || call.text("realName").isEmpty() || call.text("personIdCard").isEmpty()) {
            throw new BackendStandIn.Refusal("3012", "持卡人信息不完整");
        }
        if (!luhn(call.text("settleNum"))) {
            throw new BackendStandIn.Refusal("3013", "银行卡号错误");
        }
        if (!cardType.equals(cardBin(backend, call.text("settleNum")).get("cardType").getAsString())) {
            throw new BackendStandIn.Refusal("3014", "请使用" + cardType);
        }
    }

    private static boolean luhn(String number) {
        if (!number.matches("\\d{13,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /**
     * A multipart upload (a "filename" field and one "file" part): the picture is kept by its new
     * name, which the reply's returnValue carries; a request without a picture is refused.
     */
    private static void upload(BackendStandIn backend, HttpExchange exchange) throws IOException {
        Map<String, byte[]> parts = BackendStandIn.multipart(exchange);
        JsonObject reply = new JsonObject();
        long size = parts.containsKey("file") ? parts.get("file").length : 0;
        String name = new String(parts.getOrDefault("filename", new byte[0]), StandardCharsets.UTF_8);
        if (size == 0) {
            reply.addProperty("rspCode", "3015");
            reply.addProperty("rspMsg", "未收到图片");
        } else {
            String id = "pic/" + UUID.randomUUID() + ".jpg";
            JsonObject kept = new JsonObject();
            kept.addProperty("id", id);
            kept.addProperty("filename", name);
            kept.addProperty("size", size);
            kept.addProperty("salesCode", exchange.getRequestHeaders().getFirst("salesCode"));
            if (!backend.data.has("merchantUploads")) {
                backend.data.add("merchantUploads", new JsonArray());
            }
            backend.data.getAsJsonArray("merchantUploads").add(kept);
            reply.addProperty("rspCode", "0000");
            reply.addProperty("rspMsg", "上传成功");
            reply.addProperty("returnValue", id);
        }
        BackendStandIn.send(exchange, 200, reply);
    }
}
