/*
 * Collects an SMS verification code for the logged-in driver: it shows the driver's mobile from
 * the login session, requests a code through PayeeApi, runs a countdown on the send button via
 * CheckCodeTimer, and hands the phone and entered code to a CheckCodeListener. The dialog neither
 * checks the code nor dismisses itself on confirm; the caller decides, and any dismissal
 * unregisters the shared timer.
 */
package com.weldadex.logisticsdriver.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldadex.logisticsdriver.manager.LoginSessionManager;
import com.weldadex.network.api.PayeeApi;
import com.weldadex.network.func.LogisApiException;
import com.weldadex.network.func.LogisStatusFunc;
import com.weldadex.network.func.LogisStatusVo;
import com.weldadex.network.vo.LoginVo;
import com.valsavan.base.api.network.ApiClient;
import com.valsavan.base.app.App;
import com.valsavan.base.rx.subscriber.ProgressSubscriber;
import com.valsavan.base.rx.observer.ResultCallback;
import com.valsavan.base.utils.ToastUtil;
import com.ys.logisticsdriverys.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DriverVerifyDialog extends Dialog {
    private Activity activity;
    private LoginVo loginVo;

    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tSendCode)
    TextView tvSendCode;
    @BindView(R.id.etCode)
    EditText etCode;
    private CheckCodeListener listener;

    /**
     * Holds the disposable of every code request made by getCode.
     */
    private List<Disposable> subscriptions = new ArrayList<>();

    /**
     * The login session is read once here, so a driver stored later is not picked up; activity
     * supplies the resources for messages and the screen width for the window.
     */
    public DriverVerifyDialog(Activity activity, CheckCodeListener listener) {
        super(activity, R.style.Dialog);
        this.activity = activity;
        this.loginVo = LoginSessionManager.getInstance().getLoginVo();
        this.listener = listener;
    }

    public DriverVerifyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The request runs on the io scheduler and its result arrives on the main thread, so the
     * callbacks can touch views directly. Success restarts the countdown on the send button;
     * failure shows the server's message when the error is a LogisApiException carrying one,
     * otherwise the generic failure string.
     */
    public void getCode(String mobile) {
        ApiClient.createService(PayeeApi.class)
                .addPaySendSmsCode(mobile)
                .map(new LogisStatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new ResultCallback<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        startCountDown(tvSendCode);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof LogisApiException) {
                            LogisStatusVo status = ((LogisApiException) e).getLogisStatusVo();
                            if (status != null && status.getMsg() != null) {
                                ToastUtil.showShortlToast(status.getMsg());
                            } else {
                                ToastUtil.showShortlToast(activity.getResources().getString(R.string.regist_verify_check_code_failure));
                            }
                        } else {
                            ToastUtil.showShortlToast(activity.getResources().getString(R.string.regist_verify_check_code_failure));
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, activity).showProgress(false));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_driver_verify);
        ButterKnife.bind(this);
        setupWindow();
        // When CheckCodeTimer.skipCountDown is set the button just offers to send a code;
        // otherwise it is disabled and bound to the timer's countdown as soon as the dialog opens.
        if (CheckCodeTimer.skipCountDown) {
            tvSendCode.setText(activity.getResources().getString(R.string.regist_send_check_code));
        } else {
            startCountDown(tvSendCode);
        }
        // With no driver in the session the phone field keeps its layout text, and that text is
        // what gets sent with the code request and the confirm callback.
        if (loginVo != null && loginVo.getDriver() != null) {
            tvPhone.setText(loginVo.getDriver().getMobile());
        }
    }

    @OnClick({R.id.tSendCode, R.id.tvPositive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tSendCode:
                getCode(tvPhone.getText().toString());
                break;
            case R.id.tvPositive:
                // An empty code is rejected with a toast; otherwise the listener gets the shown
                // phone and the code, and the dialog stays open.
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    ToastUtil.showShortlToast(activity.getResources().getString(R.string.login_code_isnull));
                    return;
                }
                if (listener != null) {
                    listener.checkCode(tvPhone.getText().toString(), etCode.getText().toString());
                }
                break;
        }
    }

    /**
     * Static, so the timer callback holds only the TextView: the button is disabled while ticks
     * write the remaining time into it, and on finish it is re-enabled with the resend label, read
     * through App.instance rather than the dialog's activity.
     */
    private static void startCountDown(TextView text) {
        text.setEnabled(false);
        CheckCodeTimer.bindCountDown(new CheckCodeTimer.CheckCodeTimerCallback() {
            @Override
            public void onTick(String timeStr) {
                text.setText(timeStr);
            }

            @Override
            public void onFinish() {
                text.setEnabled(true);
                text.setText(App.instance.getResources().getString(R.string.check_code_resend));
            }
        });
    }

    public interface CheckCodeListener {
        void checkCode(String phone, String code);
    }

    private void setupWindow() {
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        int width = displayMetrics.widthPixels;
        // The dialog is 90% of the screen width, for example 972 px on a 1080 px wide display, and
        // wraps its content vertically.
        lp.width = (int) (width * 0.9);

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        this.onWindowAttributesChanged(lp);
        // Back presses and outside touches cannot close it, so only a call from code does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //关闭计时器
                CheckCodeTimer.unRegist();
            }
        });
    }
}
