package com.weldadex.logisticsdriver.ui.activity;

import static com.weldadex.logisticsdriver.WaybillTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.weldadex.logisticsdriver.ui.activity.shorttrans.ShortTransModifyWaybillActivity;
import com.weldadex.network.paramvo.LoadParamVo;
import com.weldadex.stub.server.StubServer;
import com.ys.logisticsdriverys.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Job 36: modify an unloaded waybill in the normal and in the short-transport editor. */
@RunWith(RobolectricTestRunner.class)
public class ModifyWaybillTest {

    @Before
    public void setUp() throws Exception {
        start();
    }

    /** Loads and unloads the waybill through the API, with one weigh-bill photo each. */
    private static void loadAndUnload(String id) {
        sign();
        for (int type = 0; type < 2; type++) {
            LoadParamVo p = new LoadParamVo();
            p.setWaybillId(id);
            p.setType(type);
            p.setAmount(30);
            p.setLatitude("39.9");
            p.setLongitude("116.4");
            p.setPhotos(Arrays.asList((Object) ("files/paper" + type + ".jpg")));
            settle().loadOrUnload(json(p)).blockingFirst();
        }
    }

    private static JsonObject server(String id) {
        return StubServer.state().find("waybills", "waybillId", id);
    }

    @Test
    public void modifyWeightsInTheNormalEditor() throws Exception {
        String id = take("101", 0);
        loadAndUnload(id);
        ModifyWayBillActivity a = Robolectric.buildActivity(ModifyWayBillActivity.class,
                new Intent().putExtra("waybillId", id).putExtra("waitUpload", false)).setup().get();
        EditText load = a.findViewById(R.id.etLoadWeight);
        waitFor(() -> load.getText().length() > 0);
        load.setText("29.5");
        ((EditText) a.findViewById(R.id.etUnLoadWeight)).setText("29.1");
        a.findViewById(R.id.tvSave).performClick();
        waitFor(a::isFinishing);
        assertEquals("29.5", server(id).get("loadingAmount").getAsString());
        assertEquals("29.1", server(id).get("unloadAmount").getAsString());
        // the editor's "add photo" cell is not sent as a photo
        assertEquals(1, server(id).getAsJsonArray("unloadPhotos").size());
    }

    @Test
    public void shortTransportTripNeedsItsUnloadPhoto() throws Exception {
        String id = take("103", 0);
        loadAndUnload(id);
        JsonArray trips = new JsonArray();
        for (int i = 0; i < 2; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("loadingAmount", "10");
            t.addProperty("unloadAmount", "9.9");
            t.addProperty("loadingTime", "2026-12-14 08:0" + i + ":00");
            t.addProperty("unloadTime", "2026-12-14 09:0" + i + ":00");
            t.addProperty("loadingPhoto", "files/l" + i + ".jpg");
            t.addProperty("unloadPhoto", "files/u" + i + ".jpg");
            trips.add(t);
        }
        server(id).add("wlWaybillShortTransportVos", trips);

        ShortTransModifyWaybillActivity a = Robolectric.buildActivity(ShortTransModifyWaybillActivity.class,
                new Intent().putExtra("waybillId", id)).setup().get();
        RecyclerView rc = a.findViewById(R.id.rcViewPaper);
        waitFor(() -> layout(rc).getChildCount() == 2);
        // delete the first trip's unload photo: saving is refused before the call
        rc.getChildAt(0).findViewById(R.id.ivDelUpload).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), a.getString(R.string.confirm));
        waitFor(() -> true);
        a.findViewById(R.id.tvSave).performClick();
        waitFor(() -> a.getString(R.string.unload_pic_isnull).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("files/u0.jpg", server(id).getAsJsonArray("wlWaybillShortTransportVos").get(0).getAsJsonObject().get("unloadPhoto").getAsString());

        // a new photo from the album, then the save goes through
        System.setProperty("easyphotos.pick", picture());
        View tile = rc.getChildAt(0).findViewById(R.id.ivUpLoadWeight);
        pickPhoto(a, tile, a.getString(R.string.driver_auth_photo_sel));
        waitFor(() -> !((com.valsavan.base.widget.ProgressImageView) layout(rc).getChildAt(0).findViewById(R.id.ivLoadWeight)).getShowProgress()
                && rc.getChildAt(0).findViewById(R.id.ivDelUpload).getVisibility() == View.VISIBLE);
        waitFor(() -> true);
        a.findViewById(R.id.tvSave).performClick();
        waitFor(a::isFinishing);
        String photo = server(id).getAsJsonArray("wlWaybillShortTransportVos").get(0).getAsJsonObject().get("unloadPhoto").getAsString();
        assertNotEquals("files/u0.jpg", photo);
    }
}
