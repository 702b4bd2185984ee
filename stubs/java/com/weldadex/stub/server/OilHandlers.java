// Backend stand-in: refuelling calls of the stand-in server (oil stations and the oils they sell,
// the driver's oil card, paying for oil from it and oil orders).
package com.weldadex.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.weldadex.stub.server.StubServer.Fail;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import static com.weldadex.stub.server.Handlers.put;
import static com.weldadex.stub.server.State.str;

class OilHandlers {

    static void register() {
        // a page of stations, each with its lowest price
        put("getOilList", (s, r) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : s.table("oilStations")) {
                JsonObject o = new JsonObject();
                o.add("gasId", g.get("gasId"));
                o.add("gasName", g.get("gasName"));
                o.add("gasAddress", g.get("gasAddress"));
                BigDecimal low = null;
                for (JsonElement e : g.getAsJsonArray("oils")) {
                    BigDecimal p = new BigDecimal(str(e.getAsJsonObject(), "price"));
                    if (low == null || p.compareTo(low) < 0) low = p;
                }
                o.addProperty("price", low == null ? null : low.toPlainString());
                rows.add(o);
            }
            return State.page(rows, r.getInt("pageNo", 1), r.getInt("pageSize", 10)).get("list");
        });
        put("getOilStationInfo", (s, r) -> station(s, r.need("油站", "gasId")).getAsJsonArray("oils"));
        put("getOilBalance", (s, r) -> {
            JsonObject o = new JsonObject();
            o.addProperty("balance", balance(s, str(r.driver, "driverId")).toPlainString());
            return o;
        });
        // the amount must be the oil's price times the litres; the card must cover it
        put("oilPay", (s, r) -> {
            JsonObject g = station(s, r.need("油站", "gasId"));
            String oilNo = r.need("油号", "oilNo"), gun = r.need("油枪", "oilGun");
            JsonObject oil = null;
            for (JsonElement e : g.getAsJsonArray("oils")) {
                JsonObject x = e.getAsJsonObject();
                if (oilNo.equals(str(x, "oilNo")) && x.getAsJsonArray("guns").contains(new JsonPrimitive(gun))) oil = x;
            }
            if (oil == null) throw new Fail("该油枪不提供此油品");
            BigDecimal litres = new BigDecimal(r.need("加油升数", "litres"));
            if (litres.signum() <= 0) throw new Fail("加油升数不正确");
            BigDecimal amount = new BigDecimal(str(oil, "price")).multiply(litres).setScale(2, RoundingMode.HALF_UP);
            if (amount.compareTo(new BigDecimal(r.need("金额", "amount"))) != 0) throw new Fail("支付金额与油价不符");
            String driverId = str(r.driver, "driverId");
            BigDecimal left = balance(s, driverId).subtract(amount);
            if (left.signum() < 0) throw new Fail("油卡余额不足");
            card(s, driverId).addProperty("balance", left.toPlainString());
            JsonObject o = new JsonObject();
            o.addProperty("orderId", s.newId());
            o.addProperty("driverId", driverId);
            o.add("gasName", g.get("gasName"));
            o.addProperty("oilNo", oilNo);
            o.addProperty("oilGun", gun);
            o.addProperty("litres", litres.toPlainString());
            o.addProperty("amount", amount.toPlainString());
            o.addProperty("createTime", State.now());
            s.table("oilOrders").add(0, o);
            return o.get("orderId").getAsString();
        });
        put("getOilOrderList", (s, r) -> State.page(OtherHandlers.mine(s, r, "oilOrders"), r.getInt("pageNo", 1), r.getInt("pageSize", 10)));
    }

    private static JsonObject station(State s, String gasId) throws Fail {
        return s.need("oilStations", "gasId", gasId, "油站");
    }

    private static JsonObject card(State s, String driverId) {
        JsonObject c = s.find("oilCards", "driverId", driverId);
        if (c == null) {
            c = new JsonObject();
            c.addProperty("driverId", driverId);
            c.addProperty("balance", "0.00");
            s.table("oilCards").add(c);
        }
        return c;
    }

    private static BigDecimal balance(State s, String driverId) {
        return new BigDecimal(str(card(s, driverId), "balance"));
    }
}
