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
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;


import com.valsavan.base.api.network.ApiClient;
import com.weldadex.logisticsdriver.ui.activity.GoodsSrcActivity;
import com.weldadex.logisticsdriver.ui.activity.RecOrderActivity;
import com.weldadex.logisticsdriver.ui.activity.RecOrderSuccessActivity;
import com.weldadex.logisticsdriver.ui.activity.SelectVehicleActivity;
import com.weldadex.network.service.OrderService;
import com.weldadex.stub.server.StubServer;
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

/** Jobs 23, 24, 26, 27 from the home tile: goods listings and filters, the detail, quoting, picking a vehicle, taking an order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class GoodsOrderTest {
    @BeforeClass
    public static void server() {
        ShellTestSupport.startServer();
        add("orders", "{orderId:'9104',orderStatus:'1',biddingFlag:'1',businessType:'01',vehicleType:'H01',"
                + "goods:{businessType:'01',goodsName:'轮胎',cargo:'20',cargoUnit:0,priceCap:100}}");
        add("orders", "{orderId:'9105',orderStatus:'2',biddingFlag:'0',businessType:'01',goods:{businessType:'01',cargo:'10',cargoUnit:0}}");
        add("vehicles", "{truckId:'9112',truckNo:'京A99999',driverId:'1',auditStatus:'2',vehicleTypeName:'重型半挂牵引车'}");
        add("vehicles", "{truckId:'9113',truckNo:'京A88888',driverId:'1',auditStatus:'2',vehicleTypeName:'重型普通货车'}");
    }

    @Before
    public void login() throws Exception {
        ShellTestSupport.setUp();
    }

    @After
    public void reset() {
        ShellTestSupport.tearDown();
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
        assertEquals(2, rows(goods, R.id.rcView));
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
        open(next());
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
    public void tractorWithoutTrailerAndRefusedOrderAreNotTaken() throws Exception {
        int before = StubServer.state().table("waybills").size();
        RecOrderActivity rec = recOrder("102", "京A99999");
        assertEquals(rec.getString(R.string.add_hand_car_select_hint), ShadowToast.getTextOfLatestToast());
        recOrder("9105", "京A12345");
        assertEquals("货源已下架", ShadowToast.getTextOfLatestToast());
        assertEquals(before, StubServer.state().table("waybills").size());
    }

    @Test
    public void quoteAboveThePriceCapIsRefused() throws Exception {
        GoodsSrcActivity goods = goods();
        text("竞价").performClick();
        tap(goods.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rcView), 1);
        open(next());
        text("我要报价").performClick();
        Activity quote = open(next());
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
        assertEquals("90", StubServer.state().find("quotes", "goodsId", "9104").get("driverOfferPrice").getAsString());
    }
}
