/*
 * Foreground service that stores the device position for one waybill about every 30 seconds. Each
 * start command replaces the LocationTracker, takes the waybill id from the intent and requests a
 * fix. The callback writes each new position to the Location table and schedules message 0 on the
 * main-thread handler, which calls record() for the next fix. Repeated identical coordinates are
 * not stored, and polling continues after failed fixes. If the tracker's client could not be
 * created, no callback arrives and the loop stops. onDestroy cancels pending polls and releases
 * the tracker.
 */
package com.weldadex.locationrecord;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;

import com.weldadex.locationrecord.bean.Location;
import com.valsavan.base.utils.LogUtil;

public class RecordService extends Service {

    private LocationTracker locationTracker;
    /**
     * Coordinates of the last stored point. They are reset to 0 on every start, so the first
     * non-zero fix is always stored.
     */
    private double lastLatitude,lastLongitude;
    /**
     * Keeps its previous value when a new intent carries no waybillId extra.
     */
    private String waybillId;
    /**
     * Runs on the main looper; message 0 requests the next fix.
     */
    private Handler handler =new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    record();
                    break;
            }
        }
    };
    public RecordService() {

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Entering the foreground in onCreate meets the startForeground requirement that follows
        // startForegroundService in TrackingManager.
        NotificationHelper.showNotificationTrail(this,this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A repeated start (a new waybill) releases the previous tracker and its pending poll first.
        handler.removeCallbacksAndMessages(null);
        if (locationTracker!=null){
            locationTracker.release();
        }
        lastLatitude=lastLongitude=0;
        locationTracker=new LocationTracker();
        locationTracker.init(new LocationTracker.LocationCallback() {
            @Override
            public void onLocationChanged(LocationTracker.LocationInfo locationInfo) {
                // A failed fix still arrives as a non-null object with zero coordinates and a
                // non-zero error code, so zero coordinates are skipped here as well.
                if (locationInfo!=null&&!(locationInfo.getLatitude()==0&&locationInfo.getLongitude()==0)){
                    LogUtil.d("定位中："+waybillId+"_"+locationInfo.getLatitude()+","+locationInfo.getLongitude()+"_"+locationInfo.getBearing()+"_"+locationInfo.getSpeed());
                    // Position unchanged since the last stored point: skip storing and poll again later
                    if (lastLatitude==locationInfo.getLatitude()&&lastLongitude==locationInfo.getLongitude()){
                        handler.sendEmptyMessageDelayed(0,30000);
                        return;
                    }
                    Location location=new Location();
                    location.setWaybillId(waybillId);
                    location.setTime(locationInfo.getTime());
                    location.setLatitude(String.valueOf(locationInfo.getLatitude()));
                    location.setLongitude(String.valueOf(locationInfo.getLongitude()));
                    location.setSpeed(String.valueOf(locationInfo.getSpeed()));
                    location.setBearing(String.valueOf(locationInfo.getBearing()));
                    lastLatitude=locationInfo.getLatitude();
                    lastLongitude=locationInfo.getLongitude();
                    // insertOrReplace overwrites any row that has the same key.
                    DatabaseHolder.getDaoSession().getLocationDao().insertOrReplace(location);
                    LogUtil.d("定位中：存储"+waybillId+"_"+locationInfo.getLatitude()+","+locationInfo.getLongitude()+"_"+locationInfo.getBearing()+"_"+locationInfo.getSpeed());
                }
                // Both a stored point and a skipped zero fix schedule the next poll 30000 ms
                // later.
                handler.sendEmptyMessageDelayed(0,30000);
            }
        });
        // The intent is dereferenced directly, so a null intent would throw here.
        if (intent.getStringExtra("waybillId")!=null){
            waybillId=intent.getStringExtra("waybillId");
        }
        // Requests the first fix at once; later requests come from the handler.
        record();
        // Asks the system to restart the service with the last intent, so the waybill id is
        // restored.
        return START_REDELIVER_INTENT;
    }

    public void record(){
        if (locationTracker!=null){
            locationTracker.requestLoc(false);
        }
    }


    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (locationTracker!=null){
            locationTracker.release();
        }
        // Removes the foreground notification when the service ends.
        stopForeground(true);
        super.onDestroy();
    }
}
