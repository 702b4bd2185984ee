package com.weldadex.logisticsdriver.presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.weldadex.logisticsdriver.manager.LoginSessionManager;
import com.weldadex.logisticsdriver.view.PayeeListView;
import com.weldadex.network.api.PayeeApi;
import com.weldadex.network.api.SettleService;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.AddPayeeParamVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.PayeeVo;
import com.weldadex.network.vo.SignDetailVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.rx.subscriber.ProgressSubscriber;
import com.valsavan.base.rx.subscriber.SubscriberListener;
import com.ys.logisticsdriverys.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的签约：收款人列表（每个收款人一份收款协议）和司机本人的运输协议
 */
public class AgreementPresenter extends BasePresenter<PayeeListView, BaseActivity> {

    /**
     * 获取收款人列表
     */
    public void getPayeeList() {
        LoginVo loginVo = LoginSessionManager.getInstance().getLoginVo();
        if (loginVo == null || loginVo.getDriver() == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        AddPayeeParamVo addPayeeParamVo = new AddPayeeParamVo();
        addPayeeParamVo.setDriverId(loginVo.getDriver().getDriverId());
        map.put("json", new Gson().toJson(addPayeeParamVo));
        ApiClient.createService(PayeeApi.class).getPayeeList(map)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<ArrayList<PayeeVo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ArrayList<PayeeVo> list) {
                        if (mView != null) {
                            mView.getPayListSuccess(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) {
                            return;
                        }
                        // -9999：没有收款人，只显示司机的运输协议
                        if (e instanceof LogisApiException) {
                            LogisApiException apiException = (LogisApiException) e;
                            if (apiException.getCode() == LogisApiException.NO_DATA) {
                                return;
                            }
                            LogisStatusVo logisStatusVo = apiException.getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                mView.showToast(logisStatusVo.getMsg());
                            } else {
                                mView.showToast(R.string.me_my_payee_list_get_failure);
                            }
                        } else {
                            mView.showToast(R.string.me_my_payee_list_get_failure);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, mActivity).cancleable(true).showProgress(false).showUnConnectedToast(false));
    }

    /**
     * 司机签约详情：已签约打开运输协议，未签约去签约（姓名、身份证号为空时按司机认证信息签约）
     */
    public void getDriverSignDetail(final String name, final String idCode) {
        LoginVo loginVo = LoginSessionManager.getInstance().getLoginVo();
        if (loginVo == null || loginVo.getDriver() == null) {
            return;
        }
        ApiClient.createService(SettleService.class).getSignDetails(loginVo.getDriver().getDriverId())
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberListener<SignDetailVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(SignDetailVo signDetailVo) {
                        if (mView == null) {
                            return;
                        }
                        if (signDetailVo.getPersonalPdfPath() != null) {
                            ARouter.getInstance().build("/logis_app/TransAgreementActivity").withString("pdfUrl", signDetailVo.getPersonalPdfPath()).navigation();
                        } else {
                            goToSign(name, idCode);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisApiException apiException = (LogisApiException) e;
                            // -9999：没有签约记录，去签约
                            if (apiException.getCode() == LogisApiException.NO_DATA) {
                                goToSign(name, idCode);
                                return;
                            }
                            LogisStatusVo logisStatusVo = apiException.getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                mView.showToast(logisStatusVo.getMsg());
                            } else {
                                mView.showToast(R.string.driver_sign_detail_get_failure);
                            }
                        } else {
                            mView.showToast(R.string.driver_sign_detail_get_failure);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, mActivity).setCanceledOnTouchOutside(false).showProgress(true));
    }

    private void goToSign(String name, String idCode) {
        ARouter.getInstance().build("/logis_app/SignActivity").withString("name", name).withString("idCode", idCode).navigation();
    }
}
