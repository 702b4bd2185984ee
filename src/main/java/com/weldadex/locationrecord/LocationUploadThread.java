package com.weldadex.locationrecord;

import com.google.gson.GsonBuilder;
import com.weldadex.locationrecord.bean.Location;
import com.weldadex.locationrecord.bean.LocationDao;
import com.weldadex.network.api.LocationApiService;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.rx.observer.ObserverCallback;
import com.valsavan.base.rx.observer.ProgressObserver;
import com.valsavan.base.util.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Background loop that uploads stored locations in batches of at most 100, oldest first by Time,
 * and deletes a batch once it is accepted.
 */
public class LocationUploadThread extends Thread{

    public LocationUploadThread() {
        // Every new instance replaces the static reference, so getCurThread returns the most
        // recently constructed thread.
        instance = this;
    }

    private static LocationUploadThread instance;

    public static LocationUploadThread getCurThread() {
        return instance;
    }

    private boolean running = false;

    public void startThread() {
        running = true;
        this.start();
    }

    public void stopThread() {
        running = false;
    }

    private boolean uploading = false;

    private int failureCount = 0;

    @Override
    public void run() {
        running = true;
        while (running) {
            try {
                // While a request is in flight, the loop skips the query. The 30-second sleep is
                // also inside this branch, so during an upload the loop repeats without pausing.
                if (!uploading) {
                    Map<String, String> request = new HashMap<>();
                    List<Location> list = DatabaseHolder.getDaoSession().getLocationDao()
                            .queryBuilder().orderAsc(LocationDao.Properties.Time).limit(100).list();
                    Logger.d("uploadLocation::检查数据"+ list);
                    if (list != null && list.size()>0) {
                        // The flag is set before subscribing so that the next pass does not send
                        // the same rows again while this request is pending.
                        uploading = true;
                        request.put("json", new GsonBuilder()
                                .excludeFieldsWithoutExposeAnnotation()
                                .create().toJson(list));
                        ApiClient.createService(LocationApiService.class)
                                .uploadLocation(request)
                                .map(new LogisStatusFunc<>())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ProgressObserver<String>(new ObserverCallback<String>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onCompleted() {
                                        // Both the completion and next callbacks clear the flag so
                                        // that the next batch can be picked up.
                                        uploading = false;
                                    }

                                    @Override
                                    public void onError(Throwable t) {
                                        uploading = false;
                                        if (t instanceof LogisApiException) {
                                            LogisApiException exception = (LogisApiException) t;
                                            // Code -9999 is treated as acceptance: the batch is
                                            // deleted and the failure counter is reset.
                                            if (exception.getCode() == LogisApiException.NO_DATA) {
                                                DatabaseHolder.getDaoSession().getLocationDao().deleteInTx(list);
                                                failureCount = 0;
                                                Logger.d("uploadLocation::提交成功");
                                            } else {
                                                LogisStatusVo vo = exception.getLogisStatusVo();
                                                if (vo == null || vo.getMsg() == null) {
                                                    Logger.d("uploadLocation::失败");
                                                } else {
                                                    // A failure that carries a server message is
                                                    // counted. From the third one on, the batch is
                                                    // deleted so that a rejected batch cannot stall the
                                                    // queue. Failures without a message are only logged
                                                    // and retried.
                                                    failureCount++;
                                                    if (failureCount >= 3) {
                                                        DatabaseHolder.getDaoSession().getLocationDao().deleteInTx(list);
                                                    }
                                                    Logger.d("uploadLocation::" + vo.getMsg());
                                                }
                                            }
                                        } else {
                                            Logger.d("uploadLocation::失败");
                                        }
                                    }

                                    @Override
                                    public void onNext(String s) {
                                        uploading = false;
                                    }




                                }, null)
                                        .showProgress(false)
                                        .showUnConnectedToast(false));
                    }
                    Thread.sleep(30 * 1000);
                }
            } catch (Exception e) {
                // Clearing the flag here lets the next pass retry after an exception anywhere in
                // the loop body.
                uploading = false;
                e.printStackTrace();
            }
        }

    }
}
