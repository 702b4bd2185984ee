package com.weldadex.logisticsdriver.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.weldadex.logisticsdriver.view.WayBillModifyView;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.api.SettleService;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.ModifyWayBillParamVo;
import com.weldadex.network.vo.OrderListDetailVo;
import com.weldadex.network.vo.UploadVo;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 修改运单 (long-haul waybills): loads the waybill, uploads weigh-bill photos and submits the
 * changed weights, times and photos.
 */
public class WayBillModifyPresenter extends BasePresenter<WayBillModifyView, BaseActivity> {

    /**
     * 获取运单详情
     */
    public void getWayBillDetail(String waybillId) {
        ApiClient.createService(SettleService.class).getOrderDetail(waybillId)
                .map(new LogisStatusFunc<OrderListDetailVo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<OrderListDetailVo>(new SubscriberCallback<OrderListDetailVo>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(OrderListDetailVo vo) {
                        if (view != null) {
                            view.getWayBillDetailSuccess(vo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e, R.string.order_list_detail_get_failure);
                    }
                }, activity));
    }

    /**
     * Compresses the photo and uploads it; type 0 is a loading photo, 1 an unloading photo, and
     * comes back unchanged in uploadPicSuccess.
     */
    public void uploadPic(String path, ProgressImageView progress, final int type) {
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
                if (view == null) {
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
                requestBodies.add(filePart);
                ApiClient.createService(AccountApi.class).upload(param)
                        .map(new LogisStatusFunc<List<UploadVo>>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ProgressSubscriber<List<UploadVo>>(new SubscriberCallback<List<UploadVo>>() {

                            @Override
                            public void onSubscribe(Disposable d) {
                                disposables.add(d);
                            }

                            @Override
                            public void onCompleted() {
                                if (imageRef.get() != null) {
                                    imageRef.get().showProgress(false);
                                }
                            }

                            @Override
                            public void onNext(List<UploadVo> list) {
                                if (view != null) {
                                    view.uploadPicSuccess(list, type);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (imageRef.get() != null) {
                                    imageRef.get().showProgress(false);
                                }
                                showError(e, R.string.driver_auth_upload_pic_failure);
                            }
                        }, activity).setCanceledOnTouchOutside(false).showProgress(false));
            }
        });
    }

    /**
     * 修改单量. The photo lists come with the screen's "add photo" cell (empty path), which is
     * not sent. The loading weight must be given and above zero, as in the trip dialog.
     * waitUpload: not unloaded yet, so only the loading weight and photos are checked. With a
     * weigh note the platform generates ("1"), no photos are asked for.
     */
    public void modify(ModifyWayBillParamVo paramVo, boolean waitUpload, String autoGenerateWeightNote) {
        if (TextUtils.isEmpty(paramVo.getLoadingAmount())) {
            view.showToast(R.string.loading_weight_isnull);
            return;
        }
        if (!waitUpload && TextUtils.isEmpty(paramVo.getUnloadAmount())) {
            view.showToast(R.string.unload_weight_isnull);
            return;
        }
        if (weight(paramVo.getLoadingAmount()) <= 0) {
            view.showToast(R.string.loading_weight_is_zero);
            return;
        }
        if (!waitUpload && weight(paramVo.getUnloadAmount()) <= 0) {
            view.showToast(R.string.unload_weight_is_zero);
            return;
        }
        paramVo.setType(0);
        List<Object> loadPhotos = withoutEmpty(paramVo.getLoadPhotos());
        List<Object> unloadPhotos = withoutEmpty(paramVo.getUnloadPhotos());
        paramVo.setLoadPhotos(loadPhotos);
        paramVo.setUnloadPhotos(unloadPhotos);
        boolean photosNeeded = !"1".equals(autoGenerateWeightNote);
        if (photosNeeded && loadPhotos.isEmpty()) {
            view.showToast(R.string.loading_pic_isnull);
            return;
        }
        if (!waitUpload) {
            if (photosNeeded && unloadPhotos.isEmpty()) {
                view.showToast(R.string.unload_pic_isnull);
                return;
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("json", new Gson().toJson(paramVo));
        ApiClient.createService(SettleService.class).wayBillModify(map)
                .map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<String>(new SubscriberCallback<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(String s) {
                        if (view != null) {
                            view.modifySuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // -9999 (no data in the reply) counts as modified, as in the short-transport editor.
                        if (view != null && e instanceof LogisApiException && ((LogisApiException) e).getCode() == LogisApiException.NO_DATA) {
                            view.modifySuccess();
                            return;
                        }
                        showError(e, R.string.goods_src_modify_price_failure);
                    }
                }, activity));
    }

    private static double weight(String amount) {
        try {
            return Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private List<Object> withoutEmpty(List photos) {
        List<Object> list = new ArrayList<>();
        if (photos != null) {
            for (Object p : photos) {
                if (p != null && !TextUtils.isEmpty(p.toString())) {
                    list.add(p);
                }
            }
        }
        return list;
    }

    private void showError(Throwable e, int defaultMsg) {
        if (view == null) {
            return;
        }
        if (e instanceof LogisApiException) {
            LogisStatusVo logisStatusVo = ((LogisApiException) e).getLogisStatusVo();
            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                view.showToast(logisStatusVo.getMsg());
                return;
            }
        }
        view.showToast(defaultMsg);
    }
}
