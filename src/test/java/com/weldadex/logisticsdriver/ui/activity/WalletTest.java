package com.weldadex.logisticsdriver.ui.activity;

import static com.weldadex.logisticsdriver.ui.activity.Driver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.weldadex.stub.server.StubServer;
import com.ys.logisticsdriverys.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;

/** The wallet against the backend stand-in (seed: pay account of 1280.00, an ICBC card). */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Before
    public void setUp() throws Exception {
        login();
    }

    @After
    public void tearDown() {
        logout(false);
    }

    @AfterClass
    public static void stopServer() {
        logout(true);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsBalanceAndCardAndWithdrawsToTheCard() {
        ActivityController<WalletActivity> controller = Robolectric.buildActivity(WalletActivity.class).setup();
        idle();
        WalletActivity wallet = controller.get();
        assertEquals("1,280.00元", text(wallet, R.id.tvBalance));
        assertEquals("中国工商银行", text(wallet, R.id.tvBankName));
        assertEquals("6222 0202 0056 7812 348", text(wallet, R.id.tvCardNum));
        tap(wallet.findViewById(R.id.llWithDrawal));
        WithDrawalActivity withdrawal = follow(wallet, WithDrawalActivity.class);
        // a lone "." left by a deletion is no amount
        ((TextView) withdrawal.findViewById(R.id.etWithDrawal)).getEditableText().append("1").append(".").delete(0, 1);
        tap(withdrawal.findViewById(R.id.tvConfirm));
        assertEquals(withdrawal.getString(R.string.wallet_withdrawal_num_isnull), ShadowToast.getTextOfLatestToast());
        ((TextView) withdrawal.findViewById(R.id.etWithDrawal)).setText("280");
        tap(withdrawal.findViewById(R.id.tvConfirm));
        popup("获取验证码");
        ((TextView) popup().findViewById(R.id.etCode)).setText(StubServer.lastSms("13800000001"));
        popup("确定");
        assertTrue(withdrawal.isFinishing());
        WithDrawalSuccessActivity done = follow(withdrawal, WithDrawalSuccessActivity.class);
        assertEquals("¥280.00已提现至尾号2348的银行卡", text(done, R.id.tvResult));
        controller.pause().resume();
        idle();
        assertEquals("1,000.00元", text(wallet, R.id.tvBalance));
    }
}
