package com.valsavan.base;

import static com.weldadex.logisticsdriver.ShellTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valsavan.base.utils.WaitDialog;
import com.weldadex.logisticsdriver.ShellTestSupport;
import com.weldadex.logisticsdriver.ui.activity.LoginActivity;
import com.weldadex.logisticsdriver.ui.activity.SelectVehicleActivity;
import com.weldadex.logisticsdriver.widget.LoginInputView;
import com.weldadex.stub.server.StubServer;
import com.ys.logisticsdriverys.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The base library's rules as the screens use them: the request observer, mobile check, empty list view. */
@RunWith(RobolectricTestRunner.class)
public class BaseRulesTest {

    @BeforeClass
    public static void server() {
        StubServer.stop();
        ShellTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        StubServer.stop();
    }

    @After
    public void reset() {
        idle(); // ButterKnife takes clicks again once the main looper runs
        ShellTestSupport.tearDown();
    }

    private static LoginActivity login(String mobile, String password) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        ((LoginInputView) a.findViewById(R.id.livUsername)).getEditText().setText(mobile);
        ((LoginInputView) a.findViewById(R.id.livPwd)).getEditText().setText(password);
        a.findViewById(R.id.tvLogin).performClick();
        return a;
    }

    @Test
    public void waitDialogShowsWhileLoginRunsAndALostConnectionIsToasted() throws Exception {
        StubServer.stop();
        try {
            login("13800000001", "test1234"); // the request fails at once, its reply waits for the looper
            Dialog wait = ShadowDialog.getLatestDialog();
            assertTrue(wait instanceof WaitDialog && wait.isShowing());
            for (long end = System.currentTimeMillis() + 10000; wait.isShowing() && System.currentTimeMillis() < end; ) {
                idle();
                Thread.sleep(20);
            }
            assertFalse(wait.isShowing());
            assertTrue(ShadowToast.showedToast("网络连接失败，请检查网络"));
            assertEquals(wait.getContext().getString(R.string.login_failure), ShadowToast.getTextOfLatestToast());
        } finally {
            ShellTestSupport.startServer();
        }
    }

    @Test
    public void loginTakesOnlyMainlandMobilesAndSixCharacterPasswords() throws Exception {
        ShellTestSupport.setUp();
        LoginActivity a = login("12800000001", "test1234");
        String notMobile = a.getString(R.string.login_username_not_mobile);
        assertEquals(notMobile, ShadowToast.getTextOfLatestToast());
        login("1380000000", "test1234");
        assertEquals(notMobile, ShadowToast.getTextOfLatestToast());
        login("13800000001", "test1");
        assertEquals(a.getString(R.string.login_password_too_short), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vehiclePickerShowsItsEmptyViewUntilAVehicleComes() throws Exception {
        ShellTestSupport.setUp();
        List<JsonObject> vehicles = StubServer.state().table("vehicles");
        List<JsonObject> kept = new ArrayList<>(vehicles);
        vehicles.clear();
        try {
            SelectVehicleActivity a = Robolectric.buildActivity(SelectVehicleActivity.class).setup().get();
            idle();
            assertEquals(View.VISIBLE, a.findViewById(R.id.llEmpty).getVisibility());
            assertEquals(View.GONE, a.findViewById(R.id.rcVehicles).getVisibility());
            vehicles.addAll(kept);
            a = Robolectric.buildActivity(SelectVehicleActivity.class).setup().get();
            idle();
            View list = a.findViewById(R.id.rcVehicles);
            assertEquals(View.GONE, a.findViewById(R.id.llEmpty).getVisibility());
            assertEquals(View.VISIBLE, list.getVisibility());
            assertEquals("京A12345", ((TextView) list.findViewById(R.id.tvPlateNum)).getText().toString());
            assertEquals(a.getString(R.string.me_vehicle_status2), ((TextView) list.findViewById(R.id.tvStatus)).getText().toString());
        } finally {
            vehicles.clear();
            vehicles.addAll(kept);
        }
    }
}
