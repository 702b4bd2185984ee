package com.weldadex.logisticsdriver.haier;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.app.App;
import com.weldadex.logisticsbase.storage.SharedPrefs;
import com.weldadex.logisticsdriver.manager.LoginSessionManager;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.config.NetworkConfig;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.stub.server.StubServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.xutils.x;

import java.util.function.BooleanSupplier;

/**
 * The Haier tests: a fresh backend stand-in per test, what the app's start does (the driver App
 * does not compile yet), and the seed's Haier driver (source "1", 13800000002) logged in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.weldadex.logisticsbase.app.App.class)
public abstract class HaierTestBase {

    @Before
    public void start() throws Exception {
        StubServer.stop();
        StubServer.start();
        NetworkConfig.init();
        x.Ext.init(App.instance);
        com.amap.api.location.AMapLocationClient.updatePrivacyShow(App.context, true, true);
        com.amap.api.location.AMapLocationClient.updatePrivacyAgree(App.context, true);
        routes();
        java.lang.reflect.Field f = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        f.setAccessible(true);
        f.set(null, App.instance);
        LoginVo vo = ApiClient.createService(AccountApi.class).oneKeyLogin("13800000002", "2").blockingFirst().getData();
        SharedPrefs.putStringValue("shared_preference_token", vo.getToken());
        LoginSessionManager.getInstance().setLoginVo(vo);
        System.setProperty("amap.latitude", "36.1079");
        System.setProperty("amap.longitude", "120.4695");
        System.setProperty("amap.adcode", "370212");
    }

    /** Until the app's route table compiles: the routes the Haier screens take. */
    private static void routes() throws Exception {
        LogisticsCenter.addRouteGroupDynamic("logis_app", atlas -> {
            for (String n : ("HaierLoadingActivity HaierModifyWayBillActivity HaierWaybillDetailActivity HaierESignActivity "
                    + "ElectronicContractActivity SignElectronicContractActivity HaierSignCollectAgreementActivity "
                    + "HaierAdvanceListActivity HaierApplyAdvanceActivity HaierAdvanceAgreementActivity").split(" ")) {
                String path = "/logis_app/" + n;
                try {
                    atlas.put(path, RouteMeta.build(RouteType.ACTIVITY,
                            Class.forName("com.weldadex.logisticsdriver.haier.ui.activity." + n), path.toLowerCase(), "logis_app", null, -1, Integer.MIN_VALUE));
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
            atlas.put("/logis_app/ToWxMinProgramActivity", RouteMeta.build(RouteType.ACTIVITY,
                    com.weldadex.logisticsdriver.ui.activity.ToWxMinProgramActivity.class, "/logis_app/towxminprogramactivity", "logis_app", null, -1, Integer.MIN_VALUE));
        });
    }

    static <T extends Activity> T open(Class<T> c, Intent intent) throws InterruptedException {
        T a = Robolectric.buildActivity(c, intent.setClass(App.instance, c)).setup().get();
        waitFor(() -> true);
        return a;
    }

    /** The next screen the app started; it must be of class c (null: no screen). */
    static Intent next(Class<?> c) {
        Intent i = shadowOf(App.instance).getNextStartedActivity();
        org.junit.Assert.assertEquals(c == null ? null : c.getName(), i == null ? null : i.getComponent().getClassName());
        return i;
    }

    /** Waits for the next screen the app starts; it must be of class c. */
    static Intent follow(Class<?> c) throws InterruptedException {
        waitFor(() -> shadowOf(App.instance).peekNextStartedActivity() != null);
        return next(c);
    }

    /** Taps the photo tile, picks an album picture (a file made here) and hands the album's result back. */
    static void pickPhoto(Activity screen, View tile) throws Exception {
        java.io.File f = java.io.File.createTempFile("bill", ".jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        System.setProperty("easyphotos.pick", f.getAbsolutePath());
        tile.performClick();
        clickText(shadowOf(App.instance).getLatestPopupWindow().getContentView(), "从相册选择");
        waitFor(() -> true);
        org.robolectric.shadows.ShadowActivity.IntentForResult req = shadowOf(screen).getNextStartedActivityForResult();
        @SuppressWarnings("unchecked")
        Class<Activity> cls = (Class<Activity>) Class.forName(req.intent.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(cls, req.intent).setup().get();
        shadowOf(screen).receiveResult(req.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Runs the main looper until the condition holds (requests answer on background threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        do {
            // advances the clock too, for the refresh layout's delayed start
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    static void waitToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            v.performClick();
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static com.google.gson.JsonObject record(String table, String field, String value) {
        return StubServer.state().find(table, field, value);
    }
}
