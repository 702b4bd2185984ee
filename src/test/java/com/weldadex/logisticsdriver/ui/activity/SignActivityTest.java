package com.weldadex.logisticsdriver.ui.activity;

import static com.weldadex.logisticsdriver.WaybillTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import com.weldadex.logisticsdriver.ui.fragment.ShowPdfJsFragment;
import com.weldadex.stub.server.StubServer;
import com.ys.logisticsdriverys.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Job 32: the transport agreement is shown as a PDF, then signed (only with the box ticked). */
@RunWith(RobolectricTestRunner.class)
public class SignActivityTest {

    @Before
    public void setUp() throws Exception {
        start();
    }

    @Test
    public void readThenSignTheAgreement() throws Exception {
        String id = take("101", 0);
        SignActivity a = Robolectric.buildActivity(SignActivity.class,
                new Intent().putExtra("orderListVo", row(id))).setup().get();
        waitFor(() -> a.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof ShowPdfJsFragment);
        String pdf = a.getSupportFragmentManager().findFragmentById(R.id.flContent).getArguments().getString("pdfUrl");
        assertTrue(new File(pdf).length() > 0);

        a.findViewById(R.id.tvSign).performClick();
        assertEquals(a.getString(R.string.trans_agreement_check_hint), ShadowToast.getTextOfLatestToast());
        ((CheckBox) a.findViewById(R.id.cbAgreement)).setChecked(true);
        waitFor(() -> true);
        a.findViewById(R.id.tvSign).performClick();
        waitFor(a::isFinishing);
        assertEquals("1", StubServer.state().find("waybills", "waybillId", id).get("signStatus").getAsString());
        cancel(id);
    }
}
