package com.weldadex.logisticsdriver.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.weldadex.logisticsdriver.utils.CredentialStore;
import com.weldadex.logisticsdriver.widget.LoginInputView;
import com.weldadex.stub.server.StubServer;
import com.ys.logisticsdriverys.R;

import org.junit.Test;

/** Start, privacy consent, update check and the ways to log in (jobs 1-8). */
public class LoginActivityTest extends AccountTestBase {

    static void setPassword(String pwd) {
        StubServer.state().find("drivers", "mobile", MOBILE).addProperty("password", pwd);
    }

    static void loginWith(LoginActivity a, String mobile, String pwd) {
        type(a.findViewById(R.id.livUsername), mobile);
        type(a.findViewById(R.id.livPwd), pwd);
        click(a, R.id.tvLogin);
    }

    @Test
    public void firstStartAsksConsentThenOpensLogin() throws Exception {
        SplashActivity.splashDelay = 0;
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CALL_PHONE",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION");
        open(SplashActivity.class);
        click(dialog().findViewById(R.id.tvPositive));
        for (int i = 0; i < 20; i++) {
            idle();
            Thread.sleep(25);
        }
        follow(LoginActivity.class);
        // consent is asked only once
        assertFalse(open(SplashActivity.class).isFinishing() && dialog().isShowing());
    }

    @Test
    public void decliningConsentExits() {
        SplashActivity splash = open(SplashActivity.class);
        click(dialog().findViewById(R.id.tvNegative));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void forcedUpdateDeclinedExits() {
        JsonObject v = new JsonObject();
        v.addProperty("versionCode", "99");
        v.addProperty("versionName", "9.9");
        v.addProperty("isCoerce", "1");
        StubServer.state().table("versions").add(v);
        try {
            LoginActivity a = open(LoginActivity.class);
            assertTrue(dialog().isShowing());
            click(dialog().findViewById(R.id.ivNegative));
            assertTrue(a.isFinishing());
        } finally {
            StubServer.state().table("versions").clear();
        }
    }

    @Test
    public void passwordLoginGoesHomeAndIsRemembered() {
        setPassword("Truck2468");
        LoginActivity a = open(LoginActivity.class);
        loginWith(a, MOBILE, "Truck2468");
        assertEquals("com.weldadex.logisticsdriver.MainActivity", next());
        LoginActivity again = open(LoginActivity.class);
        assertEquals("Truck2468", ((LoginInputView) again.findViewById(R.id.livPwd)).getText());
        // another number forgets the saved password
        type(again.findViewById(R.id.livUsername), "13800000009");
        assertEquals("", CredentialStore.readPassword(again)[1]);
    }

    @Test
    public void loginRules() {
        setPassword("Truck2468");
        LoginActivity a = open(LoginActivity.class);
        loginWith(a, "", "Truck2468");
        assertEquals("请输入手机号", toast());
        loginWith(a, MOBILE, "Truck2469");
        assertEquals("手机号或密码错误", toast());
        assertEquals(null, next());
    }

    @Test
    public void weakPasswordMustBeChanged() {
        setPassword("test1234");
        LoginActivity a = open(LoginActivity.class);
        loginWith(a, MOBILE, "test1234");
        click(dialog().findViewById(R.id.tvPositive));
        android.view.View d = dialog().getWindow().getDecorView();
        type(d.findViewById(R.id.etOldPsd), "test1234");
        type(d.findViewById(R.id.etNewPsd), "Truck1357");
        type(d.findViewById(R.id.etNewPsd2), "Truck1357");
        click(d.findViewById(R.id.tvPositive));
        assertEquals("密码修改成功", toast());
        loginWith(a, MOBILE, "Truck1357");
        assertEquals("com.weldadex.logisticsdriver.MainActivity", next());
    }

    @Test
    public void smsLoginWithCaptcha() throws Exception {
        LoginActivity a = open(LoginActivity.class);
        click(a, R.id.tvLoginToggle);
        type(a.findViewById(R.id.livUsername), MOBILE);
        click(a, R.id.tvCheckCode);
        captcha();
        String code = StubServer.lastSms(MOBILE);
        type(a.findViewById(R.id.livSms), "000000".equals(code) ? "111111" : "000000");
        click(a, R.id.tvLogin);
        assertEquals("验证码错误", toast());
        type(a.findViewById(R.id.livSms), code);
        click(a, R.id.tvLogin);
        assertEquals("com.weldadex.logisticsdriver.MainActivity", next());
        // a code is used once
        click(a, R.id.tvLogin);
        assertEquals("验证码已失效，请重新获取", toast());
    }

    @Test
    public void oneTapLoginFailureFallsBack() {
        LoginActivity a = open(LoginActivity.class);
        click(a, R.id.tvOneKeyLogin);
        assertEquals("一键登录失败，请使用普通登录方式", toast());
        assertFalse(a.isFinishing());
    }
}
