/*
 * Manages a driver's payee list: it loads the list, deletes a payee and marks one as default. Each
 * request reads the driver id from the login session, serializes a parameter object with Gson into
 * a form entry keyed "json", and runs through an RxJava chain from the io scheduler to the main
 * thread. Results reach the PayeeManageView through success and failure callbacks, and errors also
 * raise a toast. setList binds one payee to a list item and wires its taps into setDefaultPayee,
 * into navigation to /logis_app/AddPayee2Activity, and, through PayeeLongClickListener, into
 * delPayee.
 */
package com.weldadex.logisticsdriver.presenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.liys.doubleclicklibrary.a_2;
import com.weldadex.logisticsdriver.manager.LoginSessionManager;
import com.weldadex.logisticsdriver.view.PayeeManageView;
import com.weldadex.logisticsdriver.utils.CardNoUtils;
import com.weldadex.network.api.PayeeApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.AddPayeeParamVo;
import com.weldadex.network.paramvo.DelPayeeParamVo;
import com.weldadex.network.paramvo.SetDefaultPayeeParamVo;
import com.weldadex.network.vo.PayeeVo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.rx.observer.ObserverListener;
import com.valsavan.base.rx.observer.ProgressObserver;
import com.valsavan.base.widget.adapter.ItemViewHolder;
import com.ys.logisticsdriverys.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PayeePresenter extends BasePresenter<PayeeManageView, BaseActivity> {

    /**
     * @param payeeId:
     * @param idCard:
     * @return void
     * @describe: 删除收款人
     */
    public void delPayee(String payeeId, String idCard) {
        Map<String, String> map = new HashMap<>();
        DelPayeeParamVo delPayeeParamVo = new DelPayeeParamVo();
        delPayeeParamVo.setPayeeId(payeeId);
        delPayeeParamVo.setIdCard(idCard);
        // The driver id stays the empty string when there is no login or no driver, and the
        // request is still sent with that empty value.
        String driverId = "";
        if (LoginSessionManager.getInstance().getLoginVo() != null
                && LoginSessionManager.getInstance().getLoginVo().getDriver() != null) {
            driverId = LoginSessionManager.getInstance().getLoginVo().getDriver().getDriverId();
        }
        delPayeeParamVo.setDriverId(driverId);
        // The whole parameter object travels as one JSON string under the "json" key, the same
        // form shape used by the other two payee requests.
        map.put("json", new Gson().toJson(delPayeeParamVo));
        // The observer here is set up with cancleable(true), showProgress(false) and
        // showUnConnectedToast(false), the same settings used by getPayeeList and setDefaultPayee.
        ApiClient.createService(PayeeApi.class).delPayee(map)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ObserverListener<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        PayeePresenter.this.disposables.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        if (baseView == null) {
                            return;
                        }
                        // The reply string is ignored; the view gets back the payeeId captured
                        // from the method argument, which identifies the entry the request was
                        // for.
                        baseView.delPayeeSuccess(payeeId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (baseView == null) {
                            return;
                        }
                        // Unlike the other two requests, a failed delete has no view callback;
                        // only the toast reports it, using the server message when the status and
                        // its msg are both non-null.
                        if (e instanceof LogisApiException) {
                            LogisApiException apiException = (LogisApiException) e;
                            LogisStatusVo logisStatusVo = apiException.getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                baseView.showToast(logisStatusVo.getMsg());
                            } else {
                                baseView.showToast(R.string.me_my_payee_del_failure);
                            }

                        } else {
                            baseView.showToast(R.string.me_my_payee_del_failure);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).cancleable(true).showProgress(false).showUnConnectedToast(false));
    }

    /**
     * @return void
     * @describe: 获取收款人列表
     */
    public void getPayeeList() {
        // Same driver-id lookup as delPayee: the empty string when the session has no login or no
        // driver.
        String driverId = "";
        if (LoginSessionManager.getInstance().getLoginVo() != null
                && LoginSessionManager.getInstance().getLoginVo().getDriver() != null) {
            driverId = LoginSessionManager.getInstance().getLoginVo().getDriver().getDriverId();
        }
        Map<String, String> map = new HashMap<>();
        // The list request reuses AddPayeeParamVo, with only driverId filled in.
        AddPayeeParamVo addPayeeParamVo = new AddPayeeParamVo();
        addPayeeParamVo.setDriverId(driverId);
        map.put("json", new Gson().toJson(addPayeeParamVo));
        ApiClient.createService(PayeeApi.class).getPayeeList(map)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ObserverListener<ArrayList<PayeeVo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        PayeePresenter.this.disposables.add(d);
                    }

                    @Override
                    public void onNext(ArrayList<PayeeVo> list) {
                        if (baseView == null) {
                            return;
                        }
                        // The list is handed over as received from the chain, with no filtering or
                        // sorting here.
                        baseView.getPayListSuccess(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (baseView == null) {
                            return;
                        }
                        // The failure callback runs before the toast for every error type, so the
                        // view learns of the failure even when the message comes from the server.
                        baseView.getPayListFailure();
                        if (e instanceof LogisApiException) {
                            LogisApiException apiException = (LogisApiException) e;
                            LogisStatusVo logisStatusVo = apiException.getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                baseView.showToast(logisStatusVo.getMsg());
                            } else {
                                baseView.showToast(R.string.me_my_payee_list_get_failure);
                            }

                        } else {
                            baseView.showToast(R.string.me_my_payee_list_get_failure);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).cancleable(true).showProgress(false).showUnConnectedToast(false));
    }


    /**
     * @param payeeId:
     * @return void
     * @describe: 设置默认收款人
     */
    public void setDefaultPayee(String payeeId) {
        String driverId = "";
        if (LoginSessionManager.getInstance().getLoginVo() != null
                && LoginSessionManager.getInstance().getLoginVo().getDriver() != null) {
            driverId = LoginSessionManager.getInstance().getLoginVo().getDriver().getDriverId();
        }
        Map<String, String> map = new HashMap<>();
        SetDefaultPayeeParamVo setDefaultPayeeParamVo = new SetDefaultPayeeParamVo();
        setDefaultPayeeParamVo.setPayeeId(payeeId);
        setDefaultPayeeParamVo.setDriverId(driverId);
        map.put("json", new Gson().toJson(setDefaultPayeeParamVo));
        ApiClient.createService(PayeeApi.class).setDefaultPayee(map)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>(new ObserverListener<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        PayeePresenter.this.disposables.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        if (baseView == null) {
                            return;
                        }
                        // As in delPayee, the success callback is keyed by the requested payeeId
                        // rather than by anything in the reply.
                        baseView.setDefaultPayeeSuccess(payeeId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (baseView == null) {
                            return;
                        }
                        // setDefaultPayeeFailure is called first for every error. The toast then
                        // follows the usual rule: the server message if present, otherwise the
                        // local set-default failure string.
                        baseView.setDefaultPayeeFailure();
                        if (e instanceof LogisApiException) {
                            LogisApiException apiException = (LogisApiException) e;
                            LogisStatusVo logisStatusVo = apiException.getLogisStatusVo();
                            if (logisStatusVo != null && logisStatusVo.getMsg() != null) {
                                baseView.showToast(logisStatusVo.getMsg());
                            } else {
                                baseView.showToast(R.string.me_my_payee_set_default_failure);
                            }

                        } else {
                            baseView.showToast(R.string.me_my_payee_set_default_failure);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).cancleable(true).showProgress(false).showUnConnectedToast(false));
    }


    /**
     * Binds one payee row: the card number, name, mobile and id card text, the default indicator
     * icon, a tap on that icon, and both a tap and a long press on the rlCard child.
     */
    public void setList(ItemViewHolder viewHolder, PayeeVo payee, int position, List<Object> dataList, RelativeLayout rlCardLayout) {

        StringBuilder cardNo = new StringBuilder();
        // The placeholder string replaces the number when the card is empty or null
        // (TextUtils.isEmpty covers both), or when getBindBankcardStatus() is 0.
        if (TextUtils.isEmpty(payee.getBankCard()) || payee.getBindBankcardStatus() == 0) {
            cardNo.append(activity.getResources().getString(R.string.placeholder));
        } else {
            // The grouping runs over the string already masked by CardNoUtils.hideCardNo, not over
            // the raw card number.
            String desCardNo = CardNoUtils.hideCardNo(payee.getBankCard());
            // 卡号每4位加一个空格
            int j = 0;
            // j counts characters since the last space; after every fourth character a space is
            // appended and j resets. A 10-character value ABCDEFGHIJ becomes "ABCD EFGH IJ", and a
            // length that is a multiple of 4 leaves a trailing space.
            for (int i = 0; i < desCardNo.length(); i++) {
                j++;
                cardNo.append(desCardNo.charAt(i));
                if (j == 4) {
                    cardNo.append(" ");
                    j = 0;
                }
            }
        }

        viewHolder.setText(R.id.tvCardNum, cardNo.toString());
        viewHolder.setText(R.id.tvName, payee.getPayeeName());
        viewHolder.setText(R.id.tvMobile, payee.getMobile());
        viewHolder.setText(R.id.tvIdNum, payee.getIdCard());
        ImageView ivDefault = (ImageView) viewHolder.getChildView(R.id.ivDefault);

        // Only defaultType 1 shows the on icon; every other value shows the off icon.
        if (payee.getDefaultType() == 1) {
            ivDefault.setImageResource(R.mipmap.default_on);
        } else {
            ivDefault.setImageResource(R.mipmap.default_off);
        }

        // A tap sends a set-default request for this row's payee whatever its current state, and
        // the icon is not changed here.
        ivDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDefaultPayee(payee.getPayeeId());
            }
        });

        View btnLook = viewHolder.getChildView(R.id.rlCard);
        a_2.hookView(btnLook);
        btnLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation passes the whole PayeeVo as a Parcelable extra under "payeeVo", with
                // the activity as the navigation context.
                ARouter.getInstance().build("/logis_app/AddPayee2Activity").withParcelable("payeeVo", payee).navigation(activity);
            }
        });

        // rlCardLayout is handed to the long-click listener, which passes it to the popup helper
        // when showing the delete popup.
        btnLook.setOnLongClickListener(new PayeeLongClickListener(this, payee, rlCardLayout));
    }



}
