/*
 * Part of the backend stand-in (see BackendStandIn): the endpoints of the login screens.
 */
package com.elrazo.bosszy.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class LoginEndpoints {

    private LoginEndpoints() {
    }

    static void register(BackendStandIn backend) {
        backend.on("dapp/user/login", call -> {
            JsonObject user = user(backend, call.text("loginName"));
            if (user == null || !user.get("password").getAsString().equals(call.text("loginPasswd"))) {
                throw new BackendStandIn.Refusal("1001", "用户名或密码错误");
            }
            JsonObject reply = new JsonObject();
            for (String field : new String[]{"salesCode", "level", "salesHeadPicture", "realName", "approve", "changeUser"}) {
                reply.add(field, user.get(field));
            }
            return reply;
        });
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
