/*
 * Part of the backend stand-in (see BackendStandIn): the endpoints of the team and salesman screens
 * and of the terminal transfer. Their data sit under the top-level keys companies, teams, salesmen
 * (userSta 0: known by phone, not yet registered with a name) and terminals (each issued to an
 * owner and, once transferred, held by a salesman) of backend-data.json; a salesman's sign-ins are
 * read from signRecords.
 */
package com.elrazo.bosszy.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static com.elrazo.bosszy.standin.HomeEndpoints.company;
import static com.elrazo.bosszy.standin.HomeEndpoints.me;
import static com.elrazo.bosszy.standin.HomeEndpoints.objects;
import static com.elrazo.bosszy.standin.HomeEndpoints.page;
import static com.elrazo.bosszy.standin.HomeEndpoints.salesman;
import static com.elrazo.bosszy.standin.HomeEndpoints.text;

final class TeamEndpoints {

    private TeamEndpoints() {
    }

    static void register(BackendStandIn backend) {
        // The teams of the company the caller heads, with its totals; groupName filters the teams.
        backend.on("dapp/salesmenrelate/getgroupinfobyloginuser", call -> {
            JsonObject me = me(backend, call);
            if (!text(company(backend, text(me, "company")), "head").equals(text(me, "salesCode"))) {
                throw new BackendStandIn.Refusal("5001", "只有直营公司可以查看团队");
            }
            int users = 0;
            int yesterdayUsers = 0;
            for (JsonObject salesman : colleagues(backend, me)) {
                users++;
                yesterdayUsers += text(salesman, "activeDate").equals(LocalDate.now().minusDays(1).toString()) ? 1 : 0;
            }
            List<JsonObject> teams = new ArrayList<>();
            for (JsonObject team : objects(backend, "teams")) {
                if (text(team, "company").equals(text(me, "company"))) {
                    teams.add(team);
                }
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject team : teams) {
                if (text(team, "groupName").contains(call.text("groupName"))) {
                    found.add(team);
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject team : page(found, call.text("pageNum"), call.text("pageSize"))) {
                JsonObject row = new JsonObject();
                row.addProperty("groupHeaderCode", text(team, "groupHeaderCode"));
                row.addProperty("groupName", text(team, "groupName"));
                row.addProperty("total", String.valueOf(members(backend, text(team, "groupHeaderCode")).size() + 1));
                list.add(row);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("allUsers", String.valueOf(users));
            reply.addProperty("groupNum", String.valueOf(teams.size()));
            reply.addProperty("yesterdayUsers", String.valueOf(yesterdayUsers));
            reply.add("list", list);
            return reply;
        });

        // A team: its leader, and its members whose name holds salesName.
        backend.on("dapp/salesmenrelate/getgroupuserlistbyloginuser", call -> {
            JsonObject team = null;
            for (JsonObject candidate : objects(backend, "teams")) {
                team = text(candidate, "groupHeaderCode").equals(call.text("groupHeader")) ? candidate : team;
            }
            if (team == null) {
                throw new BackendStandIn.Refusal("5002", "团队不存在");
            }
            JsonObject leader = salesman(backend, call.text("groupHeader"));
            List<JsonObject> members = members(backend, call.text("groupHeader"));
            JsonObject map = new JsonObject();
            map.addProperty("realName", text(leader, "realName"));
            map.addProperty("salesHeadPicture", "");
            map.addProperty("groupName", text(team, "groupName"));
            map.addProperty("total", String.valueOf(members.size() + 1));
            map.addProperty("loginUser", text(leader, "phoneNum"));
            JsonObject reply = new JsonObject();
            reply.add("map", map);
            reply.add("users", rows(byName(members, call.text("salesName"), call), "userName", "phoneNum", "salesCode", "salesHeadPicture"));
            return reply;
        });

        // A salesman: who leads him and in which team, his sign-ins (newest first) and the salesmen
        // he invited (whose name holds realName), one page of each.
        backend.on("dapp/salesmenrelate/getusersig", call -> {
            JsonObject salesman = salesman(backend, call.text("salesManCode"));
            if (salesman == null) {
                throw new BackendStandIn.Refusal("5003", "业务员不存在");
            }
            String team = text(salesman, "team");
            JsonObject leader = salesman(backend, team.isEmpty() ? text(company(backend, text(salesman, "company")), "head") : team);
            JsonObject map = new JsonObject();
            map.addProperty("herderName", text(leader, "realName"));
            map.addProperty("salesName", text(salesman, "realName"));
            map.addProperty("groupName", team.isEmpty() ? "" : teamName(backend, team));
            map.addProperty("activeDate", text(salesman, "activeDate"));
            map.addProperty("salesHeadPicture", "");
            List<JsonObject> signs = new ArrayList<>();
            for (JsonObject record : objects(backend, "signRecords")) {
                if (text(record, "salesCode").equals(text(salesman, "salesCode"))) {
                    signs.add(record);
                }
            }
            signs.sort((a, b) -> text(b, "createTime").compareTo(text(a, "createTime")));
            JsonArray listSign = new JsonArray();
            for (JsonObject record : page(signs, call.text("pageNum"), call.text("pageSize"))) {
                listSign.add(HomeEndpoints.pick(record, "address", "createTime"));
            }
            List<JsonObject> invited = new ArrayList<>();
            for (JsonObject other : objects(backend, "salesmen")) {
                if (text(other, "invitedBy").equals(text(salesman, "salesCode"))) {
                    invited.add(other);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("map", map);
            reply.add("listSign", listSign);
            reply.add("listUser", rows(byName(invited, call.text("realName"), call), "loginUser", "realName", "salesHeadPicture"));
            return reply;
        });

        // The caller's company's registered salesmen in no team, whose name holds realName.
        backend.on("dapp/salesmenrelate/getnogroupusers", call -> {
            List<JsonObject> free = new ArrayList<>();
            for (JsonObject salesman : colleagues(backend, me(backend, call))) {
                if (text(salesman, "team").isEmpty() && text(salesman, "userSta").equals("1")) {
                    free.add(salesman);
                }
            }
            return list(rows(byName(free, call.text("realName"), call), "userName", "phoneNum", "salesCode", "salesHeadPicture"));
        });

        // The caller's company's salesmen not yet registered, whose phone holds phoneNum; and the
        // registration of one of them under a name.
        backend.on("dapp/salesmenrelate/getnoactiveusers", call -> {
            List<JsonObject> unregistered = new ArrayList<>();
            for (JsonObject salesman : colleagues(backend, me(backend, call))) {
                if (text(salesman, "userSta").equals("0") && text(salesman, "phoneNum").contains(call.text("phoneNum"))) {
                    unregistered.add(salesman);
                }
            }
            return list(rows(page(unregistered, call.text("pageNum"), call.text("pageSize")), "loginUser", "realName", "userSta"));
        });
        backend.on("dapp/salesmenrelate/updatenamebyphone", call -> {
            if (call.text("realName").trim().isEmpty()) {
                throw new BackendStandIn.Refusal("5004", "请输入名称");
            }
            for (JsonObject salesman : colleagues(backend, me(backend, call))) {
                if (text(salesman, "userSta").equals("0") && text(salesman, "phoneNum").equals(call.text("phoneNum"))) {
                    salesman.addProperty("realName", call.text("realName").trim());
                    salesman.addProperty("userSta", 1);
                    return new JsonObject();
                }
            }
            throw new BackendStandIn.Refusal("5005", "未找到待登记的业务员");
        });

        // A new salesman of the caller's company, invited by him, in no team yet.
        backend.on("dapp/user/saveuser", call -> {
            JsonObject me = me(backend, call);
            String phone = call.text("phoneNum");
            if (!phone.matches("1[3-9]\\d{9}")) {
                throw new BackendStandIn.Refusal("5006", "请输入正确的手机号");
            }
            if (call.text("realName").trim().isEmpty()) {
                throw new BackendStandIn.Refusal("5004", "请输入姓名");
            }
            int last = 0;
            for (JsonObject salesman : objects(backend, "salesmen")) {
                if (text(salesman, "phoneNum").equals(phone)) {
                    throw new BackendStandIn.Refusal("5007", "该手机号已是业务员");
                }
                last = Math.max(last, Integer.parseInt(text(salesman, "salesCode").substring(1)));
            }
            JsonObject salesman = new JsonObject();
            salesman.addProperty("salesCode", String.format("S%04d", last + 1));
            salesman.addProperty("realName", call.text("realName").trim());
            salesman.addProperty("phoneNum", phone);
            salesman.addProperty("company", text(me, "company"));
            salesman.addProperty("team", "");
            salesman.addProperty("invitedBy", text(me, "salesCode"));
            salesman.addProperty("activeDate", LocalDate.now().toString());
            salesman.addProperty("userSta", 1);
            backend.data.getAsJsonArray("salesmen").add(salesman);
            return new JsonObject();
        });

        // Terminals: the caller's (issued to him or held by him), one page; or those of his between
        // two serial numbers.
        backend.on("dapp/term/query", call -> {
            JsonObject me = me(backend, call);
            boolean range = call.body.has("startSerialNo");
            String start = call.text("startSerialNo");
            String end = call.text("endSerialNo");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject terminal : objects(backend, "terminals")) {
                String serialNo = text(terminal, "serialNo");
                if (mine(terminal, me) && (!range || (serialNo.compareTo(start) >= 0 && serialNo.compareTo(end) <= 0))) {
                    mine.add(terminal);
                }
            }
            JsonArray termList = new JsonArray();
            for (JsonObject terminal : range ? mine : page(mine, call.text("currentPage"), call.text("pageSize"))) {
                JsonObject row = HomeEndpoints.pick(terminal, "serialNo", "termNo", "productType", "bindStatus");
                row.addProperty("allotStatus", text(terminal, "holder").isEmpty() ? "0" : "1");
                row.addProperty("salesmen", text(salesman(backend, text(terminal, "holder")), "realName"));
                termList.add(row);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("countNum", mine.size());
            reply.add("termList", termList);
            return reply;
        });

        // Who terminals may go to: the caller's company's registered salesmen.
        backend.on("dapp/term/querysalesmenlist", call -> {
            List<JsonObject> receivers = new ArrayList<>();
            for (JsonObject salesman : colleagues(backend, me(backend, call))) {
                if (text(salesman, "userSta").equals("1")) {
                    receivers.add(salesman);
                }
            }
            return list(rows(page(receivers, call.text("currentPage"), call.text("pageSize")), "userName", "salesCode", "phoneNum"));
        });

        // The transfer: each terminal named (serialNo, comma-separated) must be the caller's; all of
        // them go to the receiver, or none.
        backend.on("dapp/term/termallot", call -> {
            JsonObject me = me(backend, call);
            JsonObject receiver = salesman(backend, call.text("toSalesCode"));
            if (receiver == null || !text(receiver, "company").equals(text(me, "company")) || !text(receiver, "userSta").equals("1")) {
                throw new BackendStandIn.Refusal("6001", "接收业务员不存在");
            }
            List<JsonObject> moved = new ArrayList<>();
            for (String serialNo : call.text("serialNo").split(",")) {
                JsonObject found = null;
                for (JsonObject terminal : objects(backend, "terminals")) {
                    found = text(terminal, "serialNo").equals(serialNo.trim()) && mine(terminal, me) ? terminal : found;
                }
                if (found == null) {
                    throw new BackendStandIn.Refusal("6002", "终端" + serialNo + "不可调拨");
                }
                moved.add(found);
            }
            for (JsonObject terminal : moved) {
                terminal.addProperty("holder", text(receiver, "salesCode"));
            }
            return new JsonObject();
        });
    }

    /**
     * Reply rows, one per salesman, with the given fields: userName is his name, loginUser his phone,
     * salesHeadPicture none; the others are his fields of that name.
     */
    private static JsonArray rows(List<JsonObject> salesmen, String... fields) {
        JsonArray rows = new JsonArray();
        for (JsonObject salesman : salesmen) {
            JsonObject row = new JsonObject();
            for (String field : fields) {
                String from = field.equals("userName") ? "realName" : field.equals("loginUser") ? "phoneNum" : field;
                row.addProperty(field, field.equals("salesHeadPicture") ? "" : text(salesman, from));
            }
            rows.add(row);
        }
        return rows;
    }

    private static JsonObject list(JsonArray list) {
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        return reply;
    }

    private static boolean mine(JsonObject terminal, JsonObject me) {
        return text(terminal, "owner").equals(text(me, "salesCode")) || text(terminal, "holder").equals(text(me, "salesCode"));
    }

    /** The other salesmen of the caller's company. */
    private static List<JsonObject> colleagues(BackendStandIn backend, JsonObject me) {
        List<JsonObject> colleagues = new ArrayList<>();
        for (JsonObject salesman : objects(backend, "salesmen")) {
            if (salesman != me && text(salesman, "company").equals(text(me, "company"))) {
                colleagues.add(salesman);
            }
        }
        return colleagues;
    }

    /** The members of the team led by groupHeader, the leader left out. */
    private static List<JsonObject> members(BackendStandIn backend, String groupHeader) {
        List<JsonObject> members = new ArrayList<>();
        for (JsonObject salesman : objects(backend, "salesmen")) {
            if (text(salesman, "team").equals(groupHeader) && !text(salesman, "salesCode").equals(groupHeader)) {
                members.add(salesman);
            }
        }
        return members;
    }

    /** Those whose name holds the given text, one page (pageNum, pageSize). */
    private static List<JsonObject> byName(List<JsonObject> salesmen, String name, BackendStandIn.Call call) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject salesman : salesmen) {
            if (text(salesman, "realName").contains(name)) {
                found.add(salesman);
            }
        }
        return page(found, call.text("pageNum"), call.text("pageSize"));
    }

    private static String teamName(BackendStandIn backend, String groupHeader) {
        for (JsonObject team : objects(backend, "teams")) {
            if (text(team, "groupHeaderCode").equals(groupHeader)) {
                return text(team, "groupName");
            }
        }
        return "";
    }
}
