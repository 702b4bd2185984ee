package com.weldadex.logisticsdriver.ui.activity;

import static com.weldadex.logisticsdriver.WaybillTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.valsavan.base.widget.ProgressImageView;
import com.weldadex.locationrecord.TrackingManager;
import com.weldadex.logisticsdriver.utils.tracking.LocationSdkManager;
import com.ys.logisticsdriverys.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Locale;

/** Sign the transport agreement, then confirm loading and unloading, and what is refused before the call. */
@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {

    @Before
    public void setUp() throws Exception {
        start();
        System.setProperty("amap.latitude", "39.9219");
        System.setProperty("amap.longitude", "116.443");
        System.setProperty("amap.address", "北京市朝阳区东三环北路8号");
    }

    @After
    public void tearDown() {
        end();
    }

    private static LoadingActivity open(String id, int type) {
        LoadingActivity a = Robolectric.buildActivity(LoadingActivity.class,
                new Intent().putExtra("orderListVo", row(id)).putExtra("type", type)).setup().get();
        LocationSdkManager.init(a);
        return a;
    }

    private static View tile(LoadingActivity a) {
        return ((RecyclerView) a.findViewById(R.id.rcViewPhotos)).getChildAt(0).findViewById(R.id.ivLoadWeight);
    }

    @Test
    public void readAndSignTheAgreement() throws Exception {
        String id = take("101", 0);
        SignActivity a = Robolectric.buildActivity(SignActivity.class, new Intent().putExtra("orderListVo", row(id))).setup().get();
        waitFor(() -> a.getSupportFragmentManager().findFragmentById(R.id.flContent) != null);
        assertTrue(new File(a.getSupportFragmentManager().findFragmentById(R.id.flContent).getArguments().getString("pdfUrl")).length() > 0);
        a.findViewById(R.id.tvSign).performClick();
        assertTrue(toasted(a.getString(R.string.trans_agreement_check_hint)));
        ((CheckBox) a.findViewById(R.id.cbAgreement)).setChecked(true);
        waitFor(() -> true);
        a.findViewById(R.id.tvSign).performClick();
        waitFor(a::isFinishing);
        assertEquals("1", server(id).get("signStatus").getAsString());
        Intent load = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), load.getComponent().getClassName());
        assertEquals(0, load.getIntExtra("type", -1));
    }

    @Test
    public void loadWithWeightCameraPhotoAndLocation() throws Exception {
        take("101", 0);
        sign();
        String id = take("101", 0); // taken after signing: the driver's agreement covers it
        LoadingActivity a = open(id, 0);
        // nothing is sent without a weight, then without a photo
        a.findViewById(R.id.tvSave).performClick();
        waitFor(() -> toasted(a.getString(R.string.loading_weight_isnull)));
        ((EditText) a.findViewById(R.id.etWeight)).setText("31.5");
        a.findViewById(R.id.tvSave).performClick();
        waitFor(() -> toasted(a.getString(R.string.loading_pic_isnull)));
        assertEquals(0, detail(id).getStatus());

        System.setProperty("camera.image", picture());
        pickPhoto(a, tile(a), a.getString(R.string.driver_auth_photo_take));
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.rcViewPhotos)).getAdapter().getItemCount() == 2);
        a.findViewById(R.id.tvSave).performClick();
        waitFor(a::isFinishing);
        assertEquals(1, detail(id).getStatus());
        assertEquals("31.5", detail(id).getLoadingAmount());
        assertEquals(1, detail(id).getLoadingPhotos().size());
        // the freight platform is told to start the waybill, and the track recording starts
        waitFor(() -> LocationOpenApi.started.containsKey(id));
        assertEquals(id, TrackingManager.currentWaybillId);
    }

    @Test
    public void unloadShortTransportAndContinue() throws Exception {
        String id = take("103", 0);
        sign();
        move(id, 0);
        LocationOpenApi.started.put(id, new ShippingNoteInfo());
        // a fix without an address on a device that writes decimals with a comma
        Locale.setDefault(Locale.GERMANY);
        System.clearProperty("amap.address");
        LoadingActivity a = open(id, 1);
        ((EditText) a.findViewById(R.id.etWeight)).setText("9.8");
        // per-trip weighing slips: a trip is not unloaded without its photo
        a.findViewById(R.id.tvUploadCarryOn).performClick();
        waitFor(() -> toasted(a.getString(R.string.unload_pic_isnull)));
        assertEquals(1, detail(id).getStatus());
        System.setProperty("easyphotos.pick", picture());
        ProgressImageView tile = (ProgressImageView) tile(a);
        pickPhoto(a, tile, a.getString(R.string.driver_auth_photo_sel));
        assertTrue(tile.getShowProgress());
        waitFor(() -> !tile.getShowProgress());
        a.findViewById(R.id.tvUploadCarryOn).performClick();
        waitFor(a::isFinishing);
        assertEquals(2, detail(id).getStatus());
        assertEquals("9.8", detail(id).getUnloadAmount());
        assertEquals("0", server(id).get("continueTransportMark").getAsString());
        // "continue": the freight platform keeps the waybill running (a plain unload stops it)
        for (int i = 0; i < 10; i++) waitFor(() -> true);
        assertTrue(LocationOpenApi.started.containsKey(id));
    }
}
