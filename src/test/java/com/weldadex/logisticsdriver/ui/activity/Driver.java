package com.weldadex.logisticsdriver.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.utils.RsaUtils;
import com.weldadex.logisticsbase.storage.SharedPrefs;
import com.weldadex.logisticsdriver.manager.LoginSessionManager;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.config.NetworkConfig;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.paramvo.LoginParamVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.stub.server.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** Test steps shared by the vehicle and oil tests: the server, a logged-in driver, taps. */
final class Driver {

    /** Routes the base App registers once the route table compiles (and those it still lacks). */
    private static final Class<?>[] SCREENS = {VehicleActivity.class, AddVehicleActivity.class, AddHandCarActivity.class,
            SelectHandCarActivity.class, SelectOwnerDriverActivity.class, SelectHandCarByDriverActivity.class,
            OilActivity.class, OilSelActivity.class, OilPayActivity.class, OilOrderActivity.class};

    static void login() throws Exception {
        StubServer.start();
        NetworkConfig.init();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // ARouter was started by the first test's App: it must start screens from this test's
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        LogisticsCenter.addRouteGroupDynamic("logis_app", atlas -> {
            for (Class<?> c : SCREENS) {
                String path = "/logis_app/" + c.getSimpleName();
                atlas.put(path, RouteMeta.build(RouteType.ACTIVITY, c, path.toLowerCase(), "logis_app", null, -1, Integer.MIN_VALUE));
            }
        });
        String key = ApiClient.createStringService(AccountApi.class).getPublicKey().blockingFirst();
        LoginParamVo p = new LoginParamVo();
        p.setType(2);
        LoginParamVo.UserInfo u = new LoginParamVo.UserInfo();
        u.setMobile("13800000001");
        u.setPassword(RsaUtils.encrypt(key, "test1234"));
        p.setWlAccount(u);
        LoginVo vo = ApiClient.createService(AccountApi.class).login(Collections.singletonMap("json", new Gson().toJson(p)))
                .map(new LogisStatusFunc<>()).blockingFirst();
        LoginSessionManager.getInstance().setLoginVo(vo);
        SharedPrefs.putStringValue("shared_preference_token", vo.getToken());
    }

    static void idle() {
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** The started screen, as the app opened it (by route) from activity a. */
    static <T extends Activity> T follow(Activity a, Class<T> c) {
        Intent i = shadowOf(a).getNextStartedActivity();
        if (i == null) i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (!c.getName().equals(i.getComponent().getClassName())) throw new AssertionError(i.getComponent().getClassName());
        T t = Robolectric.buildActivity(c, i).setup().get();
        idle();
        return t;
    }

    /** Hands a result back to a, as returning from the screen it started for one. */
    static void result(Activity a, Activity from) {
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    static View byText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = byText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    static void tap(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    static void tap(Activity a, String text) {
        View v = byText(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no " + text);
        tap(v);
    }

    /** Taps an item of the popup on screen (laid out first, for lists drawn in it). */
    static void popup(String text) {
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View c = w.getContentView();
        c.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        c.layout(0, 0, c.getMeasuredWidth(), c.getMeasuredHeight());
        View v = byText(c, text);
        if (v == null) throw new AssertionError("no " + text + " in popup");
        tap(v);
    }

    /** Picks the picture named name from the album for the image view tapped (upload, OCR follow). */
    static void photo(Activity a, View image, String name) throws Exception {
        File f = new File(System.getProperty("java.io.tmpdir"), name);
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        System.setProperty("easyphotos.pick", f.getAbsolutePath());
        image.performClick();
        popup("从相册选择");
        Intent started = shadowOf(a).peekNextStartedActivityForResult().intent;
        EasyPhotosActivity album = Robolectric.buildActivity(EasyPhotosActivity.class, started).setup().get();
        result(a, album);
        idle();
    }

    /** The driver's record of a collection on the server whose field equals value, or null. */
    static JsonObject record(String table, String field, String value) {
        return StubServer.state().find(table, field, value);
    }

    static Map<String, String> json(Object vo) {
        Map<String, String> m = new HashMap<>();
        m.put("json", new Gson().toJson(vo));
        return m;
    }
}
