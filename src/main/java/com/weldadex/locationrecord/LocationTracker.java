/*
 * Wraps an AMap location client that takes single high-accuracy fixes on demand and reports each
 * result to one LocationCallback as a LocationInfo. Call init first, then requestLoc for each fix,
 * and release when done. After release, requestLoc does nothing until init runs again. The
 * listener copies the SDK result field by field: a successful fix fills position, address and
 * motion data, while a failure fills only the error code and detail. The callback is invoked even
 * when the SDK passes null, and then it receives a LocationInfo with all fields at their defaults.
 */
package com.weldadex.locationrecord;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.valsavan.base.app.App;
import com.valsavan.base.utils.LogUtil;

public class LocationTracker {
    /**
     * Receives every converted result; if null, results are dropped.
     */
    private LocationCallback callback;
    /**
     * Null before init, after a failed creation in init, and after release.
     */
    private AMapLocationClient client;

    public void init(LocationCallback callback){
        this.callback =callback;
        // Client creation can throw; on failure client stays null and requestLoc then does nothing.
        try {
            // Uses the application-wide context from App, not the caller's.
            client=new AMapLocationClient(App.context);
            client.setLocationListener(amapListener);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Unregisters the listener before destroying the client, so no further results reach the
     * callback. Once client is null, further calls do nothing.
     */
    public void release(){
        if (client!=null){
            client.unRegisterLocationListener(amapListener);
            client.onDestroy();
            client=null;
        }
    }

    public void requestLoc(boolean force){
        if (client==null){
            return;
        }
        AMapLocationClientOption option=new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One-shot mode: each start yields a single fix, so periodic tracking depends on the
        // caller invoking requestLoc again.
        option.setOnceLocation(true);
        option.setSensorEnable(true);
        option.setGpsFirst(false);
        option.setLocationCacheEnable(true);
        option.setNeedAddress(true);
        // Mock locations are not accepted.
        option.setMockEnable(false);
        client.setLocationOption(option);
        // Stopping first ends any request still running, so each call begins a fresh one-shot fix
        // with the options just set.
        client.stopLocation();
        client.startLocation();
    }

    /**
     * Called from the AMap listener with either a filled fix or an error-only LocationInfo.
     */
    public interface LocationCallback{
        void onLocationChanged(LocationInfo locationInfo);
    }

    /**
     * Inner, non-static holder, so instances belong to a LocationTracker. Unset numeric fields
     * stay 0.
     */
    public class LocationInfo {
        private String address;
        private String city;
        private String adCode;
        private double longitude;
        private double latitude;
        private long time;
        private float speed;
        private float bearing;
        /**
         * Stays 0 both on success and when the SDK delivered null. Callers such as RecordService
         * therefore also treat coordinates of 0,0 as no fix.
         */
        private int errorCode;
        private String errorMsg;

        public String getAdCode() {
            return adCode;
        }

        public String getAddress() {
            return address;
        }

        public float getBearing() {
            return bearing;
        }

        public String getCity() {
            return city;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public float getSpeed() {
            return speed;
        }

        public long getTime() {
            return time;
        }

        public void setAdCode(String adCode) {
            this.adCode = adCode;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBearing(float bearing) {
            this.bearing = bearing;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setSpeed(float speed) {
            this.speed = speed;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }

    private AMapLocationListener amapListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {

            // Created before the null check so the callback always gets an object.
            LocationInfo locationInfo = new LocationInfo();

            if(null != aMapLocation)
            {
                // An error code of 0 means the SDK produced a fix.
                if(aMapLocation.getErrorCode()==0)
                {
                    locationInfo.setAddress(aMapLocation.getAddress());
                    locationInfo.setCity(aMapLocation.getCity());
                    locationInfo.setAdCode(aMapLocation.getAdCode());
                    locationInfo.setLatitude(aMapLocation.getLatitude());
                    locationInfo.setLongitude(aMapLocation.getLongitude());
                    locationInfo.setTime(aMapLocation.getTime());
                    locationInfo.setSpeed(aMapLocation.getSpeed());
                    locationInfo.setBearing(aMapLocation.getBearing());
                }else {
                    LogUtil.e("AmapError","location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                    locationInfo.setErrorCode(aMapLocation.getErrorCode());
                    // The location detail text, not the logged error info, becomes the message.
                    locationInfo.setErrorMsg(aMapLocation.getLocationDetail());
                }
            }

            if (callback!=null){
                callback.onLocationChanged(locationInfo);
            }

        }
    };
}
