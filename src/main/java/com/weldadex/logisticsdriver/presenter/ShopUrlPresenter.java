package com.weldadex.logisticsdriver.presenter;

import com.weldadex.logisticsdriver.view.UrlView;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.api.ShopService;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.rx.observer.ObserverOnNextListener;
import com.valsavan.base.rx.observer.ProgressObserver;
import com.valsavan.base.util.LogUtil;

/**
 * Presenter that fetches the shop page address for a web view.
 */
public class ShopUrlPresenter extends BasePresenter<UrlView, BaseActivity> {

    /**
     * Shows a blocking progress dialog that neither the back key nor an outside tap can close
     * until the request ends.
     */
    public void getShopUrl() {
        ApiClient.createService(ShopService.class)
                .quickShopUrl()
                .map(new LogisStatusFunc())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ObserverOnNextListener<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                        if (mView == null) {
                            return;
                        }
                        LogUtil.d(throwable + "...........................");
                        // On failure the view gets an empty address, so it always receives some
                        // value.
                        mView.setUrl("");
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(String o) {
                        // A null or empty address is ignored and the view is not updated at all.
                        if (o == null || o.isEmpty()) {
                            return;
                        }
                        mView.setUrl(o);
                    }

                }, mActivity).showProgress(true).cancleable(false).setCanceledOnTouchOutside(false).showUnConnectedToast(false));
    }
}
