package com.weldadex.logisticsdriver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.utils.RsaUtils;
import com.weldadex.logisticsbase.storage.SharedPrefs;
import com.weldadex.logisticsdriver.manager.LoginSessionManager;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.config.NetworkConfig;
import com.weldadex.network.paramvo.LoginParamVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.stub.server.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** A fresh backend stand-in per class, the test driver's session, and following the app's screens. */
public final class ShellTestSupport {

    public static void startServer() {
        StubServer.stop();
        StubServer.start();
        NetworkConfig.init();
    }

    /** Requests run in line; logs in as LoginPresenter does and keeps the session as the app does. */
    public static void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        LoginParamVo param = new LoginParamVo();
        param.setType(2);
        LoginParamVo.UserInfo user = new LoginParamVo.UserInfo();
        user.setMobile("13800000001");
        user.setPassword(RsaUtils.encrypt(ApiClient.createStringService(AccountApi.class).getPublicKey().blockingFirst(), "Truck2468"));
        param.setWlAccount(user);
        LoginVo login = ApiClient.createService(AccountApi.class)
                .login(Collections.singletonMap("json", new Gson().toJson(param))).blockingFirst().getData();
        LoginSessionManager.getInstance().setLoginVo(login);
        SharedPrefs.putStringValue("shared_preference_token", login.getToken());
    }

    public static void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    public static JsonObject add(String table, String json) {
        JsonObject o = new Gson().fromJson(json, JsonObject.class);
        StubServer.state().table(table).add(o);
        return o;
    }

    /** Runs what the main looper has due within two seconds (lists refresh after a delay). */
    public static void idle() {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    /** The next screen the app opened. */
    public static Intent next() {
        idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) throw new AssertionError("no screen opened");
        return next;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        T a = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        idle();
        return a;
    }

    /** Hands a finished screen's result back to the one that opened it. */
    public static void answer(Activity caller, Intent opened, Activity callee) {
        shadowOf(caller).receiveResult(opened, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        idle();
    }

    /** A tap on a list's row, for lists that listen to touches. */
    public static void tap(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, row.getLeft() + 5, row.getTop() + 5, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, row.getLeft() + 5, row.getTop() + 5, 0));
        idle();
    }

    public static int rows(Activity a, int listId) {
        idle();
        return ((RecyclerView) a.findViewById(listId)).getAdapter().getItemCount();
    }

    /** The last shown view with the given text, in any window (screens, dialogs, pop-ups). */
    @SuppressWarnings("unchecked")
    public static TextView text(String text) throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> roots = new ArrayList<>((List<View>) views.get(global.getMethod("getInstance").invoke(null)));
        for (int i = roots.size() - 1; i >= 0; i--) {
            TextView found = find(roots.get(i), text);
            if (found != null) return found;
        }
        throw new AssertionError("no view shows " + text);
    }

    private static TextView find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }
}
