/*
 * Shows a vehicle's route for a waybill on an AMap map. The route takes waybillId, loadTime and
 * uploadTime as extras. initView sets up the map view and asks the presenter for the location
 * points in that range. getLocationsSuccess drops repeated points, sorts the rest with
 * LocationComparator, turns them into TraceLocation objects and asks LBSTraceClient to correct the
 * track. A corrected track is drawn as a textured polyline and the camera is fitted to it; if
 * correction fails, the raw points are drawn once instead. The lifecycle overrides forward each
 * event to the map view.
 */
package com.weldadex.locationrecord;

import android.graphics.Color;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;
import com.amap.api.trace.TraceLocation;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.network.vo.LocationVo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 地图轨迹
 */
@Route(path = "/logis_location/MapActivity")
public class MapActivity extends MBaseActivity<MapPresenter> implements MapView {
    /**
     * A TextureMapView must receive onCreate, onResume, onPause, onSaveInstanceState and onDestroy
     * from this activity; the overrides below do that.
     */
    private TextureMapView mapView;
    /**
     * Set in init() after mapView.onCreate. The trace callbacks draw on it, so they depend on
     * initView having run first.
     */
    private AMap map;

    // 上一个位置
    private double lastLatitude = 0;
    /**
     * Starts at 0, so a first point at exactly (0, 0) counts as a repeat and is dropped. Both
     * values persist between batches.
     */
    private double lastLongitude = 0;

    // 记录上一次轨迹结尾位置
    private TraceLocation lastLocation;

    /**
     * Ensures the uncorrected track is drawn at most once for the whole activity, even if several
     * correction requests fail.
     */
    private boolean fallbackDrawn = false;
    /**
     * Filled from the route extra of the same name. Together with loadTime and uploadTime it is
     * passed to the presenter query.
     */
    @Autowired(name = "waybillId")
    String waybillId;

    @Autowired(name = "loadTime")
    String loadTime;

    @Autowired(name = "uploadTime")
    String uploadTime;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_map;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void getLocationsSuccess(List<LocationVo> data) {
        // 过滤位置点
        List<LocationVo> locationVos = new ArrayList<>();
        // Drops a point only when it matches the point just before it in arrival order. For
        // example A(1,1), A(1,1), B(2,2), A(1,1) becomes A, B, A, because the check runs before
        // sorting.
        if (data != null){
            for (LocationVo location : data) {
                if (lastLatitude != location.getLatitude() || lastLongitude != location.getLongitude()){
                    lastLatitude = location.getLatitude();
                    lastLongitude = location.getLongitude();
                    locationVos.add(location);
                }
            }
        }

        LBSTraceClient mTraceClient = LBSTraceClient.getInstance(getApplicationContext());
        // Sorting happens after filtering, so after sorting, points with equal coordinates can
        // still end up next to each other.
        Collections.sort(locationVos,new LocationComparator());
        List<TraceLocation> traceLocations = new ArrayList<>();
        // Puts the last point of the previous batch first, so the corrected line for this batch
        // joins the line already drawn.
        if (lastLocation != null){
            traceLocations.add(lastLocation);
        }
        for (int i = 0; i <locationVos.size() ; i++) {
            LocationVo location = locationVos.get(i);
            TraceLocation traceLocation = new TraceLocation();
            traceLocation.setLatitude(location.getLatitude());
            traceLocation.setLongitude(location.getLongitude());
            traceLocation.setSpeed(location.getSpeed());
            traceLocation.setBearing(location.getBearing());
            traceLocation.setTime(location.getTime());
            traceLocations.add(traceLocation);
            // Remembers the newest sorted point for the next batch. An empty batch leaves
            // lastLocation unchanged.
            if (i == locationVos.size()-1){
                lastLocation = traceLocation;
            }
        }
        // Every query uses the same line id and type argument, 1.
        mTraceClient.queryProcessedTrace(1, traceLocations, 1, new TraceListener() { // 轨迹纠偏
            @Override
            public void onRequestFailed(int i, String s) {
                // 纠偏失败的时候可以选择取消纠偏，绘制原始轨迹
                if (!fallbackDrawn) {
                    List<LatLng> latLngList = new ArrayList<>();
                    // Builds the fallback line from the filtered and sorted points only, without
                    // the carried-over lastLocation. It can therefore leave a gap to the previous
                    // batch.
                    for (LocationVo location : locationVos) {
                        latLngList.add(new LatLng(location.getLatitude(),location.getLongitude()));
                    }
                    //设置拉伸纹理
                    map.addPolyline(new PolylineOptions().addAll(latLngList).width(20).color(Color.argb(255, 51, 102, 204)).setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.custtexture)));
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    for (int i3 = 0; i3 < latLngList.size(); i3++) {
                        builder.include(latLngList.get(i3));
                    }
                    //设置可视区域，然后显示轨迹
                    map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
                    fallbackDrawn = true;
                }
            }

            @Override
            public void onTraceProcessing(int i, int i1, List<LatLng> list) {
            }

            @Override
            public void onFinished(int i, List<LatLng> list, int i1, int i2) {
                // A null or empty corrected list draws nothing and leaves the camera where it is.
                if (list != null && list.size() > 0) {
                    //设置拉伸纹理
                    map.addPolyline(new PolylineOptions().addAll(list).width(20).color(Color.argb(255, 51, 102, 204)).setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.custtexture)));
                    // Includes every corrected point so the bounds cover the whole line. The
                    // camera is then animated to those bounds with 100 px padding.
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    for (int i3 = 0; i3 < list.size(); i3++) {
                        builder.include(list.get(i3));
                    }
                    //设置可视区域，然后显示轨迹
                    map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        mPresenter = new MapPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("车辆轨迹");
        mapView = (TextureMapView) findViewById(R.id.mapView);
        // Must run before getMap() in init(), which is why init() is called after it.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        init();

        // The query runs only after the map exists, because getLocationsSuccess draws on map.
        mPresenter.getLocations(loadTime,uploadTime,waybillId);
    }

    /**
     * 初始化AMap对象
     */
    private void init() {
        map = mapView.getMap();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
}
