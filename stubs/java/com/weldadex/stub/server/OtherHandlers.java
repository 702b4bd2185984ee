// Backend stand-in: payees and bank cards, vehicles and trailers, home page content, shop links,
// freight advances and refuelling calls of the stand-in server.
package com.weldadex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.weldadex.stub.server.StubServer.Fail;
import com.weldadex.stub.server.StubServer.Req;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static com.weldadex.stub.server.Handlers.put;
import static com.weldadex.stub.server.State.str;

class OtherHandlers {

    static void register() {
        // ---- payees and bank cards
        put("getPayeeList", (s, r) -> State.array(mine(s, r, "payees")));
        put("getPayeeInfoByID", (s, r) -> {
            String idCard = r.need("身份证号", "idCard", "identityCard", "driverIdCard");
            for (JsonObject p : s.table("payees")) if (idCard.equalsIgnoreCase(str(p, "idCard"))) return p;
            return null;
        });
        put("addPayee", (s, r) -> {
            JsonObject in = r.json();
            String idCard = r.need("身份证号", "idCard", "identityCard", "driverIdCard");
            String name = r.need("收款人姓名", "payeeName", "name", "driverName");
            String card = r.need("银行卡号", "bankCard");
            String mobile = r.get("mobile");
            if (mobile != null && s.outbox.containsKey("sms:" + mobile)) s.useCode("sms:" + mobile, r.get("code", "checkCode"), "验证码");
            for (JsonObject p : mine(s, r, "payees")) {
                if (card.equals(str(p, "bankCard"))) throw new Fail("该银行卡已添加");
            }
            JsonObject p = new JsonObject();
            p.addProperty("payeeId", s.newId());
            p.addProperty("driverId", str(r.driver, "driverId"));
            p.addProperty("payeeName", name);
            p.addProperty("idCard", idCard);
            p.addProperty("mobile", mobile);
            p.addProperty("bankCard", card);
            p.addProperty("openBank", r.get("openBank"));
            p.addProperty("openBankName", bankName(s, r.get("openBank")));
            p.addProperty("bankCity", r.get("bankCity"));
            p.addProperty("bankCityName", cityName(s, r.get("bankCity")));
            p.addProperty("bankCardPic", r.get("bankCardPic", "url"));
            p.addProperty("bindBankcardStatus", "1");
            p.addProperty("defaultType", mine(s, r, "payees").isEmpty() ? "1" : "0");
            if (in.has("defaultType") && "1".equals(r.get("defaultType"))) setDefault(s, r, p);
            s.table("payees").add(p);
            return p;
        });
        put("addBank", (s, r) -> {
            JsonObject p = payee(s, r);
            String card = r.need("银行卡号", "bankCard");
            p.addProperty("bankCard", card);
            p.addProperty("openBank", r.get("openBank"));
            p.addProperty("openBankName", bankName(s, r.get("openBank")));
            p.addProperty("bankCity", r.get("bankCity"));
            p.addProperty("bankCityName", cityName(s, r.get("bankCity")));
            p.addProperty("bindBankcardStatus", "1");
            return p;
        });
        put("removeBankCard", (s, r) -> {
            JsonObject p = payee(s, r);
            p.remove("bankCard");
            p.remove("openBank");
            p.remove("openBankName");
            p.addProperty("bindBankcardStatus", "0");
            return "ok";
        });
        put("delPayee", (s, r) -> {
            JsonObject p = payee(s, r);
            s.table("payees").remove(p);
            return "ok";
        });
        put("setDefaultPayee", (s, r) -> {
            setDefault(s, r, payee(s, r));
            return "ok";
        });
        put("bankVerify", (s, r) -> {
            String card = r.need("银行卡号", "bankCard", "cardNo", "bankCardNo");
            String name = r.get("name", "payeeName");
            String idCard = r.get("idCard", "identityCard");
            JsonObject o = new JsonObject();
            boolean ok = luhn(card.replaceAll("\\s", ""));
            if (!ok) throw new Fail("银行卡号有误");
            if (name == null || idCard == null || !idCard.matches("\\d{17}[0-9Xx]")) throw new Fail("银行卡四要素校验未通过");
            o.addProperty("bankCardNo", card);
            JsonObject bank = bankOfCard(s, card);
            o.addProperty("bankName", str(bank, "bankName"));
            o.addProperty("bankCode", str(bank, "bankCode"));
            return o;
        });
        put("checkIdCard", (s, r) -> {
            String name = r.need("姓名", "name", "realName", "payeeName");
            String idCard = r.need("身份证号", "idCard", "identityCard");
            if (!idCard.matches("\\d{17}[0-9Xx]")) throw new Fail("身份证号格式错误");
            JsonObject d = s.find("drivers", "identityCard", idCard);
            if (d != null && str(d, "realName") != null && !name.equals(str(d, "realName"))) throw new Fail("姓名与身份证号不一致");
            return null;
        });
        put("getPayeeAgreementPdf", (s, r) -> {
            String signLogId = r.get("signLogId");
            JsonObject d = Handlers.driverOf(s, r);
            return Handlers.pdf(s, "payee_agreement", "Payee agreement", "Driver: " + str(d, "driverId"),
                    "Sign log: " + signLogId, "Made: " + State.now());
        });
        put("getBankList", (s, r) -> s.seed.get("banks"));
        put("getCityList", (s, r) -> s.seed.get("cities"));

        // ---- vehicles, trailers, main driver
        put("getVehicleList", (s, r) -> {
            JsonObject o = new JsonObject();
            List<JsonObject> rows = new ArrayList<>();
            String driverId = r.get("driverId") == null ? str(r.driver, "driverId") : r.get("driverId");
            for (JsonObject v : s.table("vehicles")) if (driverId.equals(str(v, "driverId"))) rows.add(v);
            o.add("list", State.array(rows));
            return o;
        });
        put("addVehicle", (s, r) -> {
            String truckNo = r.need("车牌号", "truckNo", "licenceNo");
            for (JsonObject v : s.table("vehicles"))
                if (truckNo.equals(str(v, "truckNo")) && str(r.driver, "driverId").equals(str(v, "driverId"))) throw new Fail("车辆已添加");
            JsonObject v = r.json().deepCopy();
            v.addProperty("truckId", s.newId());
            v.addProperty("truckNo", truckNo);
            v.addProperty("driverId", str(r.driver, "driverId"));
            v.addProperty("auditStatus", "1");
            s.table("vehicles").add(v);
            return v;
        });
        put("getVehicleDetail", (s, r) -> s.need("vehicles", "truckId", r.need("车辆", "truckId", "id"), "车辆"));
        put("deleteVehicle", (s, r) -> {
            JsonObject v = s.need("vehicles", "truckId", r.need("车辆", "truckId", "id"), "车辆");
            s.table("vehicles").remove(v);
            return "ok";
        });
        put("checkVehicle", (s, r) -> {
            String no = r.need("车牌号", "vehicleNo", "truckNo");
            for (JsonObject w : s.table("waybills")) {
                if (no.equals(str(w, "truckNo")) && State.num(w, "status", 0) <= WaybillHandlers.LOADED)
                    throw new Fail("该车辆有未完成的运单");
            }
            JsonObject v = s.find("vehicles", "truckNo", no);
            if (v != null && !"2".equals(str(v, "auditStatus"))) throw new Fail("车辆未通过审核");
            return null;
        });
        put("getDriverList", (s, r) -> {
            String key = r.get("mobile", "keyword", "realName", "name");
            JsonArray out = new JsonArray();
            for (JsonObject d : s.table("drivers")) {
                if (key != null && !key.isEmpty() && !key.equals(str(d, "mobile")) && !key.equals(str(d, "realName"))) continue;
                if (!"2".equals(str(d, "auditStatus"))) continue;
                out.add(Handlers.driverBean(d));
            }
            JsonObject o = new JsonObject();
            o.add("list", out);
            return o;
        });
        put("updateMainDriver", (s, r) -> {
            JsonObject v = s.need("vehicles", "truckId", r.need("车辆", "truckId"), "车辆");
            String driverId = r.need("司机", "driverId", "relationDriverId");
            JsonObject d = s.need("drivers", "driverId", driverId, "司机");
            v.addProperty("masterDriverId", driverId);
            v.addProperty("masterDriverName", str(d, "realName"));
            return "ok";
        });
        put("getHandCarList", (s, r) -> handCars(s, r, null));
        put("getHandCarListByDriver", (s, r) -> handCars(s, r, str(r.driver, "driverId")));
        put("addHandCar", (s, r) -> {
            String no = r.need("挂车号", "trailerNo");
            JsonObject t = r.json().deepCopy();
            t.addProperty("trailerId", s.newId());
            t.addProperty("trailerNo", no);
            t.addProperty("driverId", str(r.driver, "driverId"));
            t.addProperty("auditStatus", "1");
            s.table("trailers").add(t);
            return t;
        });
        put("getHandCarDetail", (s, r) -> s.need("trailers", "trailerId", r.need("挂车", "trailerId", "id"), "挂车"));
        put("deleteHandCar", (s, r) -> {
            JsonObject t = s.need("trailers", "trailerId", r.need("挂车", "trailerId", "id"), "挂车");
            s.table("trailers").remove(t);
            return "ok";
        });

        // ---- home, shop
        put("getBanners", (s, r) -> State.array(s.table("banners")));
        put("getNews", (s, r) -> State.page(s.table("news"), r.getInt("pageNo", 1), r.getInt("pageSize", 10)));
        put("getCarShopHtml5", (s, r) -> {
            String mobile = r.need("手机号", "mobile");
            JsonObject o = new JsonObject();
            o.addProperty("code", 200);
            o.addProperty("data", s.baseUrl + "shop?mobile=" + mobile + "&token=" + s.issueToken(r.driver));
            return o;
        });
        put("quickShopUrl", (s, r) -> {
            JsonObject o = new JsonObject();
            o.addProperty("openLink", s.baseUrl + "shop?driverId=" + str(r.driver, "driverId"));
            return o;
        });

        // ---- freight advances
        put("getBalance", (s, r) -> {
            JsonObject o = new JsonObject();
            o.addProperty("balance", balance(s, r).toPlainString());
            return o;
        });
        put("advanceApply", (s, r) -> {
            JsonObject w = WaybillHandlers.waybill(s, r);
            if (State.num(w, "status", 0) < WaybillHandlers.LOADED || State.num(w, "status", 0) == WaybillHandlers.CANCELLED)
                throw new Fail("运单未装货，不能申请预付");
            for (JsonObject a : s.table("advances"))
                if (str(w, "waybillId").equals(str(a, "waybillId"))) throw new Fail("该运单已申请预付");
            BigDecimal total = WaybillHandlers.amount(w, "loadingAmount").multiply(WaybillHandlers.amount(w, "price"));
            JsonObject a = new JsonObject();
            a.addProperty("advanceId", s.newId());
            a.addProperty("waybillId", str(w, "waybillId"));
            a.addProperty("driverId", str(r.driver, "driverId"));
            a.addProperty("amount", total.multiply(new BigDecimal("0.3")).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            a.addProperty("status", "1");
            a.addProperty("createTime", State.now());
            s.table("advances").add(a);
            return a;
        });
        put("advanceList", (s, r) -> State.page(mine(s, r, "advances"), r.getInt("pageNo", 1), r.getInt("pageSize", 10)));
        put("billList", (s, r) -> State.page(mine(s, r, "settlements"), r.getInt("pageNo", 1), r.getInt("pageSize", 10)));

        // ---- refuelling
        put("getOilStationList", (s, r) -> State.page(s.table("oilStations"), r.getInt("pageNo", 1), r.getInt("pageSize", 10)));
        put("getOilOrderList", (s, r) -> State.page(mine(s, r, "oilOrders"), r.getInt("pageNo", 1), r.getInt("pageSize", 10)));
    }

    static List<JsonObject> mine(State s, Req r, String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s.table(table)) if (str(r.driver, "driverId").equals(str(p, "driverId"))) out.add(p);
        return out;
    }

    private static JsonObject payee(State s, Req r) throws Fail {
        JsonObject p = s.need("payees", "payeeId", r.need("收款人", "payeeId", "id"), "收款人");
        if (!str(r.driver, "driverId").equals(str(p, "driverId"))) throw new Fail("收款人不存在");
        return p;
    }

    private static void setDefault(State s, Req r, JsonObject p) {
        for (JsonObject o : mine(s, r, "payees")) o.addProperty("defaultType", "0");
        p.addProperty("defaultType", "1");
        r.driver.addProperty("defaultPayeeId", str(p, "payeeId"));
    }

    private static Object handCars(State s, Req r, String driverId) {
        JsonObject o = new JsonObject();
        List<JsonObject> rows = new ArrayList<>();
        String no = r.get("trailerNo");
        for (JsonObject t : s.table("trailers")) {
            if (driverId != null && !driverId.equals(str(t, "driverId"))) continue;
            if (no != null && !no.isEmpty() && !String.valueOf(str(t, "trailerNo")).contains(no)) continue;
            rows.add(t);
        }
        o.add("list", State.array(rows));
        return o;
    }

    private static String bankName(State s, String code) {
        JsonObject b = code == null ? null : s.find("banks", "bankCode", code);
        return b == null ? code : str(b, "bankName");
    }

    private static String cityName(State s, String code) {
        JsonObject c = code == null ? null : s.find("cities", "code", code);
        return c == null ? code : str(c, "name");
    }

    private static JsonObject bankOfCard(State s, String card) {
        for (JsonObject b : s.table("banks")) {
            JsonElement bins = b.get("bins");
            if (bins == null) continue;
            for (JsonElement bin : bins.getAsJsonArray()) if (card.startsWith(bin.getAsString())) return b;
        }
        return new JsonObject();
    }

    private static BigDecimal balance(State s, Req r) {
        BigDecimal b = BigDecimal.ZERO;
        for (JsonObject st : mine(s, r, "settlements")) b = b.add(WaybillHandlers.amount(st, "amount"));
        for (JsonObject a : mine(s, r, "advances")) b = b.add(WaybillHandlers.amount(a, "amount"));
        return b;
    }

    static boolean luhn(String n) {
        if (!n.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < n.length(); i++) {
            int d = n.charAt(n.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }
}
