package com.weldadex.logisticsdriver.ui.activity;

import static com.weldadex.logisticsdriver.ui.activity.Driver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.network.paramvo.OilOrderParamVo;
import com.ys.logisticsdriverys.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Refuelling against the backend stand-in (seed: station 31, oil card of 500.00). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class OilTest {

    @Before
    public void setUp() throws Exception {
        login();
    }

    @After
    public void tearDown() {
        logout(false);
    }

    @AfterClass
    public static void stopServer() {
        logout(true);
    }

    /** The texts of the dropdown the view opens, in order. */
    private static List<String> dropdown(View anchor) {
        anchor.performClick();
        idle();
        List<String> texts = new ArrayList<>();
        RecyclerView list = popup().findViewById(R.id.item_popu_recycler);
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.item_popuitem_text)).getText().toString());
        }
        return texts;
    }

    @Test
    public void refuelsFromHomeThroughSortedChoicesAndPays() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/logis_app/OilActivity").navigation(home);
        OilActivity oil = follow(home, OilActivity.class);
        tap(oil, "中石化北京东坝加油站");
        OilSelActivity sel = follow(oil, OilSelActivity.class);
        assertEquals(List.of("汽油", "柴油"), dropdown(sel.findViewById(R.id.tvOilType)));
        popup("柴油");
        assertEquals(List.of("-10#", "0#"), dropdown(sel.findViewById(R.id.tvOilNo)));
        popup("0#");
        assertEquals(List.of("1号枪", "3号枪"), dropdown(sel.findViewById(R.id.tvOilGun)));
        tap(sel.findViewById(R.id.tvOilType));
        popup("汽油");
        assertEquals(List.of("92#", "95#"), dropdown(sel.findViewById(R.id.tvOilNo)));
        popup("92#");
        assertEquals(List.of("2号枪", "12号枪"), dropdown(sel.findViewById(R.id.tvOilGun)));
        popup("12号枪");
        tap(sel, "下一步");
        OilPayActivity pay = follow(sel, OilPayActivity.class);
        assertEquals("油卡余额：¥500.00", ((TextView) pay.findViewById(R.id.tvBalance)).getText().toString());
        ((TextView) pay.findViewById(R.id.etLitres)).setText("10.5");
        assertEquals("应付金额：¥81.90", ((TextView) pay.findViewById(R.id.tvAmount)).getText().toString());
        tap(pay, "立即支付");
        assertEquals("418.10", record("oilCards", "driverId", "1").get("balance").getAsString());
        OilOrderActivity orders = follow(pay, OilOrderActivity.class);
        assertNotNull(byText(orders.getWindow().getDecorView(), "¥81.90"));
    }

    @Test
    public void serverRefusesPaymentTheBalanceCannotCover() {
        OilOrderParamVo p = new OilOrderParamVo();
        p.setGasId("32");
        p.setGasName("中石油京津高速加油站");
        p.setOilType("2");
        p.setOilNo("0");
        p.setOilGun("2");
        p.setPrice("7.45");
        OilPayActivity pay = Robolectric.buildActivity(OilPayActivity.class,
                new android.content.Intent().putExtra("oilOrderParamVo", p).putExtra("gun", "2")).setup().get();
        idle();
        String before = record("oilCards", "driverId", "1").get("balance").getAsString();
        ((TextView) pay.findViewById(R.id.etLitres)).setText("1000");
        tap(pay, "立即支付");
        assertEquals("油卡余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(before, record("oilCards", "driverId", "1").get("balance").getAsString());
        ((TextView) pay.findViewById(R.id.etLitres)).setText("0");
        tap(pay, "立即支付");
        assertEquals("请输入正确的加油升数", ShadowToast.getTextOfLatestToast());
    }
}
