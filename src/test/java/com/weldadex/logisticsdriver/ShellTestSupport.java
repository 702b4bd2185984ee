package com.weldadex.logisticsdriver;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.utils.RsaUtils;
import com.weldadex.logisticsbase.storage.SharedPrefs;
import com.weldadex.logisticsdriver.manager.LoginSessionManager;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.config.NetworkConfig;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.LoginParamVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.stub.server.StubServer;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** What the main-shell tests share: the backend stand-in, the test driver's session, and finding views in any window. */
public final class ShellTestSupport {

    private ShellTestSupport() {
    }

    public static void startServer() {
        StubServer.start();
        NetworkConfig.init();
    }

    /** Requests run at once on the calling thread; login as the test driver through the app's own session code. */
    public static LoginVo setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        String publicKey = ApiClient.createStringService(AccountApi.class).getPublicKey().blockingFirst();
        LoginParamVo param = new LoginParamVo();
        param.setType(2);
        LoginParamVo.UserInfo user = new LoginParamVo.UserInfo();
        user.setMobile("13800000001");
        user.setPassword(RsaUtils.encrypt(publicKey, "test1234"));
        param.setWlAccount(user);
        Map<String, String> json = new HashMap<>();
        json.put("json", new Gson().toJson(param));
        LogisStatusVo<LoginVo> reply = ApiClient.createService(AccountApi.class).login(json).blockingFirst();
        LoginSessionManager.getInstance().setLoginVo(reply.getData());
        SharedPrefs.putStringValue("shared_preference_token", reply.getData().getToken());
        return reply.getData();
    }

    public static void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** A record of the stand-in's table, added for one test class and removed after it. */
    public static JsonObject add(String table, String json) {
        JsonObject o = new Gson().fromJson(json, JsonObject.class);
        StubServer.state().table(table).add(o);
        return o;
    }

    /** Runs what the main looper has due within the next two seconds (pull-to-refresh starts after a short delay). */
    public static void idle() {
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** The root views of every window shown (activities, dialogs, pop-ups). */
    public static List<View> windows() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        return new ArrayList<>((List<View>) views.get(instance));
    }

    /** The last shown view whose text is the given text, in any window. */
    public static TextView text(String text) throws Exception {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            TextView found = find(roots.get(i), text);
            if (found != null) return found;
        }
        throw new AssertionError("no view shows " + text);
    }

    private static TextView find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }
}
