package com.weldadex.logisticsdriver;

import static com.weldadex.logisticsdriver.ShellTestSupport.add;
import static com.weldadex.logisticsdriver.ShellTestSupport.answer;
import static com.weldadex.logisticsdriver.ShellTestSupport.idle;
import static com.weldadex.logisticsdriver.ShellTestSupport.next;
import static com.weldadex.logisticsdriver.ShellTestSupport.open;
import static com.weldadex.logisticsdriver.ShellTestSupport.rows;
import static com.weldadex.logisticsdriver.ShellTestSupport.tap;
import static com.weldadex.logisticsdriver.ShellTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valsavan.base.api.network.ApiClient;
import com.weldadex.logisticsbase.storage.SharedPrefs;
import com.weldadex.logisticsdriver.ui.activity.GoodsSrcActivity;
import com.weldadex.logisticsdriver.ui.activity.RecOrderActivity;
import com.weldadex.logisticsdriver.ui.activity.RecOrderSuccessActivity;
import com.weldadex.logisticsdriver.ui.activity.SelectVehicleActivity;
import com.weldadex.network.api.SettleService;
import com.weldadex.network.paramvo.RecOrderParamVo;
import com.weldadex.network.service.OrderService;
import com.weldadex.stub.server.StubServer;
import com.youth.banner.Banner;
import com.ys.logisticsdriverys.R;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The main screen: its tabs (home, waybills, settlement, me), goods listings, quoting and taking orders (also by scanning), the shops and the ETC code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class MainShellTest {
    @BeforeClass
    public static void server() {
        ShellTestSupport.startServer();
        add("orders", "{orderId:'9105',orderStatus:'2',biddingFlag:'0',businessType:'01',goods:{businessType:'01',cargo:'10',cargoUnit:0}}");
        add("vehicles", "{truckId:'9112',truckNo:'京A99999',driverId:'1',auditStatus:'2',vehicleTypeName:'重型半挂牵引车'}");
        add("vehicles", "{truckId:'9113',truckNo:'京A88888',driverId:'1',auditStatus:'2',vehicleTypeName:'重型普通货车'}");
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Before
    public void login() throws Exception {
        ShellTestSupport.setUp();
        System.setProperty("amap.latitude", "39.9");
        System.setProperty("amap.longitude", "116.4");
    }

    @After
    public void reset() {
        ShellTestSupport.tearDown();
        System.clearProperty("zxing.scan");
        System.clearProperty("amap.latitude");
        System.clearProperty("amap.longitude");
    }

    private static MainActivity main() throws Exception {
        return open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** Takes the order with a truck of its own through the API, as the order screen does; the new waybill's record. */
    private static JsonObject takeOrder(String orderId) {
        String truckId = "T" + StubServer.state().table("vehicles").size();
        add("vehicles", "{truckId:'" + truckId + "',truckNo:'" + truckId + "',driverId:'1',auditStatus:'2'}");
        RecOrderParamVo param = new RecOrderParamVo();
        param.setOrderId(orderId);
        RecOrderParamVo.WayBillList w = new RecOrderParamVo.WayBillList();
        w.setTruckId(truckId);
        param.setWayBillList(Collections.singletonList(w));
        Map<String, String> json = new HashMap<>();
        json.put("json", new Gson().toJson(param));
        String id = ApiClient.createService(SettleService.class).recOrder(json).blockingFirst().getData().getWaybillId();
        return StubServer.state().find("waybills", "waybillId", id);
    }

    @Test
    public void meTabShowsTheDriverAndStartKeepsPositionAndDictionaries() throws Exception {
        add("evaluations", "{evaluateId:'1',evaluateScore:4}");
        MainActivity main = main();
        main.findViewById(R.id.rbMe).performClick();
        idle();
        text("王测试");
        text("已认证");
        text("驾驶证有效期至2031-01-01");
        text("500.00"); // the oil card
        assertEquals(4, ((android.widget.RatingBar) main.findViewById(R.id.ratingBar)).getRating(), 0);
        // fuel paid meanwhile: the tab shown again asks for the balance again
        StubServer.state().find("oilCards", "driverId", "1").addProperty("balance", "418.10");
        main.findViewById(R.id.rbHome).performClick();
        main.findViewById(R.id.rbMe).performClick();
        idle();
        text("418.10");
        text("账号与安全").performClick();
        assertEquals("com.weldadex.logisticsdriver.ui.activity.AccountActivity", next().getComponent().getClassName());
        assertEquals("39.9", SharedPrefs.getStringValue("lat", null));
        assertEquals("116.4", SharedPrefs.getStringValue("lon", null));
        for (String dictionary : new String[]{"banks", "citys", "msCitys"}) {
            assertTrue(dictionary, SharedPrefs.getStringValue(dictionary, "").contains(dictionary.equals("banks") ? "中国工商银行" : "北京市"));
        }
    }

    @Test
    public void scannedCodeOpensTheOrder() throws Exception {
        System.setProperty("zxing.scan", "QR101");
        MainActivity main = main();
        main.findViewById(R.id.rbScan).performClick();
        Intent scan = next();
        answer(main, scan, open(scan));
        Activity rec = open(next());
        text("钢材");
        assertEquals("com.weldadex.logisticsdriver.ui.activity.RecOrderActivity", rec.getClass().getName());
    }

    @Test
    public void homeBannerAndNewsOpenTheirDetails() throws Exception {
        main();
        RecyclerView pages = (RecyclerView) ((Banner) text("平台运费结算规则更新").getRootView().findViewById(R.id.banner)).getViewPager2().getChildAt(0);
        pages.getChildAt(0).performClick();
        open(next());
        text("本月开展安全运输主题活动，出车前请检查车辆与货物捆扎。");
        View news = text("平台运费结算规则更新");
        ((View) news.getParent()).findViewById(R.id.rlContent).performClick();
        open(next());
        text("自12月15日起，运费按实际卸货量结算。");
    }

    @Test
    public void hotlineIsCalledAfterConfirming() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.flbtn).performClick();
        idle();
        // refused: the app's own settings are offered, where the permission can be granted
        text("确定").performClick();
        idle();
        text("确认").performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next().getAction());
        main.findViewById(R.id.flbtn).performClick();
        idle();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        text("确定").performClick();
        assertEquals("tel:000-00000000", next().getDataString());
    }

    @Test
    public void carShopAndShopPagesLoadTheirAddresses() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.llEtc).performClick();
        for (int i = 0; i < 50 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) {
            Thread.sleep(100);
            idle();
        }
        Activity carShop = open(next());
        String url = shadowOf((WebView) carShop.findViewById(R.id.shopView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(StubServer.baseUrl() + "shop/index?token="));
        main.findViewById(R.id.rbMe).performClick();
        idle();
        text("商城").performClick();
        Activity shop = open(next());
        url = shadowOf((WebView) shop.findViewById(R.id.shopView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(StubServer.baseUrl() + "shop/quick?token="));
    }

    @Test
    public void etcCodeIsSavedToTheGallery() throws Exception {
        main().findViewById(R.id.rbMe).performClick();
        idle();
        text("ETC办理").performClick();
        Activity etc = open(next());
        etc.findViewById(R.id.ivEtcQrCode).performLongClick();
        idle();
        text("保存图片").performClick();
        assertEquals(etc.getString(R.string.save_pic_success), ShadowToast.getTextOfLatestToast());
    }

    /** The row of the waybill list that shows the waybill's id. */
    private static View row(String waybillId) throws Exception {
        View v = text(waybillId);
        while (v.findViewById(R.id.tvOperator) == null) v = (View) v.getParent();
        return v;
    }

    @Test
    public void waybillTabMenusFollowTheStatusAndCancel() throws Exception {
        JsonObject loaded = takeOrder("101");
        loaded.addProperty("status", 1);
        JsonObject waybill = takeOrder("102");
        MainActivity main = main();
        main.findViewById(R.id.rbWaybill).performClick();
        idle();
        row(loaded.get("waybillId").getAsString()).findViewById(R.id.tvOperator).performClick();
        text("修改");
        text("取消").performClick();
        row(waybill.get("waybillId").getAsString()).findViewById(R.id.tvOperator).performClick();
        idle();
        text("购买保险");
        text("取消运单").performClick();
        idle();
        text("确定").performClick();
        idle();
        assertEquals(6, waybill.get("status").getAsInt());
    }

    /** A waybill of the given status, of an order that leaves the listings again. */
    private static JsonObject waybill(int status) {
        JsonObject order = add("orders", "{orderId:'9106',orderStatus:'1',biddingFlag:'0',businessType:'01',goods:{businessType:'01',cargo:'100',cargoUnit:0}}");
        JsonObject waybill = takeOrder("9106");
        StubServer.state().table("orders").remove(order);
        waybill.addProperty("status", status);
        return waybill;
    }

    @Test
    public void startResumesTrackingOfTheWaybillInProgress() throws Exception {
        waybill(1);
        main();
        Intent started;
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!started.getComponent().getClassName().endsWith(".RecordService"));
        assertEquals(1, StubServer.state().find("waybills", "waybillId", started.getStringExtra("waybillId")).get("status").getAsInt());
    }

    @Test
    public void historyListsOnlyFinishedWaybills() throws Exception {
        JsonObject cancelled = waybill(6);
        JsonObject current = waybill(0);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/logis_app/HistoryOrderActivity").navigation();
        open(next());
        text(cancelled.get("waybillId").getAsString());
        try {
            text(current.get("waybillId").getAsString());
        } catch (AssertionError expected) {
            return;
        }
        throw new AssertionError("a current waybill among the history");
    }

    @Test
    public void settlementTabListsSettledWaybills() throws Exception {
        JsonObject waybill = takeOrder("101");
        waybill.addProperty("status", 2);
        waybill.addProperty("unloadAmount", "30");
        StubServer.settle(waybill.get("waybillId").getAsString());
        main().findViewById(R.id.rbSettle).performClick();
        idle();
        text(waybill.get("waybillId").getAsString());
        text("评价").performClick();
        assertEquals("com.weldadex.logisticsdriver.ui.activity.EvaluateActivity", next().getComponent().getClassName());
    }

    /** Main screen, home tile "goods source". */
    private static GoodsSrcActivity goods() throws Exception {
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.llGoodsSrc).performClick();
        return open(next());
    }

    /** From a screen's vehicle row: the picker for the order, and the row of the truck. */
    private static void pickVehicle(Activity screen, int rowId, String truckNo) throws Exception {
        screen.findViewById(rowId).performClick();
        Intent opened = next();
        Activity picker = open(opened);
        ((android.view.View) text(truckNo).getParent()).findViewById(R.id.tvSel).performClick();
        idle();
        answer(screen, opened, picker);
    }

    @Test
    public void listingsFilterByGoodsNameAndVehicleType() throws Exception {
        GoodsSrcActivity goods = goods();
        assertEquals(4, rows(goods, R.id.rcView));
        goods.findViewById(R.id.tvGoodsName).performClick();
        text("钢材").performClick();
        assertEquals(1, rows(goods, R.id.rcView));
        goods.findViewById(R.id.tvVehicleType).performClick();
        Intent opened = next();
        Activity types = open(opened);
        text("重型厢式货车").performClick();
        answer(goods, opened, types);
        assertEquals(0, rows(goods, R.id.rcView));
    }

    @Test
    public void takingAListingMakesAWaybillAndABusyVehicleIsRefused() throws Exception {
        tap(goods().findViewById(R.id.rcView), 0);
        Activity detail = open(next());
        assertEquals("85.00", ((android.widget.TextView) detail.findViewById(R.id.tvPrice)).getText().toString());
        assertEquals("重型普通货车", ((android.widget.TextView) detail.findViewById(R.id.tvVehicleType)).getText().toString());
        text("立即接单").performClick();
        Activity rec = open(next());
        pickVehicle(rec, R.id.tvVehicle, "京A88888");
        rec.findViewById(R.id.tvConfirm).performClick();
        Intent success = next();
        String waybillId = success.getStringExtra("orderId");
        assertEquals("101", StubServer.state().find("waybills", "waybillId", waybillId).get("orderId").getAsString());
        assertEquals(RecOrderSuccessActivity.class.getName(), success.getComponent().getClassName());
        // the same truck now has a waybill under way: the server refuses it for another order
        Intent in = new Intent().putExtra("orderId", "102");
        Activity picker = Robolectric.buildActivity(SelectVehicleActivity.class, in).setup().get();
        idle();
        ((android.view.View) text("京A88888").getParent()).findViewById(R.id.tvSel).performClick();
        idle();
        assertEquals("该车辆有未完成的运单", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(picker).getResultIntent());
    }

    private static RecOrderActivity recOrder(String orderId, String truckNo) throws Exception {
        Intent in = new Intent().putExtra("orderDetailVo",
                ApiClient.createService(OrderService.class).getOrderDetail(orderId).blockingFirst().getData());
        RecOrderActivity rec = Robolectric.buildActivity(RecOrderActivity.class, in).setup().get();
        pickVehicle(rec, R.id.tvVehicle, truckNo);
        rec.findViewById(R.id.tvConfirm).performClick();
        idle();
        return rec;
    }

    @Test
    public void refusedOrderAndTractorWithoutTrailerAreNotTaken() throws Exception {
        int before = StubServer.state().table("waybills").size();
        recOrder("9105", "京A12345");
        assertEquals("货源已下架", ShadowToast.getTextOfLatestToast());
        RecOrderActivity rec = recOrder("102", "京A99999");
        assertEquals(rec.getString(R.string.add_hand_car_select_hint), ShadowToast.getTextOfLatestToast());
        assertEquals(before, StubServer.state().table("waybills").size());
        rec.findViewById(R.id.rlHandCar).performClick();
        Intent opened = next();
        Activity trailers = open(opened);
        ((View) text("京B678挂").getParent()).findViewById(R.id.tvSel).performClick();
        answer(rec, opened, trailers);
        rec.findViewById(R.id.tvConfirm).performClick();
        idle();
        assertEquals("21", StubServer.state().table("waybills").get(before).get("trailerId").getAsString());
    }

    @Test
    public void quoteAboveThePriceCapIsRefused() throws Exception {
        GoodsSrcActivity goods = goods();
        text("竞价").performClick();
        tap(goods.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rcView), 0);
        open(next());
        text("我要报价").performClick();
        Activity quote = open(next());
        // a unit-price listing open for quotes: the unit beside the price, no arrival payment, no trailer before a vehicle
        assertEquals("竞价中", ((TextView) quote.findViewById(R.id.tvQuotedState)).getText().toString());
        assertSame(quote.findViewById(R.id.etTransUnitPrice).getParent(), quote.findViewById(R.id.tvTransUnit).getParent());
        assertFalse(quote.findViewById(R.id.etArrivePayment).isShown() || quote.findViewById(R.id.rlHandCar).isShown());
        pickVehicle(quote, R.id.rlCar, "京A12345");
        EditText price = quote.findViewById(R.id.etTransUnitPrice);
        price.setText("120");
        quote.findViewById(R.id.tvConfirm).performClick();
        assertEquals(quote.getString(R.string.binding_price_max_hint), ShadowToast.getTextOfLatestToast());
        idle();
        price.setText("");
        price.setText("90");
        quote.findViewById(R.id.tvConfirm).performClick();
        idle();
        assertEquals("90", StubServer.state().find("quotes", "goodsId", "104").get("driverOfferPrice").getAsString());
    }
}
