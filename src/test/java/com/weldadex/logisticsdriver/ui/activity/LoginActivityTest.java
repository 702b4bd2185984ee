package com.weldadex.logisticsdriver.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.weldadex.logisticsdriver.utils.CredentialStore;
import com.weldadex.logisticsdriver.widget.LoginInputView;
import com.weldadex.stub.server.StubServer;
import com.ys.logisticsdriverys.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Start, consent, update check, the ways to log in, registration and the agreements. */
public class LoginActivityTest extends AccountTestBase {
    static final String HOME = "com.weldadex.logisticsdriver.MainActivity";

    static void loginWith(LoginActivity a, String mobile, String pwd) {
        type(a.findViewById(R.id.livUsername), mobile);
        type(a.findViewById(R.id.livPwd), pwd);
        click(a, R.id.tvLogin);
    }

    static boolean hidden(android.view.View field) {
        return ((LoginInputView) field).getEditText().getTransformationMethod() instanceof PasswordTransformationMethod;
    }

    static void setPassword(String pwd) {
        StubServer.state().find("drivers", "mobile", MOBILE).addProperty("password", pwd);
    }

    @Test
    public void firstStartAsksConsentThenOpensLogin() throws Exception {
        SplashActivity.splashDelay = 0;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CALL_PHONE", "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION");
        open(SplashActivity.class);
        click(dialog().findViewById(R.id.tvPositive));
        for (int i = 0; i < 20; i++) {
            idle();
            Thread.sleep(25);
        }
        follow(LoginActivity.class);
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
        v.addProperty("isCoerce", "1");
        StubServer.state().table("versions").add(v);
        LoginActivity a = open(LoginActivity.class);
        StubServer.state().table("versions").clear();
        assertNotNull(((ImageView) dialog().findViewById(R.id.ivNegative)).getDrawable());
        click(dialog().findViewById(R.id.ivNegative));
        assertTrue(a.isFinishing());
    }

    @Test
    public void updateIsDownloadedAndHandedToTheInstaller() throws Exception {
        JsonObject v = new JsonObject();
        v.addProperty("versionCode", "99");
        v.addProperty("appUrl", "files/app.apk");
        StubServer.state().table("versions").add(v);
        open(LoginActivity.class);
        StubServer.state().table("versions").clear();
        click(dialog().findViewById(R.id.tvPositive));
        Intent install = null;
        for (int i = 0; i < 100 && install == null; i++) {
            Thread.sleep(50);
            idle();
            install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void passwordLoginGoesHomeAndIsRemembered() {
        setPassword("Truck2468");
        LoginActivity a = open(LoginActivity.class);
        loginWith(a, "", "Truck2468");
        assertEquals("请输入手机号", toast());
        loginWith(a, MOBILE, "Truck2469");
        assertEquals("手机号或密码错误", toast());
        loginWith(a, MOBILE, "Truck2468");
        assertEquals(HOME, next());
        LoginActivity again = open(LoginActivity.class);
        assertEquals("Truck2468", ((LoginInputView) again.findViewById(R.id.livPwd)).getText());
        assertTrue(hidden(again.findViewById(R.id.livPwd)));
        type(again.findViewById(R.id.livUsername), "13800000009");
        assertEquals("", CredentialStore.readPassword(again)[1]);
    }

    @Test
    public void weakPasswordMustBeChanged() {
        setPassword("test1234");
        LoginActivity a = open(LoginActivity.class);
        loginWith(a, MOBILE, "test1234");
        click(dialog().findViewById(R.id.tvPositive));
        android.view.View d = dialog().getWindow().getDecorView();
        assertNotNull(((ImageView) d.findViewById(R.id.ivNegative)).getDrawable());
        android.widget.EditText old = ((LoginInputView) d.findViewById(R.id.etOldPsd)).getEditText();
        assertEquals("请输入原密码", old.getHint().toString());
        assertTrue(old.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        type(d.findViewById(R.id.etOldPsd), "test1234");
        type(d.findViewById(R.id.etNewPsd), "Truck1357");
        type(d.findViewById(R.id.etNewPsd2), "Truck1357");
        click(d.findViewById(R.id.tvPositive));
        assertEquals("密码修改成功", toast());
        loginWith(a, MOBILE, "Truck1357");
        assertEquals(HOME, next());
    }

    @Test
    public void smsLoginWithCaptcha() throws Exception {
        LoginActivity a = open(LoginActivity.class);
        click(a, R.id.tvLoginToggle);
        type(a.findViewById(R.id.livUsername), MOBILE);
        click(a, R.id.tvCheckCode);
        captcha();
        String code = StubServer.lastSms(MOBILE);
        type(a.findViewById(R.id.livSms), code.equals("000000") ? "111111" : "000000");
        click(a, R.id.tvLogin);
        assertEquals("验证码错误", toast());
        type(a.findViewById(R.id.livSms), code);
        click(a, R.id.tvLogin);
        assertEquals(HOME, next());
        click(a, R.id.tvLogin);
        assertEquals("验证码已失效，请重新获取", toast());
    }

    @Test
    public void oneTapLoginFailureFallsBack() {
        click(open(LoginActivity.class), R.id.tvOneKeyLogin);
        assertEquals("一键登录失败，请使用普通登录方式", toast());
    }

    static void regist(RegistActivity a, String mobile, String pwd, String repeat, String code, boolean agree) {
        type(a.findViewById(R.id.livUsername), mobile);
        type(a.findViewById(R.id.livPwd), pwd);
        type(a.findViewById(R.id.livPwdRepeat), repeat);
        type(a.findViewById(R.id.livSms), code);
        ((CheckBox) a.findViewById(R.id.cbAgreement)).setChecked(agree);
        click(a, R.id.tvRegist);
    }

    @Test
    public void registerThenCertify() throws Exception {
        click(open(LoginActivity.class), R.id.tvRegistNew);
        RegistActivity a = follow(RegistActivity.class);
        int[] fields = {R.id.livUsername, R.id.livPwd, R.id.livPwdRepeat, R.id.livSms, R.id.livSms_img};
        String[] hints = {"请输入手机号", "请输入密码", "请再次输入密码", "请输入验证码", "请输入图形验证码"};
        for (int i = 0; i < fields.length; i++) {
            assertEquals(hints[i], ((LoginInputView) a.findViewById(fields[i])).getEditText().getHint().toString());
        }
        assertTrue(hidden(a.findViewById(R.id.livPwd)) && hidden(a.findViewById(R.id.livPwdRepeat)));
        type(a.findViewById(R.id.livUsername), "13900000002");
        click(a, R.id.tvCheckCode);
        captcha();
        String code = StubServer.lastSms("13900000002");
        regist(a, "13900000002", "abc123", "abc123", code, true);
        assertEquals("密码须为6-20位字母、数字或符号中至少两种的组合，且不能有连续字符", toast());
        regist(a, "13900000002", "Truck2468", "Truck2469", code, true);
        assertEquals("两次输入的密码不一致", toast());
        regist(a, "13900000002", "Truck2468", "Truck2468", code, false);
        assertEquals("请先阅读并同意用户协议", toast());
        regist(a, "13900000002", "Truck2468", "Truck2468", code, true);
        follow(DriverAuthActivity.class);
        regist(open(RegistActivity.class), "13900000002", "Truck2468", "Truck2468", code, true);
        assertEquals("该手机号已注册", toast());
    }

    @Test
    public void agreementsOpenFromRegistration() {
        RegistActivity a = open(RegistActivity.class);
        click(a, R.id.tvAgreement);
        WebView w = follow(UserAgreementActivity.class).findViewById(R.id.webView);
        assertEquals("file:///android_asset/agreement/driver_agreement.html", shadowOf(w).getLastLoadedUrl());
        click(a, R.id.tvSecretRight);
        w = follow(SecretRightActivity.class).findViewById(R.id.webView);
        assertEquals("file:///android_asset/agreement/privacyPolicy.html", shadowOf(w).getLastLoadedUrl());
    }
}
