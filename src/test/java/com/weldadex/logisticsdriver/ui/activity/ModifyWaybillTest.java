package com.weldadex.logisticsdriver.ui.activity;

import static com.weldadex.logisticsdriver.WaybillTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valsavan.base.widget.ProgressImageView;
import com.weldadex.logisticsdriver.ShellTestSupport;
import com.weldadex.logisticsdriver.ui.activity.shorttrans.ShortTransModifyWaybillActivity;
import com.ys.logisticsdriverys.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Modify an unloaded waybill in the normal and in the short-transport editor. */
@RunWith(RobolectricTestRunner.class)
public class ModifyWaybillTest {

    @Before
    public void setUp() throws Exception {
        start();
    }

    @After
    public void tearDown() {
        end();
    }

    @Test
    public void modifyWeightsInTheNormalEditor() throws Exception {
        String id = take("101", 0);
        sign();
        move(id, 0);
        move(id, 1);
        ModifyWayBillActivity a = Robolectric.buildActivity(ModifyWayBillActivity.class,
                new Intent().putExtra("waybillId", id).putExtra("waitUpload", false)).setup().get();
        EditText load = a.findViewById(R.id.etLoadWeight);
        waitFor(() -> load.getText().length() > 0);
        load.setText("");
        a.findViewById(R.id.tvSave).performClick();
        assertEquals(a.getString(R.string.loading_weight_isnull), ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        load.setText("29.5");
        ((EditText) a.findViewById(R.id.etUnLoadWeight)).setText("0");
        a.findViewById(R.id.tvSave).performClick();
        assertEquals(a.getString(R.string.unload_weight_is_zero), ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        ((EditText) a.findViewById(R.id.etUnLoadWeight)).setText("29.1");
        a.findViewById(R.id.tvSave).performClick();
        waitFor(a::isFinishing);
        assertEquals("29.5", server(id).get("loadingAmount").getAsString());
        assertEquals("29.1", server(id).get("unloadAmount").getAsString());
        // the editor's "add photo" cell is not sent as a photo
        assertEquals(1, server(id).getAsJsonArray("unloadPhotos").size());
    }

    private static String unloadPhoto(String id) {
        return server(id).getAsJsonArray("wlWaybillShortTransportVos").get(0).getAsJsonObject().get("unloadPhoto").getAsString();
    }

    @Test
    public void shortTransportTripNeedsItsUnloadPhoto() throws Exception {
        String id = take("103", 0);
        sign();
        move(id, 0);
        move(id, 1); // the trip loaded and unloaded
        ShortTransModifyWaybillActivity a = Robolectric.buildActivity(ShortTransModifyWaybillActivity.class,
                new Intent().putExtra("waybillId", id)).setup().get();
        RecyclerView rc = a.findViewById(R.id.rcViewPaper);
        waitFor(() -> layout(rc).getChildCount() == 1);
        // without the trip's unload photo, saving is refused before the call
        rc.getChildAt(0).findViewById(R.id.ivDelUpload).performClick();
        ShellTestSupport.text(a.getString(R.string.confirm)).performClick();
        waitFor(() -> true);
        a.findViewById(R.id.tvSave).performClick();
        waitFor(() -> toasted(a.getString(R.string.unload_pic_isnull)));
        assertEquals("files/paper1.jpg", unloadPhoto(id));
        // a new photo from the album, then the save goes through
        System.setProperty("easyphotos.pick", picture());
        pickPhoto(a, rc.getChildAt(0).findViewById(R.id.ivUpLoadWeight), a.getString(R.string.driver_auth_photo_sel));
        waitFor(() -> !((ProgressImageView) layout(rc).getChildAt(0).findViewById(R.id.ivLoadWeight)).getShowProgress()
                && rc.getChildAt(0).findViewById(R.id.ivDelUpload).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.tvSave).performClick();
        waitFor(a::isFinishing);
        assertNotEquals("files/paper1.jpg", unloadPhoto(id));
    }
}
