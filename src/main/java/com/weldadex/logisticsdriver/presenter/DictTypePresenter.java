package com.weldadex.logisticsdriver.presenter;

import com.weldadex.logisticsdriver.view.DictTypeView;
import com.weldadex.network.api.DictApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.DictVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.rx.observer.ProgressObserver;
import com.valsavan.base.rx.observer.ResultCallback;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the entries of one dictionary type (e.g. "vehicleType") for a picker.
 */
public class DictTypePresenter extends BasePresenter<DictTypeView, BaseActivity> {

    public void getTypes(String dictType) {
        ApiClient.createService(DictApi.class).getDictByType(dictType)
                .map(new LogisStatusFunc<List<DictVo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ResultCallback<List<DictVo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<DictVo> list) {
                        if (view != null) {
                            view.getTypesSuccess(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        LogisStatusVo statusVo = e instanceof LogisApiException ? ((LogisApiException) e).getLogisStatusVo() : null;
                        if (statusVo != null && statusVo.getMsg() != null) {
                            view.showToast(statusVo.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                }, activity));
    }
}
