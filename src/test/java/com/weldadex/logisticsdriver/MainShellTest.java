package com.weldadex.logisticsdriver;

import static com.weldadex.logisticsdriver.ShellTestSupport.idle;
import static com.weldadex.logisticsdriver.ShellTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.valsavan.base.api.network.ApiClient;
import com.weldadex.logisticsbase.storage.SharedPrefs;
import com.weldadex.logisticsdriver.ui.activity.EtcActivity;
import com.weldadex.logisticsdriver.ui.activity.ShopActivity;
import com.weldadex.network.api.SettleService;
import com.weldadex.network.paramvo.RecOrderParamVo;
import com.weldadex.network.vo.OrderListDetailVo;
import com.weldadex.stub.server.StubServer;
import com.weldadex.zxing.CaptureActivity;
import com.ys.logisticsdriverys.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The main screen and its tabs (home, waybills, settlement, me), scanning an order, the shops and the ETC code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class MainShellTest {

    @BeforeClass
    public static void server() {
        ShellTestSupport.startServer();
    }

    @Before
    public void login() throws Exception {
        ShellTestSupport.setUp();
        System.setProperty("amap.latitude", "39.9");
        System.setProperty("amap.longitude", "116.4");
    }

    private final java.util.List<String> taken = new java.util.ArrayList<>();

    @After
    public void reset() {
        ShellTestSupport.tearDown();
        System.clearProperty("zxing.scan");
        StubServer.state().table("waybills").removeIf(w -> taken.contains(w.get("waybillId").getAsString()));
    }

    private static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** Takes order 102 through the API, as the order screen does; the new waybill. */
    private OrderListDetailVo takeOrder() {
        RecOrderParamVo param = new RecOrderParamVo();
        param.setOrderId("102");
        RecOrderParamVo.WayBillList w = new RecOrderParamVo.WayBillList();
        w.setDriverId("1");
        w.setTruckId("11");
        param.setWayBillList(Collections.singletonList(w));
        Map<String, String> json = new HashMap<>();
        json.put("json", new Gson().toJson(param));
        OrderListDetailVo waybill = ApiClient.createService(SettleService.class).recOrder(json).blockingFirst().getData();
        taken.add(waybill.getWaybillId());
        return waybill;
    }

    @Test
    public void meTabShowsTheDriverAndStartKeepsPositionAndDictionaries() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.rbMe).performClick();
        idle();
        text("王测试");
        text("已认证");
        text("驾驶证有效期至2031-01-01");
        text("账号与安全");
        text("意见反馈");
        assertEquals("39.9", SharedPrefs.getStringValue("lat", null));
        assertEquals("116.4", SharedPrefs.getStringValue("lon", null));
        assertTrue(SharedPrefs.getStringValue("banks", "").contains("中国工商银行"));
        assertTrue(SharedPrefs.getStringValue("citys", "").contains("北京市"));
        assertTrue(SharedPrefs.getStringValue("msCitys", "").contains("divisionCode"));
    }

    @Test
    public void scannedCodeOpensTheOrder() throws Exception {
        System.setProperty("zxing.scan", "QR101");
        MainActivity main = main();
        main.findViewById(R.id.rbScan).performClick();
        idle();
        Application app = RuntimeEnvironment.getApplication();
        Intent scan = shadowOf(app).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        shadowOf(main).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        idle();
        Intent order = shadowOf(app).getNextStartedActivity();
        assertEquals("com.weldadex.logisticsdriver.ui.activity.RecOrderActivity", order.getComponent().getClassName());
    }

    @Test
    public void waybillTabListsByStatusAndCancels() throws Exception {
        OrderListDetailVo waybill = takeOrder();
        MainActivity main = main();
        main.findViewById(R.id.rbWaybill).performClick();
        idle();
        text(waybill.getWaybillId());
        // a waybill not yet loaded: no "modify", but cancel and insurance
        main.findViewById(R.id.tvOperator).performClick();
        idle();
        text("购买保险");
        text("取消运单").performClick();
        idle();
        text("确定").performClick();
        idle();
        assertEquals(6, StubServer.state().find("waybills", "waybillId", waybill.getWaybillId()).get("status").getAsInt());
    }

    @Test
    public void settlementTabListsSettledWaybills() throws Exception {
        OrderListDetailVo waybill = takeOrder();
        com.google.gson.JsonObject w = StubServer.state().find("waybills", "waybillId", waybill.getWaybillId());
        w.addProperty("status", 2);
        w.addProperty("unloadAmount", "30");
        StubServer.settle(waybill.getWaybillId());
        MainActivity main = main();
        main.findViewById(R.id.rbSettle).performClick();
        idle();
        text(waybill.getWaybillId());
    }

    @Test
    public void homeShowsNewsAndCallsTheHotline() throws Exception {
        MainActivity main = main();
        text("平台运费结算规则更新");
        main.findViewById(R.id.flbtn).performClick();
        idle();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        text("确定").performClick();
        idle();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:000-00000000", call.getDataString());
    }

    @Test
    public void shopPageLoadsTheServersAddress() {
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
        idle();
        String url = shadowOf((WebView) shop.findViewById(R.id.shopView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(StubServer.baseUrl() + "shop/quick?token="));
    }

    @Test
    public void etcCodeIsSavedToTheGallery() throws Exception {
        EtcActivity etc = Robolectric.buildActivity(EtcActivity.class).setup().get();
        etc.findViewById(R.id.ivEtcQrCode).performLongClick();
        idle();
        text("保存图片").performClick();
        idle();
        assertEquals(etc.getString(R.string.save_pic_success), ShadowToast.getTextOfLatestToast());
    }
}
