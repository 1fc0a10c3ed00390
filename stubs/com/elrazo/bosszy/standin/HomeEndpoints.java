/*
 * Part of the backend stand-in (see BackendStandIn): the endpoints of the home tabs (monthly figures,
 * banners, rankings, sign-in count, courses) and of the district picker. Their data sit under the
 * top-level keys companies, salesmen, merchants (with their trades, in cents), profits, courses,
 * banners and areas of backend-data.json; the sign-in count reads signRecords.
 */
package com.elrazo.bosszy.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class HomeEndpoints {

    private HomeEndpoints() {
    }

    static void register(BackendStandIn backend) {
        // The caller's figures over the salesmen he answers for: his company, his team, or himself.
        backend.on("dapp/profitmonthly/profitmonthlysum", call -> {
            JsonObject me = me(backend, call);
            Set<String> scope = scope(backend, me);
            int merchants = 0;
            long firstTrades = 0;
            long trades = 0;
            for (JsonObject merchant : objects(backend, "merchants")) {
                if (scope.contains(text(merchant, "salesCode"))) {
                    merchants++;
                    JsonArray amounts = merchant.getAsJsonArray("trades");
                    for (int i = 0; amounts != null && i < amounts.size(); i++) {
                        trades += amounts.get(i).getAsLong();
                        firstTrades += i == 0 ? amounts.get(i).getAsLong() : 0;
                    }
                }
            }
            int users = 0;
            int yesterdayUsers = 0;
            for (JsonObject salesman : objects(backend, "salesmen")) {
                if (scope.contains(text(salesman, "salesCode")) && salesman != me) {
                    users++;
                    yesterdayUsers += text(salesman, "activeDate").equals(LocalDate.now().minusDays(1).toString()) ? 1 : 0;
                }
            }
            JsonObject profit = backend.data.getAsJsonObject("profits").getAsJsonObject(text(me, "salesCode"));
            JsonObject reply = new JsonObject();
            reply.addProperty("profitMontly", profit == null ? 0 : profit.get("month").getAsInt());
            reply.addProperty("totalProfitAmt", profit == null ? 0 : profit.get("total").getAsInt());
            reply.addProperty("transMonthly", trades);
            reply.addProperty("incrMerchantCount", merchants);
            reply.addProperty("firstTransAmt", firstTrades);
            reply.addProperty("yesterdayUsers", String.valueOf(yesterdayUsers));
            reply.addProperty("users", String.valueOf(users));
            return reply;
        });

        // issuanceperson names the banner types asked for: the first goes to sdata, a second to tdata,
        // a third to hdata ("1,4,5": top banners, hot list, small banners).
        backend.on("banner/bannerlist", call -> {
            String[] types = call.text("issuanceperson").split(",");
            String[] lists = {"sdata", "tdata", "hdata"};
            JsonObject reply = new JsonObject();
            for (int i = 0; i < types.length && i < lists.length; i++) {
                JsonArray list = new JsonArray();
                for (JsonObject banner : objects(backend, "banners")) {
                    if (text(banner, "type").equals(types[i].trim())) {
                        JsonObject row = new JsonObject();
                        row.addProperty("title", text(banner, "title"));
                        row.addProperty("iconPath", backend.url() + "/h5/" + text(banner, "icon"));
                        row.addProperty("url", h5(backend, text(banner, "path")));
                        list.add(row);
                    }
                }
                reply.add(lists[i], list);
            }
            return reply;
        });

        // Rankings computed from the merchants held and their trades, best first.
        backend.on("top/addmerchantcompany", call -> rank(backend, call, true, false));
        backend.on("top/addsalesmencompany", call -> rank(backend, call, false, false));
        backend.on("top/merchanttransactioncompany", call -> rank(backend, call, true, true));
        backend.on("top/merchanttransactionsalesmen", call -> rank(backend, call, false, true));

        // Days the caller signed in a row, up to today (or yesterday, today's not done yet).
        backend.on("salesmen/signed/salesmengetnum", call -> {
            String salesCode = text(me(backend, call), "salesCode");
            Set<String> days = new HashSet<>();
            for (JsonObject record : objects(backend, "signRecords")) {
                if (text(record, "salesCode").equals(salesCode)) {
                    days.add(text(record, "createTime").substring(0, 10));
                }
            }
            LocalDate last = days.contains(LocalDate.now().toString()) ? LocalDate.now() : LocalDate.now().minusDays(1);
            int num = 0;
            while (days.contains(last.minusDays(num).toString())) {
                num++;
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("num", String.valueOf(num));
            return reply;
        });

        // Courses: the hot list by watch count, the list of one type, and a watch counted.
        backend.on("training/gethotlist", call -> {
            List<JsonObject> courses = objects(backend, "courses");
            courses.sort((a, b) -> b.get("watchNum").getAsInt() - a.get("watchNum").getAsInt());
            return courses(backend, call, courses);
        });
        backend.on("training/getlist", call -> {
            List<JsonObject> courses = new ArrayList<>();
            for (JsonObject course : objects(backend, "courses")) {
                if (text(course, "type").equals(call.text("type"))) {
                    courses.add(course);
                }
            }
            return courses(backend, call, courses);
        });
        backend.on("training/updatewatchnum", call -> {
            for (JsonObject course : objects(backend, "courses")) {
                if (text(course, "id").equals(call.text("id"))) {
                    course.addProperty("watchNum", course.get("watchNum").getAsInt() + 1);
                    return new JsonObject();
                }
            }
            throw new BackendStandIn.Refusal("4001", "课程不存在");
        });

        // The district picker: provinces (all, or where merchants may be onboarded: the same
        // here), the cities of a province, the counties of a city.
        BackendStandIn.Endpoint provinces = call -> {
            JsonArray sdata = new JsonArray();
            for (JsonObject province : objects(backend, "areas")) {
                sdata.add(pick(province, "provinceNo", "provinceName"));
            }
            return BackendStandIn.sdata(sdata);
        };
        backend.on("area/getprovicelist", provinces);
        backend.on("area/getmerchantprovicelist", provinces);
        backend.on("area/getcitylist", call -> {
            for (JsonObject province : objects(backend, "areas")) {
                if (text(province, "provinceNo").equals(call.text("code"))) {
                    JsonArray sdata = new JsonArray();
                    for (JsonElement city : province.getAsJsonArray("cities")) {
                        sdata.add(pick(city.getAsJsonObject(), "cityNo", "cityName"));
                    }
                    return BackendStandIn.sdata(sdata);
                }
            }
            throw new BackendStandIn.Refusal("4002", "省份不存在");
        });
        backend.on("area/getlist", call -> {
            for (JsonObject province : objects(backend, "areas")) {
                for (JsonElement city : province.getAsJsonArray("cities")) {
                    if (text(city.getAsJsonObject(), "cityNo").equals(call.text("code"))) {
                        JsonArray sdata = new JsonArray();
                        for (JsonElement county : city.getAsJsonObject().getAsJsonArray("counties")) {
                            sdata.add(pick(county.getAsJsonObject(), "areaNo", "areaName"));
                        }
                        return BackendStandIn.sdata(sdata);
                    }
                }
            }
            throw new BackendStandIn.Refusal("4003", "城市不存在");
        });
    }

    /** Merchant counts or trade sums per company or per salesman, best first, one page. */
    private static JsonObject rank(BackendStandIn backend, BackendStandIn.Call call, boolean byCompany, boolean trades) {
        Map<String, Long> totals = new LinkedHashMap<>();
        for (JsonObject merchant : objects(backend, "merchants")) {
            JsonObject salesman = salesman(backend, text(merchant, "salesCode"));
            if (salesman == null) {
                continue;
            }
            long value = trades ? 0 : 1;
            JsonArray amounts = merchant.getAsJsonArray("trades");
            for (int i = 0; trades && amounts != null && i < amounts.size(); i++) {
                value += amounts.get(i).getAsLong();
            }
            String key = byCompany ? text(salesman, "company") : text(salesman, "salesCode");
            totals.put(key, totals.getOrDefault(key, 0L) + value);
        }
        List<Map.Entry<String, Long>> ranked = new ArrayList<>();
        for (Map.Entry<String, Long> total : totals.entrySet()) {
            if (total.getValue() > 0) {
                ranked.add(total);
            }
        }
        ranked.sort((a, b) -> b.getValue().equals(a.getValue()) ? a.getKey().compareTo(b.getKey()) : Long.compare(b.getValue(), a.getValue()));
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Long> entry : page(ranked, call.text("currentPage"), call.text("pageSize"))) {
            JsonObject row = new JsonObject();
            row.addProperty(byCompany ? "agentName" : "salesName",
                    byCompany ? text(company(backend, entry.getKey()), "agentName") : text(salesman(backend, entry.getKey()), "realName"));
            row.addProperty(trades ? "sumAmount" : "merCount", entry.getValue());
            row.addProperty("salesHeadPicture", "");
            list.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        return reply;
    }

    private static JsonObject courses(BackendStandIn backend, BackendStandIn.Call call, List<JsonObject> courses) {
        JsonArray sdata = new JsonArray();
        for (JsonObject course : page(courses, call.text("pageNum"), call.text("pageSize"))) {
            JsonObject row = pick(course, "id", "title", "courseType", "watchNum");
            row.addProperty("url", h5(backend, text(course, "path")));
            sdata.add(row);
        }
        return BackendStandIn.sdata(sdata);
    }

    /** The salesmen the caller answers for: his company's if he heads it, his team's if he leads one, else himself. */
    private static Set<String> scope(BackendStandIn backend, JsonObject me) {
        String code = text(me, "salesCode");
        boolean head = text(company(backend, text(me, "company")), "head").equals(code);
        Set<String> scope = new HashSet<>();
        for (JsonObject salesman : objects(backend, "salesmen")) {
            if (head ? text(salesman, "company").equals(text(me, "company")) : text(salesman, "team").equals(code)) {
                scope.add(text(salesman, "salesCode"));
            }
        }
        scope.add(code);
        return scope;
    }

    /** The calling salesman (the salesCode header), or a refusal. */
    static JsonObject me(BackendStandIn backend, BackendStandIn.Call call) throws BackendStandIn.Refusal {
        JsonObject me = salesman(backend, call.salesCode);
        if (me == null) {
            throw new BackendStandIn.Refusal("9003", "请重新登录");
        }
        return me;
    }

    static JsonObject salesman(BackendStandIn backend, String salesCode) {
        for (JsonObject salesman : objects(backend, "salesmen")) {
            if (text(salesman, "salesCode").equals(salesCode)) {
                return salesman;
            }
        }
        return null;
    }

    static JsonObject company(BackendStandIn backend, String agentCode) {
        for (JsonObject company : objects(backend, "companies")) {
            if (text(company, "agentCode").equals(agentCode)) {
                return company;
            }
        }
        return new JsonObject();
    }

    /** The objects under a top-level key (none when the key is absent), as live parts of the data. */
    static List<JsonObject> objects(BackendStandIn backend, String key) {
        List<JsonObject> objects = new ArrayList<>();
        JsonArray array = backend.data.getAsJsonArray(key);
        for (int i = 0; array != null && i < array.size(); i++) {
            objects.add(array.get(i).getAsJsonObject());
        }
        return objects;
    }

    static String text(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** Page pageNum (from 1) of pageSize rows (10 when not given). */
    static <T> List<T> page(List<T> rows, String pageNum, String pageSize) {
        int size = pageSize.isEmpty() ? 10 : Integer.parseInt(pageSize);
        int from = (pageNum.isEmpty() ? 0 : Integer.parseInt(pageNum) - 1) * size;
        return from >= rows.size() ? new ArrayList<T>() : rows.subList(from, Math.min(from + size, rows.size()));
    }

    static JsonObject pick(JsonObject from, String... names) {
        JsonObject picked = new JsonObject();
        for (String name : names) {
            picked.add(name, from.get(name));
        }
        return picked;
    }

    /** A page of the web app the backend serves (the app's h5BaseUrl setting points there too). */
    private static String h5(BackendStandIn backend, String path) {
        return backend.url() + "/h5/#/" + path;
    }
}
