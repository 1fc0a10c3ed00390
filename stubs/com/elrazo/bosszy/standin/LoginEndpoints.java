/*
 * Part of the backend stand-in (see BackendStandIn): the endpoints of the login screens.
 */
package com.elrazo.bosszy.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class LoginEndpoints {

    private LoginEndpoints() {
    }

    static void register(BackendStandIn backend) {
        backend.on("dapp/user/login", call -> {
            JsonObject user = user(backend, call.text("loginName"));
            if (user == null || !user.get("password").getAsString().equals(call.text("loginPasswd"))) {
                throw new BackendStandIn.Refusal("1001", "用户名或密码错误");
            }
            return HomeEndpoints.pick(user, "salesCode", "level", "salesHeadPicture", "realName", "approve", "changeUser");
        });

        // Image codes: the answer is printed on the console; the image itself is a blank PNG.
        Map<String, String> imageCodes = backend.imageCodes;
        backend.on("imageVerificationCode/getUniqueCode", call -> {
            String id = UUID.randomUUID().toString();
            imageCodes.put(id, backend.newCode("image code " + id));
            JsonObject reply = new JsonObject();
            reply.addProperty("verificationCode", id);
            reply.addProperty("verificationUrl", "/" + IMAGE_PATH);
            return reply;
        });
        backend.onRaw(IMAGE_PATH, exchange -> BackendStandIn.send(exchange, 200, "image/png", BLANK_PNG));

        // SMS codes per phone number, and the numbers whose code was entered right.
        Map<String, String> smsCodes = backend.smsCodes;
        Set<String> verified = ConcurrentHashMap.newKeySet();
        BackendStandIn.Endpoint sendSms = call -> {
            backend.checkImageCode(call);
            String phone = call.text("phoneNum");
            boolean known = user(backend, phone) != null;
            // A reset goes to a known account; a new login phone must not belong to one yet.
            if (known != call.path.equals("dapp/user/sendcoderepass")) {
                throw new BackendStandIn.Refusal("2002", known ? "该手机号已注册" : "该手机号未注册");
            }
            smsCodes.put(phone, backend.newCode("SMS code for " + phone));
            return new JsonObject();
        };
        backend.on("dapp/user/sendcoderepass", sendSms);
        backend.on("dapp/user/sendcode", sendSms);
        backend.on("phone/validatecode", call -> {
            String phone = call.text("phoneNum");
            String code = smsCodes.get(phone);
            if (code == null || !code.equals(call.text("securityCode"))) {
                throw new BackendStandIn.Refusal("2003", "短信验证码错误");
            }
            smsCodes.remove(phone);
            verified.add(phone);
            return new JsonObject();
        });

        // Lost SMS: the account's owner, then their ID and bank card numbers. The app checks the ID
        // number itself (FillInfoActivity) and then resets the password of this account.
        backend.on("dapp/user/repasswordbycradnum", call -> {
            JsonObject user = known(backend, call.text("loginName"));
            verified.add(user.get("loginName").getAsString());
            JsonObject reply = new JsonObject();
            reply.add("loginUser", user.get("loginName"));
            reply.add("realName", user.get("realName"));
            reply.add("idcardNum", user.get("idcardNum"));
            return reply;
        });
        backend.on("dapp/user/checkchangeloginuser", call -> {
            JsonObject user = known(backend, call.text("loginPhone"));
            if (!user.get("idcardNum").getAsString().equals(call.text("idCard"))
                    || !user.get("bankCardNum").getAsString().equals(call.text("bankCardNum"))) {
                throw new BackendStandIn.Refusal("2004", "身份信息不一致");
            }
            return new JsonObject();
        });

        // The signed-in salesman's login phone becomes the new, verified one.
        backend.on("dapp/user/changeloginuser", call -> {
            String phone = call.text("loginName");
            if (!verified.remove(phone)) {
                throw new BackendStandIn.Refusal("2003", "请先验证新手机号");
            }
            bySalesCode(backend, call.salesCode).addProperty("loginName", phone);
            return new JsonObject();
        });

        // A new password: after an SMS check of the account's phone (loginUser), or with the old one.
        backend.on("dapp/user/repassword", call -> {
            JsonObject user;
            if (!call.text("loginUser").isEmpty()) {
                if (!verified.remove(call.text("loginUser"))) {
                    throw new BackendStandIn.Refusal("2003", "请先验证手机号");
                }
                user = known(backend, call.text("loginUser"));
            } else {
                user = bySalesCode(backend, call.salesCode);
                if (!user.get("password").getAsString().equals(call.text("oldPass"))) {
                    throw new BackendStandIn.Refusal("1001", "原密码错误");
                }
            }
            user.addProperty("password", call.text("newPass"));
            return new JsonObject();
        });
    }

    private static final String IMAGE_PATH = "imageVerificationCode/image";

    /** A 1x1 white PNG. */
    private static final byte[] BLANK_PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4//8/AAX+Av4N70a4AAAAAElFTkSuQmCC");

    private static JsonObject known(BackendStandIn backend, String loginName) throws BackendStandIn.Refusal {
        JsonObject user = user(backend, loginName);
        if (user == null) {
            throw new BackendStandIn.Refusal("1002", "账号不存在");
        }
        return user;
    }

    private static JsonObject bySalesCode(BackendStandIn backend, String salesCode) throws BackendStandIn.Refusal {
        JsonObject user = MineEndpoints.byCode(backend, salesCode);
        if (user == null) {
            throw new BackendStandIn.Refusal("1003", "请先登录");
        }
        return user;
    }

    /** The user whose login name (phone) is given, or null. */
    static JsonObject user(BackendStandIn backend, String loginName) {
        for (JsonElement element : backend.data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("loginName").getAsString().equals(loginName)) {
                return user;
            }
        }
        return null;
    }
}
