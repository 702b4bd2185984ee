package com.weldadex.logisticsdriver.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.weldadex.logisticsdriver.view.HandCarView;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.api.DriverVehicleApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.AddHandCarParamVo;
import com.weldadex.network.paramvo.HandCarDetailParamVo;
import com.weldadex.network.paramvo.OcrParamvo;
import com.weldadex.network.service.HandCarService;
import com.weldadex.network.vo.HandCarDetailVo;
import com.weldadex.network.vo.UploadVo;
import com.weldadex.network.vo.VehicleLicenseVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.http.progress.ProgressListener;
import com.valsavan.base.http.progress.ProgressRequestBody;
import com.valsavan.base.rx.subscriber.ProgressSubscriber;
import com.valsavan.base.rx.subscriber.SubscriberCallback;
import com.valsavan.base.widget.ProgressImageView;
import com.ys.logisticsdriverys.R;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Presenter of the trailer editor: add, modify, detail, lookup by plate, licence pictures and OCR.
 */
public class AddHandCarPresenter extends BasePresenter<HandCarView, BaseActivity> {

    public void getDetail(String trailerId) {
        HandCarDetailParamVo paramVo = new HandCarDetailParamVo();
        paramVo.setTrailerId(trailerId);
        getHandCarDetail(paramVo, false);
    }

    /**
     * Looks the trailer plate up; a plate the server doesn't know is a new trailer.
     */
    public void getDetailByTruckNo(String trailerNo) {
        HandCarDetailParamVo paramVo = new HandCarDetailParamVo();
        paramVo.setTrailerNo(trailerNo);
        getHandCarDetail(paramVo, true);
    }

    private void getHandCarDetail(HandCarDetailParamVo paramVo, final boolean byTruckNo) {
        Map<String, String> maps = new HashMap<>();
        maps.put("json", new Gson().toJson(paramVo));
        ApiClient.createService(HandCarService.class).getHandCarDetail(maps)
                .map(new LogisStatusFunc<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberCallback<HandCarDetailVo>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view == null || byTruckNo && e instanceof LogisApiException) {
                            return;
                        }
                        showError(e, R.string.me_hand_car_detail_failure);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(HandCarDetailVo vo) {
                        if (view == null || vo == null) {
                            return;
                        }
                        if (byTruckNo) {
                            view.getDetailByTruckNoSuccess(vo);
                        } else {
                            view.getDetailSuccess(vo);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, context).showProgress(!byTruckNo));
    }

    /**
     * Compresses and uploads the picture, showing progress on the image; requestCode comes back
     * with the result so the view knows which picture it was.
     */
    public void uploadPic(String path, ProgressImageView imageView, final int requestCode) {
        final WeakReference<ProgressImageView> imageRef = new WeakReference<>(imageView);
        imageView.showProgress(true);
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        options.size = 4000000f;
        options.isKeepSampling = true;
        Tiny.getInstance().source(path).asFile().withOptions(options).compress(new FileCallback() {
            @Override
            public void callback(boolean isSuccess, String outfile, Throwable t) {
                if (view == null) {
                    return;
                }
                File file = new File(isSuccess ? outfile : path);
                ProgressRequestBody filePart = new ProgressRequestBody(RequestBody.create(MediaType
                        .parse("application/otcet-stream"), file), new ProgressListener() {
                    @Override
                    public void onProgress(long hasWrittenLen, long totalLen) {
                        if (imageRef.get() != null) {
                            imageRef.get().setCurrentPercent((float) hasWrittenLen / totalLen);
                        }
                    }
                });
                Map<String, RequestBody> param = new HashMap<>();
                param.put("files\";filename=\"" + file.getName(), filePart);
                requestBodies.add(filePart);
                ApiClient.createService(AccountApi.class).upload(param).map(new LogisStatusFunc<List<UploadVo>>())
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ProgressSubscriber<>(new SubscriberCallback<List<UploadVo>>() {
                            @Override
                            public void onError(Throwable e) {
                                if (imageRef.get() != null) {
                                    imageRef.get().showProgress(false);
                                }
                                if (view == null) {
                                    return;
                                }
                                showError(e, R.string.driver_auth_upload_pic_failure);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                disposables.add(d);
                            }

                            @Override
                            public void onNext(List<UploadVo> uploadVos) {
                                if (view == null) {
                                    return;
                                }
                                view.uploadPicSuccess(uploadVos, requestCode);
                            }

                            @Override
                            public void onCompleted() {
                                if (imageRef.get() != null) {
                                    imageRef.get().showProgress(false);
                                }
                            }
                        }, context).showProgress(false));
            }
        });
    }

    public void ocrVehicleLicense(String url) {
        OcrParamvo paramvo = new OcrParamvo();
        paramvo.setUrl(url);
        Map<String, String> maps = new HashMap<>();
        maps.put("json", new Gson().toJson(paramvo));
        ApiClient.createService(DriverVehicleApi.class).ocrVehicleLicense(maps)
                .map(new LogisStatusFunc<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberCallback<VehicleLicenseVo>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        showError(e, R.string.me_vehicle_ocr_failure);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(VehicleLicenseVo vo) {
                        if (view == null || vo == null) {
                            return;
                        }
                        view.ocrVehicleLicenseSuccess(vo);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, context));
    }

    /**
     * Checks the form, then saves it: "modify" changes the trailer, anything else adds it. The
     * plate must have plateNumCount characters; the licence's first and second pages are
     * required.
     */
    public void addTrailer(AddHandCarParamVo paramVo, String type, int plateNumCount) {
        String trailerNo = paramVo.getTrailerNo();
        if (TextUtils.isEmpty(trailerNo)) {
            view.showToast(R.string.me_vehicle_plate_null);
            return;
        }
        if (trailerNo.length() != plateNumCount || !trailerNo.matches(UpdateHandCarPresenter.PLATE_REGEX)) {
            view.showToast(R.string.me_vehicle_plate_error);
            return;
        }
        if (TextUtils.isEmpty(paramVo.getTrailerNoColor())) {
            view.showToast(R.string.me_vehicle_plate_color_null);
            return;
        }
        if (TextUtils.isEmpty(paramVo.getDrivingLicenseFirstPic())) {
            view.showToast(R.string.me_vehicle_license_first_null);
            return;
        }
        if (TextUtils.isEmpty(paramVo.getDrivingLicenseSecondPic())) {
            view.showToast(R.string.me_vehicle_license_second_null);
            return;
        }
        Map<String, String> maps = new HashMap<>();
        maps.put("json", new Gson().toJson(paramVo));
        HandCarService service = ApiClient.createService(HandCarService.class);
        Observable<LogisStatusVo<Object>> observable = "modify".equals(type) ? service.modifyHandCar(maps) : service.addHandCar(maps);
        observable.map(new LogisStatusFunc<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberCallback<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        if (e instanceof LogisApiException && ((LogisApiException) e).getCode() == LogisApiException.NO_DATA) {
                            view.addSuccess();
                            return;
                        }
                        showError(e, R.string.me_hand_car_save_failure);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        if (view == null) {
                            return;
                        }
                        view.addSuccess();
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, context).setCanceledOnTouchOutside(false));
    }

    private void showError(Throwable e, int fallback) {
        if (e instanceof LogisApiException) {
            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                view.showToast(logisStatusVo.getMsg());
                return;
            }
        }
        view.showToast(fallback);
    }
}
