package com.weldadex.logisticsdriver.ui.fragment;

import static com.weldadex.logisticsdriver.WaybillTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hdgq.locationlib.LocationOpenApi;
import com.valsavan.base.BaseActivity;
import com.weldadex.logisticsbase.event.MessageEvent;
import com.weldadex.logisticsdriver.ShellTestSupport;
import com.weldadex.logisticsdriver.utils.tracking.LocationSdkManager;
import com.ys.logisticsdriverys.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Loading and buying insurance from a row; one-tap load and unload for system source "4" and the 15-minute rule before unloading, on the waybill list. */
@RunWith(RobolectricTestRunner.class)
public class WaybillRowRulesTest {

    public static class Host extends BaseActivity {
    }

    private Host host;
    private WaybillFragment list;

    @Before
    public void setUp() throws Exception {
        start();
        System.setProperty("amap.latitude", "39.9219");
        System.setProperty("amap.longitude", "116.443");
        System.setProperty("amap.address", "北京市朝阳区东三环北路8号");
        host = Robolectric.buildActivity(Host.class).setup().get();
        LocationSdkManager.init(host);
        // the waybill tab as the main screen shows it; its first page lists every waybill
        WaybillTabFragment tabs = new WaybillTabFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).commitNow();
        waitFor(() -> true);
        for (androidx.fragment.app.Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (list == null && f instanceof WaybillFragment) list = (WaybillFragment) f;
        }
        list.setSelect(true);
    }

    @After
    public void tearDown() {
        end();
    }

    private View find(String waybillId, int id) {
        RecyclerView rc = layout((RecyclerView) host.findViewById(R.id.rcView));
        for (int i = 0; i < rc.getChildCount(); i++) {
            View row = rc.getChildAt(i);
            if (((android.widget.TextView) row.findViewById(R.id.tvOrderId)).getText().toString().contains(waybillId)) return row.findViewById(id);
        }
        return null;
    }

    private View rowButton(String waybillId, int id) throws Exception {
        waitFor(() -> find(waybillId, id) != null);
        return find(waybillId, id);
    }

    @Test
    public void oneTapLoadAndUnloadForSystemSource4() throws Exception {
        String id = take("105", 0);
        EventBus.getDefault().post(new MessageEvent<>(8210, row(id)));
        waitFor(() -> detail(id).getStatus() == 1);
        waitFor(() -> LocationOpenApi.started.containsKey(id));
        assertEquals("25", detail(id).getLoadingAmount()); // no weight is sent: the waybill's cargo
        shadowOf(host.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION");
        list.refresh();
        String unload = host.getString(R.string.order_list_unload);
        waitFor(() -> find(id, R.id.tvLoading) != null && unload.contentEquals(((android.widget.TextView) find(id, R.id.tvLoading)).getText()));
        find(id, R.id.tvLoading).performClick();
        waitFor(() -> detail(id).getStatus() == 2);
        assertEquals("25", detail(id).getUnloadAmount());
    }

    @Test
    public void unloadingWaitsFifteenMinutesAfterLoading() throws Exception {
        String now = take("101", 0);
        String before = take("101", 0);
        sign();
        move(now, 0);
        move(before, 0);
        server(before).addProperty("loadingGraspTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 16 * 60_000)));
        list.refresh();
        rowButton(now, R.id.tvLoading).performClick();
        assertTrue(toasted("装卸车时间至少间隔15分钟以上"));
        ShadowToast.reset();
        rowButton(before, R.id.tvLoading).performClick();
        waitFor(() -> true);
        assertFalse(toasted("装卸车时间至少间隔15分钟以上"));
    }

    private Intent opened;

    /** Waits until the app starts a screen (requests answer on background threads) and returns its intent. */
    private Intent started() throws Exception {
        opened = null;
        waitFor(() -> (opened = shadowOf(host.getApplication()).getNextStartedActivity()) != null);
        return opened;
    }

    @Test
    public void loadingFromARowOpensTheLoadingScreen() throws Exception {
        String id = take("101", 0);
        sign();
        shadowOf(host.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION");
        list.refresh();
        rowButton(id, R.id.tvLoading).performClick();
        Intent loading = started();
        assertTrue(loading.getComponent().getClassName().endsWith(".LoadingActivity"));
        assertEquals(0, loading.getIntExtra("type", -1));
    }

    @Test
    public void buyingInsuranceFromARowMenuOpensTheInsurancePage() throws Exception {
        String id = take("101", 0);
        list.refresh();
        rowButton(id, R.id.tvOperator).performClick();
        ShellTestSupport.text(host.getString(R.string.waybill_buy_insurance)).performClick();
        Intent insurance = started();
        assertTrue(insurance.getComponent().getClassName().endsWith(".InsuranceActivity"));
        assertTrue(insurance.getStringExtra("url").endsWith(server(id).get("policyVoucherUrl").getAsString()));
    }
}
