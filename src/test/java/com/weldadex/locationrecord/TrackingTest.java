package com.weldadex.locationrecord;

import static com.weldadex.logisticsdriver.WaybillTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolylineOptions;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.app.App;
import com.weldadex.locationrecord.activity.MapActivity;
import com.weldadex.locationrecord.bean.Location;
import com.weldadex.locationrecord.bean.LocationDao;
import com.weldadex.logisticsdriver.ui.service.AutoWaybillService;
import com.weldadex.logisticsdriver.utils.tracking.LocationSdkManager;
import com.weldadex.logisticsdriver.utils.tracking.WaybillInfo;
import com.weldadex.network.api.LocationApiService;
import com.weldadex.stub.server.StubServer;
import com.ys.logisticsdriverys.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Track map, auto clock-in, resume at start, the freight platform, recording and upload. */
@RunWith(RobolectricTestRunner.class)
public class TrackingTest {

    @Before
    public void setUp() throws Exception {
        start();
        LocationOpenApi.started.clear();
        LocationOpenApi.sent.clear();
        LocationOpenApi.interval = 50;
        LocationSdkManager.init(Robolectric.buildActivity(Activity.class).setup().get());
    }

    @After
    public void tearDown() {
        LocationSdkManager.release();
        end();
    }

    private static void at(String lat, String lng) {
        System.setProperty("amap.latitude", lat);
        System.setProperty("amap.longitude", lng);
        System.setProperty("amap.address", "北京市朝阳区");
    }

    private static void settleDown() throws InterruptedException {
        for (int i = 0; i < 40; i++) waitFor(() -> true);
    }

    private static WaybillInfo info(String id) {
        WaybillInfo info = new WaybillInfo();
        info.setWaybillId(id);
        info.setVehicleNumber("京A12345");
        return info;
    }

    private static LocationDao points() {
        return DatabaseHolder.getDaoSession().getLocationDao();
    }

    private static Location point(String waybillId, long time, String lat) {
        return new Location(null, waybillId, time, lat, lat == null ? null : "116.40", "0", "0");
    }

    @Test
    public void autoClockInOnlyInsideThePunchRange() throws Exception {
        synchronized (StubServer.state()) {
            for (JsonObject w : StubServer.state().table("waybills")) w.addProperty("automaticClockingFlag", 0);
        }
        sign();
        String id = take("101", 1); // taken after signing
        at("39.9400", "116.4430"); // about 2 km from the loading place (punch range 500 m)
        ServiceController<AutoWaybillService> service = Robolectric.buildService(AutoWaybillService.class).create().startCommand(0, 1);
        settleDown();
        assertEquals(0, detail(id).getStatus());
        at("39.9223", "116.4432"); // about 50 m away: the next check, 30 s later, clocks in
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        waitFor(() -> detail(id).getStatus() == 1);
        waitFor(() -> LocationOpenApi.started.containsKey(id));
        service.destroy();
    }

    @Test
    public void freightPlatformStartSendStopAndErrorCodes() throws Exception {
        String id = take("101", 0);
        ShippingNoteInfo earlier = new ShippingNoteInfo();
        earlier.setShippingNoteNumber(take("101", 0));
        LocationOpenApi.started.put(earlier.getShippingNoteNumber(), earlier);
        // loading: the driver's other running waybill is stopped, this one started and reported at the interval
        LocationSdkManager.load(0, info(id));
        waitFor(() -> LocationOpenApi.sent.size() >= 3);
        assertEquals(List.of(id), new ArrayList<>(LocationOpenApi.started.keySet()));
        assertEquals(id, TrackingManager.currentWaybillId);
        // a failed report is tried again after the interval
        LocationOpenApi.failCodes.put("send", "100001");
        settleDown();
        LocationOpenApi.failCodes.clear();
        int sent = LocationOpenApi.sent.size();
        waitFor(() -> LocationOpenApi.sent.size() > sent);
        LocationSdkManager.load(1, info(id));
        waitFor(() -> LocationOpenApi.started.isEmpty());
        // resumed at start; codes 100044/100045 drop the waybill from the SDK and end the reports
        LocationSdkManager.reStart(detail(id));
        waitFor(() -> LocationOpenApi.started.containsKey(id));
        LocationOpenApi.failCodes.put("send", "100045");
        waitFor(() -> LocationOpenApi.started.isEmpty());
        int after = LocationOpenApi.sent.size();
        settleDown();
        assertEquals(after, LocationOpenApi.sent.size());
    }

    @Test
    public void recordSkipsUnchangedPointsAndResumesAtBoot() throws Exception {
        at("39.9000", "116.4000");
        ServiceController<RecordService> record = Robolectric.buildService(RecordService.class,
                new Intent().putExtra("waybillId", "W1")).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals(1, points().count());
        at("39.9010", "116.4000");
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals(2, points().count());
        // a start for another waybill while recording: its points begin at once, in one polling chain
        record.withIntent(new Intent().putExtra("waybillId", "W3")).startCommand(0, 2);
        ShadowLooper.idleMainLooper();
        at("39.9020", "116.4000");
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals(2, points().queryBuilder().where(LocationDao.Properties.WaybillId.eq("W3")).count());
        assertEquals(4, points().count());
        record.destroy();
        // recording resumes at start (or boot) for the waybill marked current, and not after it stopped
        TrackingManager.startRecord(App.instance, "W1");
        TrackingManager.stopRecord(App.instance);
        TrackingManager.startRecord(App.instance, "W2");
        shadowOf(App.instance).clearStartedServices();
        new BootReceiver().onReceive(App.instance, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals("W2", shadowOf(App.instance).getNextStartedService().getStringExtra("waybillId"));
        TrackingManager.stopRecord(App.instance);
        new BootReceiver().onReceive(App.instance, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(shadowOf(App.instance).getNextStartedService());
    }

    @Test
    public void uploadHundredOldestThenDropABatchAfterThreeFailures() throws Exception {
        String id = "U" + System.nanoTime();
        for (int i = 150; i >= 1; i--) points().insert(point(id, i, "39." + (1000 + i)));
        ServiceController<UploadService> upload = Robolectric.buildService(UploadService.class).create();
        waitFor(() -> points().count() == 50);
        List<Long> times = new ArrayList<>();
        for (JsonObject p : StubServer.state().table("locations")) {
            if (id.equals(p.get("waybillId").getAsString())) times.add(p.get("time").getAsLong());
        }
        assertEquals(100, times.size());
        assertTrue(times.contains(1L) && times.contains(100L) && !times.contains(101L));
        // a point the server refuses (no position) fails its batch: the batch is dropped on the third failure
        points().insert(point(id, 0, null));
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 3; i++) {
            assertEquals(51, points().count());
            LocationUploadThread.getCurThread().interrupt(); // ends the 30 s pause
            long end = System.currentTimeMillis() + 10_000;
            while (main.isIdle() && System.currentTimeMillis() < end) Thread.sleep(10);
            main.idle();
        }
        assertEquals(0, points().count());
        upload.destroy();
        LocationUploadThread.getCurThread().interrupt();
    }

    @Test
    public void trackMapDrawsTheServersPointsInTimeOrder() throws Exception {
        String id = "M" + System.nanoTime();
        long now = System.currentTimeMillis();
        List<Location> sent = List.of(point(id, now - 3000, "39.91"), point(id, now - 1000, "39.93"),
                point(id, now - 2000, "39.92"), point(id, now - 500, "39.92"));
        ApiClient.createService(LocationApiService.class).uploadLocation(
                json(new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(sent))).blockingFirst();
        MapActivity a = Robolectric.buildActivity(MapActivity.class, new Intent().putExtra("waybillId", id)
                .putExtra("loadTime", "2020-01-01 00:00:00")).setup().get();
        AMap map = ((TextureMapView) a.findViewById(R.id.mapView)).getMap();
        java.lang.reflect.Field f = AMap.class.getDeclaredField("polylines");
        f.setAccessible(true);
        @SuppressWarnings("unchecked") List<PolylineOptions> lines = (List<PolylineOptions>) f.get(map);
        waitFor(() -> lines.size() == 1);
        List<Double> lats = new ArrayList<>();
        for (LatLng p : lines.get(0).getPoints()) lats.add(p.latitude);
        assertEquals(List.of(39.91, 39.92, 39.93), lats); // the repeated position is drawn once
    }
}
