package com.weldadex.logisticsdriver.haier.ui.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.weldadex.logisticsdriver.haier.ui.view.HaierLoadingView;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.api.HaierApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.LoadParamVo;
import com.weldadex.network.vo.HaierOrderListVo;
import com.weldadex.network.vo.UploadVo;
import com.weldadex.network.vo.WxUrlVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.http.progress.ProgressListener;
import com.valsavan.base.http.progress.ProgressRequestBody;
import com.valsavan.base.rx.observer.ObserverOnNextListener;
import com.valsavan.base.rx.observer.ProgressObserver;
import com.valsavan.base.rx.subscriber.ProgressSubscriber;
import com.valsavan.base.rx.subscriber.SubscriberListener;
import com.valsavan.base.widget.ProgressImageView;
import com.ys.logisticsdriverys.R;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Haier loading (type 0) and unloading (type 1): weigh-bill photos, the electric-fence check
 * before loading, the record itself, and after unloading the check whether the driver must finish
 * in the WeChat mini-program.
 */
public class HaierLoadingPresenter extends BasePresenter<HaierLoadingView, BaseActivity> {

    /**
     * Asks the server whether the position is inside the electric fence of the loading place;
     * only then the loading is recorded.
     */
    @SuppressLint("CheckResult")
    public void getCenterInfo(final HaierOrderListVo.ListBean bean, final String time, final List<Object> imagelist, final int type,
                              final double latitude, final double longitude, final String address, final String adCode) {
        Map<String, Object> vo = new HashMap<>();
        vo.put("waybillId", bean.getWaybillId());
        vo.put("latitude", String.valueOf(latitude));
        vo.put("longitude", String.valueOf(longitude));
        Map<String, String> param = new HashMap<>();
        param.put("json", new Gson().toJson(vo));
        ApiClient.createService(HaierApi.class).getCenterInfo(param)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        if (mView != null) {
                            loadOrUnload(bean, time, imagelist, type, latitude, longitude, address, adCode);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e, R.string.load_unload_failure);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }, mActivity).showProgress(true));
    }

    /**
     * Records the loading or unloading; the photo list's first item is the "add photo" slot and
     * is left out, and at least one photo is needed.
     */
    @SuppressLint("CheckResult")
    public void loadOrUnload(final HaierOrderListVo.ListBean bean, String time, List<Object> imagelist, final int type,
                             double latitude, double longitude, String address, String adCode) {
        LoadParamVo loadVo = new LoadParamVo();
        if (latitude >= 0 && !"4.9E-324".equals(String.valueOf(latitude))) {
            loadVo.setLatitude(String.valueOf(latitude));
        }
        if (longitude >= 0 && !"4.9E-324".equals(String.valueOf(longitude))) {
            loadVo.setLongitude(String.valueOf(longitude));
        }
        if (TextUtils.isEmpty(loadVo.getLatitude()) || TextUtils.isEmpty(loadVo.getLongitude())) {
            mView.showToast(R.string.login_location_service_failed);
            return;
        }
        if (imagelist == null || imagelist.size() <= 1) {
            mView.showToast(type == 0 ? R.string.loading_pic_isnull : R.string.unload_pic_isnull);
            return;
        }
        imagelist.remove(0);
        if (type == 0) {
            loadVo.setLoadingCountrySubdivisionCodeSystem(adCode);
        } else {
            loadVo.setReceiptCountrySubdivisionCodeSystem(adCode);
        }
        loadVo.setWaybillId(bean.getWaybillId());
        loadVo.setTime(time);
        loadVo.setPhotos(imagelist);
        loadVo.setType(type);
        loadVo.setAddress(address);
        Map<String, String> param = new HashMap<>();
        param.put("json", new Gson().toJson(loadVo));
        ApiClient.createService(HaierApi.class).loadOrUnload(param)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        if (mView != null) {
                            mView.showToast(R.string.load_unload_success);
                            mView.loadSuccess(type, bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e, R.string.load_unload_failure);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }, mActivity).showProgress(true));
    }

    /**
     * After unloading: the server refuses (code 10001) while the unloading is still to be finished
     * in the mini-program.
     */
    @SuppressLint("CheckResult")
    public void toMinProgramCheck(String driverId) {
        ApiClient.createService(HaierApi.class).toMinProgramCheck(driverId)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        if (mView != null) {
                            mView.toWXMinProgramCheckSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.toWXMinProgramCheckFail(e instanceof LogisApiException ? ((LogisApiException) e).getLogisStatusVo() : null);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                }, mActivity).showProgress(true));
    }

    /** Gets the link that opens the mini-program. */
    @SuppressLint("CheckResult")
    public void toMinProgram(String driverId) {
        ApiClient.createService(HaierApi.class).toMinProgram(driverId)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<WxUrlVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(WxUrlVo wxUrlVo) {
                        if (mView != null) {
                            mView.toWXMinProgram(wxUrlVo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            showError(e, R.string.load_unload_failure);
                            mView.toWXMinProgramFail();
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                }, mActivity).showProgress(true));
    }

    /**
     * Compresses the picture, then uploads it, showing progress on the given image view.
     */
    public void uploadPic(String path, final ProgressImageView progress) {
        final WeakReference<ProgressImageView> imageRef = new WeakReference<>(progress);
        if (progress != null) {
            progress.showProgress(true);
        }
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        options.size = 4000000f;
        options.isKeepSampling = true;
        Tiny.getInstance().source(path).asFile().withOptions(options).compress(new FileCallback() {
            @Override
            public void callback(boolean isSuccess, String outfile, Throwable t) {
                if (mView == null) {
                    return;
                }
                if (!isSuccess || outfile == null) {
                    if (imageRef.get() != null) {
                        imageRef.get().showProgress(false);
                    }
                    showError(t, R.string.driver_auth_upload_pic_failure);
                    return;
                }
                Map<String, RequestBody> param = new HashMap<>();
                File file = new File(outfile);
                ProgressRequestBody filePart = new ProgressRequestBody(RequestBody.create(MediaType
                        .parse("application/otcet-stream"), file), new ProgressListener() {
                    @Override
                    public void onProgress(long hasWrittenLen, long totalLen) {
                        if (imageRef.get() != null) {
                            imageRef.get().setCurrentPercent((float) hasWrittenLen / totalLen);
                        }
                    }
                });
                param.put("files\";filename=\"" + file.getName(), filePart);
                mRequestBodies.add(filePart);
                ApiClient.createService(AccountApi.class).upload(param).map(new LogisStatusFunc<List<UploadVo>>())
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ProgressObserver(new ObserverOnNextListener<List<UploadVo>>() {
                            @Override
                            public void onCompleted() {
                                if (imageRef.get() != null) {
                                    imageRef.get().showProgress(false);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (imageRef.get() != null) {
                                    imageRef.get().showProgress(false);
                                }
                                showError(e, R.string.driver_auth_upload_pic_failure);
                            }

                            @Override
                            public void onSubscribe(Disposable disposable) {
                                mDisposables.add(disposable);
                            }

                            @Override
                            public void onNext(List<UploadVo> uploadVos) {
                                if (mView != null) {
                                    mView.uploadPicSuccess(uploadVos);
                                }
                            }
                        }, mActivity).setCanceledOnTouchOutside(false).showProgress(false));
            }
        });
    }

    private void showError(Throwable e, int defaultMsg) {
        if (mView == null) {
            return;
        }
        if (e instanceof LogisApiException) {
            LogisStatusVo vo = ((LogisApiException) e).getLogisStatusVo();
            if (vo != null && vo.getMsg() != null) {
                mView.showToast(vo.getMsg());
                return;
            }
        }
        mView.showToast(defaultMsg);
    }
}
