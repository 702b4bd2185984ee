package com.weldadex.logisticsdriver.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.weldadex.logisticsbase.storage.SharedPrefs;
import com.weldadex.stub.server.StubServer;
import com.ys.logisticsdriverys.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Account and security: forgotten password, logout, token expiry, password, mobile, deletion, feedback (jobs 11-16). */
public class AccountActivityTest extends AccountTestBase {

    /** A certified driver of its own for each test, logged in. */
    static JsonObject driver(String mobile) throws Exception {
        JsonObject d = StubServer.state().find("drivers", "mobile", MOBILE).deepCopy();
        d.addProperty("mobile", mobile);
        d.addProperty("driverId", mobile);
        d.addProperty("accountId", mobile);
        d.addProperty("identityCard", mobile);
        d.addProperty("password", "Truck2468");
        StubServer.state().table("drivers").add(d);
        login(mobile, "Truck2468");
        return d;
    }

    static Activity fromAccount(int id, Class<? extends Activity> screen) {
        click(open(AccountActivity.class), id);
        return follow(screen);
    }

    @Test
    public void forgottenPasswordResetBySms() throws Exception {
        JsonObject d = driver("13700000001");
        click(open(LoginActivity.class), R.id.tvForgetPwd);
        ForgetPwdActivity a = follow(ForgetPwdActivity.class);
        type(a.findViewById(R.id.livPhone), "13700000001");
        click(a, R.id.tvCheckCode);
        captcha();
        type(a.findViewById(R.id.livSms), "1");
        click(a, R.id.tvNext);
        assertEquals("验证码错误", toast());
        type(a.findViewById(R.id.livSms), StubServer.lastSms("13700000001"));
        click(a, R.id.tvNext);
        ForgetPwd2Activity b = follow(ForgetPwd2Activity.class);
        type(b.findViewById(R.id.livNewPwd), "Road9753");
        type(b.findViewById(R.id.livNewPwdRepeat), "Road9753");
        click(b, R.id.tvSave);
        assertEquals("密码设置成功，请重新登录", toast());
        assertEquals("Road9753", d.get("password").getAsString());
    }

    @Test
    public void logoutAndExpiredTokenReturnToLogin() throws Exception {
        driver("13700000002");
        AccountActivity a = open(AccountActivity.class);
        click(a, R.id.tvLogout);
        click(dialog().findViewById(R.id.tvPositive));
        assertTrue(a.isFinishing());
        assertEquals(LoginActivity.class.getName(), next());
        SharedPrefs.putStringValue("shared_preference_token", "expired");
        open(DriverAuthActivity.class);
        assertEquals("登录已失效，请重新登录", toast());
        assertEquals(LoginActivity.class.getName(), next());
    }

    @Test
    public void changePassword() throws Exception {
        JsonObject d = driver("13700000003");
        Activity a = fromAccount(R.id.tvModifyPwd, ModifyPwdActivity.class);
        type(a.findViewById(R.id.livOldPwd), "Truck2469");
        type(a.findViewById(R.id.livNewPwd), "Road9753");
        type(a.findViewById(R.id.livNewPwdRepeat), "Road9753");
        click(a, R.id.tvSave);
        assertEquals("原密码错误", toast());
        type(a.findViewById(R.id.livOldPwd), "Truck2468");
        click(a, R.id.tvSave);
        assertEquals("密码修改成功", toast());
        assertEquals("Road9753", d.get("password").getAsString());
        assertTrue(a.isFinishing());
    }

    @Test
    public void changeMobile() throws Exception {
        JsonObject d = driver("13700000004");
        Activity a = fromAccount(R.id.tvModifyPhone, ModifyPhoneActivity.class);
        click(a, R.id.tvCheckCode);
        type(a.findViewById(R.id.livSms), StubServer.lastSms("13700000004"));
        Intent i = nextIntent();
        assertEquals("13700000004", i.getStringExtra("mobile"));
        ModifyPhone2Activity b = open(ModifyPhone2Activity.class, i);
        type(b.findViewById(R.id.livPhone), MOBILE);
        click(b, R.id.tvCheckCode);
        assertEquals("该手机号已注册", toast());
        type(b.findViewById(R.id.livPhone), "13700000044");
        click(b, R.id.tvCheckCode);
        type(b.findViewById(R.id.livSms), StubServer.lastSms("13700000044"));
        click(b, R.id.tvSave);
        assertEquals("手机号修改成功", toast());
        assertEquals("13700000044", d.get("mobile").getAsString());
    }

    @Test
    public void deleteAccountAfterReadingPrivacyPolicy() throws Exception {
        driver("13700000005");
        fromAccount(R.id.tvPrivacyPolicy, SecretRightActivity.class);
        Activity a = fromAccount(R.id.tvDelAccount, DelAccountActivity.class);
        click(a, R.id.tvDelAccount);
        click(dialog().findViewById(R.id.tvPositive));
        assertNull(StubServer.state().find("drivers", "mobile", "13700000005"));
        assertEquals(LoginActivity.class.getName(), next());
    }

    @Test
    public void feedbackNeedsFiveCharacters() throws Exception {
        driver("13700000006");
        FeedbackActivity a = open(FeedbackActivity.class);
        type(a.findViewById(R.id.etContent), "太 慢");
        click(a, R.id.tvSubmit);
        assertEquals("反馈内容不能少于5个字", toast());
        type(a.findViewById(R.id.etContent), "装货地点定位不准确");
        click(a, R.id.tvSubmit);
        assertEquals("提交成功", toast());
        assertTrue(a.isFinishing());
        assertEquals("装货地点定位不准确", StubServer.state().table("complaints").get(0).get("content").getAsString());
    }
}
