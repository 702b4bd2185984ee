package com.weldadex.logisticsdriver.haier;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.app.App;
import com.weldadex.logisticsbase.storage.SharedPrefs;
import com.weldadex.logisticsdriver.manager.LoginSessionManager;
import com.weldadex.logisticsdriver.utils.tracking.LocationSdkManager;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.config.NetworkConfig;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.stub.server.StubServer;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The app (its own App) on a fresh backend stand-in, with the seed's Haier driver (source "1",
 * 13800000002) logged in and standing inside the first waybill's fence.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HaierTestBase {

    @Before
    public void start() throws Exception {
        StubServer.stop();
        StubServer.start();
        NetworkConfig.init();
        LoginVo vo = ApiClient.createService(AccountApi.class).oneKeyLogin("13800000002", "2").blockingFirst().getData();
        SharedPrefs.putStringValue("shared_preference_token", vo.getToken());
        LoginSessionManager.getInstance().setLoginVo(vo);
        System.setProperty("amap.latitude", "36.1079");
        System.setProperty("amap.longitude", "120.4695");
        // as in a new process: no main screen has handed the tracking its context yet
        LocationSdkManager.release();
    }

    /** Leaves no server, token or session behind for other test classes. */
    @After
    public void stop() {
        StubServer.stop();
        SharedPrefs.putStringValue("shared_preference_token", "");
        LoginSessionManager.getInstance().setLoginVo(null);
    }

    static <T extends Activity> T open(Class<T> c, Intent intent) throws InterruptedException {
        T a = Robolectric.buildActivity(c, intent.setClass(App.instance, c)).setup().get();
        waitFor(() -> true);
        return a;
    }

    /** The next screen the app started, which must be of class c (null: none). */
    static Intent next(Class<?> c) {
        Intent i = shadowOf(App.instance).getNextStartedActivity();
        Assert.assertEquals(c == null ? null : c.getName(), i == null ? null : i.getComponent().getClassName());
        return i;
    }

    static Intent follow(Class<?> c) throws InterruptedException {
        waitFor(() -> shadowOf(App.instance).peekNextStartedActivity() != null);
        return next(c);
    }

    /** Picks an album picture (made here) through the photo tile's menu. */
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
        Activity picker = Robolectric.buildActivity(Class.forName(req.intent.getComponent().getClassName())
                .asSubclass(Activity.class), req.intent).setup().get();
        shadowOf(screen).receiveResult(req.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(App.instance).clearNextStartedActivities();
    }

    /** Runs the main looper, its clock going on, until the condition holds (requests answer on other threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        do {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    static void waitToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v.performClick() || true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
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
