package com.weldadex.logisticsdriver;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hdgq.locationlib.LocationOpenApi;
import com.valsavan.base.api.network.ApiClient;
import com.weldadex.network.api.SettleService;
import com.weldadex.network.paramvo.LoadParamVo;
import com.weldadex.network.paramvo.OrderListParamVo;
import com.weldadex.network.vo.OrderListDetailVo;
import com.weldadex.network.vo.OrderListVo;
import com.weldadex.stub.server.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** The waybill tests' backend stand-in, test driver and waybills (orders 101; 102 auto clock-in; 103 short transport; 105 system source "4"). */
public final class WaybillTestSupport {

    public static void start() throws Exception {
        ShellTestSupport.startServer();
        ShellTestSupport.setUp();
        ShellTestSupport.tearDown(); // requests stay on their threads here
        LocationOpenApi.failCodes.clear();
    }

    private static final List<String> taken = new ArrayList<>();
    private static final Map<String, String> cargo = new HashMap<>();

    /** Leaves the stand-ins as found: the waybills taken are removed, the orders' cargo and the device settings restored. */
    public static void end() {
        StubServer.state().table("waybills").removeIf(w -> taken.contains(w.get("waybillId").getAsString()));
        taken.clear();
        for (Map.Entry<String, String> e : cargo.entrySet()) {
            JsonObject o = StubServer.state().find("orders", "orderId", e.getKey());
            o.getAsJsonObject("goods").addProperty("cargo", e.getValue());
            BigDecimal t = BigDecimal.ZERO;
            for (JsonObject w : StubServer.state().table("waybills")) {
                if (e.getKey().equals(w.get("orderId").getAsString()) && w.get("status").getAsInt() != 6) t = t.add(w.get("cargo").getAsBigDecimal());
            }
            o.addProperty("takenCargo", t.toPlainString());
        }
        cargo.clear();
        for (String k : new String[]{"amap.latitude", "amap.longitude", "amap.address", "amap.places", "camera.image", "easyphotos.pick"}) {
            System.clearProperty(k);
        }
        LocationOpenApi.failCodes.clear();
        LocationOpenApi.started.clear();
    }

    public static Map<String, String> json(Object o) {
        Map<String, String> map = new HashMap<>();
        map.put("json", o instanceof String ? new Gson().fromJson((String) o, com.google.gson.JsonElement.class).toString() : new Gson().toJson(o));
        return map;
    }

    public static SettleService settle() {
        return ApiClient.createService(SettleService.class);
    }

    /** Takes one truckload with the test driver's truck (the shipper first adds one, so orders never run out). */
    public static String take(String orderId, int autoClock) {
        JsonObject goods = StubServer.state().find("orders", "orderId", orderId).getAsJsonObject("goods");
        cargo.putIfAbsent(orderId, goods.get("cargo").getAsString());
        goods.addProperty("cargo", new BigDecimal(goods.get("cargo").getAsString()).add(new BigDecimal(40)).toPlainString());
        JsonObject o = new Gson().fromJson("{wayBillList:[{driverId:'1',truckId:'11',automaticClockingFlag:" + autoClock + "}]}", JsonObject.class);
        o.addProperty("orderId", orderId);
        String id = settle().recOrder(json(o.toString())).blockingFirst().getData().getWaybillId();
        taken.add(id);
        return id;
    }

    public static void sign() {
        settle().sign("110101199001011237").blockingFirst();
    }

    /** Loads (0) or unloads (1) through the API, 30 t with one weigh-bill photo. */
    public static void move(String id, int type) {
        LoadParamVo p = new LoadParamVo();
        p.setWaybillId(id);
        p.setType(type);
        p.setAmount(30);
        p.setLatitude("39.92");
        p.setLongitude("116.44");
        p.setPhotos(Arrays.asList((Object) ("files/paper" + type + ".jpg")));
        settle().loadOrUnload(json(p)).blockingFirst();
    }

    public static OrderListVo.ListBean row(String waybillId) {
        OrderListParamVo p = new OrderListParamVo();
        p.setPageNo("1");
        p.setPageSize("100");
        for (OrderListVo.ListBean b : settle().getOrderList(json(p)).blockingFirst().getData().getList()) {
            if (waybillId.equals(b.getWaybillId())) return b;
        }
        throw new AssertionError("no waybill " + waybillId);
    }

    public static OrderListDetailVo detail(String waybillId) {
        return settle().getOrderDetail(waybillId).blockingFirst().getData();
    }

    public static JsonObject server(String waybillId) {
        return StubServer.state().find("waybills", "waybillId", waybillId);
    }

    /** Runs the main looper until the condition holds (requests answer on background threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    public static boolean toasted(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** A picture file for the camera or album stand-in. */
    public static String picture() throws Exception {
        File f = File.createTempFile("weigh", ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f.getAbsolutePath();
    }

    /** Taps the photo tile, picks the menu option, runs the camera or album stand-in and hands its result back. */
    @SuppressWarnings("unchecked")
    public static void pickPhoto(Activity screen, View tile, String option) throws Exception {
        tile.performClick();
        ShellTestSupport.text(option).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult req = shadowOf(screen).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity((Class<Activity>) Class.forName(req.intent.getComponent().getClassName()), req.intent).setup().get();
        shadowOf(screen).receiveResult(req.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Lays a list out again, as a frame would after its data changed. */
    public static <T extends ViewGroup> T layout(T v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
        return v;
    }

    private WaybillTestSupport() {
    }
}
