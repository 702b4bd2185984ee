/*
 * Drives the driver's waybill list: it fetches pages of orders, binds each row's text, status and
 * pop-up operations, and runs the multi-step loading and unloading flow behind a row's action
 * button. Every network call goes through ApiClient with RxJava, runs on an io thread, delivers
 * results on the main thread and adds its Disposable to mCompositeDisposable. Loading (status 0)
 * passes location permission, an insurance prompt, checkUnloadBill and optional e-sign and driver
 * checks before toLoad. Unloading (status 1) passes a 15-minute gap check, e-sign and bank-card
 * reminders and then location permission, except for source "4", which goes straight to
 * permission. selectedOrder is the shared state that links the start of loading to toLoad.
 */
package com.weldadex.logisticsdriver.presenter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.weldadex.locationrecord.MapNavigationUtils;
import com.weldadex.logisticsbase.event.MessageEvent;
import com.weldadex.logisticsdriver.manager.LoginSessionManager;
import com.weldadex.logisticsdriver.view.OrderCancelView;
import com.weldadex.logisticsdriver.utils.CommonDialog2;
import com.weldadex.logisticsdriver.utils.FormatUtils;
import com.weldadex.logisticsdriver.utils.locationOpenApi.LocationPermission;
import com.weldadex.network.api.AccountApi;
import com.weldadex.network.api.PayeeApi;
import com.weldadex.network.api.SettleService;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.paramvo.AddPayeeParamVo;
import com.weldadex.network.paramvo.GetDriverDetailParamVo;
import com.weldadex.network.paramvo.LoadParamVo;
import com.weldadex.network.paramvo.OrderListParamVo;
import com.weldadex.network.paramvo.WayBillCancleParamVo;
import com.weldadex.network.vo.DriverDetailVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.OrderListVo;
import com.weldadex.network.vo.PayeeVo;
import com.weldadex.network.vo.SignDetailVo;
import com.valsavan.base.ActivityTracker;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.app.App;
import com.valsavan.base.rx.subscriber.ProgressSubscriber;
import com.valsavan.base.rx.subscriber.SubscriberListener;
import com.valsavan.base.utils.DateUtil;
import com.valsavan.base.utils.ToastUtil;
import com.valsavan.base.widget.adapter.ItemViewHolder;
import com.ys.logisticsdriverys.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OrderListPresenter2 extends BasePresenter<OrderCancelView, BaseActivity> {
    /**
     * Order currently being loaded. onLocationPermissionResult sets it for status-0 orders, and
     * toLoad reads it later, so toLoad depends on that step having run first.
     */
    private OrderListVo.ListBean selectedOrder;
    /**
     * References to the most recent e-sign and bank-card reminder dialogs, built by
     * showEsignDialog and getPayeeList. Each new call replaces the stored reference.
     */
    CommonDialog2 esignDialog;
    CommonDialog2 bindBankDialog;

    /**
     * Fetches the driver's verification record and then either opens signing directly or asks for
     * a name and ID number. It is called from getDriverSignDetail when the cached audit status is
     * not 2.
     */
    @SuppressLint("CheckResult")
    public void getDriverDetail(final OrderListVo.ListBean orderListVo, String driverId) {
        Map<String, String> parmMap = new HashMap<>();
        GetDriverDetailParamVo paramVo = new GetDriverDetailParamVo();
        paramVo.setDriverId(driverId);
        // Request bodies in this class are the parameter object serialized by Gson under the
        // single form key "json".
        parmMap.put("json", new Gson().toJson(paramVo));

        ApiClient.createService(AccountApi.class).getDriverDetail(parmMap)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<DriverDetailVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the subscription here ties it to the presenter's other
                        // subscriptions in mCompositeDisposable.
                        OrderListPresenter2.this.mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(DriverDetailVo driverDetailVo) {
                        // The result updates the in-memory session. With no session, or no driver
                        // in it, the response is ignored and no dialog or navigation happens.
                        LoginVo loginVO = LoginSessionManager.getInstance().getLoginVo();
                        if (loginVO != null && loginVO.getDriver() != null) {
                            // Audit status 2 means the server has verified the driver. The
                            // verified name, mobile and ID card are copied into the cached driver,
                            // a MessageEvent with code 8200 and no payload is posted on the
                            // default EventBus, and SignActivity opens with the order only.
                            if (driverDetailVo.getAuditStatus() == 2) {
                                loginVO.getDriver().setAuditStatus(2);
                                loginVO.getDriver().setRealName(driverDetailVo.getRealName());
                                loginVO.getDriver().setMobile(driverDetailVo.getMobile());
                                loginVO.getDriver().setIdentityCard(driverDetailVo.getIdentityCard());
                                EventBus.getDefault().post(new MessageEvent<>(8200, null));
                                goToSign(orderListVo);
                            } else {
                                // Any other audit status shows an input dialog prefilled with
                                // whatever name and ID number the server returned, so the driver
                                // can edit them before signing.
                                final CommonDialog2.AlertDialogBuilder build = new CommonDialog2.AlertDialogBuilder(ActivityTracker.getForegroundActivity());
                                View mRootView = mActivity.getLayoutInflater().inflate(R.layout.logis_dialog_input_sign_msg, null);
                                EditText etName = mRootView.findViewById(R.id.etName);
                                EditText etIdCode = mRootView.findViewById(R.id.etIdCode);
                                etName.setText(driverDetailVo.getRealName());
                                etIdCode.setText(driverDetailVo.getIdentityCard());
                                build.setTitle(App.context.getResources().getString(R.string.dialog_title))
                                        .setContentView(mRootView)
                                        .setLineShow(true)
                                        .setPositive(App.context.getResources().getString(R.string.confirm), (dialog, which) -> {
                                            // Checks run in this order and stop at the first
                                            // failure with a toast: empty name, name shorter than
                                            // 2 characters, empty ID, ID shorter than 18
                                            // characters. For example, "Li" passes the name
                                            // checks, and a 17-character ID fails only the last
                                            // check. Each failed check returns before dismiss, so
                                            // this listener dismisses the dialog only after
                                            // openSignActivity has run.
                                            String name = etName.getText().toString();
                                            String idCode = etIdCode.getText().toString();
                                            if (TextUtils.isEmpty(name)) {
                                                mView.showToast(R.string.driver_auth_name_isnull);
                                                return;
                                            }
                                            if (name.length() < 2) {
                                                mView.showToast(R.string.driver_auth_name_too_short);
                                                return;
                                            }
                                            if (TextUtils.isEmpty(idCode)) {
                                                mView.showToast(R.string.driver_auth_id_code_isnull);
                                                return;
                                            }
                                            if (idCode.length() < 18) {
                                                mView.showToast(R.string.driver_auth_id_code_wrong_format);
                                                return;
                                            }
                                            OrderListPresenter2.this.openSignActivity(orderListVo,name,idCode);
                                            dialog.dismiss();
                                        });

                                Dialog mDialog = build.create();
                                // An outside touch cannot close this input dialog, but the back
                                // key can.
                                mDialog.setCanceledOnTouchOutside(false);
                                mDialog.setCancelable(true);
                                mDialog.show();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // With no view attached, the error is dropped and no toast is shown.
                        if (OrderListPresenter2.this.mView == null) {
                            return;
                        }
                        // The server's own message is preferred. The fixed failure string is used
                        // for a LogisApiException with no message and for any other error type.
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVO = ((LogisApiException) e).getLogisStatusVo();
                            if (logisStatusVO != null && logisStatusVO.getMsg() != null) {
                                OrderListPresenter2.this.mView.showToast(logisStatusVO.getMsg());
                            } else {
                                OrderListPresenter2.this.mView.showToast(R.string.driver_auth_driver_detail_get_failure);
                            }
                        } else {
                            OrderListPresenter2.this.mView.showToast(R.string.driver_auth_driver_detail_get_failure);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, mActivity).showProgress(true).setCanceledOnTouchOutside(false));
    }


    /**
     * Checks whether the driver already has an e-sign record during loading. A record lets loading
     * go ahead through toLoad. No record, whether it arrives as a null payload or as a NO_DATA
     * error, leads to signing: straight to SignActivity when the cached audit status is 2,
     * otherwise through getDriverDetail. Without a session or driver, nothing is requested.
     */
    @SuppressLint("CheckResult")
    public void getDriverSignDetail(final OrderListVo.ListBean orderListVo) {
        final LoginVo loginVo = LoginSessionManager.getInstance().getLoginVo();
        if (loginVo != null && loginVo.getDriver() != null) {
            ApiClient.createService(SettleService.class).getSignDetails(loginVo.getDriver().getDriverId())
                    .map(new LogisStatusFunc<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber(new SubscriberListener<SignDetailVo>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            OrderListPresenter2.this.mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(SignDetailVo signDetailVo) {
                            // A null payload and a NO_DATA error are handled alike, so both forms
                            // of "no record" reach the same signing step.
                            if (signDetailVo != null) {
                                toLoad();
                            } else {
                                if (loginVo.getDriver().getAuditStatus() != 2) {
                                    getDriverDetail(orderListVo, loginVo.getDriver().getDriverId());
                                } else {
                                    goToSign(orderListVo);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (OrderListPresenter2.this.mView == null) {
                                return;
                            }
                            if (e instanceof LogisApiException) {
                                LogisApiException logisApiException = (LogisApiException) e;
                                if (logisApiException.getCode() == LogisApiException.NO_DATA) {
                                    if (loginVo.getDriver().getAuditStatus() != 2) {
                                        getDriverDetail(orderListVo, loginVo.getDriver().getDriverId());
                                    } else {
                                        goToSign(orderListVo);
                                    }
                                } else {
                                    // Any other API error stops the loading flow with a toast of
                                    // the server message or the fixed sign-detail failure string.
                                    LogisStatusVo logisStatusVO = logisApiException.getLogisStatusVo();
                                    if (logisStatusVO != null && logisStatusVO.getMsg() != null) {
                                        OrderListPresenter2.this.mView.showToast(logisStatusVO.getMsg());
                                    } else {
                                        OrderListPresenter2.this.mView.showToast(R.string.driver_sign_detail_get_failure);
                                    }
                                }
                            } else {
                                OrderListPresenter2.this.mView.showToast(R.string.driver_sign_detail_get_failure);
                            }
                        }

                        @Override
                        public void onCompleted() {

                        }
                    }, mActivity).setCanceledOnTouchOutside(false).showProgress(true));

        }
    }

    /**
     * Unloading variant of the e-sign check. A record leads straight to the bank-card check in
     * getPayeeList. No record shows the e-sign reminder, and either of its buttons also continues
     * to getPayeeList.
     */
    @SuppressLint("CheckResult")
    public void getDriverSignDetailTip(final OrderListVo.ListBean orderListVo) {
        final LoginVo loginVo = LoginSessionManager.getInstance().getLoginVo();
        if (loginVo != null && loginVo.getDriver() != null) {
            ApiClient.createService(SettleService.class).getSignDetails(loginVo.getDriver().getDriverId())
                    .map(new LogisStatusFunc<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber(new SubscriberListener<SignDetailVo>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            OrderListPresenter2.this.mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(SignDetailVo signDetailVo) {
                            if (signDetailVo == null) {
                                showEsignDialog(orderListVo);
                            } else {
                                getPayeeList(orderListVo);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Among API errors, NO_DATA shows the reminder and any other code
                            // continues to getPayeeList. Errors of other types end the flow
                            // without a message.
                            if (e instanceof LogisApiException) {
                                LogisApiException logisApiException = (LogisApiException) e;
                                if (logisApiException.getCode() == LogisApiException.NO_DATA) {
                                    showEsignDialog(orderListVo);
                                } else {
                                    getPayeeList(orderListVo);
                                }
                            }
                        }

                        @Override
                        public void onCompleted() {

                        }
                    }, mActivity).setCanceledOnTouchOutside(false).showProgress(true));

        }
    }


    /**
     * Requests an insurance purchase page for the waybill and opens InsuranceActivity with the
     * returned URL string. It is reached from the pop-up menu and from the insurance prompt in
     * onLocationPermissionResult. The request is configured with showProgress(false).
     */
    @SuppressLint("CheckResult")
    public void getInsurance(final OrderListVo.ListBean orderListVo) {
        ApiClient.createService(SettleService.class).getInsurance(orderListVo.getWaybillId())
                .map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        OrderListPresenter2.this.mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String url) {
                        // Navigation is skipped when the view is no longer attached.
                        if (OrderListPresenter2.this.mView != null) {
                            ARouter.getInstance().build("/logis_app/InsuranceActivity").withString("url", url).navigation();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // When the server gives no message, failures reuse the load/unload failure
                        // string.
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVO = ((LogisApiException) e).getLogisStatusVo();
                            if (logisStatusVO != null && logisStatusVO.getMsg() != null) {
                                OrderListPresenter2.this.mView.showToast(logisStatusVO.getMsg());
                            } else {
                                OrderListPresenter2.this.mView.showToast(R.string.load_unload_failure);
                            }
                        } else {
                            OrderListPresenter2.this.mView.showToast(R.string.load_unload_failure);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, mActivity).cancleable(true).showProgress(false).showUnConnectedToast(false));
    }

    /**
     * Requests one page of ten waybills filtered by status and passes the result to the view.
     * Status "01" is sent in the truck-status field, and any other value, including null, in the
     * order-status field. For example, page 2 with "03" serializes pageNo "2", pageSize "10",
     * payType "0" and status "03".
     */
    @SuppressLint("CheckResult")
    public void getOrderList(int pageNo, String status) {
        Map<String, String> parmMap = new HashMap<>();
        OrderListParamVo vo = new OrderListParamVo();
        vo.setPageNo(String.valueOf(pageNo));
        vo.setPageSize("10");
        vo.setPayType("0");
        if("01".equals(status)) {
            vo.setTruckStatus(status);
        }else{
            vo.setStatus(status);
        }
        parmMap.put("json", new Gson().toJson(vo));

        ApiClient.createService(SettleService.class).getOrderList(parmMap)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<OrderListVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        OrderListPresenter2.this.mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(OrderListVo orderListVo) {
                        if (OrderListPresenter2.this.mView != null) {
                            // The whole page object goes to the view unchanged; this method does
                            // no paging or merging.
                            OrderListPresenter2.this.mView.getOrderListSuccess(orderListVo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (OrderListPresenter2.this.mView == null) {
                            return;
                        }
                        // getOrderListFailure is called for every error while a view is attached,
                        // before the toast is chosen.
                        OrderListPresenter2.this.mView.getOrderListFailure();
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVO = ((LogisApiException) e).getLogisStatusVo();
                            if (logisStatusVO != null && logisStatusVO.getMsg() != null) {
                                OrderListPresenter2.this.mView.showToast(logisStatusVO.getMsg());
                            } else {
                                OrderListPresenter2.this.mView.showToast(R.string.order_list_get_failure);
                            }
                        } else {
                            OrderListPresenter2.this.mView.showToast(R.string.order_list_get_failure);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, mActivity).cancleable(true).showProgress(false).showUnConnectedToast(false));
    }

    /**
     * Checks whether any of the driver's payees has a bound bank card. It continues to
     * loadOrUnload directly when one is bound or when the request fails, and from either button of
     * a reminder dialog when none is. The driver ID sent is empty when there is no session or
     * driver.
     */
    @SuppressLint("CheckResult")
    public void getPayeeList(final OrderListVo.ListBean orderListVo) {
        String driverId = LoginSessionManager.getInstance().getLoginVo() != null && LoginSessionManager.getInstance().getLoginVo().getDriver() != null ? LoginSessionManager.getInstance().getLoginVo().getDriver().getDriverId() : "";
        Map<String, String> parmMap = new HashMap<>();
        AddPayeeParamVo vo = new AddPayeeParamVo();
        vo.setDriverId(driverId);
        parmMap.put("json", new Gson().toJson(vo));
        ApiClient.createService(PayeeApi.class).getPayeeList(parmMap)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<ArrayList<PayeeVo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        OrderListPresenter2.this.mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ArrayList<PayeeVo> list) {
                        boolean hasBindBankCard = false;
                        // An empty list counts as no bound card. The first payee with
                        // bindBankcardStatus 1 ends the search.
                        for (PayeeVo item : list) {
                            if (item.getBindBankcardStatus() == 1) {
                                hasBindBankCard = true;
                                break;
                            }
                        }
                        if (!hasBindBankCard) {
                            final CommonDialog2.AlertDialogBuilder build = new CommonDialog2.AlertDialogBuilder(ActivityTracker.getForegroundActivity());
                            build.setTitle(App.context.getResources().getString(R.string.dialog_title_ticket))
                                    .setMessage(R.string.dialog_tip_bindbank)
                                    .setLineShow(true)
                                    .setPositive(App.context.getResources().getString(R.string.confirm), (dialog, which) -> {
                                        dialog.dismiss();
                                        loadOrUnload(orderListVo);
                                    })
                                    .setNegative((dialog, which) -> {
                                        dialog.dismiss();
                                        loadOrUnload(orderListVo);
                                    });
                            bindBankDialog = build.create();
                            // Closing the reminder by back or an outside touch dismisses it
                            // without continuing; only the two buttons move on to loadOrUnload.
                            bindBankDialog.setCanceledOnTouchOutside(true);
                            bindBankDialog.setCancelable(true);
                            bindBankDialog.show();
                        }else{
                            loadOrUnload(orderListVo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadOrUnload(orderListVo);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, mActivity).cancleable(true).showProgress(true).showUnConnectedToast(false));
    }

    /**
     * Shared entry to loading and unloading once the earlier checks are done. It requests location
     * permission and passes the answer, together with the order, to onLocationPermissionResult,
     * which branches on the order's status.
     */
    public void loadOrUnload(OrderListVo.ListBean orderListVo) {
        new LocationPermission().requestLocationPermission(mActivity, true, new LocationPermission.OnLocationPermissionResultListener() {
            @Override
            public void onResult(Boolean granted) {
                onLocationPermissionResult(granted,orderListVo);
            }
        });
    }

    /**
     * Reports a load (type 0) or an unload (any other type) for a waybill, sending the device
     * position, address and subdivision code. If either coordinate is missing after filtering,
     * nothing is sent and the view shows the location-failure toast.
     */
    @SuppressLint("CheckResult")
    public void loadOrUnloadSt(final OrderListVo.ListBean orderListVo,int type,double latitude,double longitude,String address,String countrySubdivisionCode) {
        Map<String, String> parmMap = new HashMap<>();
        final LoadParamVo loadParamVo = new LoadParamVo();
        // "4.9E-324" (Double.MIN_VALUE) marks an invalid coordinate
        if (latitude >= 0) {
            // Coordinates travel as their String.valueOf text, so 30.25 becomes "30.25". A
            // negative latitude or longitude is never set. For example, latitude -33.9 leaves
            // latitude empty and ends in the location-failure toast.
            String lat = String.valueOf(latitude);
            if (!"4.9E-324".equals(lat)) {
                loadParamVo.setLatitude(lat);
            }
        }
        if (longitude >= 0) {
            String lng = String.valueOf(longitude);
            if (!"4.9E-324".equals(lng)) {
                loadParamVo.setLongitude(lng);
            }
        }
        if (!TextUtils.isEmpty(loadParamVo.getLatitude()) && !TextUtils.isEmpty(loadParamVo.getLongitude())) {
            loadParamVo.setWaybillId(orderListVo.getWaybillId());
            loadParamVo.setType(type);
            loadParamVo.setAddress(address);
            // The subdivision code goes into the loading field for type 0 and into the receipt
            // field for any other type.
            if(type == 0){
                loadParamVo.setLoadingCountrySubdivisionCodeSystem(countrySubdivisionCode);
            }else{
                loadParamVo.setReceiptCountrySubdivisionCodeSystem(countrySubdivisionCode);
            }
            parmMap.put("json", new Gson().toJson(loadParamVo));
            ApiClient.createService(SettleService.class).loadOrUnloadSt(parmMap)
                    .map(new LogisStatusFunc<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber(new SubscriberListener<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            OrderListPresenter2.this.mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(String result) {
                            // On success the view gets a success toast, and loadSuccess receives
                            // the same type and order that were sent.
                            mView.showToast(R.string.load_unload_success);
                            mView.loadSuccess(type,orderListVo);
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (OrderListPresenter2.this.mView == null) {
                                return;
                            }
                            if (e instanceof LogisApiException) {
                                LogisStatusVo logisStatusVO = ((LogisApiException) e).getLogisStatusVo();
                                if (logisStatusVO != null && logisStatusVO.getMsg() != null) {
                                    OrderListPresenter2.this.mView.showToast(logisStatusVO.getMsg());
                                } else {
                                    OrderListPresenter2.this.mView.showToast(R.string.load_unload_failure);
                                }
                            } else {
                                OrderListPresenter2.this.mView.showToast(R.string.load_unload_failure);
                            }
                        }

                        @Override
                        public void onCompleted() {

                        }
                    }, mActivity));
        } else {
            mView.showToast(R.string.login_location_service_failed);
        }
    }

    /**
     * Binds one waybill row: text fields, prices, status label, the loading/unloading button and
     * the list of pop-up operations. The click listeners capture bean, so each click acts on the
     * order this row was bound with.
     */
    public void setList(ItemViewHolder holder, OrderListVo.ListBean bean, int position, List<Object> mList) {
        holder.setText(R.id.tvOrderId, bean.getWaybillId());
        holder.setText(R.id.tvDate, bean.getDispatchTime());
        holder.setText(R.id.tvCityStart,bean.getStartCityName());
        holder.setText(R.id.tvCityEnd, bean.getEndCityName());
        // The owner-company text is a fixed string resource and does not come from the order.
        holder.setText(R.id.tvOwnerCompany, mContext.getString(R.string.qlys));
        holder.setText(R.id.tvGoodsName, bean.getGoodsName());
        // Bidding orders (flag "1") show the driver total and the bid price, and all others show
        // the real total and the unit price. An empty value shows the placeholder. Otherwise the
        // price is formatted and the unit price is followed by "/" and the formatted goods unit.
        if ("1".equals(bean.getBiddingFlag())) {
            holder.setText(R.id.tvTotalPrice, TextUtils.isEmpty(bean.getDriverTotalPrice()) ? App.context.getString(R.string.placeholder) : FormatUtils.getPriceUnit(bean.getDriverTotalPrice()));
            holder.setText(R.id.tvPrice, TextUtils.isEmpty(bean.getBindingPrice()) ? App.context.getResources().getString(R.string.placeholder) : FormatUtils.getPriceUnit(bean.getBindingPrice()) + "/" + FormatUtils.getGoodsUnit(bean.getGoodsUnit()));
        } else {
            holder.setText(R.id.tvTotalPrice, TextUtils.isEmpty(bean.getRealTotalPrice()) ? App.context.getString(R.string.placeholder) : FormatUtils.getPriceUnit(bean.getRealTotalPrice()));
            holder.setText(R.id.tvPrice, TextUtils.isEmpty(bean.getPrice()) ? App.context.getResources().getString(R.string.placeholder) : FormatUtils.getPriceUnit(bean.getPrice()) + "/" + FormatUtils.getGoodsUnit(bean.getGoodsUnit()));
        }
        // A null flag counts as off, and only the value 1 shows the auto-waybill tag.
        if(bean.getAutomaticClockingFlag() != null && bean.getAutomaticClockingFlag() == 1){
            holder.getChildView(R.id.tvAutoWaybill).setVisibility(View.VISIBLE);
        }else{
            holder.getChildView(R.id.tvAutoWaybill).setVisibility(View.GONE);
        }
        // The button is hidden first, so only statuses 0 and 1, which make it visible again, show
        // it.
        holder.getChildView(R.id.tvLoading).setVisibility(View.GONE);
        // The labels added here are the localized strings that BottomPopItemListener compares
        // against, so both must use the same resources.
        List<String> operatorList = new ArrayList<>();

        // Status 0 offers cancel, plus modify once a loading time exists. Statuses 1 and 2 offer
        // modify and cancel. Statuses 3 to 6 and 8 only set their label and add no operations, and
        // any other status leaves the label as it was.
        if (bean.getStatus() == 0) {
            holder.setText(R.id.tvStatus, mContext.getString(R.string.order_list_status_1));
            holder.getChildView(R.id.tvLoading).setVisibility(View.VISIBLE);
            holder.setText(R.id.tvLoading, R.string.order_list_loading);
            if(!TextUtils.isEmpty(bean.getLoadingTime())){
                operatorList.add(mActivity.getResources().getString(R.string.modify));
            }
            operatorList.add(mActivity.getResources().getString(R.string.waybill_list_cancle));
        } else if (bean.getStatus() == 1) {
            holder.setText(R.id.tvStatus, mContext.getString(R.string.order_list_status_2));
            holder.getChildView(R.id.tvLoading).setVisibility(View.VISIBLE);
            holder.setText(R.id.tvLoading, R.string.order_list_unload);
            operatorList.add(mActivity.getResources().getString(R.string.modify));
            operatorList.add(mActivity.getResources().getString(R.string.waybill_list_cancle));
        } else if (bean.getStatus() == 2) {
            holder.setText(R.id.tvStatus, mContext.getString(R.string.order_list_status_3));
            operatorList.add(mActivity.getResources().getString(R.string.modify));
            operatorList.add(mActivity.getResources().getString(R.string.waybill_list_cancle));
        } else if (bean.getStatus() == 3) {
            holder.setText(R.id.tvStatus, mContext.getString(R.string.order_list_status_4));
        } else if (bean.getStatus() == 4) {
            holder.setText(R.id.tvStatus, mContext.getString(R.string.order_list_status_5));
        } else if (bean.getStatus() == 5) {
            holder.setText(R.id.tvStatus, mContext.getString(R.string.order_list_status_6));
        } else if (bean.getStatus() == 6) {
            holder.setText(R.id.tvStatus, mContext.getString(R.string.order_list_status_7));
        }else if (bean.getStatus() == 8) {
            holder.setText(R.id.tvStatus, mContext.getString(R.string.order_list_status_9));
        }
        final View viewClick = holder.getChildView(R.id.viewClick);
        com.liys.doubleclicklibrary.a_2.hookView(viewClick);
        viewClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row body opens the order detail screen with the waybill ID and
                // bidding flag.
                ARouter.getInstance().build("/logis_app/OrderDetailActivity").withString("biddingFlag", bean.getBiddingFlag()).withString("waybillId", bean.getWaybillId()).navigation();
            }
        });
        View tvLoading = holder.getChildView(R.id.tvLoading);
        com.liys.doubleclicklibrary.a_2.hookView(tvLoading);
        tvLoading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 1 means unloading. Source "4" goes straight to the permission step, and
                // other sources need more than 15 minutes since loadingGraspTime. The gap is taken
                // in milliseconds and divided into minutes as a double, so 15.5 minutes passes,
                // while exactly 15 minutes (900000 ms) shows a fixed-text toast.
                if(bean.getStatus() == 1){
                    if("4".equals(bean.getSysSource())){
                        loadOrUnload(bean);
                    }else{
                        double duration = System.currentTimeMillis() - DateUtil.dateToStamp(bean.getLoadingGraspTime());
                        if(duration/1000/60 > 15){
                            getDriverSignDetailTip(bean);
                        }else{
                            ToastUtil.showShortlToast("装卸车时间至少间隔15分钟以上");
                        }
                    }
                    return;

                }else if(bean.getStatus() == 0){
                    loadOrUnload(bean);
                    return;
                }
            }
        });
        View tvOperatorView = holder.getChildView(R.id.tvOperator);
        // Buy insurance is offered only before loading starts: status 0, no loading time, and
        // insurance not yet bought. For example, status 0 with an empty loading time and
        // insuranceBuy 0 gives the list [cancel, buy insurance].
        if(bean.getInsuranceBuy() != 1 && bean.getStatus() == 0 && TextUtils.isEmpty(bean.getLoadingTime())){
            operatorList.add(mActivity.getResources().getString(R.string.waybill_buy_insurance));
        }
        bindOperatorView(bean, operatorList, tvOperatorView);
    }

    /**
     * Final step of loading for selectedOrder. Source "4" asks the view to get a location with
     * type 0, and any other source opens LoadingActivity with the order and type 0. selectedOrder
     * must already have been set by onLocationPermissionResult.
     */
    public void toLoad() {
        if("4".equals(selectedOrder.getSysSource())){
            mView.locationSt(selectedOrder,0);
        }else{
            ARouter.getInstance().build("/logis_app/LoadingActivity").withParcelable("orderListVo", selectedOrder).withInt("type",0).navigation();
        }
    }

    /**
     * Opens signing with the order alone; openSignActivity is the variant that also passes the
     * typed name and ID.
     */
    private void goToSign(OrderListVo.ListBean orderListVo) {
        ARouter.getInstance().build("/logis_app/SignActivity").withParcelable("orderListVo", orderListVo).navigation();
    }

    /**
     * Reminder shown during unloading when no e-sign record exists. Either button dismisses it and
     * continues to getPayeeList.
     */
    private void showEsignDialog(final OrderListVo.ListBean orderListVo) {
        final CommonDialog2.AlertDialogBuilder build = new CommonDialog2.AlertDialogBuilder(ActivityTracker.getForegroundActivity());
        build.setTitle(App.context.getResources().getString(R.string.dialog_title_ticket))
                .setMessage(R.string.dialog_tip_esign)
                .setLineShow(true)
                .setPositive(App.context.getResources().getString(R.string.confirm), (dialog, which) -> {
                    dialog.dismiss();
                    getPayeeList(orderListVo);
                })
                .setNegative((dialog, which) -> {
                    dialog.dismiss();
                    getPayeeList(orderListVo);
                });
        esignDialog = build.create();
        esignDialog.setCanceledOnTouchOutside(true);
        esignDialog.setCancelable(true);
        esignDialog.show();
    }

    /**
     * Hides the operator view when there are no operations to offer. The click listener is
     * attached in both cases, with this row's list and bean.
     */
    private void bindOperatorView(OrderListVo.ListBean bean, List operatorList, View tvOperatorView) {
        if (operatorList.size() == 0) {
            tvOperatorView.setVisibility(View.GONE);
        } else {
            tvOperatorView.setVisibility(View.VISIBLE);
        }
        tvOperatorView.setOnClickListener(new BottomPopClickListener(this, operatorList, bean));
    }

    /**
     * First network step of loading, reached only from onLocationPermissionResult once the
     * insurance condition is met. Any successful response moves on whatever its content. Failures
     * call getOrderListFailure on the view and show the server message or the load/unload failure
     * string.
     */
    private void checkUnloadBill(final OrderListVo.ListBean orderListVo) {
        ApiClient.createService(SettleService.class).getUnloadBill(orderListVo.getWaybillId())
                .map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        OrderListPresenter2.this.mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String waybillStr) {
                        // When App.driverSignEnabled is true, the e-sign check runs first;
                        // otherwise loading starts directly.
                        if (com.weldadex.logisticsdriver.app.App.driverSignEnabled) {
                            getDriverSignDetail(orderListVo);
                        } else {
                            toLoad();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (OrderListPresenter2.this.mView == null) {
                            return;
                        }
                        OrderListPresenter2.this.mView.getOrderListFailure();
                        if (e instanceof LogisApiException) {
                            LogisStatusVo logisStatusVO = ((LogisApiException) e).getLogisStatusVo();
                            if (logisStatusVO != null && logisStatusVO.getMsg() != null) {
                                OrderListPresenter2.this.mView.showToast(logisStatusVO.getMsg());
                            } else {
                                OrderListPresenter2.this.mView.showToast(R.string.load_unload_failure);
                            }
                        } else {
                            OrderListPresenter2.this.mView.showToast(R.string.load_unload_failure);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, mActivity).showProgress(true));
    }

    /**
     * Cancels a waybill by sending its ID with status "6" and is reached from
     * CancelWaybillConfirmListener. A NO_DATA error also counts as success and calls cancleSuccess
     * with the same bean.
     */
    final void cancelWaybill(final OrderListVo.ListBean bean) {
        WayBillCancleParamVo paramVo = new WayBillCancleParamVo();
        paramVo.setWaybillId(bean.getWaybillId());
        paramVo.setStatus("6");
        Map<String, String> parmMap = new HashMap<>();
        parmMap.put("json", new Gson().toJson(paramVo));

        ApiClient.createService(SettleService.class).wayBillCancle(parmMap)
                .map(new LogisStatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberListener<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        OrderListPresenter2.this.mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String waybillStr) {
                        // The view receives the bean that was cancelled, not the server's response
                        // string.
                        OrderListPresenter2.this.mView.cancleSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (OrderListPresenter2.this.mView == null) {
                            return;
                        }
                        if (e instanceof LogisApiException) {
                            LogisApiException logisApiException = (LogisApiException) e;
                            if (logisApiException.getCode() == LogisApiException.NO_DATA) {
                                OrderListPresenter2.this.mView.cancleSuccess(bean);
                            } else {
                                LogisStatusVo logisStatusVO = logisApiException.getLogisStatusVo();
                                if (logisStatusVO != null && logisStatusVO.getMsg() != null) {
                                    OrderListPresenter2.this.mView.showToast(logisStatusVO.getMsg());
                                } else {
                                    OrderListPresenter2.this.mView.showToast(R.string.waybill_list_cancle_failure);
                                }
                            }
                        } else {
                            OrderListPresenter2.this.mView.showToast(R.string.waybill_list_cancle_failure);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, mActivity).cancleable(true).showProgress(true).showUnConnectedToast(false));
    }

    /**
     * Branches once permission is answered. Denied shows a toast. Granted with the location
     * service off shows a dialog that opens the system location settings. Otherwise the order's
     * status chooses between loading and unloading.
     */
    private void onLocationPermissionResult(Boolean granted,final OrderListVo.ListBean orderItem) {
        if (granted) {
            if (MapNavigationUtils.isLocServiceEnable(App.context)) {
                if(orderItem.getStatus() == 0){
                    selectedOrder = orderItem;
                    // When insurance is required (either flag is 1) but not bought, the dialog's
                    // only action is buying it, and loading does not continue from this dialog.
                    // Otherwise checkUnloadBill starts the loading checks.
                    if((orderItem.getInsurance() == 1 || orderItem.getUmInsurance()==1) && orderItem.getInsuranceBuy() != 1){
                        final CommonDialog2.AlertDialogBuilder build = new CommonDialog2.AlertDialogBuilder(ActivityTracker.getForegroundActivity());
                        build.setTitle(App.context.getResources().getString(R.string.dialog_title))
                                .setMessage(R.string.waybill_buy_insurance_hint)
                                .setLineShow(true)
                                .setPositive(App.context.getResources().getString(R.string.waybill_buy_insurance), (dialog, which) -> {
                                    dialog.dismiss();
                                    getInsurance(orderItem);
                                });
                        Dialog mDialog = build.create();
                        mDialog.setCanceledOnTouchOutside(true);
                        mDialog.setCancelable(true);
                        mDialog.show();
                    }else{
                        checkUnloadBill(orderItem);
                    }
                }else if(orderItem.getStatus() == 1){
                    // Unloading needs no further checks here. Source "4" asks the view for a
                    // location with type 1, and other sources open LoadingActivity with type 1.
                    // Statuses other than 0 and 1 do nothing.
                    if("4".equals(orderItem.getSysSource())){
                        mView.locationSt(orderItem,1);
                    }else{
                        ARouter.getInstance().build("/logis_app/LoadingActivity").withParcelable("orderListVo", orderItem).withInt("type",1).navigation();
                    }
                }
            } else {
                final CommonDialog2.AlertDialogBuilder build = new CommonDialog2.AlertDialogBuilder(ActivityTracker.getForegroundActivity());
                build.setTitle(App.context.getResources().getString(R.string.dialog_title))
                        .setMessage(R.string.dialog_open_loc_service)
                        .setLineShow(true)
                        .setPositive(App.context.getResources().getString(R.string.dialog_to_open_loc_service), (dialog, which) -> {
                            dialog.dismiss();
                            // The positive button opens the system location-source settings; the
                            // order flow is not resumed afterwards.
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            mActivity.startActivity(intent);
                        });
                Dialog mDialog = build.create();
                mDialog.setCanceledOnTouchOutside(true);
                mDialog.setCancelable(true);
                mDialog.show();
            }
        } else {
            mView.showToast(R.string.login_location_permission_failed);
        }
    }

    /**
     * Opens SignActivity with the order plus the name and ID number entered in the driver-detail
     * dialog, after that dialog's checks have passed.
     */
    private void openSignActivity(final OrderListVo.ListBean orderListVo, String name, String idCode) {
        ARouter.getInstance().build("/logis_app/SignActivity").withParcelable("orderListVo", orderListVo).withString("name",name).withString("idCode",idCode).navigation();
    }
}
