package com.weldadex.logisticsdriver.ui.activity;

import static com.weldadex.logisticsdriver.WaybillTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.weldadex.locationrecord.activity.MapActivity;
import com.weldadex.logisticsdriver.ui.activity.shorttrans.WeightPaperDetailActivity;
import com.ys.logisticsdriverys.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** A waybill's detail, its agreement, navigation to its places (found by POI search), its track, its weigh papers. */
@RunWith(RobolectricTestRunner.class)
public class WaybillDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        start();
    }

    @After
    public void tearDown() {
        end();
    }

    @Test
    public void detailNavigationAndTrack() throws Exception {
        String id = take("101", 0);
        sign();
        move(id, 0);
        File places = File.createTempFile("places", ".txt");
        Files.write(places.toPath(), ("东三环北路8号仓库\t110105\t39.9219\t116.4430\n港口路66号\t120116\t39.0032\t117.7102\n").getBytes("UTF-8"));
        System.setProperty("amap.places", places.getAbsolutePath());

        WaybillDetailActivity a = Robolectric.buildActivity(WaybillDetailActivity.class,
                new Intent().putExtra("waybillId", id).putExtra("biddingFlag", "0")).setup().get();
        waitFor(() -> a.findViewById(R.id.tvNavi).getVisibility() == View.VISIBLE);
        waitFor(() -> id.equals(((TextView) a.findViewById(R.id.tvOrderId)).getText().toString()));
        assertTrue(((TextView) a.findViewById(R.id.tvSendAddress)).getText().toString().contains("东三环北路8号仓库"));
        assertEquals("京A12345", ((TextView) a.findViewById(R.id.tvPlateNum)).getText().toString());
        assertEquals(a.getString(R.string.order_list_status_2), ((TextView) a.findViewById(R.id.tvTitle)).getText().toString());
        // the signed agreement's row shows once the sign record arrives, and opens the agreement
        waitFor(() -> a.findViewById(R.id.rlTransAgreement).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.rlTransAgreement).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent agreement = shadowOf(a).getNextStartedActivity();
        assertEquals(TransAgreementActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(com.weldadex.stub.server.StubServer.state().find("drivers", "driverId", "1").get("personalPdfPath").getAsString(),
                agreement.getStringExtra("pdfUrl"));

        // no stored coordinates, so both places are looked up, then the route page opens
        a.findViewById(R.id.tvNavi).performClick();
        waitFor(() -> AmapNaviPage.getInstance().getLastParams() != null
                && AmapNaviPage.getInstance().getLastParams().getEnd().getCoordinate().latitude == 39.0032);
        AmapNaviParams nav = AmapNaviPage.getInstance().getLastParams();
        assertEquals(39.9219, nav.getStart().getCoordinate().latitude, 1e-9);
        assertEquals("港口路66号", nav.getEnd().getName());

        // the track of a loaded waybill
        a.findViewById(R.id.rlLocation).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent track = shadowOf(a).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), track.getComponent().getClassName());
        assertEquals(id, track.getStringExtra("waybillId"));
    }

    @Test
    public void weighPapersOfALoadedShortTransportWaybill() throws Exception {
        String id = take("103", 0);
        sign();
        move(id, 0);
        WaybillDetailActivity a = Robolectric.buildActivity(WaybillDetailActivity.class, new Intent().putExtra("waybillId", id)).setup().get();
        waitFor(() -> a.findViewById(R.id.llWeightPaperDetail).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.llWeightPaperDetail).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent papers = shadowOf(a).getNextStartedActivity();
        assertEquals(WeightPaperDetailActivity.class.getName(), papers.getComponent().getClassName());
        android.app.Activity p = Robolectric.buildActivity(WeightPaperDetailActivity.class, papers).setup().get();
        androidx.recyclerview.widget.RecyclerView rc = layout((androidx.recyclerview.widget.RecyclerView) p.findViewById(R.id.rcViewPaper));
        assertEquals(1, rc.getChildCount());
        assertTrue(((TextView) rc.getChildAt(0).findViewById(R.id.tvLoadAmount)).getText().toString().contains("30"));
        // loaded: the trip is not unloaded yet
        assertTrue(((TextView) rc.getChildAt(0).findViewById(R.id.tvUpLoadAmount)).getText().toString().endsWith(p.getString(R.string.placeholder)));
    }
}
