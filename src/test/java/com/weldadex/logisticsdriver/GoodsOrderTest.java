package com.weldadex.logisticsdriver;

import static com.weldadex.logisticsdriver.ShellTestSupport.add;
import static com.weldadex.logisticsdriver.ShellTestSupport.idle;
import static com.weldadex.logisticsdriver.ShellTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valsavan.base.api.network.ApiClient;
import com.weldadex.logisticsdriver.app.RequestCodes;
import com.weldadex.logisticsdriver.ui.activity.GoodsSrcActivity;
import com.weldadex.logisticsdriver.ui.activity.QuotedPriceActivity;
import com.weldadex.logisticsdriver.ui.activity.RecOrderActivity;
import com.weldadex.logisticsdriver.ui.activity.SelectVehicleActivity;
import com.weldadex.logisticsdriver.ui.activity.VehicleTypeActivity;
import com.weldadex.network.service.OrderService;
import com.weldadex.network.vo.GoodVo;
import com.weldadex.network.vo.OrderDetailVo;
import com.weldadex.network.vo.VehicleVo;
import com.weldadex.stub.server.StubServer;
import com.ys.logisticsdriverys.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Jobs 23, 24, 26, 27: goods listings and their filters, quoting, picking a vehicle, taking an order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class GoodsOrderTest {
    private static JsonObject bidding, offShelf, tractor, spare;

    @BeforeClass
    public static void server() {
        ShellTestSupport.startServer();
        bidding = add("orders", "{orderId:'9104',orderStatus:'1',biddingFlag:'1',businessType:'01',vehicleType:'H01',"
                + "goods:{businessType:'01',goodsName:'轮胎',cargo:'20',cargoUnit:0,goodsUnit:'吨',priceCap:100,startAddress:'北京市',endAddress:'天津市'}}");
        offShelf = add("orders", "{orderId:'9105',orderStatus:'2',biddingFlag:'0',businessType:'01',goods:{businessType:'01',goodsName:'家具',cargo:'10',cargoUnit:0,goodsUnit:'吨'}}");
        tractor = add("vehicles", "{truckId:'9112',truckNo:'京A99999',driverId:'1',auditStatus:'2',vehicleTypeName:'重型半挂牵引车'}");
        spare = add("vehicles", "{truckId:'9113',truckNo:'京A88888',driverId:'1',auditStatus:'2',vehicleTypeName:'重型普通货车'}");
    }

    @AfterClass
    public static void removeRecords() {
        StubServer.state().table("orders").remove(bidding);
        StubServer.state().table("orders").remove(offShelf);
        StubServer.state().table("vehicles").remove(tractor);
        StubServer.state().table("vehicles").remove(spare);
        StubServer.state().table("quotes").removeIf(q -> "9104".equals(q.get("goodsId").getAsString()));
    }

    @Before
    public void login() throws Exception {
        ShellTestSupport.setUp();
    }

    @After
    public void reset() {
        ShellTestSupport.tearDown();
    }

    private static int rows(Activity a, int listId) {
        idle();
        return ((RecyclerView) a.findViewById(listId)).getAdapter().getItemCount();
    }

    @Test
    public void goodsListingsFilterByGoodsNameAndVehicleType() throws Exception {
        GoodsSrcActivity goods = Robolectric.buildActivity(GoodsSrcActivity.class).setup().get();
        assertEquals(2, rows(goods, R.id.rcView));
        goods.findViewById(R.id.tvGoodsName).performClick();
        text("钢材").performClick();
        assertEquals(1, rows(goods, R.id.rcView));

        VehicleTypeActivity types = Robolectric.buildActivity(VehicleTypeActivity.class).setup().get();
        idle();
        text("重型厢式货车").performClick();
        Intent picked = shadowOf(types).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(types).getResultCode());
        shadowOf(goods).callOnActivityResult(RequestCodes.VEHICLE_TYPE, Activity.RESULT_OK, picked);
        assertEquals(0, rows(goods, R.id.rcView));
    }

    private static VehicleVo.ListBean pickVehicle(String orderId, String truckNo) throws Exception {
        Intent in = new Intent().putExtra("orderId", orderId);
        SelectVehicleActivity select = Robolectric.buildActivity(SelectVehicleActivity.class, in).setup().get();
        idle();
        ((android.view.View) text(truckNo).getParent()).findViewById(R.id.tvSel).performClick();
        idle();
        return select.isFinishing() ? (VehicleVo.ListBean) shadowOf(select).getResultIntent().getParcelableExtra("selListBean") : null;
    }

    @Test
    public void vehicleForAnOrderIsCheckedByTheServer() throws Exception {
        assertEquals("京A12345", pickVehicle("101", "京A12345").getTruckNo());
        assertNull(pickVehicle("999", "京A12345"));
        assertEquals("货源不存在", ShadowToast.getTextOfLatestToast());
    }

    private static RecOrderActivity recOrder(String orderId, VehicleVo.ListBean vehicle) {
        OrderDetailVo detail = ApiClient.createService(OrderService.class).getOrderDetail(orderId).blockingFirst().getData();
        Intent in = new Intent().putExtra("orderDetailVo", detail);
        RecOrderActivity rec = Robolectric.buildActivity(RecOrderActivity.class, in).setup().get();
        shadowOf(rec).callOnActivityResult(RequestCodes.SELECT_VEHICLE, Activity.RESULT_OK, new Intent().putExtra("selListBean", vehicle));
        rec.findViewById(R.id.tvConfirm).performClick();
        idle();
        return rec;
    }

    private static int waybillsOf(String orderId) {
        int n = 0;
        for (JsonObject w : StubServer.state().table("waybills")) if (orderId.equals(w.get("orderId").getAsString())) n++;
        return n;
    }

    @Test
    public void takingAnOrderMakesAWaybill() throws Exception {
        int before = waybillsOf("101");
        assertTrue(recOrder("101", pickVehicle("101", "京A88888")).isFinishing());
        assertEquals(before + 1, waybillsOf("101"));
        StubServer.state().table("waybills").removeIf(w -> w.toString().contains("京A88888"));
    }

    @Test
    public void tractorWithoutTrailerAndRefusedOrderAreNotTaken() throws Exception {
        RecOrderActivity rec = recOrder("102", pickVehicle("102", "京A99999"));
        assertEquals(rec.getString(R.string.add_hand_car_select_hint), ShadowToast.getTextOfLatestToast());
        assertEquals(0, waybillsOf("102"));
        VehicleVo.ListBean vehicle = pickVehicle("102", "京A12345");
        recOrder("9105", vehicle);
        assertEquals("货源已下架", ShadowToast.getTextOfLatestToast());
        assertEquals(0, waybillsOf("9105"));
    }

    @Test
    public void quoteAboveThePriceCapIsRefused() throws Exception {
        GoodVo.ListBean listing = ApiClient.createService(OrderService.class).getGoodsDetail("9104").blockingFirst().getData();
        GoodVo.ListBean.OrderStatusBean order = new GoodVo.ListBean.OrderStatusBean();
        order.setOrderId("9104");
        Intent in = new Intent().putExtra("goodList", listing).putExtra("good", listing.getGoods()).putExtra("orderStatusBean", order);
        QuotedPriceActivity quote = Robolectric.buildActivity(QuotedPriceActivity.class, in).setup().get();
        shadowOf(quote).callOnActivityResult(RequestCodes.REQUEST_SELECT_VEHICLE, Activity.RESULT_OK,
                new Intent().putExtra("selListBean", pickVehicle("9104", "京A12345")));
        EditText price = quote.findViewById(R.id.etTransUnitPrice);
        price.setText("120");
        quote.findViewById(R.id.tvConfirm).performClick();
        assertEquals(quote.getString(R.string.binding_price_max_hint), ShadowToast.getTextOfLatestToast());
        idle();
        price.setText("");
        price.setText("90");
        quote.findViewById(R.id.tvConfirm).performClick();
        idle();
        JsonObject q = StubServer.state().find("quotes", "goodsId", "9104");
        assertEquals(quote.getString(R.string.good_src_bidding_success), ShadowToast.getTextOfLatestToast());
        assertNotNull(q);
        assertEquals("90", q.get("driverOfferPrice").getAsString());
    }
}
