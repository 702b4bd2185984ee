// Backend stand-in: payees and bank cards, vehicles and trailers, home page content and shop links
// of the stand-in server.
package com.weldadex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.weldadex.stub.server.StubServer.Fail;
import com.weldadex.stub.server.StubServer.Handler;
import com.weldadex.stub.server.StubServer.Req;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static com.weldadex.stub.server.Handlers.put;
import static com.weldadex.stub.server.State.str;
import static com.weldadex.stub.server.WaybillHandlers.order;

class OtherHandlers {

    static void register() {
        // ---- payees and bank cards
        put("getPayeeList", (s, r) -> State.array(mine(s, r, "payees")));
        put("getPayeeInfoByID", (s, r) -> {
            String idCard = r.need("身份证号", "idCard");
            for (JsonObject p : mine(s, r, "payees")) {
                if (idCard.equalsIgnoreCase(str(p, "idCard"))) return p;
            }
            return null;
        });
        put("addPaySendSmsCode", (s, r) -> {
            String mobile = r.need("手机号", "mobile");
            s.outbox.put("sms:" + mobile, s.code(6));
            return mobile;
        });
        put("checkSendMsg", (s, r) -> {
            s.useCode("sms:" + r.need("手机号", "mobile"), r.get("checkCode"), "验证码");
            return "ok";
        });
        put("addPayee", (s, r) -> {
            String idCard = r.need("身份证号", "idCard");
            String name = r.need("收款人姓名", "payeeName");
            if (!idCard.matches("\\d{17}[0-9Xx]")) throw new Fail("身份证号格式错误");
            for (JsonObject p : mine(s, r, "payees")) {
                if (idCard.equalsIgnoreCase(str(p, "idCard"))) throw new Fail("该收款人已添加");
            }
            JsonObject p = new JsonObject();
            p.addProperty("payeeId", s.newId());
            p.addProperty("driverId", str(r.driver, "driverId"));
            p.addProperty("payeeName", name);
            p.addProperty("idCard", idCard);
            p.addProperty("mobile", r.get("mobile"));
            p.addProperty("bindBankcardStatus", 0);
            p.addProperty("defaultType", 0);
            boolean first = mine(s, r, "payees").isEmpty();
            s.table("payees").add(p);
            if (first || "1".equals(r.get("defaultType"))) setDefault(s, r, p);
            return p;
        });
        put("addBank", (s, r) -> {
            JsonObject p = payee(s, r);
            String card = r.need("银行卡号", "bankCard").replaceAll("\\s", "");
            if (!luhn(card)) throw new Fail("银行卡号有误");
            p.addProperty("bankCard", card);
            p.addProperty("openBank", r.get("openBank"));
            p.addProperty("openBankName", bankName(s, r.get("openBank"), card));
            p.addProperty("bankCity", r.get("bankCity"));
            p.addProperty("bankCityName", cityName(s, r.get("bankCity")));
            p.addProperty("bankCardPic", r.get("bankCardPic"));
            p.addProperty("bindBankcardStatus", 1);
            return "ok";
        });
        put("removeBankCard", (s, r) -> {
            JsonObject p = payee(s, r);
            if (str(p, "bankCard") == null) throw new Fail("未绑定银行卡");
            for (String k : new String[]{"bankCard", "openBank", "openBankName", "bankCity", "bankCityName", "bankCardPic"}) p.remove(k);
            p.addProperty("bindBankcardStatus", 0);
            return "银行卡已解绑";
        });
        put("delPayee", (s, r) -> {
            JsonObject p = payee(s, r);
            s.table("payees").remove(p);
            if (str(p, "payeeId").equals(str(r.driver, "defaultPayeeId"))) r.driver.remove("defaultPayeeId");
            return "ok";
        });
        put("setDefaultPayee", (s, r) -> {
            setDefault(s, r, payee(s, r));
            return "ok";
        });
        // bank card check of name, ID number and card; answers the card's bank
        put("bankVerify", (s, r) -> {
            String card = r.need("银行卡号", "bankCard").replaceAll("\\s", "");
            String name = r.need("姓名", "name");
            String idCard = r.need("身份证号", "identityCard");
            if (!luhn(card)) throw new Fail("银行卡号有误");
            if (!idCard.matches("\\d{17}[0-9Xx]")) throw new Fail("身份证号格式错误");
            for (JsonObject p : s.table("payees")) {
                if (card.equals(str(p, "bankCard")) && !idCard.equalsIgnoreCase(str(p, "idCard"))) throw new Fail("银行卡与持卡人信息不一致");
            }
            JsonObject bank = bankOfCard(s, card);
            JsonObject o = new JsonObject();
            o.addProperty("bankCard", card);
            o.addProperty("name", name);
            o.add("bankCode", bank.get("bankCode"));
            o.add("bankName", bank.get("bankName"));
            return o;
        });
        // a resident ID number (18 characters): the driver's own, a payee's or the one typed for signing
        put("checkIdCard", (s, r) -> {
            String idCard = r.need("身份证号", "idCard");
            if (!idCard.matches("\\d{17}[0-9Xx]")) throw new Fail("身份证号格式错误");
            return idCard;
        });
        put("getPayeeAgreementPdf", (s, r) -> {
            JsonObject d = Handlers.driverOf(s, r);
            // a path on the picture host
            return Handlers.pdf(s, "payee_agreement", "Payee agreement",
                    "Driver: " + str(d, "driverId") + " " + str(d, "mobile"), "Sign log: " + r.get("signLogId"),
                    "Default payee: " + str(d, "defaultPayeeId"), "Made: " + State.now());
        });
        // the collection agreement the driver reads before binding a payee's card (GET with the token)
        put("downloadReceiveSignature", (s, r) -> new StubServer.Raw("application/pdf", Pdf.make("Payee collection agreement",
                "Driver: " + str(r.driver, "driverId") + " " + str(r.driver, "mobile"), "Made: " + State.now())));

        // ---- vehicles, trailers, main driver
        Handler vehicles = (s, r) -> State.page(mine(s, r, "vehicles"), r.getInt("pageNo", 1), r.getInt("pageSize", 10));
        put("driverVehicle/getVehicleList", vehicles);
        put("vehicle/getVehicleList", vehicles);
        // may this truck take the order: it is the driver's, audited and not on another waybill
        put("checkVehicle", (s, r) -> {
            String no = r.need("车牌号", "truckNo");
            order(s, r.need("货源", "orderId"));
            JsonObject v = null;
            for (JsonObject x : mine(s, r, "vehicles")) if (no.equals(str(x, "truckNo"))) v = x;
            if (v == null) throw new Fail("车辆不存在");
            if (!"2".equals(str(v, "auditStatus"))) throw new Fail("车辆未通过审核");
            for (JsonObject w : s.table("waybills")) {
                if (no.equals(str(w, "truckNo")) && State.num(w, "status", 0) <= WaybillHandlers.LOADED)
                    throw new Fail("该车辆有未完成的运单");
            }
            return null;
        });
        put("getDriverList", (s, r) -> {
            String key = r.get("realNameOrMobile");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : s.table("drivers")) {
                if (!"2".equals(str(d, "auditStatus"))) continue;
                if (key != null && !key.isEmpty() && !String.valueOf(str(d, "mobile")).contains(key)
                        && !String.valueOf(str(d, "realName")).contains(key)) continue;
                JsonObject b = new JsonObject();
                b.add("driverId", d.get("driverId"));
                b.add("realName", d.get("realName"));
                b.add("mobile", d.get("mobile"));
                rows.add(b);
            }
            return State.page(rows, r.getInt("pageNo", 1), r.getInt("pageSize", 10));
        });
        put("updateMainDriver", (s, r) -> {
            JsonObject v = s.need("vehicles", "truckId", r.need("车辆", "truckId"), "车辆");
            if (!str(r.driver, "driverId").equals(str(v, "driverId"))) throw new Fail("车辆不存在");
            JsonObject d = s.need("drivers", "driverId", r.need("司机", "driverId"), "司机");
            if (!"2".equals(str(d, "auditStatus"))) throw new Fail("司机未通过认证");
            v.add("masterDriverId", d.get("driverId"));
            v.add("masterDriverName", d.get("realName"));
            return null;
        });
        // adding, changing and reading vehicles and trailers
        put("ocrVehicleLicense", (s, r) -> Handlers.ocr(s, r, "vehicleLicenses"));
        put("addVehicle", (s, r) -> {
            String no = r.need("车牌号", "truckNo");
            for (JsonObject v : mine(s, r, "vehicles")) if (no.equals(str(v, "truckNo"))) throw new Fail("车辆已添加");
            JsonObject v = r.json().deepCopy();
            v.addProperty("truckId", s.newId());
            v.addProperty("driverId", str(r.driver, "driverId"));
            v.addProperty("driverName", str(r.driver, "realName"));
            v.add("masterDriverId", r.driver.get("driverId"));
            v.add("masterDriverName", r.driver.get("realName"));
            v.addProperty("auditStatus", 1);
            // the type is what the licence's front page reads, as the app's own OCR call found it
            try {
                if (!v.has("vehicleTypeName")) v.add("vehicleTypeName", ((JsonObject) Handlers.ocr(s, str(v, "drivingLicenseFirstPic"), "vehicleLicenses")).get("vehicleType"));
            } catch (Fail unread) {
                // a page the OCR can't read leaves the type open
            }
            s.table("vehicles").add(v);
            return "ok";
        });
        // changes the caller's vehicle: every field sent replaces the stored one; it is audited again
        put("modifyVehicle", (s, r) -> {
            JsonObject v = s.need("vehicles", "truckId", r.need("车辆", "truckId"), "车辆");
            if (!str(r.driver, "driverId").equals(str(v, "driverId"))) throw new Fail("车辆不存在");
            for (java.util.Map.Entry<String, JsonElement> e : r.json().entrySet()) v.add(e.getKey(), e.getValue());
            v.addProperty("auditStatus", 1);
            v.remove("rejectReason");
            return "ok";
        });
        put("delVehicle", (s, r) -> {
            JsonObject v = s.need("vehicles", "truckId", r.need("车辆", "truckId"), "车辆");
            if (!str(r.driver, "driverId").equals(str(v, "driverId"))) throw new Fail("车辆不存在");
            for (JsonObject w : s.table("waybills")) {
                if (str(v, "truckNo").equals(str(w, "truckNo")) && State.num(w, "status", 0) <= WaybillHandlers.LOADED)
                    throw new Fail("该车辆有未完成的运单");
            }
            s.table("vehicles").remove(v);
            return "ok";
        });
        put("modifyHandCar", (s, r) -> {
            JsonObject t = s.need("trailers", "trailerId", r.need("挂车", "trailerId"), "挂车");
            if (!str(r.driver, "driverId").equals(str(t, "driverId"))) throw new Fail("挂车不存在");
            for (java.util.Map.Entry<String, JsonElement> e : r.json().entrySet()) t.add(e.getKey(), e.getValue());
            t.addProperty("auditStatus", 1);
            t.remove("rejectReason");
            return "ok";
        });
        put("getVehicleDetail", (s, r) -> s.need("vehicles", "truckId", r.need("车辆", "truckId"), "车辆"));
        put("getDetailByTruckNo", (s, r) -> s.need("vehicles", "truckNo", r.need("车牌号", "truckNo"), "车辆"));
        put("addHandCar", (s, r) -> {
            String no = r.need("挂车号", "trailerNo");
            for (JsonObject t : mine(s, r, "trailers")) if (no.equals(str(t, "trailerNo"))) throw new Fail("挂车已添加");
            JsonObject t = r.json().deepCopy();
            t.addProperty("trailerId", s.newId());
            t.addProperty("driverId", str(r.driver, "driverId"));
            t.addProperty("auditStatus", 1);
            s.table("trailers").add(t);
            return "ok";
        });
        // hangs a trailer on a truck (trailerNo, its colour and licence picture)
        put("updateHandCar", (s, r) -> {
            JsonObject v = s.need("vehicles", "truckId", r.need("车辆", "truckId"), "车辆");
            if (!str(r.driver, "driverId").equals(str(v, "driverId"))) throw new Fail("车辆不存在");
            String no = r.need("挂车号", "trailerNo");
            JsonObject t = null;
            for (JsonObject x : mine(s, r, "trailers")) if (no.equals(str(x, "trailerNo"))) t = x;
            if (t == null) throw new Fail("挂车不存在");
            v.add("trailerId", t.get("trailerId"));
            v.add("trailerNo", t.get("trailerNo"));
            if (r.get("trailerNoColor") != null) t.addProperty("trailerNoColor", r.get("trailerNoColor"));
            if (r.get("trailerLicensePic") != null) t.addProperty("trailerLicensePic", r.get("trailerLicensePic"));
            return "ok";
        });
        put("getHandCarDetail", (s, r) -> {
            String id = r.get("trailerId");
            if (id != null && !id.isEmpty()) return s.need("trailers", "trailerId", id, "挂车");
            return s.need("trailers", "trailerNo", r.need("挂车号", "trailerNo"), "挂车");
        });
        put("getHandCarList", (s, r) -> handCars(s, r, r.get("driverId")));
        put("getHandCarListByDriver", (s, r) -> handCars(s, r, str(r.driver, "driverId")));
        put("deleteHandCar", (s, r) -> {
            JsonObject t = s.need("trailers", "trailerId", r.need("挂车", "trailerId"), "挂车");
            if (!str(r.driver, "driverId").equals(str(t, "driverId"))) throw new Fail("挂车不存在");
            for (JsonObject v : s.table("vehicles")) {
                if (str(t, "trailerId").equals(str(v, "trailerId"))) {
                    v.remove("trailerId");
                    v.remove("trailerNo");
                }
            }
            s.table("trailers").remove(t);
            return "挂车已删除";
        });

        // ---- dictionaries the app keeps at start: banks, cities, and the bank-city picker's cities
        put("getBanks", (s, r) -> {
            JsonArray out = new JsonArray();
            for (JsonObject b : s.table("banks")) {
                JsonObject o = new JsonObject();
                o.add("bankCode", b.get("bankCode"));
                o.add("bankName", b.get("bankName"));
                out.add(o);
            }
            return out;
        });
        put("getCitys", (s, r) -> State.array(s.table("cities")));
        put("getMsCitys", (s, r) -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : s.table("cities")) {
                JsonObject o = new JsonObject();
                o.add("divisionCode", c.get("code"));
                o.add("divisionName", c.get("name"));
                out.add(o);
            }
            return out;
        });
        // the entries of one dictionary type: "vehicleType" -> the seed's "vehicleTypes"
        put("getDictByType", (s, r) -> State.array(s.table(r.need("字典类型", "dictType") + "s")));

        // ---- home, shop
        put("getBanners", (s, r) -> State.array(s.table("banners")));
        put("getNews", (s, r) -> State.page(s.table("news"), r.getInt("pageNo", 1), r.getInt("pageSize", 10)));
        // the truck shop's sign-on token for this driver; the shop's sign-on (below) turns it into the page
        put("getCarShopHtml5", (s, r) -> {
            String mobile = r.need("手机号", "mobile");
            if (!mobile.equals(str(r.driver, "mobile"))) throw new Fail("手机号与登录账号不一致");
            return s.issueToken(r.driver);
        });
        // the truck shop's own sign-on: token header + JSON {mobileid, channelType}; it answers in the
        // shop's envelope {"code":200,"data":page URL}
        put("kuaixianSSO", (s, r) -> {
            JsonObject o = new JsonObject();
            if (!str(r.driver, "mobile").equals(r.get("mobileid"))) {
                o.addProperty("code", 400);
                o.addProperty("msg", "手机号与登录账号不一致");
            } else {
                o.addProperty("code", 200);
                o.addProperty("data", s.baseUrl + "shop/index?token=" + r.token());
            }
            return new StubServer.Raw("application/json;charset=UTF-8", o.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
        put("quickShopUrl", (s, r) -> s.baseUrl + "shop/quick?token=" + s.issueToken(r.driver));
    }

    static List<JsonObject> mine(State s, Req r, String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s.table(table)) if (str(r.driver, "driverId").equals(str(p, "driverId"))) out.add(p);
        return out;
    }

    /** The caller's payee the request names by payeeId or, without one, by idCard. */
    private static JsonObject payee(State s, Req r) throws Fail {
        String id = r.get("payeeId");
        String idCard = r.get("idCard");
        for (JsonObject p : mine(s, r, "payees")) {
            if (id != null && !id.isEmpty() ? id.equals(str(p, "payeeId")) : idCard != null && idCard.equalsIgnoreCase(str(p, "idCard")))
                return p;
        }
        throw new Fail("收款人不存在");
    }

    private static void setDefault(State s, Req r, JsonObject p) {
        for (JsonObject o : mine(s, r, "payees")) o.addProperty("defaultType", 0);
        p.addProperty("defaultType", 1);
        r.driver.addProperty("defaultPayeeId", str(p, "payeeId"));
    }

    private static Object handCars(State s, Req r, String driverId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : s.table("trailers")) {
            if (driverId != null && !driverId.isEmpty() && !driverId.equals(str(t, "driverId"))) continue;
            rows.add(t);
        }
        return State.page(rows, r.getInt("pageNo", 1), r.getInt("pageSize", 10));
    }

    private static String bankName(State s, String code, String card) {
        JsonObject b = code == null ? null : s.find("banks", "bankCode", code);
        return b == null ? str(bankOfCard(s, card), "bankName") : str(b, "bankName");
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
