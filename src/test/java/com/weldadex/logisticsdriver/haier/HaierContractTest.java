package com.weldadex.logisticsdriver.haier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.app.App;
import com.weldadex.logisticsdriver.haier.ui.activity.ElectronicContractActivity;
import com.weldadex.logisticsdriver.haier.ui.activity.HaierESignActivity;
import com.weldadex.logisticsdriver.haier.ui.activity.SignElectronicContractActivity;
import com.weldadex.network.api.ReceiptApi;
import com.ys.logisticsdriverys.R;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/** The yearly e-contract per carrier company (数智 "1", 运顺 "0"; this year "0", next year "1"). */
public class HaierContractTest extends HaierTestBase {

    private static void pdfShown(FragmentActivity a) throws InterruptedException {
        waitFor(() -> a.getSupportFragmentManager().findFragmentById(R.id.flContent) != null);
    }

    @Test
    public void signThisYearsContractThenItOpensSigned() throws Exception {
        HaierESignActivity e = open(HaierESignActivity.class, new Intent());
        e.findViewById(R.id.btn_shuzhi).performClick();
        clickText(shadowOf(App.instance).getLatestPopupWindow().getContentView(), "本年度");
        Intent i = follow(SignElectronicContractActivity.class);
        assertEquals("1", i.getStringExtra("signCompany"));
        assertEquals("0", i.getStringExtra("signType"));
        SignElectronicContractActivity s = open(SignElectronicContractActivity.class, i);
        pdfShown(s);
        s.findViewById(R.id.tvSign).performClick();
        waitFor(s::isFinishing);
        ElectronicContractActivity c = open(ElectronicContractActivity.class, next(ElectronicContractActivity.class));
        pdfShown(c);
        assertEquals("电子合同", text(c, R.id.tvTitle));

        e.findViewById(R.id.btn_shuzhi).performClick();
        clickText(shadowOf(App.instance).getLatestPopupWindow().getContentView(), "本年度");
        assertEquals(record("haierContracts", "driverId", "2").get("personalPdfPath").getAsString(),
                follow(ElectronicContractActivity.class).getStringExtra("pdfUrl"));
    }

    @Test
    public void aSignedContractCountsOnlyForItsCompanyAndYear() throws Exception {
        Map<String, String> sign = new HashMap<>();
        sign.put("driverId", "2");
        sign.put("signCompony", "1");
        sign.put("signType", "0");
        ApiClient.createService(ReceiptApi.class).signSuccess(sign).blockingFirst();
        HaierESignActivity e = open(HaierESignActivity.class, new Intent());
        e.findViewById(R.id.btn_yunshun).performClick();
        clickText(shadowOf(App.instance).getLatestPopupWindow().getContentView(), "本年度");
        Intent i = follow(SignElectronicContractActivity.class);
        assertEquals("0", i.getStringExtra("signCompany"));
        assertEquals("0", i.getStringExtra("signType"));
        e.findViewById(R.id.btn_shuzhi).performClick();
        clickText(shadowOf(App.instance).getLatestPopupWindow().getContentView(), "下一年度");
        i = follow(SignElectronicContractActivity.class);
        assertEquals("1", i.getStringExtra("signCompany"));
        assertEquals("1", i.getStringExtra("signType"));
    }
}
