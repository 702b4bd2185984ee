package com.weldadex.logisticsdriver.ui.activity;

import static com.weldadex.logisticsdriver.WaybillTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.weldadex.logisticsdriver.ui.activity.shorttrans.WeightPaperDetailActivity;
import com.weldadex.network.paramvo.LoadParamVo;
import com.weldadex.network.vo.OrderListDetailVo;
import com.weldadex.stub.server.StubServer;
import com.ys.logisticsdriverys.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Calendar;

/** Jobs 38-40 and the screens they open: PDFs, the insurance page, weigh papers, the calendar, rating. */
@RunWith(RobolectricTestRunner.class)
public class WaybillScreensTest {

    @Before
    public void setUp() throws Exception {
        start();
    }

    private static void assertShowsPdf(FragmentActivity a) throws Exception {
        waitFor(() -> a.getSupportFragmentManager().findFragmentById(R.id.flContent) != null);
        String file = a.getSupportFragmentManager().findFragmentById(R.id.flContent).getArguments().getString("pdfUrl");
        assertTrue(new String(Files.readAllBytes(Paths.get(file)), "ISO-8859-1").startsWith("%PDF"));
    }

    @Test
    public void insurancePolicyAgreementAndPdfByUrl() throws Exception {
        String id = take("101", 0);
        String policy = settle().getInsurance(id).blockingFirst().getData();
        // 38: buying insurance opens the insurer's page at the address the server gave
        InsuranceActivity buy = Robolectric.buildActivity(InsuranceActivity.class, new Intent().putExtra("url", policy)).setup().get();
        WebView web = (WebView) ((LinearLayout) buy.findViewById(R.id.llWeb)).getChildAt(0);
        assertEquals(policy, shadowOf(web).getLastLoadedUrl());
        // 39: the policy, the signed transport agreement (a path on the server) and a PDF by its address
        assertShowsPdf(Robolectric.buildActivity(ShowInsuranceActivity.class, new Intent().putExtra("pdfUrl", policy)).setup().get());
        String agreement = settle().sign("110101199001011237").blockingFirst().getData().getPersonalPdfPath();
        assertShowsPdf(Robolectric.buildActivity(TransAgreementActivity.class, new Intent().putExtra("pdfUrl", agreement)).setup().get());
        assertShowsPdf(Robolectric.buildActivity(ShowPdfActivity.class,
                new Intent().putExtra("pdfUrl", StubServer.baseUrl() + agreement)).setup().get());
        cancel(id);
    }

    @Test
    public void weighPapersOfAShortTransportWaybill() throws Exception {
        OrderListDetailVo.WlWaybillShortTransportVosBean done = new OrderListDetailVo.WlWaybillShortTransportVosBean();
        done.setLoadingAmount("10");
        done.setUnloadAmount("9.5");
        done.setUnloadTime("2026-12-14 09:00:00");
        OrderListDetailVo.WlWaybillShortTransportVosBean onTheWay = new OrderListDetailVo.WlWaybillShortTransportVosBean();
        onTheWay.setLoadingAmount("11");
        onTheWay.setUnloadAmount("11");
        ArrayList<OrderListDetailVo.WlWaybillShortTransportVosBean> trips = new ArrayList<>();
        trips.add(done);
        trips.add(onTheWay);
        Intent intent = new Intent().putExtra("status", 1).putExtra("shortTransportPhotoType", 1)
                .putExtra("goodsUnit", "01").putParcelableArrayListExtra("waybillShortTransportVos", trips);
        Activity a = Robolectric.buildActivity(WeightPaperDetailActivity.class, intent).setup().get();
        RecyclerView rc = layout((RecyclerView) a.findViewById(R.id.rcViewPaper));
        assertEquals(2, rc.getChildCount());
        String unload1 = ((TextView) rc.getChildAt(0).findViewById(R.id.tvUpLoadAmount)).getText().toString();
        String unload2 = ((TextView) rc.getChildAt(1).findViewById(R.id.tvUpLoadAmount)).getText().toString();
        assertTrue(unload1, unload1.contains("9.5"));
        // the waybill is loaded: its last trip is not unloaded yet
        assertTrue(unload2, unload2.endsWith(a.getString(R.string.placeholder)));
        assertEquals(View.GONE, rc.getChildAt(0).findViewById(R.id.tvModifyAmount).getVisibility());
    }

    @Test
    public void calendarReturnsTheChosenDateAndTime() {
        CalendarActivity a = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        ((DatePicker) a.findViewById(R.id.datePicker)).updateDate(2026, 11, 13);
        ((TimePicker) a.findViewById(R.id.timePicker)).setHour(7);
        ((TimePicker) a.findViewById(R.id.timePicker)).setMinute(45);
        a.findViewById(R.id.tvConfirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Calendar c = (Calendar) shadowOf(a).getResultIntent().getSerializableExtra("calendarDay");
        assertEquals("2026-12-13 07:45:00", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime()));

        CalendarActivity dateOnly = Robolectric.buildActivity(CalendarActivity.class,
                new Intent().putExtra("showTime", false)).setup().get();
        assertEquals(View.GONE, dateOnly.findViewById(R.id.timePicker).getVisibility());
    }

    @Test
    public void rateTheShipperOfASettledWaybill() throws Exception {
        String id = take("101", 0);
        sign();
        for (int type = 0; type < 2; type++) {
            LoadParamVo p = new LoadParamVo();
            p.setWaybillId(id);
            p.setType(type);
            p.setAmount(30);
            p.setLatitude("39.9");
            p.setLongitude("116.4");
            settle().loadOrUnload(json(p)).blockingFirst();
        }
        StubServer.settle(id);
        EvaluateActivity a = Robolectric.buildActivity(EvaluateActivity.class,
                new Intent().putExtra("orderListVo", row(id))).setup().get();
        a.findViewById(R.id.tvSubmit).performClick();
        assertEquals(a.getString(R.string.evaluate_msg_hint), ShadowToast.getTextOfLatestToast());
        ((RatingBar) a.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) a.findViewById(R.id.etMsg)).setText("装卸及时");
        waitFor(() -> true);
        a.findViewById(R.id.tvSubmit).performClick();
        waitFor(a::isFinishing);
        assertEquals(1, StubServer.state().find("waybills", "waybillId", id).get("driverEvaluateStatus").getAsInt());
    }
}
