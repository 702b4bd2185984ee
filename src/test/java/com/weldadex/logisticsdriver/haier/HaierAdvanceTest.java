package com.weldadex.logisticsdriver.haier;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.weldadex.logisticsdriver.haier.ui.activity.HaierAdvanceAgreementActivity;
import com.weldadex.logisticsdriver.haier.ui.activity.HaierAdvanceListActivity;
import com.weldadex.logisticsdriver.haier.ui.activity.HaierApplyAdvanceActivity;
import com.ys.logisticsdriverys.R;

import org.junit.Test;

/** Freight advances: the two lists, applying and cancelling, the fee confirmation PDF. */
public class HaierAdvanceTest extends HaierTestBase {

    private static int applyStatus(String settlementId) {
        return record("haierAdvances", "settlementId", settlementId).get("applyStatus").getAsInt();
    }

    @Test
    public void listsThenApplyCancelAndTheFeeConfirmation() throws Exception {
        HaierAdvanceListActivity list = open(HaierAdvanceListActivity.class, new Intent());
        ViewPager pager = list.findViewById(R.id.advance_viewPager);
        RecyclerView advancing = pager.getChildAt(0).findViewById(R.id.rcView);
        RecyclerView done = pager.getChildAt(1).findViewById(R.id.rcView);
        waitFor(() -> advancing.getAdapter().getItemCount() == 2 && done.getAdapter().getItemCount() == 1 && advancing.getChildCount() > 0);
        assertEquals("结算单号：S2001", text(advancing.getChildAt(0), R.id.tvSettlementId));
        advancing.getChildAt(0).performClick();
        Intent i = follow(HaierApplyAdvanceActivity.class);
        assertEquals("1", i.getStringExtra("status"));

        HaierApplyAdvanceActivity a = open(HaierApplyAdvanceActivity.class, i);
        waitFor(() -> text(a, R.id.tvServiceFee).length() > 0);
        assertEquals("垫付金额：1188.00元", text(a, R.id.tvAdvanceAmount));
        assertEquals("服务费：12.00元", text(a, R.id.tvServiceFee));
        a.findViewById(R.id.tvApply).performClick();
        waitFor(() -> a.findViewById(R.id.tvCancel).getVisibility() == View.VISIBLE);
        assertEquals(1, applyStatus("S2001"));
        a.findViewById(R.id.tvCancel).performClick();
        waitFor(() -> a.findViewById(R.id.tvApply).getVisibility() == View.VISIBLE);
        assertEquals(0, applyStatus("S2001"));

        a.findViewById(R.id.tvAgreement).performClick();
        HaierAdvanceAgreementActivity pdf = open(HaierAdvanceAgreementActivity.class, follow(HaierAdvanceAgreementActivity.class));
        waitFor(() -> pdf.getSupportFragmentManager().findFragmentById(R.id.flContent) != null);
    }
}
