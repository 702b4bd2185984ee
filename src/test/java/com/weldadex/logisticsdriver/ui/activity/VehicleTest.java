package com.weldadex.logisticsdriver.ui.activity;

import static com.weldadex.logisticsdriver.ui.activity.Driver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valsavan.base.api.network.ApiClient;
import com.weldadex.logisticsdriver.app.RequestCodes;
import com.weldadex.network.api.DriverVehicleApi;
import com.weldadex.network.paramvo.AddVehicleParamVo;
import com.ys.logisticsdriverys.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My vehicles and trailers against the backend stand-in (seed: 京A12345, the rejected tractor 京A67676, trailer 京B678挂). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class VehicleTest {

    @Before
    public void setUp() throws Exception {
        login();
    }

    @After
    public void tearDown() {
        logout(false);
    }

    @AfterClass
    public static void stopServer() {
        logout(true);
    }

    private AddVehicleActivity addVehicle() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // as the certification screen does for a driver without a vehicle
        ARouter.getInstance().build("/logis_app/AddVehicleActivity").navigation(home);
        return follow(home, AddVehicleActivity.class);
    }

    @Test
    public void addsFirstVehicleWithLicenceOcr() throws Exception {
        AddVehicleActivity a = addVehicle();
        photo(a, a.ivDriveLicensePhoto, "xsz_a54321.jpg");
        assertEquals("京A54321", a.etPlateNum.getText().toString());
        assertTrue(a.llHandCarSelect.isShown());
        tap(a.llHandCarSelect);
        SelectHandCarActivity h = follow(a, SelectHandCarActivity.class);
        int trailers = h.rcVehicles.getAdapter().getItemCount();
        tap(h, "添加挂车");
        AddHandCarActivity t = follow(h, AddHandCarActivity.class);
        photo(t, t.ivDriveLicensePhoto, "xsz_g1234.jpg");
        t.etPlateNum.setText("京G5678挂");
        photo(t, t.ivDriveLicenseSecondPhoto, "xsz2_g1234.jpg");
        tap(t.llPlateColor);
        popup("黄色");
        tap(t.tvSave);
        result(h, t);
        // the reloaded list replaces the shown one
        assertEquals(trailers + 1, h.rcVehicles.getAdapter().getItemCount());
        photo(a, a.ivDriveLicenseSecondPhoto, "xsz2_a54321.jpg");
        tap(a.llPlateColor);
        popup("黄色");
        tap(a.tvSave);
        assertEquals("请上传道路运输证", ShadowToast.getTextOfLatestToast());
        photo(a, a.ivTransCertiPhoto, "ysz_a54321.jpg");
        tap(a.tvSave);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("1", record("vehicles", "truckNo", "京A54321").get("auditStatus").getAsString());
        // the new tractor's row offers its trailer
        VehicleActivity v = vehicles();
        menu(v, "京A54321", "修改挂车");
        follow(v, SelectHandCarActivity.class);
    }

    @Test
    public void saveNeedsValidPlateAndLicencePages() throws Exception {
        AddVehicleActivity a = addVehicle();
        a.etPlateNum.setText("京A1");
        a.tvPlateColor.setText("蓝色");
        tap(a.tvSave);
        assertEquals("车牌号格式不正确", ShadowToast.getTextOfLatestToast());
        a.etPlateNum.setText("京A24680");
        tap(a.tvSave);
        assertEquals("请上传行驶证正页", ShadowToast.getTextOfLatestToast());
        photo(a, a.ivDriveLicensePhoto, "page1.jpg");
        tap(a.tvSave);
        assertEquals("请上传行驶证副页", ShadowToast.getTextOfLatestToast());
        assertNull(record("vehicles", "truckNo", "京A24680"));
    }

    @Test
    public void serverRefusesVehicleAlreadyAdded() {
        AddVehicleActivity a = addVehicle();
        a.etPlateNum.setText("京A67676");
        idle();
        assertEquals("王测试", a.tvDriver.getText().toString());
        tap(a.tvSave);
        assertEquals("车辆已添加", ShadowToast.getTextOfLatestToast());
        assertTrue(!a.isFinishing());
    }

    private VehicleActivity vehicles() {
        VehicleActivity v = Robolectric.buildActivity(VehicleActivity.class).setup().get();
        idle();
        return v;
    }

    /** Opens the menu of the vehicle's row and picks the item. */
    private void menu(VehicleActivity v, String truckNo, String item) {
        tap(row(v, truckNo, R.id.llButtonEdge));
        popup(item);
    }

    @Test
    public void listsVehiclesAndChangesMainDriverAndTrailer() {
        VehicleActivity v = vehicles();
        assertTrue(byText(v.rcCars, "京A12345") != null);
        menu(v, "京A67676", "修改主驾驶");
        SelectOwnerDriverActivity s = follow(v, SelectOwnerDriverActivity.class);
        tap(s, "李副驾");
        assertEquals("李副驾", record("vehicles", "truckNo", "京A67676").get("masterDriverName").getAsString());
        assertNotNull(byText(v.rcCars, "主驾驶:李副驾"));
        menu(v, "京A67676", "修改挂车");
        SelectHandCarActivity h = follow(v, SelectHandCarActivity.class);
        assertFalse(h.tvRight.isShown());
        tap(h, "选择");
        result(v, h);
        assertEquals("京B678挂", record("vehicles", "truckNo", "京A67676").get("trailerNo").getAsString());
    }

    @Test
    public void detailPhotoOpensOnceTheDetailIsLoaded() {
        // a vehicle and a trailer the server has no detail for: tapping a photo does nothing
        AddVehicleActivity none = Robolectric.buildActivity(AddVehicleActivity.class,
                new Intent().putExtra("type", "detail").putExtra("truckId", "0")).setup().get();
        idle();
        tap(none.ivDriveLicensePhoto);
        AddHandCarActivity noTrailer = Robolectric.buildActivity(AddHandCarActivity.class,
                new Intent().putExtra("type", "detail").putExtra("trailerId", "0")).setup().get();
        idle();
        tap(noTrailer.ivDriveLicensePhoto);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        // a listed vehicle's row opens its detail, where the photo opens full screen
        VehicleActivity v = vehicles();
        tap(row(v, "京A12345", R.id.viewClick));
        AddVehicleActivity a = follow(v, AddVehicleActivity.class);
        tap(a.ivDriveLicensePhoto);
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void modifiesRejectedVehicle() {
        VehicleActivity v = vehicles();
        menu(v, "京A67676", "修改");
        AddVehicleActivity a = follow(v, AddVehicleActivity.class);
        assertTrue(a.tvRejectReason.getText().toString().contains("行驶证照片不清晰"));
        tap(a.llPlateColor);
        popup("蓝色");
        tap(a.tvSave);
        assertEquals("蓝色", record("vehicles", "truckNo", "京A67676").get("licensePlateColor").getAsString());
        assertEquals("1", record("vehicles", "truckNo", "京A67676").get("auditStatus").getAsString());
    }

    @Test
    public void deletesVehicle() {
        AddVehicleParamVo p = new AddVehicleParamVo();
        p.setTruckNo("京A99887");
        ApiClient.createService(DriverVehicleApi.class).addVehicle(json(p)).blockingFirst();
        VehicleActivity v = vehicles();
        menu(v, "京A99887", "删除");
        tap(byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertNull(record("vehicles", "truckNo", "京A99887"));
        assertNull(byText(v.rcCars, "京A99887"));
    }

    @Test
    public void trailersPickAddModifyDelete() throws Exception {
        Activity order = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/logis_app/SelectHandCarByDriverActivity").withString("driverId", "1").navigation(order, RequestCodes.SELECT_HAND_CAR);
        SelectHandCarByDriverActivity s = follow(order, SelectHandCarByDriverActivity.class);
        tap(s, "添加挂车");
        AddHandCarActivity a = follow(s, AddHandCarActivity.class);
        photo(a, a.ivDriveLicensePhoto, "xsz_g1234.jpg");
        assertEquals("京G1234挂", a.etPlateNum.getText().toString());
        photo(a, a.ivDriveLicenseSecondPhoto, "xsz2_g1234.jpg");
        tap(a.llPlateColor);
        popup("黄色");
        tap(a.tvSave);
        result(s, a);
        String id = record("trailers", "trailerNo", "京G1234挂").get("trailerId").getAsString();
        tap(row(s, "京G1234挂", R.id.viewClick));
        popup("修改");
        AddHandCarActivity m = follow(s, AddHandCarActivity.class);
        assertNull(byText(m.getWindow().getDecorView(), "添加挂车"));
        tap(m.llPlateColor);
        popup("蓝色");
        tap(m.tvSave);
        assertEquals("蓝色", record("trailers", "trailerId", id).get("trailerNoColor").getAsString());
        tap(row(s, "京G1234挂", R.id.viewClick));
        popup("删除");
        tap(byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertNull(record("trailers", "trailerId", id));
        assertEquals("挂车已删除", ShadowToast.getTextOfLatestToast());
        tap(row(s, "京B678挂", R.id.tvSel));
        assertEquals("京B678挂", ((com.weldadex.network.vo.HandCarVo.ListBean) shadowOf(s).getResultIntent().getParcelableExtra("selectListBean")).getTrailerNo());
    }
}
