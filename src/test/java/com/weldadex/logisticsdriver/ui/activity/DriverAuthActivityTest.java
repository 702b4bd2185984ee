package com.weldadex.logisticsdriver.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.cjt2325.cameralibrary.CameraActivity;
import com.google.gson.JsonObject;
import com.weldadex.stub.server.StubServer;
import com.ys.logisticsdriverys.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/** Driver certification with photos, then the face check that authorises e-signing (jobs 17, 18). */
public class DriverAuthActivityTest extends AccountTestBase {

    /** Takes a photo for the given picture view through the picker and the camera. */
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
        JsonObject d = new JsonObject();
        d.addProperty("driverId", "77");
        d.addProperty("accountId", "77");
        d.addProperty("mobile", "13600000001");
        d.addProperty("password", "Truck2468");
        d.addProperty("auditStatus", "0");
        d.addProperty("authStatus", "0");
        StubServer.state().table("drivers").add(d);
        login("13600000001", "Truck2468");

        DriverAuthActivity a = open(DriverAuthActivity.class);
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
        assertTrue(d.has("driverLicenseOriginalPic"));

        // the face check runs at once and its result screen reports back
        Intent result = nextIntent();
        assertEquals(FaceResultActivity.class.getName(), result.getComponent().getClassName());
        FaceResultActivity f = open(FaceResultActivity.class, result);
        assertEquals("认证成功", ((TextView) f.findViewById(R.id.tvResult)).getText().toString());
        click(f, R.id.tvComplete);
        shadowOf(a).receiveResult(result, shadowOf(f).getResultCode(), null);
        idle();
        assertEquals("1", d.get("authStatus").getAsString());
        assertTrue(find(dialog().getWindow().getDecorView(), "您还没有添加车辆，请先添加车辆") != null);

        // the platform approves: the screen says so and closes
        StubServer.audit("drivers", "77", true, null);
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
