package com.weldadex.logisticsdriver.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.CheckBox;

import com.weldadex.stub.server.StubServer;
import com.ys.logisticsdriverys.R;

import org.junit.Test;

/** Registration and the agreements (jobs 9, 10). */
public class RegistActivityTest extends AccountTestBase {

    static void fill(RegistActivity a, String mobile, String pwd, String repeat, String code, boolean agree) {
        type(a.findViewById(R.id.livUsername), mobile);
        type(a.findViewById(R.id.livPwd), pwd);
        type(a.findViewById(R.id.livPwdRepeat), repeat);
        type(a.findViewById(R.id.livSms), code);
        ((CheckBox) a.findViewById(R.id.cbAgreement)).setChecked(agree);
        click(a, R.id.tvRegist);
    }

    @Test
    public void registerThenCertify() throws Exception {
        String mobile = "13900000002";
        RegistActivity a = open(RegistActivity.class);
        type(a.findViewById(R.id.livUsername), mobile);
        click(a, R.id.tvCheckCode);
        captcha();
        String code = StubServer.lastSms(mobile);
        fill(a, mobile, "Truck2468", "Truck2468", code, false);
        assertEquals("请先阅读并同意用户协议", toast());
        fill(a, mobile, "Truck2468", "Truck2469", code, true);
        assertEquals("两次输入的密码不一致", toast());
        fill(a, mobile, "Truck2468", "Truck2468", code, true);
        follow(DriverAuthActivity.class);
        assertNotNull(StubServer.state().find("drivers", "mobile", mobile));
        // the number is now taken
        fill(open(RegistActivity.class), mobile, "Truck2468", "Truck2468", code, true);
        assertEquals("该手机号已注册", toast());
    }

    @Test
    public void weakPasswordAndMissingCodeRefused() {
        RegistActivity a = open(RegistActivity.class);
        fill(a, "13900000003", "abc123", "abc123", "123456", true);
        assertEquals("密码须为6-20位字母、数字或符号中至少两种的组合，且不能有连续字符", toast());
        fill(a, "13900000003", "Truck2468", "Truck2468", "", true);
        assertEquals("请输入验证码", toast());
    }

    @Test
    public void agreementsOpenFromRegistration() {
        RegistActivity a = open(RegistActivity.class);
        click(a, R.id.tvAgreement);
        UserAgreementActivity u = follow(UserAgreementActivity.class);
        assertEquals("file:///android_asset/agreement/driver_agreement.html",
                shadowOf((WebView) u.findViewById(R.id.webView)).getLastLoadedUrl());
        click(a, R.id.tvSecretRight);
        SecretRightActivity s = follow(SecretRightActivity.class);
        assertEquals("file:///android_asset/agreement/privacyPolicy.html",
                shadowOf((WebView) s.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
