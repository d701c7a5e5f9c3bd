// Stand-in back end: the in-memory state loaded from seed.json and the logic of the account, file and
// merchant messages (everything but online report and heartbeat, which MessageServer keeps per session).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Backend.Fail;
import static backend.Backend.now;
import static backend.Backend.page;
import static backend.Backend.pick;

class Store {

    final JSONObject seed;
    final JSONObject mall;
    final List<JSONObject> accounts, merchants, parks, cars, types, quotas, grants, trades;
    /** Open fee payments (1035) by mcpay_id. */
    final Map<Long, JSONObject> pending = new HashMap<>();
    long nextPayId = 1, nextTicketId, nextTradeId;

    /** Every seed field named x_offset becomes x = start - offset (seconds before the start). */
    Store(JSONObject seed, long start) {
        this.seed = seed;
        resolveOffsets(seed, start);
        mall = seed.getJSONObject("mall");
        accounts = list("accounts");
        merchants = list("merchants");
        parks = list("parks");
        cars = list("cars");
        types = list("ticket_types");
        quotas = list("ticket_limits");
        grants = list("grant_records");
        trades = list("trade_records");
        for (JSONObject car : cars) {
            JSONObject park = find(parks, "park_id", car.getLongValue("park_id"));
            car.put("photo", "park_record/" + park.getString("park_sn") + "/" + car.getLongValue("parking_id") + "_in_1.png");
        }
        for (JSONObject g : grants) {
            g.put("park_name", find(parks, "park_id", g.getLongValue("park_id")).getString("park_name"));
            JSONObject type = find(types, "mtt_id", g.getLongValue("mtt_id"));
            if (type != null) {
                g.put("mtt_name", type.getString("name"));
            }
            g.putIfAbsent("update_time", g.getLongValue("time"));
        }
        nextTicketId = maxId(grants, "mpticket_id") + 1;
        nextTradeId = maxId(trades, "id") + 1;
    }

    private static void resolveOffsets(Object node, long start) {
        if (node instanceof JSONObject) {
            JSONObject o = (JSONObject) node;
            for (String key : new ArrayList<>(o.keySet())) {
                if (key.endsWith("_offset")) {
                    o.put(key.substring(0, key.length() - 7), start - o.getLongValue(key));
                    o.remove(key);
                } else {
                    resolveOffsets(o.get(key), start);
                }
            }
        } else if (node instanceof JSONArray) {
            for (Object item : (JSONArray) node) {
                resolveOffsets(item, start);
            }
        }
    }

    private List<JSONObject> list(String name) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray arr = seed.getJSONArray(name);
        if (arr != null) {
            for (int i = 0; i < arr.size(); i++) {
                out.add(arr.getJSONObject(i));
            }
        }
        return out;
    }

    private static long maxId(List<JSONObject> rows, String key) {
        long max = 0;
        for (JSONObject r : rows) {
            max = Math.max(max, r.getLongValue(key));
        }
        return max;
    }

    static JSONObject find(List<JSONObject> rows, String key, long value) {
        for (JSONObject r : rows) {
            if (r.getLongValue(key) == value) {
                return r;
            }
        }
        return null;
    }

    synchronized JSONObject account(long accId) {
        return find(accounts, "acc_id", accId);
    }

    /** Dispatches one request (not 1, 4, 5) and returns the reply body; a refusal throws Fail. */
    synchronized Object handle(int msgId, JSONObject req) {
        switch (msgId) {
            case 1283: return login(req);
            case 1285: return changePassword(req);
            case 17: return photoUrls(req);
            case 1025: return merchantOfUser(req);
            case 1249: return parkList(req);
            case 1031: return parkingRecords(req);
            case 1027: return ticketLimits(req);
            case 1029: return ticketTypes(req);
            case 1033: return grant(req);
            case 1035: return openFee(req);
            case 1037: return pay(req);
            case 1039: return grantRecords(req);
            case 1041: return grantReport(req);
            case 1043: return walletInfo(req);
            case 1045: return tradeRecords(req);
            default: throw new Fail(5242887); // 未定义的请求消息
        }
    }

    // ---- accounts (dst 16)

    private Object login(JSONObject req) {
        JSONObject acc = null;
        for (JSONObject a : accounts) {
            if (a.getString("acc").equals(req.getString("acc"))) {
                acc = a;
            }
        }
        if (acc == null) {
            throw new Fail(1048776); // 登录账号不存在
        }
        if (!acc.getString("pwd").equalsIgnoreCase(String.valueOf(req.getString("pwd")))) {
            throw new Fail(1048777); // 登录密码不匹配
        }
        return pick(acc, "acc_id", "acc", "nick", "phone", "email", "role_id");
    }

    private Object changePassword(JSONObject req) {
        JSONObject acc = find(accounts, "acc_id", req.getLongValue("acc_id"));
        if (acc == null) {
            throw new Fail(1048776);
        }
        if (!acc.getString("pwd").equalsIgnoreCase(String.valueOf(req.getString("old_pwd")))) {
            throw new Fail(1048777); // the app shows 旧密码错误，请重新输入
        }
        String newPwd = req.getString("new_pwd");
        if (newPwd == null || newPwd.isEmpty()) {
            throw new Fail(5242903); // 请求参数错误
        }
        acc.put("pwd", newPwd.toUpperCase());
        return new JSONObject();
    }

    // ---- file urls (dst 1): key = park_sn_in_num_in_time_in_1, one answer per key in the same order

    private Object photoUrls(JSONObject req) {
        JSONArray dataList = new JSONArray();
        JSONArray keys = req.getJSONArray("key_list");
        for (int i = 0; keys != null && i < keys.size(); i++) {
            String index = keys.getJSONObject(i).getString("index");
            JSONObject item = new JSONObject(true);
            item.put("code", 65546); // 服务器不存在此文件
            item.put("index", index);
            item.put("url", "");
            for (JSONObject car : cars) {
                if (photoKey(car).equals(index)) {
                    item.put("code", 0);
                    item.put("url", car.getString("photo"));
                }
            }
            dataList.add(item);
        }
        JSONObject rsp = new JSONObject();
        rsp.put("data_list", dataList);
        return rsp;
    }

    private String photoKey(JSONObject car) {
        return park(car).getString("park_sn") + "_" + car.getIntValue("in_num") + "_" + car.getLongValue("in_time") + "_in_1";
    }

    // ---- merchant service (dst 80)

    /** Checks manuser_id, merchant_id and mall_id of a request and returns the merchant. */
    private JSONObject merchant(JSONObject req) {
        JSONObject acc = find(accounts, "acc_id", req.getLongValue("manuser_id"));
        if (acc == null) {
            throw new Fail(5242918); // 无效manuser_id
        }
        JSONObject m = find(merchants, "merchant_id", req.getLongValue("merchant_id"));
        if (m == null) {
            throw new Fail(5243000); // 无效商户id
        }
        if (acc.getLongValue("merchant_id") != m.getLongValue("merchant_id")) {
            throw new Fail(5243010); // 无效商户管理员id
        }
        if (req.getLongValue("mall_id") != m.getLongValue("mall_id")) {
            throw new Fail(5243001); // 无效商城id
        }
        return m;
    }

    private static boolean owns(JSONObject merchant, long parkId) {
        JSONArray ids = merchant.getJSONArray("park_ids");
        for (int i = 0; ids != null && i < ids.size(); i++) {
            if (ids.getLongValue(i) == parkId) {
                return true;
            }
        }
        return false;
    }

    private JSONObject park(JSONObject row) {
        return find(parks, "park_id", row.getLongValue("park_id"));
    }

    private JSONObject car(JSONObject merchant, long parkingId) {
        JSONObject car = find(cars, "parking_id", parkingId);
        if (car == null || !owns(merchant, car.getLongValue("park_id"))) {
            throw new Fail(5243045); // 无效的停车记录
        }
        return car;
    }

    private Object merchantOfUser(JSONObject req) {
        JSONObject acc = find(accounts, "acc_id", req.getLongValue("manuser_id"));
        if (acc == null) {
            throw new Fail(5243010);
        }
        JSONObject m = find(merchants, "merchant_id", acc.getLongValue("merchant_id"));
        if (m == null) {
            throw new Fail(5243064); // 商家不存在
        }
        if (m.getLongValue("mall_id") != mall.getLongValue("mall_id")) {
            throw new Fail(5243067); // 商城不存在
        }
        JSONObject rsp = pick(m, "merchant_id", "mall_id", "merchant_name", "permit_free_ticket");
        rsp.put("mall_name", mall.getString("mall_name"));
        return rsp;
    }

    private Object parkList(JSONObject req) {
        JSONObject m = merchant(req);
        JSONArray out = new JSONArray();
        for (JSONObject p : parks) {
            if (owns(m, p.getLongValue("park_id"))) {
                out.add(pick(p, "park_id", "park_name", "longitude", "latitude"));
            }
        }
        JSONObject rsp = new JSONObject();
        rsp.put("parks", out);
        return rsp;
    }

    private Object parkingRecords(JSONObject req) {
        JSONObject m = merchant(req);
        long parkId = req.getLongValue("park_id");
        if (parkId != 0 && !owns(m, parkId)) {
            throw new Fail(5242915); // 无效park_id
        }
        String sn = req.getString("vehicle_sn") == null ? "" : req.getString("vehicle_sn").trim().toUpperCase();
        boolean fuzzy = req.getIntValue("is_fuzzy_query") == 1;
        long from = req.getLongValue("in_time_morethan"), to = req.getLongValue("in_time_lessthan");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject car : cars) {
            long park = car.getLongValue("park_id"), in = car.getLongValue("in_time");
            String plate = car.getString("vehicle_sn").toUpperCase();
            boolean plateOk = sn.isEmpty() || (fuzzy ? plate.contains(sn) : plate.equals(sn));
            if (owns(m, park) && (parkId == 0 || park == parkId) && plateOk
                    && (from == 0 || in >= from) && (to == 0 || in <= to)) {
                JSONObject r = pick(car, "parking_id", "park_id", "vehicle_sn", "in_time", "out_time",
                        "vehicle_type", "vehicle_size", "pay_money", "coupon_money", "in_num");
                JSONObject p = park(car);
                r.put("park_sn", p.getString("park_sn"));
                r.put("park_name", p.getString("park_name"));
                r.put("address", p.getString("address"));
                found.add(r);
            }
        }
        found.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue("in_time")).reversed());
        JSONObject rsp = new JSONObject();
        rsp.put("parking_records", found);
        return rsp;
    }

    private Object ticketLimits(JSONObject req) {
        JSONObject m = merchant(req);
        JSONArray out = new JSONArray();
        for (JSONObject q : quotas) {
            if (q.getLongValue("merchant_id") == m.getLongValue("merchant_id")) {
                JSONObject r = pick(q, "mptl_id", "park_id", "limit_money", "paid_count_used", "money_used",
                        "limit_free_count", "free_count_used", "remark", "discount_strategy", "apply_time",
                        "update_time", "ticket_price", "ticket_coupon_time", "refer_price");
                r.put("park_name", park(q).getString("park_name"));
                out.add(r);
            }
        }
        JSONObject rsp = new JSONObject();
        rsp.put("ticket_limit_list", out);
        return rsp;
    }

    /** Types of the merchant; park_id / the record's park narrow them, and with a record or a spend only types the spend reaches. */
    private Object ticketTypes(JSONObject req) {
        JSONObject m = merchant(req);
        long parkId = req.getLongValue("park_id"), parkingId = req.getLongValue("parking_id");
        long spend = req.getLongValue("condition_spend_money");
        if (parkingId != 0) {
            JSONObject car = car(m, parkingId);
            if (parkId == 0) {
                parkId = car.getLongValue("park_id");
            }
        }
        if (parkId != 0 && !owns(m, parkId)) {
            throw new Fail(5242915);
        }
        boolean bySpend = parkingId != 0 || spend != 0;
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : types) {
            if (t.getLongValue("merchant_id") == m.getLongValue("merchant_id")
                    && (parkId == 0 || t.getLongValue("park_id") == parkId)
                    && (!bySpend || t.getLongValue("condition_spend_money") <= spend)) {
                JSONObject r = pick(t, "mtt_id", "park_id", "name", "kind", "limit_count", "paid_count_used",
                        "condition_spend_money", "state", "ticket_coupon_time", "update_time");
                r.put("park_name", park(t).getString("park_name"));
                out.add(r);
            }
        }
        out.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue("park_id")).thenComparingLong(r -> r.getLongValue("mtt_id")));
        JSONObject rsp = new JSONObject();
        rsp.put("ticket_types", out);
        return rsp;
    }

    /** Fee still due: whole hours parked (less coupon minutes) at the park's rate, less what was paid. */
    private long fee(JSONObject car, long couponMinutes) {
        long secs = Math.max(0, now() - car.getLongValue("in_time") - couponMinutes * 60);
        long hours = (secs + 3599) / 3600;
        return Math.max(0, hours * park(car).getLongValue("fee_per_hour") - car.getLongValue("pay_money"));
    }

    private long due(JSONObject car) {
        return car.getBooleanValue("free") ? 0 : fee(car, car.getLongValue("coupon_minutes"));
    }

    private JSONObject wallet(JSONObject m) {
        JSONObject w = m.getJSONObject("wallet");
        if (w == null) {
            throw new Fail(5243036); // 没有找到商家钱包
        }
        return w;
    }

    private Object grant(JSONObject req) {
        JSONObject m = merchant(req);
        JSONObject car = car(m, req.getLongValue("parking_id"));
        if (car.getLongValue("out_time") != 0) {
            throw new Fail(5242935); // 车不在停车场
        }
        JSONObject type = find(types, "mtt_id", req.getLongValue("mtt_id"));
        if (type == null || type.getLongValue("merchant_id") != m.getLongValue("merchant_id") || type.getIntValue("state") != 2) {
            throw new Fail(5243028); // 无效的停车券类型
        }
        long parkId = car.getLongValue("park_id");
        if (type.getLongValue("park_id") != parkId || (req.getLongValue("park_id") != 0 && req.getLongValue("park_id") != parkId)) {
            throw new Fail(5243059); // 类型不适用于当前停车场
        }
        JSONObject quota = null;
        for (JSONObject q : quotas) {
            if (q.getLongValue("merchant_id") == m.getLongValue("merchant_id") && q.getLongValue("park_id") == parkId) {
                quota = q;
            }
        }
        if (quota == null) {
            throw new Fail(5243061); // 没有设置停车券额度
        }
        long spend = req.getLongValue("mpticket_spend_money");
        if (spend < type.getLongValue("condition_spend_money")) {
            throw new Fail(5243031); // 消费金额未达到发券要求
        }
        if (type.getIntValue("limit_count") - type.getIntValue("paid_count_used") <= 0) {
            throw new Fail(5243051); // 停车券已发完
        }
        if (quota.getIntValue("free_count_used") >= quota.getIntValue("limit_free_count")) {
            throw new Fail(5243052);
        }
        if (car.getBooleanValue("ticket")) {
            throw new Fail(5243058); // 车主已经拥有停车场发放的免费停车券
        }
        long before = due(car);
        if (before == 0) {
            throw new Fail(5243029); // 未产生停车费用
        }
        int kind = type.getIntValue("kind");
        boolean free = kind == 0 || kind == 10;
        long minutes = car.getLongValue("coupon_minutes") + (kind == 2 ? type.getLongValue("ticket_coupon_time") : 0);
        long value = before - (free ? 0 : fee(car, minutes));
        long limitMoney = quota.getLongValue("limit_money");
        if (limitMoney > 0 && quota.getLongValue("money_used") + value > limitMoney) {
            throw new Fail(5243052);
        }
        long now = now();
        car.put("ticket", true);
        car.put("free", free);
        car.put("coupon_minutes", minutes);
        car.put("coupon_money", car.getLongValue("coupon_money") + value);
        type.put("paid_count_used", type.getIntValue("paid_count_used") + 1);
        quota.put("free_count_used", quota.getIntValue("free_count_used") + 1);
        quota.put("paid_count_used", quota.getIntValue("paid_count_used") + 1);
        quota.put("money_used", quota.getLongValue("money_used") + value);
        quota.put("update_time", now);
        JSONObject w = m.getJSONObject("wallet");
        JSONObject g = new JSONObject(true);
        g.put("mpticket_id", nextTicketId++);
        g.put("merchant_id", m.getLongValue("merchant_id"));
        g.put("park_id", parkId);
        g.put("park_name", park(car).getString("park_name"));
        g.put("mtt_id", type.getLongValue("mtt_id"));
        g.put("mtt_name", type.getString("name"));
        g.put("parking_id", car.getLongValue("parking_id"));
        g.put("vehicle_sn", car.getString("vehicle_sn"));
        g.put("state", 2);
        g.put("time", now);
        g.put("money", value);
        g.put("wallet_money", w == null ? 0 : w.getLongValue("money"));
        g.put("wallet_frozen_money", w == null ? 0 : w.getLongValue("frozen_money"));
        g.put("spend_money", spend);
        g.put("remark", req.getString("mpticket_remark"));
        g.put("update_time", now);
        g.put("ticket_coupon_time", type.getLongValue("ticket_coupon_time"));
        grants.add(g);
        JSONObject rsp = new JSONObject();
        rsp.put("mpticket_id", g.getLongValue("mpticket_id"));
        return rsp;
    }

    private Object openFee(JSONObject req) {
        JSONObject m = merchant(req);
        JSONObject car = car(m, req.getLongValue("record_id"));
        if (car.getLongValue("out_time") != 0) {
            throw new Fail(5242984); // 车辆已出场
        }
        JSONObject w = wallet(m);
        long due = due(car);
        if (due == 0) {
            throw new Fail(5243029);
        }
        JSONObject p = new JSONObject();
        p.put("mcpay_id", nextPayId++);
        p.put("merchant_id", m.getLongValue("merchant_id"));
        p.put("parking_id", car.getLongValue("parking_id"));
        p.put("fee", due);
        p.put("mcpay_type", req.getIntValue("mcpay_type"));
        pending.put(p.getLongValue("mcpay_id"), p);
        JSONObject rsp = new JSONObject(true);
        rsp.put("mcpay_id", p.getLongValue("mcpay_id"));
        rsp.put("park_id", car.getLongValue("park_id"));
        rsp.put("park_name", park(car).getString("park_name"));
        rsp.put("max_money", due);
        rsp.put("wallet_money", w.getLongValue("money"));
        rsp.put("remark", "");
        return rsp;
    }

    /** cancel 1 closes an open payment (unknown ids accepted); any other value pays it from the wallet. */
    private Object pay(JSONObject req) {
        JSONObject m = merchant(req);
        long id = req.getLongValue("mcpay_id");
        JSONObject p = pending.get(id);
        boolean mine = p != null && p.getLongValue("merchant_id") == m.getLongValue("merchant_id");
        if (req.getIntValue("cancel") == 1) {
            if (mine && !p.getBooleanValue("paid")) {
                pending.remove(id);
            }
            return new JSONObject();
        }
        if (!mine) {
            throw new Fail(5243039); // 无效的记录id
        }
        if (p.getBooleanValue("paid")) {
            throw new Fail(5243078); // 商家已经支付过了
        }
        JSONObject car = find(cars, "parking_id", p.getLongValue("parking_id"));
        if (car.getLongValue("out_time") != 0) {
            throw new Fail(5242984);
        }
        long money = req.getLongValue("money");
        if (money <= 0) {
            throw new Fail(5242903);
        }
        if (money > Math.min(p.getLongValue("fee"), due(car))) {
            throw new Fail(5242992); // 代付金额不允许大于本次停车费用
        }
        JSONObject w = wallet(m);
        if (w.getLongValue("money") < money) {
            throw new Fail(5243032); // 钱包余额不足
        }
        long now = now();
        w.put("money", w.getLongValue("money") - money);
        w.put("pay_money", w.getLongValue("pay_money") + money);
        w.put("pay_count", w.getLongValue("pay_count") + 1);
        w.put("update_time", now);
        car.put("pay_money", car.getLongValue("pay_money") + money);
        p.put("paid", true);
        JSONObject t = new JSONObject(true);
        t.put("id", nextTradeId++);
        t.put("merchant_id", m.getLongValue("merchant_id"));
        t.put("time", now);
        t.put("mcrecharge_channel", 0);
        t.put("type", 2);
        t.put("mcpay_type", p.getIntValue("mcpay_type") == 0 ? 52 : p.getIntValue("mcpay_type"));
        t.put("money", money);
        t.put("state", 2);
        t.put("vehicle_sn", car.getString("vehicle_sn"));
        trades.add(t);
        return new JSONObject();
    }

    private static List<JSONObject> newestFirst(List<JSONObject> rows, String timeKey) {
        rows.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue(timeKey)).reversed());
        return rows;
    }

    /** Bounds of 0 mean none; the upper bound is exclusive. */
    private static boolean inWindow(long t, long from, long to) {
        return (from == 0 || t >= from) && (to == 0 || t < to);
    }

    private List<JSONObject> grantsOf(JSONObject m, long from, long to) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : grants) {
            if (g.getLongValue("merchant_id") == m.getLongValue("merchant_id") && inWindow(g.getLongValue("time"), from, to)) {
                out.add(g);
            }
        }
        return newestFirst(out, "time");
    }

    private Object grantRecords(JSONObject req) {
        JSONObject m = merchant(req);
        List<JSONObject> all = grantsOf(m, req.getLongValue("grant_time_morethan"), req.getLongValue("grant_time_lessthan"));
        long ticketId = req.getLongValue("mpticket_id");
        if (ticketId != 0) {
            all.removeIf(g -> g.getLongValue("mpticket_id") != ticketId);
        }
        JSONArray rows = new JSONArray();
        for (JSONObject g : page(all, req.getLongValue("row_begin"), req.getIntValue("row_count"))) {
            rows.add(pick(g, "mpticket_id", "park_id", "park_name", "mtt_id", "mtt_name", "parking_id", "vehicle_sn",
                    "state", "time", "money", "wallet_money", "wallet_frozen_money", "spend_money", "remark",
                    "update_time", "ticket_coupon_time"));
        }
        JSONObject rsp = new JSONObject(true);
        rsp.put("total_count", all.size());
        rsp.put("ticket_records", rows);
        return rsp;
    }

    /** Grant records added up per day (local midnight, Unix seconds); split by park and type only when asked with 1. */
    private Object grantReport(JSONObject req) {
        JSONObject m = merchant(req);
        boolean split = req.getIntValue("is_match_park_and_type") == 1;
        long from = req.getLongValue("day_morethan"), to = req.getLongValue("day_lessthan");
        Map<String, JSONObject> days = new LinkedHashMap<>();
        for (JSONObject g : grantsOf(m, 0, 0)) {
            long day = Instant.ofEpochSecond(g.getLongValue("time")).atZone(ZoneId.systemDefault())
                    .toLocalDate().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
            if (!inWindow(day, from, to)) {
                continue;
            }
            String key = split ? day + "/" + g.getLongValue("park_id") + "/" + g.getLongValue("mtt_id") : String.valueOf(day);
            JSONObject r = days.get(key);
            if (r == null) {
                r = split ? pick(g, "mtt_id", "mtt_name", "park_id", "park_name") : new JSONObject(true);
                r.put("day", day);
                days.put(key, r);
            }
            r.put("money", r.getLongValue("money") + g.getLongValue("money"));
            r.put("total_coupon_time", r.getLongValue("total_coupon_time") + g.getLongValue("ticket_coupon_time"));
            r.put("count", r.getIntValue("count") + 1);
            r.put("update_time", Math.max(r.getLongValue("update_time"), g.getLongValue("update_time")));
        }
        List<JSONObject> all = new ArrayList<>(days.values());
        JSONObject rsp = new JSONObject(true);
        rsp.put("total_count", all.size());
        rsp.put("ticket_records", page(all, req.getLongValue("row_begin"), req.getIntValue("row_count")));
        return rsp;
    }

    private Object walletInfo(JSONObject req) {
        return pick(wallet(merchant(req)), "money", "frozen_money", "recharge_money", "recharge_count",
                "pay_money", "pay_count", "update_time");
    }

    private Object tradeRecords(JSONObject req) {
        JSONObject m = merchant(req);
        Set<Integer> states = new HashSet<>();
        String s = req.getString("states");
        for (String part : s == null ? new String[0] : s.split(",")) {
            try {
                if (!part.isBlank()) {
                    states.add(Integer.parseInt(part.trim()));
                }
            } catch (NumberFormatException e) {
                throw new Fail(5242903);
            }
        }
        long from = req.getLongValue("trade_time_morethan"), to = req.getLongValue("trade_time_lessthan");
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject t : trades) {
            if (t.getLongValue("merchant_id") == m.getLongValue("merchant_id")
                    && (states.isEmpty() || states.contains(t.getIntValue("state")))
                    && inWindow(t.getLongValue("time"), from, to)) {
                all.add(t);
            }
        }
        newestFirst(all, "time");
        JSONArray rows = new JSONArray();
        for (JSONObject t : page(all, req.getLongValue("row_begin"), req.getIntValue("row_count"))) {
            rows.add(pick(t, "id", "time", "mcrecharge_channel", "type", "mcpay_type", "money", "state", "vehicle_sn"));
        }
        JSONObject rsp = new JSONObject(true);
        rsp.put("total_count", all.size());
        rsp.put("trade_records", rows);
        return rsp;
    }
}
