package com.weldadex.logisticsdriver.ui.activity;

import static com.weldadex.logisticsdriver.WaybillTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.hdgq.locationlib.LocationOpenApi;
import com.weldadex.logisticsdriver.utils.tracking.LocationSdkManager;
import com.weldadex.network.paramvo.LoadParamVo;
import com.weldadex.network.vo.OrderListDetailVo;
import com.ys.logisticsdriverys.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 33 and 34: confirm loading and unloading on LoadingActivity, and what it refuses before the call. */
@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {

    @Before
    public void setUp() throws Exception {
        start();
        System.setProperty("amap.latitude", "39.9219");
        System.setProperty("amap.longitude", "116.443");
        System.setProperty("amap.address", "北京市朝阳区东三环北路8号");
        System.setProperty("amap.adcode", "110105");
    }

    private LoadingActivity open(String waybillId, int type) {
        Intent intent = new Intent().putExtra("orderListVo", row(waybillId)).putExtra("type", type);
        LoadingActivity a = Robolectric.buildActivity(LoadingActivity.class, intent).setup().get();
        LocationSdkManager.init(a);
        return a;
    }

    private static android.view.View tile(LoadingActivity a) {
        RecyclerView rc = a.findViewById(R.id.rcViewPhotos);
        return rc.getChildAt(0).findViewById(R.id.ivLoadWeight);
    }

    @Test
    public void loadWithWeightCameraPhotoAndLocation() throws Exception {
        String id = take("101", 0);
        sign();
        LoadingActivity a = open(id, 0);
        System.setProperty("camera.image", picture());
        pickPhoto(a, tile(a), a.getString(R.string.driver_auth_photo_take));
        RecyclerView rc = a.findViewById(R.id.rcViewPhotos);
        waitFor(() -> rc.getAdapter().getItemCount() == 2);
        ((EditText) a.findViewById(R.id.etWeight)).setText("31.5");
        a.findViewById(R.id.tvSave).performClick();
        waitFor(a::isFinishing);
        OrderListDetailVo d = detail(id);
        assertEquals(1, d.getStatus());
        assertEquals("31.5", d.getLoadingAmount());
        assertEquals(1, d.getLoadingPhotos().size());
        // the freight platform is told to start the waybill, and the track recording starts
        waitFor(() -> LocationOpenApi.started.containsKey(id));
        assertEquals(id, com.weldadex.locationrecord.TrackingManager.currentWaybillId);
        cancel(id);
    }

    @Test
    public void missingWeightOrPhotoIsCaughtBeforeTheCall() throws Exception {
        String id = take("101", 0);
        sign();
        LoadingActivity a = open(id, 0);
        a.findViewById(R.id.tvSave).performClick();
        waitFor(() -> a.getString(R.string.loading_weight_isnull).equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) a.findViewById(R.id.etWeight)).setText("20");
        a.findViewById(R.id.tvSave).performClick();
        waitFor(() -> a.getString(R.string.loading_pic_isnull).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, detail(id).getStatus());
        cancel(id);
    }

    @Test
    public void unloadShortTransportAndContinue() throws Exception {
        String id = take("103", 0);
        sign();
        LoadParamVo p = new LoadParamVo();
        p.setWaybillId(id);
        p.setType(0);
        p.setAmount(10);
        p.setLatitude("39.9");
        p.setLongitude("116.4");
        settle().loadOrUnload(json(p)).blockingFirst();
        LocationOpenApi.started.put(id, new com.hdgq.locationlib.entity.ShippingNoteInfo());

        LoadingActivity a = open(id, 1);
        System.setProperty("easyphotos.pick", picture());
        com.valsavan.base.widget.ProgressImageView tile = (com.valsavan.base.widget.ProgressImageView) tile(a);
        pickPhoto(a, tile, a.getString(R.string.driver_auth_photo_sel));
        assertTrue(tile.getShowProgress());
        waitFor(() -> !tile.getShowProgress());
        ((EditText) a.findViewById(R.id.etWeight)).setText("9.8");
        a.findViewById(R.id.tvUploadCarryOn).performClick();
        waitFor(a::isFinishing);
        OrderListDetailVo d = detail(id);
        assertEquals(2, d.getStatus());
        assertEquals("9.8", d.getUnloadAmount());
        assertEquals("0", com.weldadex.stub.server.StubServer.state().find("waybills", "waybillId", id).get("continueTransportMark").getAsString());
        assertEquals(1, d.getUnloadPhotos().size());
        // "continue": the freight platform keeps the waybill running (a plain unload stops it)
        for (int i = 0; i < 10; i++) waitFor(() -> true);
        assertTrue(LocationOpenApi.started.containsKey(id));
    }
}
