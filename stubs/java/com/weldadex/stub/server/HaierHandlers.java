// Backend stand-in: the Haier drivers' side of the stand-in server (Haier waybills with their electric
// fence and the mini-program hand-off, the entrustment-collection certificate, the yearly e-contracts
// per carrier company, freight advances).
package com.weldadex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.weldadex.stub.server.StubServer.Fail;
import com.weldadex.stub.server.StubServer.Raw;
import com.weldadex.stub.server.StubServer.Req;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static com.weldadex.stub.server.Handlers.put;
import static com.weldadex.stub.server.State.num;
import static com.weldadex.stub.server.State.str;

/**
 * Haier waybill statuses: 0 waiting to load, 1 loaded, 2 unloaded. A waybill with
 * electricFenceFlag 1 loads only within fenceRadius metres of its fence centre. One with qybFlag 1
 * is finished in the mini-program after unloading (qybStatus 1 once done there).
 * Advances: status "1" advancing, "2" done; applyStatus 0 not applied, 1 applied, 2 advanced.
 */
class HaierHandlers {

    static void register() {
        // ---- entrustment-collection certificate
        put("contract/checkStatus", (s, r) -> num(Handlers.driverRecord(s, r), "collectAgreementStatus", 0));
        put("contract/signAgreement", (s, r) -> {
            JsonObject d = Handlers.driverRecord(s, r);
            if (num(d, "collectAgreementStatus", 0) == 1) throw new Fail("委托收款证明已签署");
            d.addProperty("collectAgreementStatus", 1);
            d.addProperty("collectAgreementTime", State.now());
            return "ok";
        });
        put("downloadRrsAgreement", (s, r) -> {
            JsonObject d = Handlers.driverRecord(s, r);
            boolean signed = num(d, "collectAgreementStatus", 0) == 1;
            return new Raw("application/pdf", Pdf.make("Entrustment collection certificate",
                    "Driver: " + str(d, "driverId") + " " + str(d, "mobile"),
                    signed ? "Signed: " + str(d, "collectAgreementTime") : "Not signed"));
        });

        // ---- Haier waybills
        put("haier/getOrderList", (s, r) -> {
            String keyword = r.get("keyword");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject w : s.table("haierWaybills")) {
                if (!str(r.driver, "driverId").equals(str(w, "driverId"))) continue;
                if (keyword != null && !keyword.isEmpty() && !String.valueOf(str(w, "waybillId")).contains(keyword)
                        && !String.valueOf(str(w, "startAddress")).contains(keyword)
                        && !String.valueOf(str(w, "endAddress")).contains(keyword)) continue;
                rows.add(w);
            }
            rows.sort((a, b) -> String.valueOf(str(b, "createTime")).compareTo(String.valueOf(str(a, "createTime"))));
            return State.page(rows, r.getInt("pageNo", 1), r.getInt("pageSize", 10));
        });
        put("haier/getCenterInfo", (s, r) -> fence(waybill(s, r), r));
        put("haier/getOrderDetail", (s, r) -> waybill(s, r));
        put("haier/loadOrUnload", (s, r) -> {
            JsonObject w = waybill(s, r);
            int type = r.getInt("type", 0);
            if (r.get("latitude") == null || r.get("longitude") == null) throw new Fail("定位失败，请重新定位");
            JsonArray photos = WaybillHandlers.photos(r.json().get("photos"));
            if (photos.size() == 0) throw new Fail(type == 0 ? "请上传装货照片" : "请上传卸货照片");
            String time = r.get("time") == null || r.get("time").isEmpty() ? State.now() : r.get("time");
            int st = num(w, "status", 0);
            if (type == 0) {
                if (st != WaybillHandlers.TAKEN) throw new Fail("运单当前状态不能装货");
                if (num(w, "electricFenceFlag", 0) == 1) fence(w, r);
                w.addProperty("status", WaybillHandlers.LOADED);
                w.addProperty("despatchActualDateTime", time);
                w.addProperty("loadingAddress", r.get("address"));
                w.add("loadingPhotos", photos);
            } else {
                if (st != WaybillHandlers.LOADED) throw new Fail("运单当前状态不能卸货");
                if (WaybillHandlers.time(time, 0) < WaybillHandlers.time(str(w, "despatchActualDateTime"), 0))
                    throw new Fail("卸货时间不能早于装货时间");
                w.addProperty("status", WaybillHandlers.UNLOADED);
                w.addProperty("goodsReceiptDateTime", time);
                w.addProperty("unloadAddress", r.get("address"));
                w.add("unloadPhotos", photos);
            }
            return str(w, "waybillId");
        });
        put("haier/modify", (s, r) -> {
            JsonObject w = waybill(s, r);
            int st = num(w, "status", 0);
            if (st == WaybillHandlers.TAKEN) throw new Fail("运单未装货，不能修改");
            String load = r.get("loadingTime"), unload = r.get("unloadTime");
            if (load != null && !load.isEmpty()) w.addProperty("despatchActualDateTime", load);
            if (r.json().has("loadPhotos")) w.add("loadingPhotos", WaybillHandlers.photos(r.json().get("loadPhotos")));
            if (st == WaybillHandlers.UNLOADED && unload != null && !unload.isEmpty()) {
                if (WaybillHandlers.time(unload, 0) < WaybillHandlers.time(str(w, "despatchActualDateTime"), 0))
                    throw new Fail("卸货时间不能早于装货时间");
                w.addProperty("goodsReceiptDateTime", unload);
            }
            if (st == WaybillHandlers.UNLOADED && r.json().has("unloadPhotos") && r.json().get("unloadPhotos").isJsonArray())
                w.add("unloadPhotos", WaybillHandlers.photos(r.json().get("unloadPhotos")));
            return "ok";
        });
        put("haier/toMinProgramCheck", (s, r) -> {
            JsonObject d = Handlers.driverRecord(s, r);
            for (JsonObject w : s.table("haierWaybills")) {
                if (str(d, "driverId").equals(str(w, "driverId")) && num(w, "status", 0) == WaybillHandlers.UNLOADED
                        && num(w, "qybFlag", 0) == 1 && num(w, "qybStatus", 0) != 1)
                    throw new Fail(10001, "运单" + str(w, "waybillId") + "请前往小程序完成卸货");
            }
            return "ok";
        });
        put("haier/toMinProgram", (s, r) -> {
            Handlers.driverRecord(s, r);
            JsonObject o = new JsonObject();
            o.addProperty("openLink", "weixin://dl/business/?t=" + s.code(12));
            return o;
        });

        // ---- yearly e-contracts per carrier company (signType "0" this year, "1" next year)
        put("esign/checkStatus", (s, r) -> {
            JsonObject c = contract(s, r, Handlers.driverRecord(s, r));
            if (c == null) return null;
            JsonObject o = new JsonObject();
            o.add("personalPdfPath", c.get("personalPdfPath"));
            return o;
        });
        put("esign/checkDownLoadStatus", (s, r) -> {
            JsonObject company = company(s, r);
            JsonObject o = new JsonObject();
            o.add("signCompany", company.get("signCompany"));
            o.addProperty("year", year(r));
            return o;
        });
        put("downloadReceiveSignatureRrs", (s, r) -> {
            JsonObject d = Handlers.driverRecord(s, r);
            JsonObject company = company(s, r);
            JsonObject c = contract(s, r, d);
            return new Raw("application/pdf", Pdf.make("Transport contract " + year(r),
                    "Carrier: " + str(company, "pdfName"), "Driver: " + str(d, "driverId") + " " + str(d, "mobile"),
                    c == null ? "Not signed" : "Signed: " + str(c, "signTime")));
        });
        put("receipt/signSuccess", (s, r) -> {
            JsonObject d = Handlers.driverRecord(s, r);
            JsonObject company = company(s, r);
            if (contract(s, r, d) != null) throw new Fail("该年度合同已签署");
            JsonObject c = new JsonObject();
            c.addProperty("driverId", str(d, "driverId"));
            c.add("signCompany", company.get("signCompany"));
            c.addProperty("year", year(r));
            c.addProperty("signTime", State.now());
            c.addProperty("personalPdfPath", Handlers.pdf(s, "contract", "Transport contract " + year(r),
                    "Carrier: " + str(company, "pdfName"), "Driver: " + str(d, "driverId") + " " + str(d, "mobile"),
                    "Signed: " + State.now()));
            s.table("haierContracts").add(c);
            JsonObject o = new JsonObject();
            o.add("personalPdfPath", c.get("personalPdfPath"));
            return o;
        });

        // ---- freight advances
        put("advance/getAdvanceList", (s, r) -> {
            String status = r.get("status");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : s.table("haierAdvances")) {
                if (!str(r.driver, "driverId").equals(str(a, "driverId"))) continue;
                if (status != null && !status.isEmpty() && !status.equals(str(a, "status"))) continue;
                rows.add(a);
            }
            return State.page(rows, r.getInt("pageNo", 1), r.getInt("pageSize", 10));
        });
        put("advance/getDetail", (s, r) -> advance(s, r));
        put("advance/getApply", (s, r) -> offer(s, advance(s, r)));
        put("advance/toApply", (s, r) -> {
            JsonObject a = advance(s, r);
            if (!"1".equals(str(a, "status")) || num(a, "applyStatus", 0) != 0) throw new Fail("该结算单不能申请垫付");
            JsonObject o = offer(s, a);
            a.add("advanceAmount", o.get("advanceAmount"));
            a.add("serviceFee", o.get("serviceFee"));
            a.addProperty("sid", "AD" + s.newId());
            a.addProperty("applyStatus", 1);
            a.addProperty("applyTime", State.now());
            return a.get("sid").getAsString();
        });
        put("advance/toCancel", (s, r) -> {
            String sid = r.need("申请", "sid");
            JsonObject a = s.find("haierAdvances", "sid", sid);
            if (a == null || !str(r.driver, "driverId").equals(str(a, "driverId"))) throw new Fail("申请不存在");
            if (num(a, "applyStatus", 0) != 1) throw new Fail("该申请不能取消");
            a.remove("sid");
            a.remove("advanceAmount");
            a.remove("serviceFee");
            a.addProperty("applyStatus", 0);
            return "ok";
        });
        put("downloadAdvanceAgreement", (s, r) -> {
            JsonObject a = advance(s, r);
            JsonObject o = num(a, "applyStatus", 0) == 0 ? offer(s, a) : a;
            return new Raw("application/pdf", Pdf.make("Freight advance fee confirmation",
                    "Settlement: " + str(a, "settlementId"), "Receipt date: " + str(a, "receiptDate"),
                    "Freight: " + str(a, "freight"), "Advance: " + str(o, "advanceAmount"),
                    "Service fee: " + str(o, "serviceFee")));
        });
    }

    /** The caller's Haier waybill the request names. */
    private static JsonObject waybill(State s, Req r) throws Fail {
        JsonObject w = s.need("haierWaybills", "waybillId", r.need("运单", "waybillId"), "运单");
        if (!str(r.driver, "driverId").equals(str(w, "driverId"))) throw new Fail("运单不存在");
        return w;
    }

    /** The fence centre and radius, when the request's position lies within it. */
    private static JsonObject fence(JsonObject w, Req r) throws Fail {
        if (num(w, "electricFenceFlag", 0) != 1) throw new Fail("运单没有电子围栏");
        double lat = Double.parseDouble(r.need("纬度", "latitude"));
        double lng = Double.parseDouble(r.need("经度", "longitude"));
        double dist = WaybillHandlers.distance(lat, lng, Double.parseDouble(str(w, "fenceLatitude")),
                Double.parseDouble(str(w, "fenceLongitude")));
        if (dist > num(w, "fenceRadius", 0)) throw new Fail("不在装货地电子围栏范围内，不能装货");
        JsonObject o = new JsonObject();
        o.add("centerLatitude", w.get("fenceLatitude"));
        o.add("centerLongitude", w.get("fenceLongitude"));
        o.add("radius", w.get("fenceRadius"));
        o.addProperty("distance", Math.round(dist));
        return o;
    }

    private static JsonObject company(State s, Req r) throws Fail {
        String id = r.need("合同单位", "signCompany", "signCompony");
        JsonObject c = s.find("haierCompanies", "signCompany", id);
        if (c == null) throw new Fail("合同单位不存在");
        year(r);
        return c;
    }

    /** The contract year: "0" this year, "1" next year. */
    private static int year(Req r) throws Fail {
        String t = r.need("合同年度", "signType");
        if (!"0".equals(t) && !"1".equals(t)) throw new Fail("合同年度不正确");
        return Calendar.getInstance().get(Calendar.YEAR) + Integer.parseInt(t);
    }

    /** The driver's signed contract with the request's company for its year, or null. */
    private static JsonObject contract(State s, Req r, JsonObject d) throws Fail {
        String company = str(company(s, r), "signCompany");
        int year = year(r);
        for (JsonObject c : s.table("haierContracts")) {
            if (str(d, "driverId").equals(str(c, "driverId")) && company.equals(str(c, "signCompany"))
                    && year == num(c, "year", 0)) return c;
        }
        return null;
    }

    private static JsonObject advance(State s, Req r) throws Fail {
        JsonObject a = s.need("haierAdvances", "settlementId", r.need("结算单", "settlementId"), "结算单");
        if (!str(r.driver, "driverId").equals(str(a, "driverId"))) throw new Fail("结算单不存在");
        return a;
    }

    /** What the settlement would get: the freight less the service fee (freight x the fee rate). */
    private static JsonObject offer(State s, JsonObject a) {
        BigDecimal freight = new BigDecimal(str(a, "freight"));
        BigDecimal fee = freight.multiply(new BigDecimal(str(s.seed, "haierAdvanceFeeRate"))).setScale(2, BigDecimal.ROUND_HALF_UP);
        JsonObject o = new JsonObject();
        o.add("settlementId", a.get("settlementId"));
        o.add("receiptDate", a.get("receiptDate"));
        o.add("freight", a.get("freight"));
        o.addProperty("advanceAmount", freight.subtract(fee).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        o.addProperty("serviceFee", fee.toPlainString());
        return o;
    }
}
