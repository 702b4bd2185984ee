package com.weldadex.logisticsdriver.haier.ui.presenter;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.weldadex.logisticsdriver.haier.ui.view.HaierModifyWayBillView;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.api.HaierApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.ModifyWayBillParamVo;
import com.weldadex.network.vo.HaierOrderListDetailVo;
import com.weldadex.network.vo.UploadVo;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Modification of a Haier waybill's loading/unloading times and photos.
 */
public class HaierModifyWayBillPresenter extends BasePresenter<HaierModifyWayBillView, BaseActivity> {

    @SuppressLint("CheckResult")
    public void getWayBillDetail(String waybillId) {
        ApiClient.createService(HaierApi.class).getOrderDetail(waybillId)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<HaierOrderListDetailVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(HaierOrderListDetailVo vo) {
                        if (mView != null) {
                            mView.getWayBillDetailSuccess(vo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e, R.string.order_list_get_failure);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }, mActivity).showProgress(true));
    }

    /**
     * Sends the times and photos; the empty "add photo" slots are left out, and before unloading
     * (waitUpload) no unloading time or photos are sent.
     */
    @SuppressLint("CheckResult")
    public void modify(ModifyWayBillParamVo vo, boolean waitUpload) {
        vo.getLoadPhotos().removeAll(Collections.singleton(""));
        if (waitUpload) {
            vo.setUnloadTime(null);
            vo.setUnloadPhotos(null);
        } else {
            vo.getUnloadPhotos().removeAll(Collections.singleton(""));
        }
        Map<String, String> param = new HashMap<>();
        param.put("json", new Gson().toJson(vo));
        ApiClient.createService(HaierApi.class).modify(param)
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
                            mView.modifySuccess();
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
     * Compresses the picture, then uploads it, showing progress on the given image view.
     */
    public void uploadPic(String path, final ProgressImageView progress, final int photoType) {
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
                                    mView.uploadPicSuccess(uploadVos, photoType);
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
