// Backend stand-in: goods listings, orders, waybills and their statuses, settlements, ratings and
// track points of the stand-in server.
package com.weldadex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.weldadex.stub.server.StubServer.Fail;
import com.weldadex.stub.server.StubServer.Req;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.weldadex.stub.server.Handlers.put;
import static com.weldadex.stub.server.State.num;
import static com.weldadex.stub.server.State.str;

/**
 * Waybill statuses: 0 taken (waiting to load), 1 loaded, 2 unloaded, 3 receipt signed,
 * 4 settling, 5 settled, 6 cancelled.
 */
class WaybillHandlers {

    static final int TAKEN = 0, LOADED = 1, UNLOADED = 2, RECEIPT = 3, SETTLED = 5, CANCELLED = 6;

    static void register() {
        // ---- goods (the platform's orders open for taking)
        put("getGoodsList", (s, r) -> goodsList(s, r, false));
        put("getGoodsList2", (s, r) -> goodsList(s, r, true));
        put("getGoodsDetail", (s, r) -> order(s, r.need("货源", "goodsId", "orderId", "id", "qrCode")));
        put("getOrderDetail", (s, r) -> {
            String id = r.need("运单", "waybillId", "id", "orderId", "qrCode");
            JsonObject w = s.find("waybills", "waybillId", id);
            if (w != null) return mine(r, w);
            return order(s, id);
        });
        put("checkCondition", (s, r) -> {
            JsonObject o = order(s, r.need("货源", "orderId"));
            List<String> ids = ids(r, "driverIds");
            if (ids.isEmpty()) ids.add(str(r.driver, "driverId"));
            for (String id : ids) {
                JsonObject d = s.need("drivers", "driverId", id, "司机");
                if (!"2".equals(str(d, "auditStatus"))) throw new Fail("司机未通过认证，不能接单");
                for (JsonObject w : s.table("waybills")) {
                    if (id.equals(str(w, "driverId")) && num(w, "status", 0) <= LOADED
                            && num(w, "automaticClockingFlag", 0) == 1)
                        throw new Fail("有未完成的自动打卡运单，不能接单");
                }
            }
            if (remain(o).signum() <= 0) throw new Fail("货源已被接完");
            return null;
        });
        put("recOrder", (s, r) -> {
            JsonObject o = order(s, r.need("货源", "orderId"));
            if (!"1".equals(str(o, "orderStatus"))) throw new Fail("货源已下架");
            if (remain(o).signum() <= 0) throw new Fail("货源已被接完");
            JsonArray list = r.json().has("wayBillList") ? r.json().getAsJsonArray("wayBillList") : new JsonArray();
            if (list.size() == 0) list.add(new JsonObject());
            JsonObject last = null;
            for (JsonElement e : list) {
                JsonObject in = e.getAsJsonObject();
                String driverId = in.has("driverId") ? in.get("driverId").getAsString() : str(r.driver, "driverId");
                JsonObject d = s.need("drivers", "driverId", driverId, "司机");
                if (!"2".equals(str(d, "auditStatus"))) throw new Fail("司机未通过认证，不能接单");
                JsonObject truck = in.has("truckId") ? s.find("vehicles", "truckId", in.get("truckId").getAsString()) : null;
                if (in.has("truckId") && truck == null) throw new Fail("车辆不存在");
                last = newWaybill(s, o, d, truck, in);
            }
            return last;
        });
        put("bindPrice", (s, r) -> {
            JsonObject o = order(s, r.need("货源", "orderId"));
            String price = r.need("报价", "price", "bindingPrice", "quotedPrice");
            JsonObject q = new JsonObject();
            q.addProperty("orderId", str(o, "orderId"));
            q.addProperty("driverId", str(r.driver, "driverId"));
            q.addProperty("price", price);
            q.addProperty("createTime", State.now());
            s.table("quotes").add(q);
            return "ok";
        });
        put("priceList", (s, r) -> {
            String orderId = r.get("orderId");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject q : s.table("quotes")) {
                if (str(r.driver, "driverId").equals(str(q, "driverId")) && (orderId == null || orderId.equals(str(q, "orderId"))))
                    mine.add(q);
            }
            return State.page(mine, r.getInt("pageNo", 1), r.getInt("pageSize", 10));
        });
        put("priceSum", (s, r) -> {
            String orderId = r.get("orderId");
            int n = 0;
            for (JsonObject q : s.table("quotes")) if (orderId == null || orderId.equals(str(q, "orderId"))) n++;
            JsonObject o = new JsonObject();
            o.addProperty("count", n);
            return o;
        });

        // ---- waybills
        put("getOrderList", (s, r) -> {
            String status = r.get("status");
            String truckStatus = r.get("truckStatus");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject w : s.table("waybills")) {
                if (!str(r.driver, "driverId").equals(str(w, "driverId"))) continue;
                int st = num(w, "status", 0);
                if ("01".equals(truckStatus) && st > LOADED) continue;
                if (status != null && !status.isEmpty() && !Arrays.asList(status.split(",")).contains(String.valueOf(st))) continue;
                rows.add(w);
            }
            rows.sort((a, b) -> String.valueOf(str(b, "createTime")).compareTo(String.valueOf(str(a, "createTime"))));
            return State.page(rows, r.getInt("pageNo", 1), r.getInt("pageSize", 10));
        });
        put("getWaybillListDetail", (s, r) -> {
            JsonArray out = new JsonArray();
            String ids = r.get("waybillIds", "ids", "waybillId", "body");
            if (ids == null) ids = r.params.getOrDefault("json", "");
            for (String id : ids.replaceAll("[\\[\\]\"]", "").split(",")) {
                JsonObject w = s.find("waybills", "waybillId", id.trim());
                if (w != null) out.add(w);
            }
            return out;
        });
        put("getAutoWaybill", (s, r) -> {
            String driverId = r.get("driverId") == null ? str(r.driver, "driverId") : r.get("driverId");
            for (JsonObject w : s.table("waybills")) {
                if (driverId.equals(str(w, "driverId")) && num(w, "automaticClockingFlag", 0) == 1
                        && num(w, "status", 0) <= LOADED) return w;
            }
            return null;
        });
        put("loadOrUnload", WaybillHandlers::loadOrUnload);
        put("loadOrUnloadSt", WaybillHandlers::loadOrUnload);
        put("autoLoadOrUpload", (s, r) -> {
            JsonObject w = waybill(s, r);
            int type = r.getInt("type", 0);
            double lat = Double.parseDouble(r.need("纬度", "latitude"));
            double lng = Double.parseDouble(r.need("经度", "longitude"));
            String tLat = str(w, type == 0 ? "loadingLatitude" : "unloadLatitude");
            String tLng = str(w, type == 0 ? "loadingLongitude" : "unloadLongitude");
            if (tLat == null || tLng == null) throw new Fail("运单没有打卡位置");
            double dist = distance(lat, lng, Double.parseDouble(tLat), Double.parseDouble(tLng));
            if (dist > num(w, "punchRange", 0)) throw new Fail("不在打卡范围内");
            JsonObject punch = new JsonObject();
            punch.addProperty("waybillId", str(w, "waybillId"));
            punch.addProperty("type", type);
            punch.addProperty("latitude", lat);
            punch.addProperty("longitude", lng);
            punch.addProperty("address", r.get("address"));
            punch.addProperty("time", State.now());
            s.table("punches").add(punch);
            move(w, type, null, null, r);
            return "ok";
        });
        put("wayBillCancle", (s, r) -> {
            JsonObject w = waybill(s, r);
            if (num(w, "status", 0) > UNLOADED) throw new Fail("运单已签收，不能取消");
            JsonObject o = s.find("orders", "orderId", str(w, "orderId"));
            w.addProperty("status", CANCELLED);
            w.addProperty("cancelTime", State.now());
            if (o != null) o.addProperty("takenCargo", taken(s, o).toPlainString());
            return "ok";
        });
        put("wayBillModify", (s, r) -> {
            JsonObject w = waybill(s, r);
            int st = num(w, "status", 0);
            if (st > UNLOADED) throw new Fail("运单当前状态不能修改");
            JsonObject in = r.json();
            for (String k : new String[]{"loadingAmount", "loadingTime", "loadPhotos", "unloadAmount", "unloadTime",
                    "unloadPhotos", "wlWaybillShortTransportVos"}) {
                if (in.has(k) && !in.get(k).isJsonNull()) {
                    String field = k.equals("loadPhotos") ? "loadingPhotos" : k;
                    w.add(field, in.get(k));
                }
            }
            w.addProperty("modifyTime", State.now());
            return "ok";
        });
        put("getInsurance", (s, r) -> {
            JsonObject w = waybill(s, r);
            if (str(w, "policyNo") == null) {
                w.addProperty("insuranceBuy", "1");
                w.addProperty("policyNo", "P" + str(w, "waybillId") + s.code(6));
                w.addProperty("policyVoucherUrl", Handlers.pdf(s, "policy", "Cargo insurance policy",
                        "Policy: " + str(w, "policyNo"), "Waybill: " + str(w, "waybillId"),
                        "Goods: " + str(w, "goodsName") + " " + str(w, "cargo")));
            }
            return w;
        });
        put("getUnloadBill", (s, r) -> {
            JsonObject w = waybill(s, r);
            if (num(w, "status", 0) < UNLOADED) throw new Fail("运单尚未卸货");
            JsonObject o = new JsonObject();
            o.addProperty("personalPdfPath", Handlers.pdf(s, "unload", "Unloading bill",
                    "Waybill: " + str(w, "waybillId"), "Unloaded: " + str(w, "unloadAmount") + " at " + str(w, "unloadTime")));
            o.add("unloadPhotos", w.get("unloadPhotos"));
            return o;
        });
        put("sign", (s, r) -> signWaybillAgreement(s, r));
        put("signWithParam", (s, r) -> {
            JsonObject d = s.find("drivers", "driverId", str(r.driver, "driverId"));
            String name = r.need("姓名", "name", "realName");
            String idCard = r.need("身份证号", "idCard", "identityCard");
            if (str(d, "realName") != null && !name.equals(str(d, "realName"))) throw new Fail("姓名与认证信息不一致");
            if (str(d, "identityCard") != null && !idCard.equalsIgnoreCase(str(d, "identityCard")))
                throw new Fail("身份证号与认证信息不一致");
            return signWaybillAgreement(s, r);
        });
        put("signSuccess", (s, r) -> {
            JsonObject w = waybill(s, r);
            if (num(w, "status", 0) != UNLOADED) throw new Fail("运单尚未卸货");
            w.addProperty("status", RECEIPT);
            w.addProperty("receiptTime", State.now());
            return "ok";
        });

        // ---- settlements and ratings
        put("getSettleList", (s, r) -> {
            List<JsonObject> rows = new ArrayList<>();
            String status = r.get("settlementStatus", "status");
            for (JsonObject st : s.table("settlements")) {
                if (!str(r.driver, "driverId").equals(str(st, "driverId"))) continue;
                if (status != null && !status.isEmpty() && !status.equals(str(st, "settlementStatus"))) continue;
                rows.add(st);
            }
            return State.page(rows, r.getInt("pageNo", 1), r.getInt("pageSize", 10));
        });
        put("evaluate", (s, r) -> {
            JsonObject w = waybill(s, r);
            if (num(w, "status", 0) < UNLOADED || num(w, "status", 0) == CANCELLED) throw new Fail("运单未完成，不能评价");
            if ("1".equals(str(w, "driverEvaluateStatus"))) throw new Fail("已评价");
            JsonObject e = r.json().deepCopy();
            e.addProperty("driverId", str(r.driver, "driverId"));
            e.addProperty("createTime", State.now());
            s.table("evaluations").add(e);
            w.addProperty("driverEvaluateStatus", "1");
            return "ok";
        });
        put("evaluateGet", (s, r) -> {
            String id = r.need("运单", "waybillId");
            for (JsonObject e : s.table("evaluations")) if (id.equals(str(e, "waybillId"))) return e;
            return null;
        });

        // ---- track points
        put("uploadLocation", (s, r) -> {
            JsonElement points = r.json().has("list") ? r.json().get("list") : r.json().get("locations");
            JsonArray arr = points != null && points.isJsonArray() ? points.getAsJsonArray() : new JsonArray();
            if (arr.size() == 0 && r.json().has("latitude")) arr.add(r.json());
            if (arr.size() == 0) throw new Fail("没有位置数据");
            String waybillId = r.get("waybillId");
            for (JsonElement e : arr) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                if (!p.has("waybillId") && waybillId != null) p.addProperty("waybillId", waybillId);
                p.addProperty("driverId", str(r.driver, "driverId"));
                s.table("locations").add(p);
            }
            return String.valueOf(arr.size());
        });
        put("getLocation", (s, r) -> {
            String waybillId = r.get("waybillId");
            String start = r.get("startTime", "start");
            String end = r.get("endTime", "end");
            JsonArray out = new JsonArray();
            for (JsonObject p : s.table("locations")) {
                if (waybillId != null && !waybillId.equals(str(p, "waybillId"))) continue;
                String t = str(p, "time");
                if (t != null && start != null && t.compareTo(start) < 0) continue;
                if (t != null && end != null && t.compareTo(end) > 0) continue;
                out.add(p);
            }
            return out;
        });
    }

    /** The platform settles a receipt-signed waybill (no app call does this; tests may). */
    public static JsonObject settle(State s, String waybillId) throws Fail {
        JsonObject w = s.need("waybills", "waybillId", waybillId, "运单");
        if (num(w, "status", 0) != RECEIPT && num(w, "status", 0) != UNLOADED) throw new Fail("运单当前状态不能结算");
        BigDecimal amount = amount(w, "unloadAmount").multiply(amount(w, "price")).setScale(2, BigDecimal.ROUND_HALF_UP);
        w.addProperty("status", SETTLED);
        w.addProperty("settlementStatus", "2");
        w.addProperty("realTotalPrice", amount.toPlainString());
        JsonObject st = new JsonObject();
        st.addProperty("settlementId", s.newId());
        st.addProperty("waybillId", waybillId);
        st.addProperty("driverId", str(w, "driverId"));
        st.addProperty("amount", amount.toPlainString());
        st.addProperty("settlementStatus", "2");
        st.addProperty("createTime", State.now());
        w.addProperty("settlementId", str(st, "settlementId"));
        s.table("settlements").add(st);
        return st;
    }

    private static Object goodsList(State s, Req r, boolean bidding) {
        String start = r.get("startCode"), end = r.get("endCode"), name = r.get("goodsName");
        String vehicleType = r.get("vehicleType"), types = r.get("businessTypes");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : s.table("orders")) {
            if (!"1".equals(str(o, "orderStatus")) || remain(o).signum() <= 0) continue;
            if (bidding != "1".equals(str(o, "biddingFlag"))) continue;
            JsonObject row = row(o);
            if (start != null && !start.isEmpty() && !codeMatch(row, "start", start)) continue;
            if (end != null && !end.isEmpty() && !codeMatch(row, "end", end)) continue;
            if (name != null && !name.isEmpty() && !String.valueOf(str(row, "goodsName")).contains(name)) continue;
            if (vehicleType != null && !vehicleType.isEmpty() && str(row, "vehicleType") != null
                    && !Arrays.asList(str(row, "vehicleType").split(",")).contains(vehicleType)) continue;
            if (types != null && !types.isEmpty() && !Arrays.asList(types.split(",")).contains(str(row, "businessType"))) continue;
            rows.add(row);
        }
        return State.page(rows, r.getInt("pageNo", 1), r.getInt("pageSize", 10));
    }

    private static boolean codeMatch(JsonObject row, String side, String code) {
        return code.equals(str(row, side + "ProvinceCode")) || code.equals(str(row, side + "CityCode"))
                || code.equals(str(row, side + "CountyCode"));
    }

    /** An order flattened for lists: its own fields and its goods' fields. */
    static JsonObject row(JsonObject o) {
        JsonObject row = o.deepCopy();
        if (o.has("goods") && o.get("goods").isJsonObject()) {
            for (String k : o.getAsJsonObject("goods").keySet()) row.add(k, o.getAsJsonObject("goods").get(k));
        }
        row.addProperty("remainCargo", remain(o).toPlainString());
        return row;
    }

    /** An order by id or QR code. */
    static JsonObject order(State s, String id) throws Fail {
        JsonObject o = s.find("orders", "orderId", id);
        if (o == null) o = s.find("orders", "qrCode", id);
        if (o == null) throw new Fail("货源不存在");
        return o;
    }

    static BigDecimal amount(JsonObject o, String field) {
        String v = str(o, field);
        try {
            return v == null || v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static BigDecimal cargo(JsonObject o) {
        return o.has("goods") ? amount(o.getAsJsonObject("goods"), "cargo") : amount(o, "cargo");
    }

    static BigDecimal taken(State s, JsonObject o) {
        BigDecimal t = BigDecimal.ZERO;
        for (JsonObject w : s.table("waybills")) {
            if (str(o, "orderId").equals(str(w, "orderId")) && num(w, "status", 0) != CANCELLED)
                t = t.add(amount(w, "cargo"));
        }
        return t;
    }

    static BigDecimal remain(JsonObject o) {
        return cargo(o).subtract(amount(o, "takenCargo"));
    }

    private static JsonObject newWaybill(State s, JsonObject o, JsonObject d, JsonObject truck, JsonObject in) {
        JsonObject w = row(o);
        w.remove("goods");
        w.remove("qrCode");
        w.remove("remainCargo");
        BigDecimal per = amount(o, "cargoPerTruck");
        BigDecimal cargo = per.signum() > 0 && per.compareTo(remain(o)) < 0 ? per : remain(o);
        w.addProperty("cargo", cargo.toPlainString());
        w.addProperty("waybillId", s.newId());
        w.addProperty("status", TAKEN);
        w.addProperty("createTime", State.now());
        w.addProperty("dispatchTime", State.now());
        w.addProperty("driverId", str(d, "driverId"));
        w.addProperty("driverName", str(d, "realName"));
        w.addProperty("driverMobile", str(d, "mobile"));
        w.addProperty("settlementStatus", "0");
        w.addProperty("driverEvaluateStatus", "0");
        if (truck != null) {
            w.addProperty("truckId", str(truck, "truckId"));
            w.addProperty("truckNo", str(truck, "truckNo"));
        }
        if (in.has("trailerId")) w.add("trailerId", in.get("trailerId"));
        if (in.has("automaticClockingFlag")) w.add("automaticClockingFlag", in.get("automaticClockingFlag"));
        if (w.has("startLatitude") && !w.has("loadingLatitude")) {
            w.add("loadingLatitude", w.get("startLatitude"));
            w.add("loadingLongitude", w.get("startLongitude"));
        }
        if (w.has("endLatitude") && !w.has("unloadLatitude")) {
            w.add("unloadLatitude", w.get("endLatitude"));
            w.add("unloadLongitude", w.get("endLongitude"));
        }
        s.table("waybills").add(w);
        o.addProperty("takenCargo", taken(s, o).toPlainString());
        return w;
    }

    private static Object loadOrUnload(State s, Req r) throws Fail {
        JsonObject w = waybill(s, r);
        int type = r.getInt("type", 0);
        String amount = r.get("amount");
        if (amount == null || amount.isEmpty()) throw new Fail(type == 0 ? "装货量不能为空" : "卸货量不能为空");
        if (r.get("latitude") == null || r.get("longitude") == null) throw new Fail("定位失败，请重新定位");
        move(w, type, amount, r.json().get("photos"), r);
        return w;
    }

    /** Loads (type 0) or unloads (type 1) a waybill. */
    private static void move(JsonObject w, int type, String amount, JsonElement photos, Req r) throws Fail {
        int st = num(w, "status", 0);
        String time = r.get("time") == null || r.get("time").isEmpty() ? State.now() : r.get("time");
        if (type == 0) {
            if (st != TAKEN) throw new Fail("运单当前状态不能装货");
            if (!"1".equals(str(w, "signStatus")) && !"4".equals(str(w, "sysSource"))) throw new Fail("请先签署运输协议");
            w.addProperty("status", LOADED);
            w.addProperty("loadingTime", time);
            w.addProperty("loadingGraspTime", State.now());
            w.addProperty("loadingAmount", amount == null ? str(w, "cargo") : amount);
            w.addProperty("loadingAddress", r.get("address"));
            w.addProperty("loadingCountrySubdivisionCode", r.get("loadingCountrySubdivisionCodeSystem"));
            if (photos != null) w.add("loadingPhotos", photos);
        } else {
            if (st != LOADED) throw new Fail("运单当前状态不能卸货");
            w.addProperty("status", UNLOADED);
            w.addProperty("unloadTime", time);
            w.addProperty("unloadAmount", amount == null ? str(w, "loadingAmount") : amount);
            w.addProperty("unloadAddress", r.get("address"));
            w.addProperty("receiptCountrySubdivisionCode", r.get("receiptCountrySubdivisionCodeSystem"));
            if (photos != null) w.add("unloadPhotos", photos);
            String cont = r.get("continueTransportMark");
            if (cont != null) w.addProperty("continueTransportMark", cont);
        }
    }

    /** Signs the transport agreement of the caller's waybills waiting to load (or the one named). */
    private static Object signWaybillAgreement(State s, Req r) throws Fail {
        JsonObject d = s.find("drivers", "driverId", str(r.driver, "driverId"));
        String waybillId = r.get("waybillId");
        int n = 0;
        for (JsonObject w : s.table("waybills")) {
            if (!str(d, "driverId").equals(str(w, "driverId")) || num(w, "status", 0) != TAKEN) continue;
            if (waybillId != null && !waybillId.equals(str(w, "waybillId"))) continue;
            w.addProperty("signStatus", "1");
            w.addProperty("signTime", State.now());
            n++;
        }
        d.addProperty("authStatus", "1");
        d.addProperty("personalPdfPath", Handlers.pdf(s, "agreement", "Transport agreement",
                "Driver: " + str(d, "realName") + " " + str(d, "mobile"), "Waybills signed: " + n, "Signed: " + State.now()));
        return str(d, "personalPdfPath");
    }

    /** The caller's waybill the request names. */
    static JsonObject waybill(State s, Req r) throws Fail {
        JsonObject w = s.need("waybills", "waybillId", r.need("运单", "waybillId", "id"), "运单");
        return mine(r, w);
    }

    private static JsonObject mine(Req r, JsonObject w) throws Fail {
        if (!str(r.driver, "driverId").equals(str(w, "driverId"))) throw new Fail("运单不存在");
        return w;
    }

    private static List<String> ids(Req r, String field) {
        List<String> out = new ArrayList<>();
        JsonElement e = r.json().get(field);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        return out;
    }

    /** Distance in metres between two WGS84 points. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6378137.0, a = Math.toRadians(lat1), b = Math.toRadians(lat2);
        double dLat = b - a, dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(a) * Math.cos(b) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }
}
