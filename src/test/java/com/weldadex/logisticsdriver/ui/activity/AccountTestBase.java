package com.weldadex.logisticsdriver.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.google.gson.Gson;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.utils.RsaUtils;
import com.weldadex.logisticsbase.storage.SharedPrefs;
import com.weldadex.logisticsdriver.manager.LoginSessionManager;
import com.weldadex.logisticsdriver.utils.CheckCodeTimer;
import com.weldadex.logisticsdriver.widget.LoginInputView;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.config.NetworkConfig;
import com.weldadex.network.paramvo.LoginParamVo;
import com.weldadex.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** Shared steps: a fresh backend stand-in per class; requests run in line, replies on the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AccountTestBase {
    static final String MOBILE = "13800000001";

    @BeforeClass
    public static void server() {
        StubServer.start();
        NetworkConfig.init();
    }

    @Before
    public void inline() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        CheckCodeTimer.resetAll();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        // ARouter starts once per process: point it at this test's application
        java.lang.reflect.Field f = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        f.setAccessible(true);
        f.set(null, RuntimeEnvironment.getApplication());
        try {
            Class.forName("com.alibaba.android.arouter.routes.ARouter$$Group$$logis_app");
        } catch (ClassNotFoundException e) {
            // until the app's route table compiles: the routes followed here, to the screens present
            LogisticsCenter.addRouteGroupDynamic("logis_app", atlas -> {
                for (String n : "Login Regist DriverAuth Splash ForgetPwd ForgetPwd2 Account ModifyPwd ModifyPhone ModifyPhone2 UserAgreement SecretRight DelAccount Feedback FaceResult MainActivity".split(" ")) {
                    try {
                        Class<?> c = Class.forName("com.weldadex.logisticsdriver." + (n.startsWith("Main") ? n : "ui.activity." + n + "Activity"));
                        atlas.put("/logis_app/" + c.getSimpleName(), RouteMeta.build(RouteType.ACTIVITY, c, "", "logis_app", null, -1, 0));
                    } catch (ClassNotFoundException absent) {
                        // not in the app yet
                    }
                }
                atlas.put("/logis_app/PrivacyPolicyActivity", RouteMeta.build(RouteType.ACTIVITY, SecretRightActivity.class, "", "logis_app", null, -1, 0));
            });
        }
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
    }

    static <T extends Activity> T open(Class<T> c) {
        return open(c, new Intent(RuntimeEnvironment.getApplication(), c));
    }

    static <T extends Activity> T open(Class<T> c, Intent intent) {
        T a = Robolectric.buildActivity(c, intent).setup().get();
        idle();
        return a;
    }

    static <T extends Activity> T follow(Class<T> c) {
        Intent i = nextIntent();
        org.junit.Assert.assertEquals(c.getName(), i == null ? null : i.getComponent().getClassName());
        return open(c, i);
    }

    static Intent nextIntent() {
        Intent i;
        do {
            i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (i != null && i.getComponent() == null);
        return i;
    }

    static String next() {
        Intent i = nextIntent();
        return i == null ? null : i.getComponent().getClassName();
    }

    static void idle() {
        ShadowLooper.idleMainLooper();
    }

    static void click(View v) {
        v.performClick();
        idle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static void type(View v, String text) {
        (v instanceof LoginInputView ? ((LoginInputView) v).getEditText() : (EditText) v).setText(text);
        idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static View find(View root, String text) {
        if (text == null ? root instanceof EditText : root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    static void captcha() throws InterruptedException {
        View root = dialog().getWindow().getDecorView();
        for (int i = 0; i < 100 && StubServer.lastCaptcha("") == null; i++) {
            idle();
            Thread.sleep(50);
        }
        type(find(root, null), StubServer.lastCaptcha(""));
        click(find(root, "确定"));
    }

    static void login(String mobile, String password) throws Exception {
        LoginParamVo p = new LoginParamVo();
        p.setType(2);
        LoginParamVo.UserInfo u = new LoginParamVo.UserInfo();
        u.setMobile(mobile);
        u.setPassword(RsaUtils.encrypt(ApiClient.createStringService(AccountApi.class).getPublicKey().blockingFirst(), password));
        p.setWlAccount(u);
        AccountApi api = ApiClient.createService(AccountApi.class);
        LoginSessionManager.getInstance().setLoginVo(api.login(Collections.singletonMap("json", new Gson().toJson(p))).blockingFirst().getData());
        SharedPrefs.putStringValue("shared_preference_token", LoginSessionManager.getInstance().getLoginVo().getToken());
    }
}
