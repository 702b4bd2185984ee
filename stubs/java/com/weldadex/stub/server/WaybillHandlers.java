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
 * Waybill statuses: 0 taken (waiting to load), 1 loaded, 2 unloaded, 5 settled (settlementStatus 2),
 * 6 cancelled. Settling is the platform's side (StubServer.settle).
 */
class WaybillHandlers {

    static final int TAKEN = 0, LOADED = 1, UNLOADED = 2, SETTLED = 5, CANCELLED = 6;

    static void register() {
        // ---- goods (the platform's orders open for taking)
        put("getGoodsList", (s, r) -> goodsList(s, r, false));
        put("getGoodsList2", (s, r) -> goodsList(s, r, true));
        put("getGoodsDetail", (s, r) -> goodsRow(s, r, order(s, r.need("货源", "goodsId"))));
        // an order by its id or by the text of its QR code (scanned on the main screen)
        put("order/getOrderDetail", (s, r) -> {
            JsonObject o = order(s, r.need("货源", "waybillId", "orderId"));
            JsonObject out = new JsonObject();
            out.add("orderId", o.get("orderId"));
            out.add("goods", o.get("goods"));
            out.add("publishCompany", o.get("publishCompany"));
            return out;
        });
        put("settle/getOrderDetail", (s, r) -> waybill(s, r));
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
                if (in.has("truckId") && (truck == null || !driverId.equals(str(truck, "driverId"))
                        && !driverId.equals(str(truck, "masterDriverId")))) throw new Fail("车辆不存在");
                if (truck != null && !"2".equals(str(truck, "auditStatus"))) throw new Fail("车辆未通过审核");
                last = newWaybill(s, o, d, truck, in);
            }
            return last;
        });
        put("bindPrice", (s, r) -> {
            JsonObject o = order(s, r.need("货源", "goodsId"));
            if (!"1".equals(str(o, "biddingFlag"))) throw new Fail("该货源不是竞价货源");
            JsonObject q = r.json().deepCopy();
            r.need("报价", "driverOfferPrice");
            q.addProperty("id", s.newId());
            q.addProperty("goodsId", str(o, "orderId"));
            q.addProperty("driverId", str(r.driver, "driverId"));
            JsonObject truck = q.has("truckId") ? s.find("vehicles", "truckId", str(q, "truckId")) : null;
            if (truck != null) q.add("vehicleTypeName", truck.get("vehicleTypeName"));
            s.table("quotes").removeIf(x -> str(o, "orderId").equals(str(x, "goodsId")) && str(r.driver, "driverId").equals(str(x, "driverId")));
            s.table("quotes").add(q);
            return "ok";
        });
        // the driver's income by month: settled waybills
        put("priceList", (s, r) -> State.page(settled(s, r), r.getInt("pageNo", 1), r.getInt("pageSize", 10)));
        put("priceSum", (s, r) -> {
            BigDecimal sum = BigDecimal.ZERO;
            List<JsonObject> rows = settled(s, r);
            for (JsonObject w : rows) sum = sum.add(amount(w, "realDriverCashPrice"));
            JsonObject o = new JsonObject();
            o.addProperty("count", rows.size());
            o.addProperty("sum", sum.toPlainString());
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
            List<JsonObject> rows = new ArrayList<>();
            for (String id : r.need("运单", "waybillIds").replaceAll("[\\[\\]\"]", "").split(",")) {
                JsonObject w = s.find("waybills", "waybillId", id.trim());
                if (w != null && str(r.driver, "driverId").equals(str(w, "driverId"))) rows.add(w);
            }
            return State.page(rows, 1, Math.max(1, rows.size()));
        });
        put("getAutoWaybill", (s, r) -> {
            String driverId = r.get("driverId") == null ? str(r.driver, "driverId") : r.get("driverId");
            for (JsonObject w : s.table("waybills")) {
                if (driverId.equals(str(w, "driverId")) && num(w, "automaticClockingFlag", 0) == 1
                        && num(w, "status", 0) <= LOADED) return w;
            }
            return null;
        });
        put("loadOrUnload", (s, r) -> loadOrUnload(s, r, true));
        // one-tap loading and unloading of system source "4" waybills: no amount is sent, the waybill's cargo is taken
        put("loadOrUnloadSt", (s, r) -> loadOrUnload(s, r, false));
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
                    w.add(field, k.endsWith("Photos") ? photos(in.get(k)) : in.get(k));
                }
            }
            w.addProperty("modifyTime", State.now());
            return "ok";
        });
        // the waybill's insurance policy, as the URL of its PDF
        put("getInsurance", (s, r) -> {
            JsonObject w = waybill(s, r);
            if (num(w, "status", 0) == CANCELLED) throw new Fail("运单已取消");
            if (str(w, "policyNo") == null) {
                w.addProperty("insuranceBuy", 1);
                w.addProperty("policyNo", "P" + str(w, "waybillId") + s.code(6));
                w.addProperty("policyVoucherUrl", s.baseUrl + Handlers.pdf(s, "policy", "Cargo insurance policy",
                        "Policy: " + str(w, "policyNo"), "Waybill: " + str(w, "waybillId"),
                        "Cargo: " + str(w, "cargo") + " t", "Issued: " + State.now()));
            }
            return str(w, "policyVoucherUrl");
        });
        // asked before loading: refused while another of the driver's waybills is loaded and not unloaded
        put("getUnloadBill", (s, r) -> {
            JsonObject w = waybill(s, r);
            if (num(w, "status", 0) != TAKEN) throw new Fail("运单当前状态不能装货");
            for (JsonObject o : s.table("waybills")) {
                if (o != w && str(w, "driverId").equals(str(o, "driverId")) && num(o, "status", 0) == LOADED)
                    throw new Fail("运单" + str(o, "waybillId") + "尚未卸货，请先卸货");
            }
            return str(w, "waybillId");
        });
        // SignActivity sends the driver's id in this field (SettleService.sign(idCard)); an ID card is checked
        put("sign", (s, r) -> {
            JsonObject d = Handlers.driverOf(s, r);
            String v = r.need("身份证号", "idCard");
            return signWaybillAgreement(s, r, v.equals(str(d, "driverId")) ? str(d, "identityCard") : v);
        });
        put("signWithParam", (s, r) -> {
            JsonObject d = s.find("drivers", "driverId", str(r.driver, "driverId"));
            String name = r.need("姓名", "name");
            if (str(d, "realName") != null && !name.equals(str(d, "realName"))) throw new Fail("姓名与认证信息不一致");
            return signWaybillAgreement(s, r, r.need("身份证号", "idCard"));
        });
        // the transport agreement as a PDF to read before signing (GET with the token in the query):
        // the driver's signed one, else one made out to the driver, or to the name and ID card given
        put("downloadDriverSignPdf", (s, r) -> {
            JsonObject d = Handlers.driverOf(s, r);
            StubServer.Raw signed = str(d, "personalPdfPath") == null ? null : s.files.get(str(d, "personalPdfPath"));
            return signed != null ? signed : agreementPdf(str(d, "realName"), str(d, "identityCard"));
        });
        put("downloadDriverSignature", (s, r) -> agreementPdf(r.need("姓名", "driverName"), r.need("身份证号", "driverIdCard")));
        // e-signature of a Haier receipt: the signed receipt as a PDF
        put("signSuccess", (s, r) -> {
            JsonObject d = Handlers.driverOf(s, r);
            String company = r.need("签收单位", "signCompony");
            JsonObject o = new JsonObject();
            o.addProperty("personalPdfPath", Handlers.pdf(s, "receipt", "Receipt signed",
                    "Driver: " + str(d, "driverId") + " " + str(d, "mobile"), "Company: " + company,
                    "Type: " + r.get("signType"), "Signed: " + State.now()));
            return o;
        });

        // ---- settlements and ratings
        put("getSettleList", (s, r) -> {
            List<JsonObject> rows = new ArrayList<>();
            String type = r.get("businessType");
            for (JsonObject w : s.table("waybills")) {
                if (!str(r.driver, "driverId").equals(str(w, "driverId"))) continue;
                if (num(w, "settlementStatus", 0) == 0) continue;
                if (type != null && !type.isEmpty() && !type.equals(str(w, "businessType"))) continue;
                rows.add(w);
            }
            return State.page(rows, r.getInt("pageNo", 1), r.getInt("pageSize", 10));
        });
        put("evaluate", (s, r) -> {
            JsonObject w = s.need("waybills", "waybillId", r.need("运单", "relationOrder"), "运单");
            if (!str(r.driver, "driverId").equals(str(w, "driverId"))) throw new Fail("运单不存在");
            if (num(w, "status", 0) < UNLOADED || num(w, "status", 0) == CANCELLED) throw new Fail("运单未完成，不能评价");
            if (num(w, "driverEvaluateStatus", 0) == 1) throw new Fail("已评价");
            int score = r.getInt("evaluateScore", 0);
            if (score < 1 || score > 5) throw new Fail("请选择评分");
            JsonObject e = r.json().deepCopy();
            e.addProperty("createTime", State.now());
            s.table("evaluations").add(e);
            w.addProperty("driverEvaluateStatus", 1);
            return "ok";
        });
        // the ratings the driver gave: their number, average score and the list
        put("evaluateGet", (s, r) -> {
            String id = r.get("driverId") == null ? str(r.driver, "driverId") : r.get("driverId");
            JsonArray list = new JsonArray();
            int sum = 0;
            for (JsonObject e : s.table("evaluations")) {
                if (!id.equals(str(e, "evaluateId"))) continue;
                list.add(e);
                sum += num(e, "evaluateScore", 0);
            }
            JsonObject o = new JsonObject();
            o.addProperty("count", list.size());
            o.addProperty("averageScore", list.size() == 0 ? 0 : (double) sum / list.size());
            o.add("list", list);
            return o;
        });

        // ---- track points
        // points are the app's stored Location rows: waybillId, time (ms), latitude, longitude, speed, bearing
        put("uploadLocation", (s, r) -> {
            String json = r.need("位置", "json");
            JsonElement points = com.google.gson.JsonParser.parseString(json);
            JsonArray arr = points.isJsonArray() ? points.getAsJsonArray() : new JsonArray();
            if (points.isJsonObject()) arr.add(points);
            if (arr.size() == 0) throw new Fail("没有位置数据");
            for (JsonElement e : arr) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                if (!p.has("latitude") || !p.has("longitude")) throw new Fail("位置数据不完整");
                p.addProperty("driverId", str(r.driver, "driverId"));
                s.table("locations").add(p);
            }
            // accepted with no data: the app's uploader takes that reply (-9999) as success
            return null;
        });
        put("getLocation", (s, r) -> {
            String waybillId = r.get("waybillId");
            long start = time(r.get("startTime"), Long.MIN_VALUE), end = time(r.get("endTime"), Long.MAX_VALUE);
            JsonArray out = new JsonArray();
            for (JsonObject p : s.table("locations")) {
                if (waybillId != null && !waybillId.isEmpty() && !waybillId.equals(str(p, "waybillId"))) continue;
                long t = p.has("time") ? p.get("time").getAsLong() : 0;
                if (t < start || t > end) continue;
                out.add(p);
            }
            return out;
        });
    }

    /** A date ("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd") in ms; end dates without a time take the whole day. */
    static long time(String text, long def) {
        if (text == null || text.isEmpty() || text.equals("null")) return def;
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                java.text.SimpleDateFormat fmt = new java.text.SimpleDateFormat(f);
                fmt.setLenient(false);
                long t = fmt.parse(text).getTime();
                return f.length() == 10 && def == Long.MAX_VALUE ? t + 86399999L : t;
            } catch (java.text.ParseException ignored) {
            }
        }
        return def;
    }

    /** The caller's settled waybills, of one month ("yyyy-MM") when the request names it. */
    private static List<JsonObject> settled(State s, Req r) {
        String month = r.get("month");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject w : s.table("waybills")) {
            if (!str(r.driver, "driverId").equals(str(w, "driverId")) || num(w, "status", 0) != SETTLED) continue;
            if (month != null && !month.isEmpty() && !String.valueOf(str(w, "realCreateTime")).startsWith(month)) continue;
            rows.add(w);
        }
        return rows;
    }

    /** The platform settles an unloaded waybill at unloaded amount x price (no app call does this). */
    static JsonObject settle(State s, String waybillId) throws Fail {
        JsonObject w = s.need("waybills", "waybillId", waybillId, "运单");
        if (num(w, "status", 0) != UNLOADED) throw new Fail("运单当前状态不能结算");
        BigDecimal amount = amount(w, "unloadAmount").multiply(amount(w, "price")).setScale(2, BigDecimal.ROUND_HALF_UP);
        w.addProperty("status", SETTLED);
        w.addProperty("settlementStatus", 2);
        w.addProperty("settlementId", s.newId());
        w.addProperty("realTotalPrice", amount.toPlainString());
        w.addProperty("realDriverCashPrice", amount.toPlainString());
        w.addProperty("realCreateTime", State.now());
        return w;
    }

    private static Object goodsList(State s, Req r, boolean bidding) {
        String start = r.get("startCode"), end = r.get("endCode"), name = r.get("goodsName");
        String vehicleType = r.get("vehicleType"), types = r.get("businessTypes");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : s.table("orders")) {
            if (!"1".equals(str(o, "orderStatus")) || remain(o).signum() <= 0) continue;
            if (bidding != "1".equals(str(o, "biddingFlag"))) continue;
            if (start != null && !start.isEmpty() && !codeMatch(o, "start", start)) continue;
            if (end != null && !end.isEmpty() && !codeMatch(o, "end", end)) continue;
            if (name != null && !name.isEmpty() && !String.valueOf(str(o.getAsJsonObject("goods"), "goodsName")).contains(name)) continue;
            if (vehicleType != null && !vehicleType.isEmpty() && !vehicleType.equals(str(o, "vehicleType"))) continue;
            if (types != null && !types.isEmpty() && !Arrays.asList(types.replaceAll("[\\[\\]\"\\s]", "").split(",")).contains(str(o, "businessType"))) continue;
            rows.add(goodsRow(s, r, o));
        }
        return State.page(rows, r.getInt("pageNo", 1), r.getInt("pageSize", 10));
    }

    /** An order as a goods row (GoodVo.ListBean): its goods, and the caller's quote on it if any. */
    private static JsonObject goodsRow(State s, Req r, JsonObject o) {
        JsonObject row = new JsonObject();
        JsonObject goods = o.getAsJsonObject("goods").deepCopy();
        goods.add("goodsId", o.get("orderId"));
        goods.addProperty("cargo", remain(o).toPlainString());
        goods.add("goodsUnitPrice", goods.get("price"));
        goods.addProperty("vehicleTypeName", str(s.find("vehicleTypes", "dictValue", str(o, "vehicleType")), "dictName"));
        row.add("goods", goods);
        row.add("orderId", o.get("orderId"));
        for (JsonObject q : s.table("quotes")) {
            if (str(o, "orderId").equals(str(q, "goodsId")) && str(r.driver, "driverId").equals(str(q, "driverId"))) row.add("goodsOfferDetail", q);
        }
        return row;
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
        w.remove("publishCompany");
        w.remove("takenCargo");
        w.remove("orderStatus");
        w.remove("cargoPerTruck");
        if (o.getAsJsonObject("publishCompany") != null) w.add("freightCycle", o.getAsJsonObject("publishCompany").get("freightCycle"));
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
        w.add("driver", Handlers.driverBean(d));
        w.addProperty("settlementStatus", 0);
        w.addProperty("driverEvaluateStatus", 0);
        if (truck != null) {
            w.addProperty("truckId", str(truck, "truckId"));
            w.addProperty("truckNo", str(truck, "truckNo"));
            w.add("truck", truck.deepCopy());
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

    private static Object loadOrUnload(State s, Req r, boolean withAmount) throws Fail {
        JsonObject w = waybill(s, r);
        int type = r.getInt("type", 0);
        String amount = r.get("amount");
        if (withAmount && (amount == null || amount.isEmpty())) throw new Fail(type == 0 ? "装货量不能为空" : "卸货量不能为空");
        if (r.get("latitude") == null || r.get("longitude") == null) throw new Fail("定位失败，请重新定位");
        move(w, type, withAmount ? amount : null, r.json().get("photos"), r);
        return str(w, "waybillId");
    }

    /** Loads (type 0) or unloads (type 1) a waybill. */
    private static void move(JsonObject w, int type, String amount, JsonElement photos, Req r) throws Fail {
        int st = num(w, "status", 0);
        String time = r.get("time") == null || r.get("time").isEmpty() ? State.now() : r.get("time");
        if (type == 0) {
            if (st != TAKEN) throw new Fail("运单当前状态不能装货");
            if (str(r.driver, "personalPdfPath") == null && !"4".equals(str(w, "sysSource"))) throw new Fail("请先签署运输协议");
            w.addProperty("status", LOADED);
            w.addProperty("loadingTime", time);
            w.addProperty("loadingGraspTime", State.now());
            w.addProperty("loadingAmount", amount == null ? str(w, "cargo") : amount);
            w.addProperty("loadingAddress", r.get("address"));
            w.addProperty("loadingCountrySubdivisionCode", r.get("loadingCountrySubdivisionCodeSystem"));
            if (photos != null) w.add("loadingPhotos", photos(photos));
        } else {
            if (st != LOADED) throw new Fail("运单当前状态不能卸货");
            w.addProperty("status", UNLOADED);
            w.addProperty("unloadTime", time);
            w.addProperty("unloadAmount", amount == null ? str(w, "loadingAmount") : amount);
            w.addProperty("unloadAddress", r.get("address"));
            w.addProperty("receiptCountrySubdivisionCode", r.get("receiptCountrySubdivisionCodeSystem"));
            if (photos != null) w.add("unloadPhotos", photos(photos));
            String cont = r.get("continueTransportMark");
            if (cont != null) w.addProperty("continueTransportMark", cont);
        }
        if ("03".equals(str(w, "businessType"))) trip(w, type == 0 ? "loading" : "unload");
    }

    /** A short-transport trip (wlWaybillShortTransportVos): loading opens one, unloading fills in the last. */
    private static void trip(JsonObject w, String side) {
        if (!w.has("wlWaybillShortTransportVos")) w.add("wlWaybillShortTransportVos", new JsonArray());
        JsonArray trips = w.getAsJsonArray("wlWaybillShortTransportVos");
        if (side.equals("loading")) trips.add(new JsonObject());
        JsonObject t = trips.get(trips.size() - 1).getAsJsonObject();
        t.add(side + "Amount", w.get(side + "Amount"));
        t.add(side + "Time", w.get(side + "Time"));
        JsonArray photos = w.getAsJsonArray(side + "Photos");
        if (photos != null && photos.size() > 0) t.add(side + "Photo", photos.get(0).getAsJsonObject().get("path"));
    }

    private static StubServer.Raw agreementPdf(String name, String idCard) {
        return new StubServer.Raw("application/pdf", Pdf.make("Transport agreement", "Driver: " + name, "ID card: " + idCard, "Not signed yet"));
    }

    /** Signs the caller's transport agreement, which covers each of the driver's waybills; those waiting to load are marked. */
    private static Object signWaybillAgreement(State s, Req r, String idCard) throws Fail {
        JsonObject d = s.find("drivers", "driverId", str(r.driver, "driverId"));
        if (str(d, "identityCard") != null && !idCard.equalsIgnoreCase(str(d, "identityCard")))
            throw new Fail("身份证号与认证信息不一致");
        int n = 0;
        for (JsonObject w : s.table("waybills")) {
            if (!str(d, "driverId").equals(str(w, "driverId")) || num(w, "status", 0) != TAKEN) continue;
            w.addProperty("signStatus", "1");
            w.addProperty("signTime", State.now());
            n++;
        }
        d.addProperty("personalPdfPath", Handlers.pdf(s, "agreement", "Transport agreement",
                "Driver: " + str(d, "driverId") + " " + str(d, "mobile"), "ID card: " + idCard,
                "Waybills signed: " + n, "Signed: " + State.now()));
        JsonObject o = new JsonObject();
        o.addProperty("personalPdfPath", str(d, "personalPdfPath"));
        return o;
    }

    /** Photo lists as the VOs read them: [{"path": ...}] (the app sends paths or such objects). */
    static JsonArray photos(JsonElement in) {
        JsonArray out = new JsonArray();
        if (in == null || !in.isJsonArray()) return out;
        for (JsonElement e : in.getAsJsonArray()) {
            if (e.isJsonObject()) {
                out.add(e);
            } else if (e.isJsonPrimitive()) {
                JsonObject p = new JsonObject();
                p.addProperty("path", e.getAsString());
                out.add(p);
            }
        }
        return out;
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
