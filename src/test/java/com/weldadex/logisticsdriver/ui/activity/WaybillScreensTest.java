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
import android.widget.TimePicker;

import androidx.fragment.app.FragmentActivity;

import com.weldadex.stub.server.StubServer;
import com.ys.logisticsdriverys.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/** Insurance and rating, and the screens they open: the insurance page, PDFs; the calendar; rating the shipper. */
@RunWith(RobolectricTestRunner.class)
public class WaybillScreensTest {

    @Before
    public void setUp() throws Exception {
        start();
    }

    @After
    public void tearDown() {
        end();
    }

    private static void assertShowsPdf(Class<? extends FragmentActivity> screen, String pdfUrl) throws Exception {
        FragmentActivity a = Robolectric.buildActivity(screen, new Intent().putExtra("pdfUrl", pdfUrl)).setup().get();
        waitFor(() -> a.getSupportFragmentManager().findFragmentById(R.id.flContent) != null);
        String file = a.getSupportFragmentManager().findFragmentById(R.id.flContent).getArguments().getString("pdfUrl");
        assertTrue(new String(Files.readAllBytes(Paths.get(file)), "ISO-8859-1").startsWith("%PDF"));
    }

    @Test
    public void insurancePageAndPdfs() throws Exception {
        String id = take("101", 0);
        String policy = settle().getInsurance(id).blockingFirst().getData();
        Activity buy = Robolectric.buildActivity(InsuranceActivity.class, new Intent().putExtra("url", policy)).setup().get();
        assertEquals(policy, shadowOf((WebView) ((LinearLayout) buy.findViewById(R.id.llWeb)).getChildAt(0)).getLastLoadedUrl());
        // the policy, from the waybill's detail; the signed agreement (a path on the server) and a PDF by its address
        WaybillDetailActivity detail = Robolectric.buildActivity(WaybillDetailActivity.class, new Intent().putExtra("waybillId", id)).setup().get();
        waitFor(() -> detail.findViewById(R.id.tvInsurance).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.tvInsurance).performClick();
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertShowsPdf(ShowInsuranceActivity.class, shadowOf(detail).getNextStartedActivity().getStringExtra("pdfUrl"));
        String agreement = settle().sign("110101199001011237").blockingFirst().getData().getPersonalPdfPath();
        assertShowsPdf(TransAgreementActivity.class, agreement);
        assertShowsPdf(ShowPdfActivity.class, StubServer.baseUrl() + agreement);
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
        assertEquals("2026-12-13 07:45:00", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime()));
        Activity dateOnly = Robolectric.buildActivity(CalendarActivity.class, new Intent().putExtra("showTime", false)).setup().get();
        assertEquals(View.GONE, dateOnly.findViewById(R.id.timePicker).getVisibility());
    }

    @Test
    public void rateTheShipperOfASettledWaybill() throws Exception {
        String id = take("101", 0);
        sign();
        move(id, 0);
        move(id, 1);
        StubServer.settle(id);
        EvaluateActivity a = Robolectric.buildActivity(EvaluateActivity.class, new Intent().putExtra("orderListVo", row(id))).setup().get();
        a.findViewById(R.id.tvSubmit).performClick();
        assertTrue(toasted(a.getString(R.string.evaluate_msg_hint)));
        ((RatingBar) a.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) a.findViewById(R.id.etMsg)).setText("装卸及时");
        a.findViewById(R.id.tvSubmit).performClick();
        waitFor(a::isFinishing);
        assertEquals(1, server(id).get("driverEvaluateStatus").getAsInt());
    }
}
