package com.weldadex.logisticsdriver.haier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.app.App;
import com.weldadex.logisticsdriver.haier.ui.HaierMainActivity;
import com.weldadex.logisticsdriver.haier.ui.activity.HaierLoadingActivity;
import com.weldadex.logisticsdriver.haier.ui.activity.HaierModifyWayBillActivity;
import com.weldadex.logisticsdriver.haier.ui.activity.HaierWaybillDetailActivity;
import com.weldadex.logisticsdriver.ui.activity.ToWxMinProgramActivity;
import com.weldadex.network.api.HaierApi;
import com.weldadex.network.vo.HaierOrderListVo;
import com.ys.logisticsdriverys.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.Locale;

/** Haier waybills: loading within the electric fence, unloading and the mini-program, modify, detail. */
public class HaierWaybillTest extends HaierTestBase {

    private static final String FENCED = "HE20261201", LOADED = "HE20261130", UNLOADED = "HE20261120";

    private static HaierOrderListVo.ListBean row(String id) {
        for (HaierOrderListVo.ListBean b : ApiClient.createService(HaierApi.class)
                .getOrderList(Collections.singletonMap("json", "{\"keyword\":\"" + id + "\"}")).blockingFirst().getData().getList()) {
            return b;
        }
        throw new AssertionError(id);
    }

    private static int status(String id) {
        return record("haierWaybills", "waybillId", id).get("status").getAsInt();
    }

    private static HaierLoadingActivity saveWithPhoto(Intent intent) throws Exception {
        HaierLoadingActivity a = open(HaierLoadingActivity.class, intent);
        RecyclerView rc = a.findViewById(R.id.rcViewPhotos);
        pickPhoto(a, rc.getChildAt(0).findViewById(R.id.ivLoadWeight));
        waitFor(() -> rc.getAdapter().getItemCount() == 2);
        a.findViewById(R.id.tvSave).performClick();
        return a;
    }

    /** Taps "load" on the list's row of the fenced waybill. */
    private static void tapLoad() throws Exception {
        HaierMainActivity main = open(HaierMainActivity.class, new Intent());
        RecyclerView rc = main.findViewById(R.id.rcView);
        waitFor(() -> rc.getAdapter().getItemCount() == 3 && rc.getChildCount() > 0);
        assertEquals(FENCED, text(rc.getChildAt(0), R.id.tvOrderId));
        rc.getChildAt(0).findViewById(R.id.tvLoading).performClick();
    }

    @Test
    public void loadWithinTheFenceThenUnloadHandsOverToTheMiniProgram() throws Exception {
        tapLoad();
        HaierLoadingActivity load = saveWithPhoto(follow(HaierLoadingActivity.class));
        // no second save row or "continue unloading" of the long-haul loading screen
        assertFalse(load.findViewById(R.id.llUploadSave).isShown());
        waitFor(load::isFinishing);
        waitFor(() -> { Intent s = shadowOf(App.instance).getNextStartedService(); return s != null && FENCED.equals(s.getStringExtra("waybillId")); });
        assertEquals(1, status(FENCED));
        assertEquals(1, record("haierWaybills", "waybillId", FENCED).getAsJsonArray("loadingPhotos").size());

        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        shadowOf(App.instance.getPackageManager()).installPackage(weixin);
        Locale.setDefault(Locale.GERMANY); // decimals written with a comma
        saveWithPhoto(new Intent().putExtra("orderListVo", row(LOADED)).putExtra("type", 1));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请前往小程序完成卸货"));
        assertEquals(2, status(LOADED));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去完成");
        assertTrue(follow(ToWxMinProgramActivity.class).getStringExtra("url").startsWith("weixin://"));
    }

    @Test
    public void outsideTheFenceLoadingIsRefused() throws Exception {
        System.setProperty("amap.latitude", "36.2000");
        tapLoad();
        waitToast("不在装货地电子围栏范围内，不能装货");
        assertNull(shadowOf(App.instance).getNextStartedActivity());
        // the loading screen's own check, and the server's, refuse it too
        saveWithPhoto(new Intent().putExtra("orderListVo", row(FENCED)).putExtra("type", 0));
        waitToast("不在装货地电子围栏范围内，不能装货");
        assertEquals(0, status(FENCED));
    }

    @Test
    public void modifyPhotosThenSeeTheDetail() throws Exception {
        HaierModifyWayBillActivity m = open(HaierModifyWayBillActivity.class, new Intent().putExtra("waybillId", UNLOADED));
        RecyclerView unload = m.findViewById(R.id.rcViewUnLoadPhotos);
        waitFor(() -> unload.getAdapter().getItemCount() == 2);
        assertEquals("2026-11-20 10:00:00", text(m, R.id.tvLoadTime));
        pickPhoto(m, unload.getChildAt(0).findViewById(R.id.ivLoadWeight));
        waitFor(() -> unload.getAdapter().getItemCount() == 3);
        m.findViewById(R.id.tvSave).performClick();
        waitFor(m::isFinishing);
        assertEquals(2, record("haierWaybills", "waybillId", UNLOADED).getAsJsonArray("unloadPhotos").size());

        HaierWaybillDetailActivity d = open(HaierWaybillDetailActivity.class, new Intent().putExtra("waybillId", UNLOADED));
        waitFor(() -> "海尔智家青岛工厂".equals(text(d, R.id.tvSendName)));
        assertEquals("家用电器", text(d, R.id.tvGoodsName));
    }
}
