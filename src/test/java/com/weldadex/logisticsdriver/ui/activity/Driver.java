package com.weldadex.logisticsdriver.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** Steps of the vehicle and oil tests: the server, the test driver logged in, taps. */
final class Driver {

    static void login() throws Exception {
        StubServer.start();
        NetworkConfig.init();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        String key = ApiClient.createStringService(AccountApi.class).getPublicKey().blockingFirst();
        LoginParamVo p = new LoginParamVo();
        p.setType(2);
        LoginParamVo.UserInfo u = new LoginParamVo.UserInfo();
        u.setMobile("13800000001");
        u.setPassword(RsaUtils.encrypt(key, "Truck2468"));
        p.setWlAccount(u);
        LoginVo vo = ApiClient.createService(AccountApi.class).login(json(p)).map(new LogisStatusFunc<>()).blockingFirst();
        LoginSessionManager.getInstance().setLoginVo(vo);
        SharedPrefs.putStringValue("shared_preference_token", vo.getToken());
    }

    /** Leaves no trace for the next tests: schedulers as they were, a fresh server next time. */
    static void logout(boolean stopServer) {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        if (stopServer) StubServer.stop();
    }

    static Map<String, String> json(Object vo) {
        return Collections.singletonMap("json", new Gson().toJson(vo));
    }

    static void idle() {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    /** The screen a opened by route, started. */
    static <T extends Activity> T follow(Activity a, Class<T> c) {
        Intent i = shadowOf(a).getNextStartedActivity();
        if (i == null) i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (!c.getName().equals(i.getComponent().getClassName())) throw new AssertionError(i.getComponent().getClassName());
        T t = Robolectric.buildActivity(c, i).setup().get();
        idle();
        return t;
    }

    /** Returns from the screen a started for a result. */
    static void result(Activity a, Activity from) {
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    static View byText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = byText(((ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    /** The view with the id in the row showing text. */
    static View row(Activity a, String text, int id) {
        return ((View) byText(a.getWindow().getDecorView(), text).getParent()).findViewById(id);
    }

    static void tap(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    static void tap(Activity a, String text) {
        tap(byText(a.getWindow().getDecorView(), text));
    }

    /** The popup on screen, laid out (for the lists drawn in it). */
    static View popup() {
        View c = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        c.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        c.layout(0, 0, c.getMeasuredWidth(), c.getMeasuredHeight());
        return c;
    }

    static void popup(String text) {
        tap(byText(popup(), text));
    }

    /** Picks the picture name from the album for the image tapped (upload and OCR follow). */
    static void photo(Activity a, View image, String name) throws Exception {
        File f = new File(System.getProperty("java.io.tmpdir"), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        System.setProperty("easyphotos.pick", f.getAbsolutePath());
        image.performClick();
        popup("从相册选择");
        Intent started = shadowOf(a).peekNextStartedActivityForResult().intent;
        result(a, Robolectric.buildActivity(EasyPhotosActivity.class, started).setup().get());
    }

    /** A record on the server. */
    static JsonObject record(String table, String field, String value) {
        return StubServer.state().find(table, field, value);
    }
}
