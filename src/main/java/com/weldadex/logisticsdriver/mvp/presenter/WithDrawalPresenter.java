package com.weldadex.logisticsdriver.mvp.presenter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.weldadex.logisticsdriver.manager.LoginSessionManager;
import com.weldadex.logisticsdriver.mvp.view.WithDrawalView;
import com.weldadex.logisticsdriver.utils.CheckCodeTimer;
import com.weldadex.network.api.WalletApi;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.PayAccountInfo;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.app.App;
import com.valsavan.base.rx.subscriber.ProgressSubscriber;
import com.valsavan.base.rx.subscriber.SubscriberCallback;
import com.ys.logisticsdriverys.R;

import java.util.Collections;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of a withdrawal: the pay account's balance, then a pop-up that sends an SMS code to
 * the driver's mobile and, with the code typed, withdraws the amount to the bound card. The server
 * refuses a wrong code or an amount past the balance; on success the result screen opens and the
 * form closes.
 */
public class WithDrawalPresenter extends BasePresenter<WithDrawalView, BaseActivity> {

    public void getBalance() {
        ApiClient.createService(WalletApi.class).getPayAccountInfo(WalletPresenter.empty())
                .map(new LogisStatusFunc<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberCallback<PayAccountInfo>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        WalletPresenter.showError(view, e, R.string.wallet_balance_get_failure);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(PayAccountInfo payAccountInfo) {
                        if (view == null) {
                            return;
                        }
                        view.getBalanceSuccess(payAccountInfo.getBalance());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, context).showProgress(false));
    }

    public void showCheckCodePop(View parent, final double money) {
        View content = LayoutInflater.from(activity).inflate(R.layout.dialog_driver_verify, null);
        TextView tvPhone = content.findViewById(R.id.tvPhone);
        final TextView tvSendCode = content.findViewById(R.id.tSendCode);
        final EditText etCode = content.findViewById(R.id.etCode);
        LoginVo loginVo = LoginSessionManager.getInstance().getLoginVo();
        if (loginVo != null && loginVo.getDriver() != null) {
            tvPhone.setText(loginVo.getDriver().getMobile());
        }
        tvSendCode.setText(R.string.regist_send_check_code);
        final PopupWindow pop = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        tvSendCode.setOnClickListener(v -> sendCheckCode(tvSendCode));
        content.findViewById(R.id.tvPositive).setOnClickListener(v -> {
            String code = etCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                view.showToast(R.string.login_code_isnull);
                return;
            }
            withdrawal(pop, money, code);
        });
        pop.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    private void sendCheckCode(final TextView tvSendCode) {
        ApiClient.createService(WalletApi.class).withdrawalSendSmsCode(WalletPresenter.empty())
                .map(new LogisStatusFunc<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberCallback<String>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        WalletPresenter.showError(view, e, R.string.send_sms_code_failure);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        tvSendCode.setEnabled(false);
                        CheckCodeTimer.withDrawalCountDown(new CheckCodeTimer.CheckCodeTimerCallback() {
                            @Override
                            public void onTick(String time) {
                                tvSendCode.setText(time);
                            }

                            @Override
                            public void onFinish() {
                                tvSendCode.setEnabled(true);
                                tvSendCode.setText(App.instance.getResources().getString(R.string.check_code_resend));
                            }
                        });
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, context).showProgress(false));
    }

    private void withdrawal(final PopupWindow pop, double money, String code) {
        JsonObject json = new JsonObject();
        json.addProperty("amount", String.valueOf(money));
        json.addProperty("checkCode", code);
        ApiClient.createService(WalletApi.class).withdrawal(Collections.singletonMap("json", json.toString()))
                .map(new LogisStatusFunc<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberCallback<String>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        WalletPresenter.showError(view, e, R.string.wallet_withdrawal_failure);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String result) {
                        pop.dismiss();
                        ARouter.getInstance().build("/logis_app/WithDrawalSuccessActivity")
                                .withString("result", result)
                                .navigation();
                        activity.finish();
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, context).setCanceledOnTouchOutside(false));
    }
}
