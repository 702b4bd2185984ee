package com.ys.verifycationcode.widget;

import static com.weldadex.logisticsdriver.ShellTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.weldadex.logisticsdriver.ShellTestSupport;
import com.weldadex.logisticsdriver.ui.activity.LoginActivity;
import com.weldadex.logisticsdriver.widget.LoginInputView;
import com.weldadex.stub.server.StubServer;
import com.ys.logisticsdriverys.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The picture code asked before an SMS code is sent from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class VerifyCodeDialogTest {

    @BeforeClass
    public static void server() {
        StubServer.stop();
        ShellTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        StubServer.stop();
    }

    @Test
    public void emptyCodeIsAskedAgainAndAWrongOneSendsNoSms() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        a.findViewById(R.id.tvLoginToggle).performClick();
        idle();
        ((LoginInputView) a.findViewById(R.id.livUsername)).getEditText().setText("13800000001");
        a.findViewById(R.id.tvCheckCode).performClick();
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        for (long end = System.currentTimeMillis() + 10000; StubServer.lastCaptcha("") == null && System.currentTimeMillis() < end; ) {
            idle();
            Thread.sleep(20);
        }
        ShellTestSupport.text("确定").performClick();
        assertEquals("请输入图形验证码", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        EditText code = (EditText) d.getCurrentFocus();
        code.setText(StubServer.lastCaptcha("") + "x");
        ShellTestSupport.text("确定").performClick();
        for (long end = System.currentTimeMillis() + 10000; !ShadowToast.showedToast("图形验证码错误") && System.currentTimeMillis() < end; ) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(ShadowToast.showedToast("图形验证码错误"));
        assertNull(StubServer.lastSms("13800000001"));
    }
}
