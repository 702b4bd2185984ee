package com.weldadex.logisticsdriver.haier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldadex.logisticsdriver.haier.ui.HaierMainActivity;
import com.weldadex.logisticsdriver.haier.ui.activity.HaierSignCollectAgreementActivity;
import com.ys.logisticsdriverys.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The Haier shell: the fixed notice and the collection certificate at start, the waybill list, the "me" tab. */
public class HaierMainActivityTest extends HaierTestBase {

    private static Dialog dialog(int id, String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && text.equals(text(d.getWindow().getDecorView(), id))) return d;
        }
        return null;
    }

    @Test
    public void startShowsNoticeAndAsksForTheCertificateUntilSigned() throws Exception {
        HaierMainActivity main = open(HaierMainActivity.class, new Intent());
        assertNotNull(dialog(R.id.tvTitle, "系统升级通知"));
        waitFor(() -> dialog(R.id.tvMessage, "请签署委托收款证明") != null);
        clickText(dialog(R.id.tvMessage, "请签署委托收款证明").getWindow().getDecorView(), "确定");
        HaierSignCollectAgreementActivity sign = open(HaierSignCollectAgreementActivity.class, next(HaierSignCollectAgreementActivity.class));
        waitFor(() -> sign.getSupportFragmentManager().findFragmentById(R.id.flContent) != null);
        sign.findViewById(R.id.tvSign).performClick();
        waitFor(sign::isFinishing);
        assertEquals(1, record("drivers", "driverId", "2").get("collectAgreementStatus").getAsInt());
        main.finish();

        ShadowDialog.reset();
        open(HaierMainActivity.class, new Intent());
        for (int i = 0; i < 20; i++) waitFor(() -> true);
        assertNotNull(dialog(R.id.tvTitle, "系统升级通知"));
        assertNull(dialog(R.id.tvMessage, "请签署委托收款证明"));
    }

    @Test
    public void waybillListSearchesByKeywordAndMeTabShowsTheDriver() throws Exception {
        HaierMainActivity main = open(HaierMainActivity.class, new Intent());
        RecyclerView rc = main.findViewById(R.id.rcView);
        com.scwang.smart.refresh.layout.api.RefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        waitFor(() -> rc.getAdapter().getItemCount() == 3 && refresh.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        TextView search = main.findViewById(R.id.waybillInputText);
        search.setText("HE20261130");
        search.onEditorAction(3);
        waitFor(() -> rc.getAdapter().getItemCount() == 1 && rc.getChildCount() == 1);
        assertEquals("HE20261130", ((TextView) rc.getChildAt(0).findViewById(R.id.tvOrderId)).getText().toString());
        assertEquals(main.getString(R.string.order_list_status_2), ((TextView) rc.getChildAt(0).findViewById(R.id.tvStatus)).getText().toString());

        main.findViewById(R.id.rbMe).performClick();
        waitFor(() -> text(main, R.id.tvDriverLicenseHint).length() > 0);
        assertEquals("李海尔", text(main, R.id.tvName));
        assertEquals(main.getString(R.string.haier_me_license_end, "2032-06-30"), text(main, R.id.tvDriverLicenseHint));
        main.findViewById(R.id.tvAdvance).performClick();
        next(com.weldadex.logisticsdriver.haier.ui.activity.HaierAdvanceListActivity.class);
    }
}
