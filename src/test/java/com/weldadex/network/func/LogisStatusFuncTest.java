package com.weldadex.network.func;

import static com.weldadex.logisticsdriver.ShellTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.weldadex.logisticsbase.storage.SharedPrefs;
import com.weldadex.logisticsdriver.MainActivity;
import com.weldadex.logisticsdriver.ShellTestSupport;
import com.weldadex.logisticsdriver.ui.activity.LoginActivity;
import com.weldadex.stub.server.StubServer;
import com.ys.logisticsdriverys.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The server's 401 through the status mapping: the main screen sends the driver back to login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class LogisStatusFuncTest {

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
        ShellTestSupport.tearDown();
    }

    @Test
    public void expiredTokenOnTheMainScreenReturnsToLogin() throws Exception {
        ShellTestSupport.setUp();
        java.lang.reflect.Field f = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        f.setAccessible(true);
        f.set(null, RuntimeEnvironment.getApplication());
        try {
            Class.forName("com.alibaba.android.arouter.routes.ARouter$$Group$$logis_app");
        } catch (ClassNotFoundException e) {
            // until the app's route table compiles: its route to the login screen
            LogisticsCenter.addRouteGroupDynamic("logis_app", atlas -> atlas.put("/logis_app/LoginActivity",
                    RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/logis_app/loginactivity", "logis_app", null, -1, Integer.MIN_VALUE)));
        }
        SharedPrefs.putStringValue("shared_preference_token", "expired");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals(main.getString(R.string.token_invalid), ShadowToast.getTextOfLatestToast());
        Intent login;
        do {
            login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (!LoginActivity.class.getName().equals(login.getComponent().getClassName()));
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, login.getFlags() & flags);
    }
}
