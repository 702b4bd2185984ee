/*
 * Validates and submits a driver's loading or unloading report for a waybill, and uploads the
 * photos sent as proof. loadOrUnload checks the location fix, the weight and the photo list
 * against the waybill's flags. It then packs everything into a LoadParamVo, sends it as JSON under
 * the key "json", and reports the outcome through toasts and loadSuccess. uploadPic compresses an
 * image, uploads it while showing byte progress on a ProgressImageView, and hands the server's
 * UploadVo list to the view. Both methods add their subscriptions to the base presenter's shared
 * disposable collection.
 */
package com.weldadex.logisticsdriver.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.weldadex.logisticsdriver.view.OrderUploadView;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.api.SettleService;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.LoadParamVo;
import com.weldadex.network.vo.OrderListVo;
import com.weldadex.network.vo.UploadVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.rx.observer.ObserverOnNextListener;
import com.valsavan.base.http.progress.ProgressListener;
import com.valsavan.base.rx.observer.ProgressObserver;
import com.valsavan.base.http.progress.ProgressRequestBody;
import com.valsavan.base.utils.LogUtil;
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
 * 司机装卸货业务
 */
public class LoadUnloadPresenter extends BasePresenter<OrderUploadView, BaseActivity> {

    public LoadUnloadPresenter() {
    }

    /**
     * Checks run in a fixed order: location first, then weight, then photos. The method stops at
     * the first failure after a toast, so no request is sent. type 0 takes the loading message and
     * region field, and any other value takes the unloading ones. imagelist can be changed in
     * place (first entry removed or all entries cleared), so callers should not rely on its
     * contents afterwards.
     */
    public void loadOrUnload(final OrderListVo.ListBean bean, String time, List<Object> imagelist, final int type,
                             String weight, double latitude, double longitude ,String address,Integer continueTransportMark,String countrySubdivisionCode) {
        Map<String, String> param = new HashMap<>();
        LoadParamVo loadVo = new LoadParamVo();
        // A negative coordinate is never set, so it ends in the location-failure toast below. A
        // value whose text is 4.9E-324, the smallest positive double, is dropped the same way.
        if (latitude >= 0) {
            String la = String.valueOf(latitude);
            if (!"4.9E-324".equals(la)) {
                loadVo.setLatitude(la);
            }
        }
        if (longitude >= 0 ) {
            String lo = String.valueOf(longitude);
            if (!"4.9E-324".equals(lo)) {
                loadVo.setLongitude(lo);
            }
        }
        // Both coordinates must survive the filters above. For example, latitude 31.2 with
        // longitude 4.9E-324 still fails here.
        if (TextUtils.isEmpty(loadVo.getLatitude()) || TextUtils.isEmpty(loadVo.getLongitude())) {
            mView.showToast(R.string.login_location_service_failed);
            return;
        }

        // 设置行政区域编码
        if (type == 0){
            loadVo.setLoadingCountrySubdivisionCodeSystem(countrySubdivisionCode);
        } else {
            loadVo.setReceiptCountrySubdivisionCodeSystem(countrySubdivisionCode);
        }

        // Weight is required when the truck-info flag is null or 1, or when the business type is
        // "03". Otherwise the weight checks are skipped and weight may arrive empty.
        if (bean.getTruckInfoFlag() == null || bean.getTruckInfoFlag() == 1 || "03".equals(bean.getBusinessType())){
            if (TextUtils.isEmpty(weight)) {
                if (type == 0) {
                    mView.showToast(R.string.loading_weight_isnull);
                } else {
                    mView.showToast(R.string.unload_weight_isnull);
                }
                return;
            }

            // Parsing normalises the text, so "12" is sent as "12.0". Text that does not parse
            // leaves am at 0.0, so "abc" gets the zero-weight toast below rather than a parse
            // message. Negative weights get the same toast.
            double am = 0.0;
            try {
                am = Double.parseDouble(weight);
                weight = String.valueOf(am);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            if (am <= 0) {
                if (type == 0) {
                    mView.showToast(R.string.loading_weight_is_zero);
                } else {
                    mView.showToast(R.string.unload_weight_is_zero);
                }
                return;
            }
        }


        // With more than one entry, the first entry is dropped and the rest are sent, so [x, p1,
        // p2] becomes [p1, p2]. The other branches handle a null, empty or one-entry list.
        if (imagelist != null && imagelist.size() > 1) {
            imagelist.remove(0);
        }else {
            // For business type "03", a photo type of 0 sends an empty list, creating one if null,
            // so photos are optional there. Any other photo type needs a non-empty first entry,
            // and a single such entry is sent unchanged.
            if ("03".equals(bean.getBusinessType())){
                if(bean.getShortTransportPhotoType()!=null && bean.getShortTransportPhotoType()==0){
                    if(imagelist == null){
                        imagelist = new ArrayList<>();
                    }else {
                        imagelist.clear();
                    }

                } else if (imagelist == null || imagelist.isEmpty() || "".equals(imagelist.get(0))) {
                    if (type == 0) {
                        mView.showToast(R.string.loading_pic_isnull);
                    } else {
                        mView.showToast(R.string.unload_pic_isnull);
                    }
                    return;
                }
            }else {
                // Outside type "03", a null or 1 truck-info flag means photos are required, so a
                // list this short is refused. With any other flag, the lone entry is removed if
                // present and an empty list is sent.
                if (bean.getTruckInfoFlag() == null || bean.getTruckInfoFlag() == 1|| "03".equals(bean.getBusinessType())){
                    if (type == 0) {
                        mView.showToast(R.string.loading_pic_isnull);
                    } else {
                        mView.showToast(R.string.unload_pic_isnull);
                    }
                    return;
                }else if (imagelist != null && imagelist.size() > 0){
                    imagelist.remove(0);
                }
            }
        }

        loadVo.setWaybillId(bean.getWaybillId());
        loadVo.setTime(time);
        // imagelist can still be null here when no photos are required and the caller passed null.
        loadVo.setPhotos(imagelist);
        loadVo.setType(type);
        // Weight is parsed again only when present. It can be empty only on paths that skipped the
        // weight check.
        // Text that does not parse leaves the amount unset.
        if (!TextUtils.isEmpty(weight)) {
            try {
                loadVo.setAmount(Double.parseDouble(weight));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        loadVo.setAddress(address);
        loadVo.setContinueTransportMark(continueTransportMark);

        // Gson serialises the whole parameter object. Fields never set stay null and are left out,
        // which is Gson's default.
        String json =  new Gson().toJson(loadVo);

        param.put("json", json);
        // Network work runs on the IO scheduler and every callback on the Android main thread,
        // where the view is touched.
        ApiClient.createService(SettleService.class).loadOrUnload(param).map(new LogisStatusFunc<Object>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver(new ObserverOnNextListener<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) {
                            return;
                        }
                        // A server message carried by the exception's status object takes
                        // priority. Any other error, or a missing message, falls back to the
                        // generic failure text.
                        if (e instanceof LogisApiException) {
                            LogisStatusVo vo = ((LogisApiException) e).getLogisStatusVo();
                            if (vo != null && vo.getMsg() != null) {
                                mView.showToast(vo.getMsg());
                            } else {
                                mView.showToast(R.string.load_unload_failure);
                            }
                        } else {
                            mView.showToast(R.string.load_unload_failure);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mDisposables.add(disposable);
                    }

                    @Override
                    public void onNext(Object o) {
                        mView.showToast(R.string.load_unload_success);
                        // A continue-transport mark of 0 reports -1 to the view instead of type. A
                        // null or any other mark reports type.
                        if ( continueTransportMark != null && continueTransportMark == 0 ){
                            mView.loadSuccess(-1, bean);
                        } else {
                            mView.loadSuccess(type, bean);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                }, mActivity));
    }

    /**
     * The image's progress ring is shown before compression starts. Inside the callbacks the view
     * is reached only through the WeakReference, so a released view is skipped rather than kept
     * alive by the pending upload.
     */
    public void uploadPic(String path, final ProgressImageView progress) {
        final WeakReference<ProgressImageView> imageRef = new WeakReference(progress);
        progress.showProgress(true);
        // 压缩图片
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        options.size = 4000000f;
        options.isKeepSampling = true;
        // Tiny receives the size and sampling options and calls back with a success flag and the
        // compressed file's path.
        Tiny.getInstance().source(path).asFile().withOptions(options).compress(new FileCallback() {
            @Override
            public void callback(boolean isSuccess, String outfile, Throwable t) {
                if (mView == null) {
                    return;
                }
                // A failed compression or a missing output path ends here: the ring is hidden, a
                // toast is shown, and nothing is uploaded.
                if (!isSuccess || outfile == null) {
                    if (imageRef.get() != null) {
                        imageRef.get().showProgress(false);
                    }
                    mView.showToast(R.string.driver_auth_upload_pic_failure);
                    return;
                }
                Map<String, RequestBody> param = new HashMap<>();
                File file = new File(outfile);
                ProgressRequestBody filePart = new ProgressRequestBody(RequestBody.create(MediaType
                        .parse("application/otcet-stream"), file), new ProgressListener() {
                    @Override
                    public void onProgress(long hasWrittenLen, long totalLen) {
                        // This is the fraction of bytes written, passed to the image view's
                        // percent display; 512 of 2048 gives 0.25.
                        float per = (float) hasWrittenLen / totalLen;
                        if(imageRef.get() != null) {
                            imageRef.get().setCurrentPercent(per);
                        }
                        LogUtil.d("progress:::" + hasWrittenLen + "/" + totalLen);
                    }
                });
                // The map key carries the part name followed by the compressed file's own name, so
                // that name travels with the upload.
                param.put("files\";filename=\"" + file.getName(), filePart);
                // The body is also registered in the base presenter's request-body collection.
                mRequestBodies.add(filePart);
                ApiClient.createService(AccountApi.class).upload(param).map(new LogisStatusFunc<List<UploadVo>>
                        ())
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ProgressObserver(new ObserverOnNextListener<List<UploadVo>>() {
                            @Override
                            public void onCompleted() {
                                // Only the completion callback hides the ring. The error callback
                                // shows a toast and leaves the ring as it is.
                                if (imageRef.get() != null) {
                                    imageRef.get().showProgress(false);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (mView == null) {
                                    return;
                                }
                                if (e instanceof LogisApiException) {
                                    LogisStatusVo vo = ((LogisApiException) e).getLogisStatusVo();
                                    if (vo != null && vo.getMsg() != null) {
                                        mView.showToast(vo.getMsg());
                                    } else {
                                        mView.showToast(R.string.driver_auth_upload_pic_failure);
                                    }
                                } else {
                                    mView.showToast(R.string.driver_auth_upload_pic_failure);
                                }
                            }

                            @Override
                            public void onSubscribe(Disposable disposable) {
                                mDisposables.add(disposable);
                            }

                            @Override
                            public void onNext(List<UploadVo> uploadVos) {
                                if (mView == null) {
                                    return;
                                }
                                // The view receives the server's list of uploaded files as it
                                // arrived.
                                mView.uploadPicSuccess(uploadVos);
                            }
                        }, mActivity).setCanceledOnTouchOutside(false).showProgress(false));
            }
        });
    }
}
