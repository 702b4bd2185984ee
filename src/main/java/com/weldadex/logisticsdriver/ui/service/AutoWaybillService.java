/*
 * Service that, once started, asks for a location fix, handles the result, and asks again 30
 * seconds later. Each fix is stored and followed by a server query for the driver's automatic
 * waybill. At status 0 it checks the distance to the loading point, at status 1 the distance to
 * the unloading point. Within the waybill's punch range it reports a load or unload. A successful
 * report hands the waybill's route details to LocationSdkManager and posts a MessageEvent of type
 * 8199.
 */
package com.weldadex.logisticsdriver.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.weldadex.locationrecord.LocationTracker;
import com.weldadex.locationrecord.MapNavigationUtils;
import com.weldadex.locationrecord.NotificationHelper;
import com.weldadex.logisticsbase.event.MessageEvent;
import com.weldadex.logisticsdriver.manager.LoginSessionManager;
import com.weldadex.logisticsdriver.utils.tracking.LocationSdkManager;
import com.weldadex.logisticsdriver.utils.tracking.WaybillInfo;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.paramvo.AutoLoadOrUploadParamVo;
import com.weldadex.network.api.SettleService;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.OrderListDetailVo;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.rx.observer.ObserverListener;
import com.valsavan.base.rx.observer.ProgressObserver;
import com.valsavan.base.utils.LogUtil;
import com.ys.logisticsdriverys.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AutoWaybillService extends Service {
    private LocationTracker locator;
    /**
     * Runs on the main looper. Message 0 requests the next fix, which keeps the 30-second loop
     * going.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                record();
            }
        }
    };
    /**
     * Last fix, used for the distance check and sent in the report.
     */
    private double latitude;
    private double longitude;
    private String adCode;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A notification is shown as soon as the service is created.
        NotificationHelper.showNotification(this, this);
    }

    @Override
    public void onDestroy() {
        // Drops the pending next request so nothing calls the tracker after it is released.
        handler.removeCallbacksAndMessages(null);
        if (locator != null) {
            locator.release();
        }
        // 结束前台服务
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command creates a new tracker, and the previous one and its pending request
        // are released first, so only one tracker delivers callbacks.
        handler.removeCallbacksAndMessages(null);
        if (locator != null) {
            locator.release();
        }
        locator = new LocationTracker();
        locator.init(new LocationTracker.LocationCallback() {
            @Override
            public void onLocationChanged(LocationTracker.LocationInfo locationInfo) {
                if (locationInfo != null) {
                    LogUtil.d("定位中：" + locationInfo.getLatitude() + "," + locationInfo.getLongitude());
                    latitude = locationInfo.getLatitude();
                    longitude = locationInfo.getLongitude();
                    adCode = locationInfo.getAdCode();
                    checkAutoWaybill(adCode, locationInfo.getAddress());
                }
                // Schedules the next fix 30000 ms later even when no location arrived, so the loop
                // does not stop after a failed fix.
                handler.sendEmptyMessageDelayed(0, 30 * 1000);
            }
        });
        // The first fix is requested at once. After that the callback paces the loop.
        record();
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 获取最新定位
     */
    public void record() {
        if (locator != null) {
            locator.requestLoc(false);
        }
    }

    /**
     * 自动装卸货数据上报
     */
    private void checkAutoWaybill(String adCode, String address) {
        LoginVo loginVo = LoginSessionManager.getInstance().getLoginVo();
        // When no driver is logged in, the request is still sent with a null id.
        String driverId = null;
        if (loginVo != null && loginVo.getDriver() != null) {
            driverId = loginVo.getDriver().getDriverId();
        }
        ApiClient.createService(SettleService.class)
                .getAutoWaybill(driverId)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver(new ObserverListener<OrderListDetailVo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(OrderListDetailVo vo) {
                        // Status 0 checks the loading point and status 1 the unloading point.
                        // Other statuses do nothing.
                        if (vo.getStatus() == 0) {
                            // Coordinates arrive as strings, and an empty one skips the check.
                            if (!TextUtils.isEmpty(vo.getLoadingLatitude()) && !TextUtils.isEmpty(vo.getLoadingLongitude())) {
                                double distance = MapNavigationUtils.getDistance(latitude, longitude, Double.valueOf(vo.getLoadingLatitude()), Double.valueOf(vo.getLoadingLongitude()));
                                // The check is inclusive, so with a punch range of 500, a distance
                                // of exactly 500 reports. Each new fix repeats the report for as
                                // long as the server returns the same status.
                                if (distance <= vo.getPunchRange()) {//上报
                                    uploadAutoWaybillStatus(0, address, vo, adCode);
                                }
                            }
                        } else if (vo.getStatus() == 1) {
                            if (!TextUtils.isEmpty(vo.getUnloadLatitude()) && !TextUtils.isEmpty(vo.getUnloadLongitude())) {
                                double distance = MapNavigationUtils.getDistance(latitude, longitude, Double.valueOf(vo.getUnloadLatitude()), Double.valueOf(vo.getUnloadLongitude()));
                                if (distance <= vo.getPunchRange()) {//上报
                                    uploadAutoWaybillStatus(1, address, vo, adCode);
                                }

                            }
                        }
                    }
                }, null).showProgress(false));
    }

    /**
     * 上报自动装卸数据
     *
     * @param type 0装货，1卸货
     */
    private void uploadAutoWaybillStatus(int type, String address, OrderListDetailVo vo, String adCode) {
        Map<String, String> imageValues = new HashMap<>();
        // The report is serialized to JSON and sent as a single "json" field in the map.
        AutoLoadOrUploadParamVo paramVo = new AutoLoadOrUploadParamVo();
        paramVo.setWaybillId(vo.getWaybillId());
        paramVo.setType(type);
        paramVo.setAddress(address);
        paramVo.setLongitude(String.valueOf(longitude));
        paramVo.setLatitude(String.valueOf(latitude));
        // The region code goes into the loading field for a load (type 0) and into the receipt
        // field for an unload.
        if (type == 0) {
            paramVo.setLoadingCountrySubdivisionCodeSystem(adCode);
        } else {
            paramVo.setReceiptCountrySubdivisionCodeSystem(adCode);
        }
        Gson gson = new Gson();
        String useInfo = gson.toJson(paramVo);
        imageValues.put("json", useInfo);
        ApiClient.createService(SettleService.class)
                .autoLoadOrUpload(imageValues)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver(new ObserverListener<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String string) {
                        WaybillInfo info = new WaybillInfo();
                        info.setWaybillId(vo.getWaybillId());
                        info.setStartCountyCode(vo.getStartCountyCode());
                        info.setEndCountyCode(vo.getEndCountyCode());
                        info.setStartLongitude(vo.getStartLongitude());
                        info.setStartLatitude(vo.getStartLatitude());
                        info.setEndLongitude(vo.getEndLongitude());
                        info.setEndLatitude(vo.getEndLatitude());
                        // When both address parts are empty, the text uses the placeholder string
                        // with an empty detail.
                        info.setStartLocationText(TextUtils.isEmpty(vo.getStartAddress()) && TextUtils.isEmpty(vo.getStartAddressDetail()) ? String.format(getResources().getString(R.string.good_src_send_address), getResources().getString(R.string.placeholder), "") : String.format(getResources().getString(R.string.good_src_send_address), vo.getStartAddress(), vo.getStartAddressDetail()));
                        info.setEndLocationText(TextUtils.isEmpty(vo.getEndAddress()) && TextUtils.isEmpty(vo.getEndAddressDetail()) ? String.format(getResources().getString(R.string.good_src_send_address), getResources().getString(R.string.placeholder), "") : String.format(getResources().getString(R.string.good_src_send_address), vo.getEndAddress(), vo.getEndAddressDetail()));
                        info.setVehicleNumber(vo.getTruckNo());
                        info.setDriverName(vo.getDriver() != null ? vo.getDriver().getRealName() : "");
                        // Only a successful upload reaches this point. Errors are ignored, and the
                        // next fix tries again.
                        LocationSdkManager.load(type, info);
                        EventBus.getDefault().post(new MessageEvent<>(8199, null));
                    }
                }, null).showProgress(false));
    }
}
