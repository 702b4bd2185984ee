/*
 * Drives a waybill's location reporting through LocationOpenApi and TrackingManager. load, reStart
 * and stop each authenticate first, then start, stop or restart the waybill's shipping note. While
 * a note runs, a timer sends it again after the note's interval and re-arms itself from each send
 * result. Before acting on the requested waybill, load and reStart stop the other registered
 * notes, leaving out any the server assigns to a different driver. init must store an Activity
 * first, because that static field is passed to every SDK and recording call. One static
 * Disposable holds the pending send timer, and each new schedule cancels it.
 */
package com.weldadex.logisticsdriver.utils.tracking;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hdgq.locationlib.listener.OnSendResultListener;
import com.weldadex.locationrecord.TrackingManager;
import com.weldadex.logisticsdriver.manager.LoginSessionManager;
import com.weldadex.network.api.SettleService;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.vo.OrderListDetailVo;
import com.weldadex.network.vo.OrderListVo;
import com.valsavan.base.utils.LogUtil;
import com.ys.logisticsdriverys.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LocationSdkManager {
    /**
     * The context for every SDK and TrackingManager call. It is set by init and set to null by
     * release.
     */
    static Activity activity;

    /**
     * The handle of the single pending send timer, assigned in onSubscribe. disposeSubscription
     * cancels it before any new schedule and whenever tracking stops.
     */
    private static Disposable disposable;

    /**
     * Removes notes by calling non-public LocationOpenApi methods through reflection. Two method
     * names are tried, each in its own try block, so a missing first method does not prevent the
     * second attempt. All failures are only printed.
     */
    private static void deleteNotes(List<ShippingNoteInfo> shippingNoteInfoList) {
        try {
            Class[] parameterTypes = new Class[]{Context.class, List.class};

            Method methodDelete = LocationOpenApi.class.getDeclaredMethod("deleteShippingNoteInfo", parameterTypes);
            methodDelete.setAccessible(true);//私有、静态都可以反射
            // newInstance supplies a receiver object. If the target method is static,
            // Method.invoke ignores it.
            methodDelete.invoke(LocationOpenApi.class.newInstance(), activity, shippingNoteInfoList);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }

        try {
            Class[] parameterTypes = new Class[]{Context.class, List.class};

            Method methodDelete = LocationOpenApi.class.getDeclaredMethod("deleteShippingNotes", parameterTypes);
            methodDelete.setAccessible(true);//私有、静态都可以反射
            methodDelete.invoke(LocationOpenApi.class.newInstance(), activity, shippingNoteInfoList);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
    }

    /**
     * One link of the send loop: it waits for the note's interval, then calls sendNote, whose
     * result schedules the next link. The gap is therefore measured from the end of each send
     * rather than at a fixed rate.
     */
    private static void scheduleSend(final ShippingNoteInfo shippingNoteInfo) {
        // Cancelling first keeps a single timer even when this method is re-entered from send
        // callbacks. A null note only cancels, which ends the loop.
        disposeSubscription();
        if (shippingNoteInfo != null) {
            long intervalTime = shippingNoteInfo.getInterval();
            LogUtil.d("--sdk启动成功--" + shippingNoteInfo.getShippingNoteNumber() + "--" + intervalTime + "毫秒");
            // The timer emits once. For example, an interval of 30000 means one send 30 seconds
            // later, delivered on the main thread.
            Observable.timer(intervalTime, TimeUnit.MILLISECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Stored statically so that the next schedule or a stop can cancel
                            // this wait.
                            disposable = d;
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onNext(Object tick) {
                            sendNote(shippingNoteInfo);
                        }
                    });
        }
    }

    /**
     * Must run before load, reStart or stop, since those methods and their callbacks read the
     * static activity.
     */
    public static void init(final Activity activitys) {
        activity = activitys;
    }

    /**
     * Operation 0 starts the waybill and 1 stops it. After authentication, RegisterCallback
     * removes this waybill from the registered notes, has filterWaybills keep the current driver's
     * others, stops those, and then runs startOrStop for this waybill.
     */
    public static void load(final int operation, final WaybillInfo waybillInfo) {
        LocationOpenApi.auth(activity, "YOUR_APP_ID", "YOUR_APP_SECURITY", "YOUR_ENTERPRISE_SENDER_CODE", "release",
                new RegisterCallback(waybillInfo, operation));
    }

    /**
     * Resumes tracking for a waybill after authentication, either by continuing an already
     * registered note or by building a new note from the detail. In both cases the driver's other
     * registered notes are stopped first.
     */
    public static void reStart(final OrderListDetailVo orderListDetailVo) {
        LocationOpenApi.auth(activity, "YOUR_APP_ID", "YOUR_APP_SECURITY", "YOUR_ENTERPRISE_SENDER_CODE", "release",
                new OnResultListener() {
                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        LogUtil.d("--sdk注册失败--" + errorCode + "--" + errorMsg);
                    }

                    @Override
                    public void onSuccess(List<ShippingNoteInfo> list) {
                        LogUtil.d("--sdk注册成功--" + joinNoteNumbers(list));
                        String id = null;
                        boolean isContain = false;
                        ShippingNoteInfo find = null;
                        // With a null detail, id stays null, so filterWaybills keeps every
                        // registered note. After stopping them, restartNote has nothing to start.
                        if (orderListDetailVo != null) {
                            id = orderListDetailVo.getWaybillId();
                            // The loop does not break, so if the waybill id appears more than
                            // once, the last matching note is used.
                            for (ShippingNoteInfo n : list) {
                                if (orderListDetailVo.getWaybillId().equals(n.getShippingNoteNumber())) {
                                    isContain = true;
                                    find = n;
                                }
                            }
                        }
                        resolveWaybills(orderListDetailVo, id, list, isContain, find);
                    }
                });
    }

    /**
     * Cancels the send loop and drops the context. Later SDK calls receive a null activity until
     * init runs again.
     */
    public static void release() {
        disposeSubscription();
        activity = null;
    }

    /**
     * Stops only this waybill and leaves other registered notes alone. Recording and the send
     * timer are cancelled locally before the SDK stop call, whatever that call returns.
     */
    public static void stop(final WaybillInfo waybillInfo) {
        LocationOpenApi.auth(activity, "YOUR_APP_ID", "YOUR_APP_SECURITY", "YOUR_ENTERPRISE_SENDER_CODE", "release",
                new OnResultListener() {
                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        LogUtil.d("--sdk注册失败--" + errorCode + "--" + errorMsg);
                    }

                    @Override
                    public void onSuccess(List<ShippingNoteInfo> list) {
                        LogUtil.d("--sdk注册成功--" + joinNoteNumbers(list));
                        // 停止录制
                        TrackingManager.stopRecord(activity);
                        // 关闭上传
                        disposeSubscription();
                        // The note is rebuilt from waybillInfo, so the stop targets the same note
                        // number that toNoteInfo produced at start.
                        ShippingNoteInfo shippingNoteInfo = toNoteInfo(waybillInfo);
                        // 停止运单
                        LocationOpenApi.stop(activity, shippingNoteInfo.getVehicleNumber(), shippingNoteInfo.getDriverName(), "", new ShippingNoteInfo[]{shippingNoteInfo},
                                new OnResultListener() {
                                    @Override
                                    public void onFailure(String errorCode, String errorMsg) {
                                        LogUtil.d("--sdk停止失败--" + errorCode + "--" + errorMsg);
                                    }

                                    @Override
                                    public void onSuccess(List<ShippingNoteInfo> list) {
                                        LogUtil.d("--sdk停止成功--" + joinNoteNumbers(list));
                                    }
                                });
                    }
                });
    }

    /**
     * Operation 0 starts recording and the SDK note, and the send loop begins only after the start
     * succeeds. Operation 1 stops recording, cancels the timer and stops the note. Any other value
     * does nothing.
     */
    static void startOrStop(final int operation, final WaybillInfo waybillInfo) {
        final ShippingNoteInfo shippingNoteInfo = toNoteInfo(waybillInfo);
        // 启动或停止定位
        if (operation == 0) {
            // 开启录制
            TrackingManager.startRecord(activity, waybillInfo.getWaybillId());
            // 启动运单
            LocationOpenApi.start(activity, waybillInfo.getVehicleNumber(), waybillInfo.getDriverName(), "", new ShippingNoteInfo[]{shippingNoteInfo},
                    new OnResultListener() {
                        @Override
                        public void onFailure(String errorCode, String errorMsg) {
                            LogUtil.d("--sdk启动失败--" + errorCode + "--" + errorMsg);
                        }

                        @Override
                        public void onSuccess(List<ShippingNoteInfo> list) {
                            LogUtil.d("--sdk启动成功--" + joinNoteNumbers(list));
                            // On failure nothing is scheduled, so no sends happen for a note that
                            // did not start.
                            LocationSdkManager.scheduleSend(shippingNoteInfo);
                        }
                    });
        } else if (operation == 1) {
            // 停止录制
            TrackingManager.stopRecord(activity);
            // 关闭上传
            disposeSubscription();
            // 停止运单
            LocationOpenApi.stop(activity, shippingNoteInfo.getVehicleNumber(), shippingNoteInfo.getDriverName(), "", new ShippingNoteInfo[]{shippingNoteInfo},
                    new OnResultListener() {
                        @Override
                        public void onFailure(String errorCode, String errorMsg) {
                            LogUtil.d("--sdk停止失败--" + errorCode + "--" + errorMsg);
                        }

                        @Override
                        public void onSuccess(List<ShippingNoteInfo> list) {
                            LogUtil.d("--sdk停止成功--" + joinNoteNumbers(list));
                        }
                    });
        }
    }

    /**
     * Builds a log string. For example, notes "A" and "B" give "A--B--", keeping the trailing
     * separator.
     */
    private static String joinNoteNumbers(List<ShippingNoteInfo> list) {
        StringBuilder listStr = new StringBuilder();
        for (ShippingNoteInfo n : list) {
            listStr.append(n.getShippingNoteNumber());
            listStr.append("--");
        }
        return listStr.toString();
    }

    /**
     * Copies the waybill id as the note number, plus county codes, coordinates, location texts,
     * vehicle and driver. Every note built here has the fixed serial number "0000".
     */
    private static ShippingNoteInfo toNoteInfo(WaybillInfo waybillInfo) {
        ShippingNoteInfo shippingNoteInfo = new ShippingNoteInfo();
        shippingNoteInfo.setShippingNoteNumber(waybillInfo.getWaybillId());
        shippingNoteInfo.setSerialNumber("0000");
        shippingNoteInfo.setStartCountrySubdivisionCode(waybillInfo.getStartCountyCode());
        shippingNoteInfo.setEndCountrySubdivisionCode(waybillInfo.getEndCountyCode());
        shippingNoteInfo.setStartLongitude(waybillInfo.getStartLongitude());
        shippingNoteInfo.setStartLatitude(waybillInfo.getStartLatitude());
        shippingNoteInfo.setEndLongitude(waybillInfo.getEndLongitude());
        shippingNoteInfo.setEndLatitude(waybillInfo.getEndLatitude());
        shippingNoteInfo.setStartLocationText(waybillInfo.getStartLocationText());
        shippingNoteInfo.setEndLocationText(waybillInfo.getEndLocationText());

        shippingNoteInfo.setVehicleNumber(waybillInfo.getVehicleNumber());
        shippingNoteInfo.setDriverName(waybillInfo.getDriverName());
        return shippingNoteInfo;
    }

    /**
     * Sends the note's current position report. The result decides whether the loop continues:
     * success reschedules after the interval.
     */
    private static void sendNote(final ShippingNoteInfo shippingNoteInfo) {
        LocationOpenApi.send(activity, shippingNoteInfo.getVehicleNumber(), shippingNoteInfo.getDriverName(), "", new ShippingNoteInfo[]{shippingNoteInfo},
                new OnSendResultListener() {
                    @Override
                    public void onFailure(String errorCode, String errorMsg, List<ShippingNoteInfo> list) {
                        LogUtil.d("--sdk发送失败--" + errorCode + "--" + errorMsg + "--" + list);
                        // For these two error codes the note is removed through deleteNotes and
                        // nothing is rescheduled, which ends the loop. Any other failure retries
                        // after the usual interval.
                        if ("100045".equals(errorCode) || "100044".equals(errorCode)) {
                            List<ShippingNoteInfo> remove = new ArrayList<>();
                            remove.add(shippingNoteInfo);
                            deleteNotes(remove);
                        } else {
                            scheduleSend(shippingNoteInfo);
                        }
                    }

                    @Override
                    public void onSuccess(List<ShippingNoteInfo> list) {
                        LogUtil.d("--sdk发送成功--" + joinNoteNumbers(list));
                        scheduleSend(shippingNoteInfo);
                    }
                });
    }

    /**
     * Does nothing when no timer was scheduled or it already finished or was cancelled.
     */
    private static void disposeSubscription() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Sends reStart's lookup result through the same filtering and stopping of other notes that
     * load uses, with RestartHandler as the final step.
     */
    private static void resolveWaybills(OrderListDetailVo orderListDetailVo, String id, List<ShippingNoteInfo> list, boolean isContain, ShippingNoteInfo find) {
        filterWaybills(id, list, new RestartHandler(orderListDetailVo, isContain, find));
    }

    /**
     * Runs after the other notes are stopped. If the waybill already has a registered note, only
     * its send loop resumes and no SDK restart is issued. Otherwise a note is built from the
     * detail and restarted.
     */
    private static void restartNote(OrderListDetailVo orderListDetailVo, boolean isContain, ShippingNoteInfo find) {
        if (isContain) {
            scheduleSend(find);
        } else {
            if (orderListDetailVo != null) {
                // 启动运单
                final ShippingNoteInfo shippingNoteInfo = new ShippingNoteInfo();
                shippingNoteInfo.setShippingNoteNumber(orderListDetailVo.getWaybillId());
                shippingNoteInfo.setSerialNumber("0000");
                shippingNoteInfo.setStartCountrySubdivisionCode(orderListDetailVo.getStartCountyCode());
                shippingNoteInfo.setEndCountrySubdivisionCode(orderListDetailVo.getEndCountyCode());
                shippingNoteInfo.setStartLongitude(orderListDetailVo.getStartLongitude());
                shippingNoteInfo.setStartLatitude(orderListDetailVo.getStartLatitude());
                shippingNoteInfo.setEndLongitude(orderListDetailVo.getEndLongitude());
                shippingNoteInfo.setEndLatitude(orderListDetailVo.getEndLatitude());
                // If both the address and its detail are empty, the placeholder text fills the
                // address slot and the detail slot is empty. Otherwise the address and detail fill
                // the two slots.
                shippingNoteInfo.setStartLocationText((TextUtils.isEmpty(orderListDetailVo.getStartAddress()) && TextUtils.isEmpty(orderListDetailVo.getStartAddressDetail())) ?
                        String.format(activity.getResources().getString(R.string.good_src_send_address), activity.getResources().getString(R.string.placeholder), "") :
                        String.format(activity.getResources().getString(R.string.good_src_send_address), orderListDetailVo.getStartAddress(), orderListDetailVo.getStartAddressDetail()));


                shippingNoteInfo.setEndLocationText((TextUtils.isEmpty(orderListDetailVo.getEndAddress()) && TextUtils.isEmpty(orderListDetailVo.getEndAddressDetail())) ? String.format(activity.getResources().getString(
                        R.string.good_src_send_address), activity.getResources().getString(R.string.placeholder), "") : String.format(activity.getResources().getString(R.string.good_src_send_address),
                        orderListDetailVo.getEndAddress(), orderListDetailVo.getEndAddressDetail()));

                shippingNoteInfo.setVehicleNumber(orderListDetailVo.getTruckNo());
                // A missing driver gives an empty driver name rather than a null one.
                shippingNoteInfo.setDriverName(orderListDetailVo.getDriver() != null ? orderListDetailVo.getDriver().getRealName() : "");
                LocationOpenApi.restart(activity, shippingNoteInfo.getVehicleNumber(), shippingNoteInfo.getDriverName(), "", new ShippingNoteInfo[]{shippingNoteInfo},
                        new OnResultListener() {
                            @Override
                            public void onFailure(String errorCode, String errorMsg) {
                                LogUtil.d("--sdk启动失败--" + errorCode + "--" + errorMsg);
                            }

                            @Override
                            public void onSuccess(List<ShippingNoteInfo> list) {
                                LogUtil.d("--sdk启动成功--" + joinNoteNumbers(list));
                                // As with start, the send loop resumes only after the SDK reports
                                // success.
                                scheduleSend(shippingNoteInfo);
                            }
                        });
            }
        }
    }

    /**
     * Passes to resultCallback the registered notes that should be stopped. Those are all notes
     * except wid, minus any whose waybill the server lists under a different driver. For example,
     * notes W1, W2 and W3 with wid W1 query "W2,W3". If W3 belongs to someone else, only W2 is
     * returned.
     */
    private static void filterWaybills(String wid, List<ShippingNoteInfo> list, final ResultCallback resultCallback) {
        // When wid is null the caller's list is used as is, and the removals below change that
        // list in place.
        if (wid != null) {
            List<ShippingNoteInfo> filter = new ArrayList<>();
            for (ShippingNoteInfo n : list) {
                if (!wid.equals(n.getShippingNoteNumber())) {
                    filter.add(n);
                }
            }
            list = filter;
        }

        StringBuilder listStr = new StringBuilder();
        for (ShippingNoteInfo n : list) {
            listStr.append(n.getShippingNoteNumber());
            listStr.append(",");
        }
        if (listStr.length() > 0) {
            // Removes the trailing comma. An empty list sends an empty id string.
            listStr.deleteCharAt(listStr.length() - 1);
        }
        final List<ShippingNoteInfo> finalList = list;
        com.valsavan.base.api.network.ApiClient.createService(SettleService.class)
                .getWaybillListDetail(listStr.toString())
                .map(new LogisStatusFunc<OrderListVo>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<OrderListVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OrderListVo orderListVo) {
                        String did = null;
                        if (LoginSessionManager.getInstance().getLoginVo() != null &&
                                LoginSessionManager.getInstance().getLoginVo().getDriver() != null) {
                            did = LoginSessionManager.getInstance().getLoginVo().getDriver().getDriverId();
                        }

                        // Without a logged-in driver id or a usable response, null is returned and
                        // the callers skip the stop step.
                        if (did != null && orderListVo != null && orderListVo.getList() != null) {
                            List<String> remove = new ArrayList<>();
                            for (OrderListVo.ListBean l : orderListVo.getList()) {
                                // Only waybills the server assigns to another driver are marked.
                                // Notes missing from the response stay in the list to be stopped.
                                if (!did.equals(l.getDriverId())) {
                                    remove.add(l.getWaybillId());
                                }
                            }
                            if (remove.size() > 0) {
                                Iterator<ShippingNoteInfo> iterator = finalList.iterator();
                                while (iterator.hasNext()) {
                                    ShippingNoteInfo n = iterator.next();
                                    if (remove.contains(n.getShippingNoteNumber())) {
                                        iterator.remove();
                                    }
                                }
                            }
                            resultCallback.onResult(finalList);
                        } else {
                            resultCallback.onResult(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request also gives null, so the requested start, stop or
                        // restart still goes ahead without stopping other notes.
                        resultCallback.onResult(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Receives the notes to stop, which may be empty, or null when the driver or server data was
     * unavailable.
     */
    interface ResultCallback {
        void onResult(List<ShippingNoteInfo> list);
    }

    /**
     * Authentication callback for load. It carries the waybill and operation through filtering and
     * stopping of other notes until startOrStop runs.
     */
    final static class RegisterCallback implements OnResultListener {
        final WaybillInfo info;
        final int operation;

        RegisterCallback(WaybillInfo info, int operation) {
            this.info = info;
            this.operation = operation;
        }

        @Override
        public void onFailure(String errorCode, String errorMsg) {
            LogUtil.d("--sdk注册失败--" + errorCode + "--" + errorMsg);
        }

        @Override
        public void onSuccess(List<ShippingNoteInfo> list) {
            LogUtil.d("--sdk注册成功--" + joinNoteNumbers(list));
            filterWaybills(info.getWaybillId(), list, new StopWaybillsHandler(this));
        }

        /**
         * On failure the notes are removed through deleteNotes. On both failure and success the
         * requested operation still runs.
         */
        static class StopListener implements OnResultListener {
            final StopWaybillsHandler stopWaybillsHandler;
            final List notes;

            StopListener(StopWaybillsHandler stopWaybillsHandler, List notes) {
                this.stopWaybillsHandler = stopWaybillsHandler;
                this.notes = notes;
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                LogUtil.d("--sdk停止失败--" + errorCode + "--" + errorMsg);
                deleteNotes(notes);
                startOrStop(stopWaybillsHandler.registerCallback.operation, stopWaybillsHandler.registerCallback.info);
            }

            @Override
            public void onSuccess(List<ShippingNoteInfo> list) {
                LogUtil.d("--sdk停止成功--" + joinNoteNumbers(list));
                startOrStop(stopWaybillsHandler.registerCallback.operation, stopWaybillsHandler.registerCallback.info);
            }
        }

        /**
         * Stops all remaining notes in one SDK call, using the first note's vehicle and driver for
         * the whole batch. With nothing to stop it goes straight to startOrStop.
         */
        static class StopWaybillsHandler implements ResultCallback {
            final RegisterCallback registerCallback;

            StopWaybillsHandler(RegisterCallback registerCallback) {
                this.registerCallback = registerCallback;
            }

            @Override
            public void onResult(List<ShippingNoteInfo> list) {
                if (list != null && list.size() > 0) {
                    LocationOpenApi.stop(activity, list.get(0).getVehicleNumber(), list.get(0).getDriverName(), "", list.toArray(new ShippingNoteInfo[0]),
                            new StopListener(this, list));
                } else {
                    startOrStop(registerCallback.operation, registerCallback.info);
                }
            }
        }
    }

    /**
     * The final step for reStart. It stops the driver's other notes, then hands the found-or-build
     * decision to restartNote.
     */
    final static class RestartHandler implements ResultCallback {
        final OrderListDetailVo vo;
        final boolean isContain;
        final ShippingNoteInfo find;

        RestartHandler(OrderListDetailVo vo, boolean isContain, ShippingNoteInfo find) {
            this.vo = vo;
            this.isContain = isContain;
            this.find = find;
        }

        @Override
        public void onResult(List<ShippingNoteInfo> list) {
            if (list != null && list.size() > 0) {
                LocationOpenApi.stop(activity, list.get(0).getVehicleNumber(), list.get(0).getDriverName(), "", list.toArray(new ShippingNoteInfo[0]), new RestartStopListener(this, list));
            } else {
                restartNote(vo, isContain, find);
            }
        }

        /**
         * On failure the notes are removed through deleteNotes. On both failure and success
         * restartNote still runs.
         */
        static class RestartStopListener implements OnResultListener {
            final RestartHandler restartHandler;
            final List notes;
            RestartStopListener(RestartHandler restartHandler, List notes) {
                this.restartHandler = restartHandler;
                this.notes = notes;
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                LogUtil.d("--sdk停止失败--" + errorCode + "--" + errorMsg);
                deleteNotes(notes);
                restartNote(restartHandler.vo, restartHandler.isContain, restartHandler.find);
            }

            @Override
            public void onSuccess(List<ShippingNoteInfo> list) {
                LogUtil.d("--sdk停止成功--" + joinNoteNumbers(list));
                restartNote(restartHandler.vo, restartHandler.isContain, restartHandler.find);
            }
        }
    }
}
