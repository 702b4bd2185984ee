package com.weldadex.logisticsdriver;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hdgq.locationlib.LocationOpenApi;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.app.App;
import com.weldadex.logisticsdriver.manager.LoginSessionManager;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.api.SettleService;
import com.weldadex.network.config.NetworkConfig;
import com.weldadex.network.paramvo.LoginParamVo;
import com.weldadex.network.paramvo.OrderListParamVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.OrderListDetailVo;
import com.weldadex.network.vo.OrderListVo;
import com.weldadex.stub.server.StubServer;

import org.robolectric.shadows.ShadowLooper;

import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;

/**
 * For the waybill tests: the backend stand-in (the app's host setting read again once it runs), the
 * test driver logged in, and waybills taken from the seed's orders (101, 102 auto clock-in, 103
 * short transport).
 */
public final class WaybillTestSupport {

    public static void start() throws Exception {
        // ARouter starts once per process: point it at this test's application
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, App.instance);
        StubServer.start();
        NetworkConfig.init();
        LocationOpenApi.failCodes.clear();
        login();
    }

    private static void login() throws Exception {
        String publicKey = ApiClient.createStringService(AccountApi.class).getPublicKey().blockingFirst();
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey))));
        LoginParamVo param = new LoginParamVo();
        param.setType(2);
        LoginParamVo.UserInfo user = new LoginParamVo.UserInfo();
        user.setMobile("13800000001");
        user.setPassword(Base64.getEncoder().encodeToString(cipher.doFinal("test1234".getBytes("UTF-8"))));
        param.setWlAccount(user);
        LoginVo vo = ApiClient.createService(AccountApi.class).login(json(param)).blockingFirst().getData();
        App.instance.getSharedPreferences("shared_preference", Context.MODE_PRIVATE)
                .edit().putString("shared_preference_token", vo.getToken()).commit();
        LoginSessionManager.getInstance().setLoginVo(vo);
    }

    public static Map<String, String> json(Object o) {
        Map<String, String> map = new HashMap<>();
        map.put("json", o instanceof String ? (String) o : new Gson().toJson(o));
        return map;
    }

    /** Takes one truckload of the order with the test driver's truck; returns the waybill id. */
    public static String take(String orderId, int autoClock) {
        // the platform's side: the shipper adds one truckload, so the order never runs out in a test run
        JsonObject goods = StubServer.state().find("orders", "orderId", orderId).getAsJsonObject("goods");
        goods.addProperty("cargo", new java.math.BigDecimal(goods.get("cargo").getAsString()).add(new java.math.BigDecimal(40)).toPlainString());
        JsonObject bill = new JsonObject();
        bill.addProperty("driverId", "1");
        bill.addProperty("truckId", "11");
        bill.addProperty("automaticClockingFlag", autoClock);
        JsonObject o = new JsonObject();
        o.addProperty("orderId", orderId);
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        list.add(bill);
        o.add("wayBillList", list);
        return settle().recOrder(json(o.toString())).blockingFirst().getData().getWaybillId();
    }

    /** Signs the transport agreement (needed before loading). */
    public static void sign() {
        settle().sign("110101199001011237").blockingFirst();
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

    /** Cancels the waybill if it is still open, so other tests find no loaded waybill of the driver. */
    public static void cancel(String waybillId) {
        Map<String, String> p = new HashMap<>();
        p.put("waybillId", waybillId);
        p.put("status", "6");
        settle().wayBillCancle(json(p)).blockingFirst();
    }

    public static SettleService settle() {
        return ApiClient.createService(SettleService.class);
    }

    /** Runs the main looper until the condition holds (requests answer on background threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** A picture file the camera or album stand-in hands over. */
    public static String picture() throws Exception {
        java.io.File f = java.io.File.createTempFile("weigh", ".jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f.getAbsolutePath();
    }

    /**
     * Taps the photo tile, picks "拍照" or "从相册选择" in the bottom menu, runs the camera or album
     * stand-in the screen started and hands its result back to the screen.
     */
    public static void pickPhoto(android.app.Activity screen, android.view.View tile, String option) throws Exception {
        tile.performClick();
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(App.instance).getLatestPopupWindow();
        clickText(popup.getContentView(), option);
        ShadowLooper.idleMainLooper();
        org.robolectric.shadows.ShadowActivity.IntentForResult req =
                org.robolectric.Shadows.shadowOf(screen).getNextStartedActivityForResult();
        @SuppressWarnings("unchecked")
        Class<android.app.Activity> cls = (Class<android.app.Activity>) Class.forName(req.intent.getComponent().getClassName());
        android.app.Activity picker = org.robolectric.Robolectric.buildActivity(cls, req.intent).setup().get();
        org.robolectric.shadows.ShadowActivity sp = org.robolectric.Shadows.shadowOf(picker);
        org.robolectric.Shadows.shadowOf(screen).receiveResult(req.intent, sp.getResultCode(), sp.getResultIntent());
    }

    /** Lays the list out again, as a frame would after its data changed. */
    public static <T extends android.view.ViewGroup> T layout(T v) {
        v.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
        return v;
    }

    public static boolean clickText(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
            v.performClick();
            return true;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (clickText(g.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private WaybillTestSupport() {
    }
}
