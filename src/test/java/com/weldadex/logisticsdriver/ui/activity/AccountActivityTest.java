package com.weldadex.logisticsdriver.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cjt2325.cameralibrary.CameraActivity;
import com.google.gson.JsonObject;
import com.weldadex.logisticsbase.storage.SharedPrefs;
import com.weldadex.logisticsdriver.MainActivity;
import com.weldadex.stub.server.StubServer;
import com.weldadex.logisticsdriver.widget.LoginInputView;
import com.ys.logisticsdriverys.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Forgotten password, logout, token expiry, password, mobile, deletion, feedback, certification, face check. */
public class AccountActivityTest extends AccountTestBase {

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

    static <T extends Activity> T fromAccount(int id, Class<T> screen) {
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
        // a main screen closed before, and its tabs, take no more events
        ActivityController<MainActivity> closed = Robolectric.buildActivity(MainActivity.class).setup();
        click(closed.get(), R.id.rbWaybill);
        List<Object> subscribers = new ArrayList<>(closed.get().getSupportFragmentManager().getFragments());
        subscribers.add(closed.get());
        closed.destroy();
        for (Object subscriber : subscribers) {
            assertFalse(subscriber.toString(), EventBus.getDefault().isRegistered(subscriber));
        }
        AccountActivity a = open(AccountActivity.class);
        click(a, R.id.tvLogout);
        assertNotNull(((ImageView) dialog().findViewById(R.id.ivNegative)).getDrawable());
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
        assertEquals("请输入原密码", ((LoginInputView) a.findViewById(R.id.livOldPwd)).getEditText().getHint().toString());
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
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rbMe);
        Activity a = fromAccount(R.id.tvModifyPhone, ModifyPhoneActivity.class);
        click(a, R.id.tvCheckCode);
        type(a.findViewById(R.id.livSms), StubServer.lastSms("13700000004"));
        Intent i = nextIntent();
        assertEquals("13700000004", i.getStringExtra("mobile"));
        ModifyPhone2Activity b = open(ModifyPhone2Activity.class, i);
        assertEquals("请输入手机号", ((LoginInputView) b.findViewById(R.id.livPhone)).getEditText().getHint().toString());
        type(b.findViewById(R.id.livPhone), MOBILE);
        click(b, R.id.tvCheckCode);
        assertEquals("该手机号已注册", toast());
        type(b.findViewById(R.id.livPhone), "13700000044");
        click(b, R.id.tvCheckCode);
        type(b.findViewById(R.id.livSms), StubServer.lastSms("13700000044"));
        click(b, R.id.tvSave);
        assertEquals("手机号修改成功", toast());
        assertEquals("13700000044", d.get("mobile").getAsString());
        assertEquals("13700000044", ((TextView) main.findViewById(R.id.tvPhone)).getText().toString());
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

    static void photo(Activity auth, View target) {
        click(target);
        click(find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "拍照"));
        Intent cam = nextIntent();
        CameraActivity c = open(CameraActivity.class, cam);
        shadowOf(auth).receiveResult(cam, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        idle();
    }

    @Test
    public void certifyThenPassFaceCheck() throws Exception {
        File shot = File.createTempFile("shot", ".jpg");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        System.setProperty("camera.image", shot.getPath());
        File face = File.createTempFile("face", ".dat");
        Files.write(face.toPath(), "liveness".getBytes());
        System.setProperty("meglive.data", face.getPath());
        JsonObject d = driver("13600000001");
        d.addProperty("auditStatus", "0");
        d.addProperty("authStatus", "0");
        d.remove("realName");
        DriverAuthActivity a = open(DriverAuthActivity.class);
        // one header: the title beside the screen's own back arrow; the first page's button says "next"
        assertSame(a.findViewById(R.id.ivBack).getParent(), a.findViewById(R.id.tvTitle).getParent());
        assertEquals("下一步", ((TextView) a.findViewById(R.id.tvNext)).getText().toString());
        photo(a, a.findViewById(R.id.ivIdCardForground));
        photo(a, a.findViewById(R.id.ivIdCardBackground));
        type(a.findViewById(R.id.etName), "李");
        type(a.findViewById(R.id.etIdCode), "11010119900101123X");
        click(a, R.id.tvNext);
        photo(a, a.findViewById(R.id.ivDriveCardForground));
        click(a, R.id.tvNext);
        assertEquals("姓名不能少于2个字", toast());
        type(a.findViewById(R.id.etName), "李运");
        click(a, R.id.tvNext);
        assertEquals("1", d.get("auditStatus").getAsString());
        assertTrue(d.get("iDcardFrontPic").getAsString().startsWith("files/"));

        // the face check runs at once; its result screen reports back
        Intent result = nextIntent();
        FaceResultActivity f = open(FaceResultActivity.class, result);
        assertEquals("认证成功", ((TextView) f.findViewById(R.id.tvResult)).getText().toString());
        click(f, R.id.tvComplete);
        shadowOf(a).receiveResult(result, shadowOf(f).getResultCode(), null);
        idle();
        assertEquals("1", d.get("authStatus").getAsString());
        assertTrue(find(dialog().getWindow().getDecorView(), "您还没有添加车辆，请先添加车辆") != null);

        // the platform approves: the screen says so and closes
        StubServer.audit("drivers", "13600000001", true, null);
        DriverAuthActivity again = open(DriverAuthActivity.class);
        assertEquals("认证已通过", toast());
        assertTrue(again.isFinishing());
    }

    @Test
    public void faceCheckLeftUnfinishedAfterLoginFails() {
        System.clearProperty("meglive.data");
        JsonObject d = StubServer.state().find("drivers", "mobile", MOBILE);
        d.addProperty("authStatus", "0");
        d.addProperty("password", "Truck2468");
        LoginActivityTest.loginWith(open(LoginActivity.class), MOBILE, "Truck2468");
        FaceResultActivity f = follow(FaceResultActivity.class);
        assertEquals("认证已中断", ((TextView) f.findViewById(R.id.tvResultMsg)).getText().toString());
        assertEquals("0", d.get("authStatus").getAsString());
    }
}
