package com.weldadex.locationrecord.activity;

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
import com.weldadex.locationrecord.LocationPresenter;
import com.weldadex.locationrecord.LocationRecordView;
import com.weldadex.locationrecord.LocationTimeComparator;
import com.weldadex.locationrecord.R;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.network.vo.LocationVo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows a waybill's vehicle track between loadTime and uploadTime. The three fields are filled
 * from intent extras before initView runs.
 */
@Route(path = "/logis_location/MapActivity")
public class MapActivity extends MBaseActivity<LocationPresenter> implements LocationRecordView {

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_map;
    }

    private TextureMapView mapView;

    @Autowired(name = "waybillId")
    String waybillId;

    @Autowired(name = "loadTime")
    String loadTime;

    @Autowired(name = "uploadTime")
    String uploadTime;

    private AMap aMap;
    private TraceLocation lastLocation;
    private double lastLatitude = 0;
    private double lastLongitude = 0;
    private boolean fallbackDrawn;

    @Override
    public void initPresenter() {
        mPresenter = new LocationPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("车辆轨迹");
        mapView = findViewById(R.id.mapView);
        mapView.onCreate(savedInstanceState);

        aMap = mapView.getMap();

        mPresenter.getLocations(loadTime, uploadTime, waybillId);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        // The map view's lifecycle has to follow the activity's; otherwise the TextureMapView
        // leaks or stops rendering.
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void getLocationsSuccess(List<LocationVo> result) {
        List<LocationVo> list = new ArrayList<>();
        if (result != null) {
            for (LocationVo position:result) {
                // Drops a point only when it repeats the immediately preceding one.
                // lastLatitude/lastLongitude persist across calls and start at 0, so a first point
                // at exactly (0,0), or one equal to the previous batch's last point, is skipped.
                if (lastLatitude == position.getLatitude() && lastLongitude == position.getLongitude()) {
                    continue;
                }
                lastLatitude = position.getLatitude();
                lastLongitude = position.getLongitude();
                list.add(position);
            }
        }
        // Sorting happens after de-duplication, so only neighbours in the order received are
        // compared.
        Collections.sort(list, new LocationTimeComparator());
        List<TraceLocation> locations = new ArrayList<>();
        // Starts the trace at the previous batch's final point so that successive batches join
        // into one line.
        if (lastLocation != null) {
            locations.add(lastLocation);
        }
        for (int i=0;i<list.size();i++) {
            LocationVo position = list.get(i);
            TraceLocation location = new TraceLocation();
            location.setLatitude(position.getLatitude());
            location.setLongitude(position.getLongitude());
            location.setSpeed(position.getSpeed());
            location.setBearing(position.getBearing());
            location.setTime(position.getTime());
            locations.add(location);
            if (i == list.size()-1) {
                lastLocation = location;
            }
        }

        try {
            LBSTraceClient client = LBSTraceClient.getInstance(getApplicationContext());
            // Asks the trace service to correct the raw points. onFinished draws the corrected
            // line, and onRequestFailed falls back to the raw points.
            client.queryProcessedTrace(1, locations, 1, new TraceListener() {
                @Override
                public void onRequestFailed(int i, String s) {
                    // fallbackDrawn ensures the raw line is drawn at most once per activity, even
                    // if later requests also fail.
                    if (!fallbackDrawn) {
                        List<LatLng> pointList = new ArrayList<>();
                        for (LocationVo position : list) {
                            pointList.add(new LatLng(position.getLatitude(), position.getLongitude()));
                        }
                        aMap.addPolyline(new PolylineOptions().
                                addAll(pointList).width(20).color(Color.argb(255, 51, 102, 204)).setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.custtexture)));
                        LatLngBounds.Builder builder = new LatLngBounds.Builder();
                        for(int j = 0; j < pointList.size(); j++){
                            builder.include(pointList.get(j));
                        }
                        // Fits the camera to every point, with a 100-pixel padding.
                        if (!pointList.isEmpty()) {
                            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(),100));
                        }
                        fallbackDrawn = true;
                    }
                }

                @Override
                public void onTraceProcessing(int i, int i1, List<LatLng> list) {
                }

                @Override
                public void onFinished(int i, List<LatLng> list, int i1, int i2) {
                    // Nothing is drawn when the corrected list is null or empty.
                    if (list != null && list.size() > 0) {
                        aMap.addPolyline(new PolylineOptions().
                                addAll(list).width(20).color(Color.argb(255, 51, 102, 204)).setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.custtexture)));
                        LatLngBounds.Builder builder = new LatLngBounds.Builder();
                        for(int j = 0; j < list.size(); j++){
                            builder.include(list.get(j));
                        }
                        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(),100));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
