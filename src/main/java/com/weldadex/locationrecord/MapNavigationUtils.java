package com.weldadex.locationrecord;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;

import com.amap.api.maps.model.LatLng;

import java.io.File;

/**
 * Static helpers for the map apps: checking whether they are installed, converting between BD-09
 * and GCJ-02 coordinates, launching navigation, and measuring straight-line distance.
 */
public class MapNavigationUtils {
    /**
     * 判断百度地图是否安装了
     */
    public static boolean isBaiduMapInstalled() {
        return isAppInstalled("com.baidu.BaiduMap");
    }

    /**
     * 判断高德地图是否安装了
     */
    public static boolean isGdMapInstalled() {
        return isAppInstalled("com.autonavi.minimap");
    }

    /**

     * 腾讯地图包名 com.tencent.map

     *

     * @return boolen true安装
     */

    public static boolean isTencentMapInstalled() {

        return isAppInstalled("com.tencent.map");

    }


    /**
     * Converts BD-09 to GCJ-02. It undoes the forward transform in gcj02ToBd09: it removes the
     * 0.0065/0.006 shift first, then subtracts the radius and angle terms. The bd_lng/bd_lat
     * variables hold the GCJ-02 result.
     */
    public static LatLng BD09ToGCJ02(LatLng latLng) {

        // Scales degrees so that the small sin/cos correction terms vary quickly with position.
        // The same constant appears in gcj02ToBd09, and the two must match for the conversions to
        // invert each other.
        double X_PI = Math.PI * 3000.0 / 180.0;

        double x = latLng.longitude - 0.0065;

        double y = latLng.latitude - 0.006;

        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);

        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);

        double bd_lng = z * Math.cos(theta);

        double bd_lat = z * Math.sin(theta);

        return new LatLng(bd_lat, bd_lng);

    }

    /**
     * Treats an app as installed only if a directory named after its package exists under
     * /data/data. If the directory is missing or cannot be seen, the result is false.
     */
    private static boolean isAppInstalled(String uri) {
        File file = new File("/data/data/" + uri);

        return file.exists();
    }
    /**
     * 判断GPS 位置服务是否开启
     *
     * @return true 表示开启
     */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        }
        return false;
    }

    /**
     * 谷歌高德转百度
     * @param longitude 经度(x)
     * @param latitude 纬度(y)
     */
    private static  double[] gcj02ToBd09(double longitude, double latitude){
        double x_pi=3.14159265358979324*3000.0/180.0;
        double x=longitude,y=latitude;
        double z=Math.sqrt(x*x+y*y)+0.00002*Math.sin(y*x_pi);
        double theta=Math.atan2(y, x)+0.000003*Math.cos(x*x_pi);
        double[] result=new double[2];
        result[0]=z*Math.cos(theta)+0.0065;//BD_LON
        result[1]=z*Math.sin(theta)+0.006;//BD_LAT
        return result;
    }

    /**
     * 百度转高德
     */
    public static double[] bdToGaoDe(double latitude, double longitude) {
        double X_PI = Math.PI * 3000.0 / 180.0;
        double x = longitude - 0.0065, y = latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        double[] result = new double[2];
        result[0] = z * Math.cos(theta);
        result[1] = z * Math.sin(theta);
        return result;
    }

    /**
     * 调起高德地图导航功能，如果没安装高德地图，会进入异常，需要提示用户下载
     *
     * @param endLatitude   终点纬度
     * @param endLongtitude 终点经度
     * @param endPoi        终点名称
     */
    public static void openGaoDeNavi(Context context, double startLatitude, double startLongtitude, String startPoi,
                                     double endLatitude, double endLongtitude, String endPoi) {
        StringBuffer stringBuffer = new StringBuffer("amapuri://route/plan?sourceApplication=sampleapp");
        if(startLatitude!=0) {
            stringBuffer.append("&sname=").append(startPoi);//起点名称
            stringBuffer.append("&slat=").append(startLatitude);//起始点纬度
            stringBuffer.append("&slon=").append(startLongtitude);//起始点经度
        }
        stringBuffer.append("&dlat=").append(endLatitude);//终点纬度
        stringBuffer.append("&dlon=").append(endLongtitude);//终点经度
        stringBuffer.append("&dname=").append(endPoi);//终点名称
        stringBuffer.append("&dev=").append(0)
                .append("&t=").append(0);

        // setPackage limits the intent to that app. If the app is absent, startActivity throws
        // ActivityNotFoundException, and the caller has to handle it.
        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }

    /**
     * 调起百度地图导航功能，如果没安装百度地图，会进入异常，需要提示用户下载
     *
     * @param endLatitude   终点纬度
     * @param endLongtitude 终点经度
     * @param endPoi        终点名称
     */
    public static void openBaiDuNavi(Context context, double startLatitude, double startLongtitude, String startPoi,
                                     double endLatitude, double endLongtitude, String endPoi) {
        // The base URI ends with "&", so origin is appended with no separator, while destination
        // adds its own "&".
        StringBuffer stringBuffer = new StringBuffer("baidumap://map/direction?mode=driving&");
        // Both points are converted only inside this branch. When there is no start point, the
        // destination coordinates are passed through unchanged.
        if(startLatitude!=0) {
            double[] startPois = gcj02ToBd09(startLongtitude, startLatitude);
            startLatitude=startPois[1];
            startLongtitude=startPois[0];
            double[] endPois = gcj02ToBd09(endLongtitude, endLatitude);
            endLatitude=endPois[1];
            endLongtitude=endPois[0];
            stringBuffer.append("origin=latlng:").append(startLatitude);//起始点纬度
            stringBuffer.append(",").append(startLongtitude);//起始点经度
            stringBuffer.append("|name:").append(startPoi);//起点名称
        }
        stringBuffer.append("&destination=latlng:").append(endLatitude);//终点纬度
        stringBuffer.append(",").append(endLongtitude);//终点经度
        stringBuffer.append("|name:").append(endPoi);//终点名称

            Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
            intent.setPackage("com.baidu.BaiduMap");
            context.startActivity(intent);
    }

    /**
     * 通过在浏览器中打开url的方式调起高德地图
     * @param startLatitude  起点纬度
     * @param startLongtitude  起点经度
     * @param startPoi   起点位置信息
     * @param endLatitude   终点纬度
     * @param endLongtitude 终点经度
     * @param endPoi        终点名称
     */
    public static void openBrowserMap(Context context, double startLatitude, double startLongtitude, String startPoi,
                                      double endLatitude,double endLongtitude, String endPoi){
        Intent intent=new Intent();
        intent.setAction("android.intent.action.VIEW");
        // Unlike the app launchers, this always includes "from", even when startLatitude is 0.
        String url="http://uri.amap.com/navigation?from="+startLatitude+","+startLongtitude+","+startPoi
                   +"&to="+endLatitude+","+endLongtitude+","+endPoi
                   +"&mode=car&policy=1"
                   +"&src=mypage&coordinate=gaode&callnative=0";
        Uri content_uri_browsers=Uri.parse(url);
        intent.setData(content_uri_browsers);
        context.startActivity(intent);
    }

    /**
     * 调起腾讯地图导航
     * @param startLatitude  起点纬度
     * @param startLongtitude  起点经度
     * @param startPoi  起点位置信息
     * @param endLatitude  终点纬度
     * @param endLongtitude 终点经度
     * @param endPoi 终点名称
     */
    public static void openTencentMap(Context context,double startLatitude, double startLongtitude, String startPoi,
                                     double endLatitude, double endLongtitude, String endPoi){
        // As in the other launchers, a start latitude of exactly 0 leaves out the from/fromcoord
        // parameters.
        StringBuffer stringBuffer = new StringBuffer("qqmap://map/routeplan?type=drive&policy=0&referer=samplecorp");
        if(startLatitude!=0) {
            stringBuffer.append("&from=").append(startPoi);//起始位置名称
            stringBuffer.append("&fromcoord=").append(startLatitude);//起始点纬度
            stringBuffer.append(",").append(startLongtitude);//起始点经度
        }
        stringBuffer.append("&to=").append(endPoi);//终点位置名称
        stringBuffer.append("&tocoord=").append(endLatitude);//终点纬度
        stringBuffer.append(",").append(endLongtitude);//终点经度

        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
        intent.setPackage("com.tencent.map");
        context.startActivity(intent);
    }

    /**
     * Haversine great-circle distance in metres, using the equatorial radius 6378137 m. Example:
     * (0,0) to (1,0) gives 6378137·π/180 ≈ 111319.4908 m.
     */
    public static double getDistance(double startLat, double startLong, double endLat, double endLong){

        double EARTH_RADIUS = 6378137.0;
        double radLat1 = toRadians(startLat);
        double radLat2 = toRadians(endLat);
        double a = radLat1 - radLat2;
        double b = toRadians(startLong)
                - toRadians(endLong);
        double s = 2 * Math.asin(Math
                .sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1)
                        * Math.cos(radLat2)
                        * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // Rounds to four decimal places: multiply by 10000, round, then divide by 10000.0.
        s = Math.round(s * 10000) / 10000.0;
        return s;

    }

    private static double toRadians(double d) {
        return d * Math.PI / 180.0;
    }
}
