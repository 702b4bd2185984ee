/*
 * Screen for adding a payee: the driver enters a name, a mobile number and an 18-character ID
 * number, and submits them through BankCardPresenter, which reports back through the
 * BankCardBindView callbacks. Entering a full ID number starts a lookup, and a result fills in the
 * fields and locks them. If the submitted ID differs from the logged-in driver's own identity
 * card, a DriverVerifyDialog must be passed first, and the payee is added only from
 * checkCodeSuccess. A successful add posts an event, opens the second step with the result and
 * closes this screen, which also closes when a type 8198 MessageEvent arrives.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.event.BaseEvent;
import com.weldadex.logisticsbase.event.MessageEvent;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.manager.LoginSessionManager;
import com.weldadex.logisticsdriver.presenter.BankCardPresenter;
import com.weldadex.logisticsdriver.utils.DriverVerifyDialog;
import com.weldadex.logisticsdriver.utils.filter.ChineseNameFilter;
import com.weldadex.logisticsdriver.utils.filter.EmojiFilter;
import com.weldadex.logisticsdriver.view.BankCardBindView;
import com.weldadex.network.vo.AddPayeeVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.OcrBankCardVo;
import com.weldadex.network.vo.PayeeInfo;
import com.weldadex.network.vo.PayeeVo;
import com.weldadex.network.vo.UploadVo;
import com.valsavan.base.utils.ToastUtil;
import com.valsavan.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverys.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/logis_app/AddPayeeActivity")
public class AddPayeeActivity extends MBaseActivity<BankCardPresenter> implements BankCardBindView {
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etMobile)
    EditText etMobile;
    @BindView(R.id.etIdNum)
    EditText etIdNum;
    @BindView(R.id.swDefault)
    Switch swDefault;
    private DriverVerifyDialog verifyDialog;
    /**
     * Last ID number sent for lookup, so the same 18-character value is not looked up again when
     * the field is re-set.
     */
    private String lastIdNum;

    /**
     * Set from the launch extras; when true, the default switch is locked in the on position.
     */
    @Autowired(name = "setDefault")
    boolean setDefault;
    /**
     * Null when the screen is launched without this extra; passed unchanged to every addPayee
     * call.
     */
    @Autowired(name = "payeeVos")
    ArrayList<PayeeVo> payeeVos;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_add_payee;
    }

    private LoginVo loginVo;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // onBindClick calls loginVo.getDriver() without a null check, so the session must hold a
        // login that has a driver.
        loginVo = LoginSessionManager.getInstance().getLoginVo();
    }


    @Override
    public void initPresenter() {
        mPresenter = new BankCardPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registering on the default bus lets onEventMainThread receive the close event.
        EventBus.getDefault().register(this);
        setTitle(R.string.payee_add_payee);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        etName.setFilters(new InputFilter[]{new ChineseNameFilter(), new InputFilter.LengthFilter(50)});
        etIdNum.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(18)});
        etIdNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher is detached around setText so that upper-casing does not re-enter
                // onTextChanged in a loop. The cursor is put back at the end of the edited range,
                // so typing one character at position 5 leaves the selection at 6.
                etIdNum.removeTextChangedListener(this);
                etIdNum.setText(s.toString().toUpperCase());
                etIdNum.setSelection(start + count);
                etIdNum.addTextChangedListener(this);

                // The lookup runs only when the length reaches exactly 18, which is the length
                // filter's cap, and the value differs from the last one looked up.
                if (s.length() == 18 && !s.toString().equals(lastIdNum)) {
                    mPresenter.getDetailByIdNum(s.toString());
                    lastIdNum = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The switch always starts on, so when setDefault disables it the payee is always
        // submitted with 1.
        swDefault.setChecked(true);
        if (setDefault) {
            swDefault.setEnabled(false);
        } else {
            swDefault.setEnabled(true);
        }
    }

    @OnClick(R.id.tvBind)
    public void onBindClick(View v) {
        if (TextUtils.isEmpty(etIdNum.getText().toString().trim())) {
            ToastUtil.showShortlToast(getResources().getString(R.string.driver_auth_id_code_isnull));
            return;
        }

        // A trimmed ID that does not match the driver's own card is routed through the
        // verification dialog. Its code goes to getCheckCode, and submission then continues in
        // checkCodeSuccess.
        if ((!etIdNum.getText().toString().trim().equals(loginVo.getDriver().getIdentityCard()))) {
            verifyDialog = new DriverVerifyDialog(AddPayeeActivity.this, new DriverVerifyDialog.CheckCodeListener() {
                @Override
                public void checkCode(String mobile, String code) {
                    mPresenter.getCheckCode(mobile, code);
                }
            });
            verifyDialog.show();
        } else {
            String name = etName.getText().toString().trim();
            String mobile = etMobile.getText().toString().trim();
            String idCard = etIdNum.getText().toString().trim();

            // The switch is sent as 1 when checked and 0 otherwise.
            mPresenter.addPayee(name, mobile, idCard, swDefault.isChecked() ? 1 : 0, payeeVos);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
        if (event instanceof MessageEvent) {
            MessageEvent mEvent = (MessageEvent) event;
            // Only type 8198 closes the screen; other MessageEvents and plain BaseEvents are
            // ignored.
            if (mEvent.getMessageType() == 8198) {
                finish();
            }
        }
    }

    @Override
    public void bindPayeeSuccess(AddPayeeVo addPayeeVo) {
        // The event is posted before navigating and finishing, so subscribers hear of the add
        // while this screen still exists.
        EventBus.getDefault().post(new MessageEvent<>(8197, null));

        ARouter.getInstance().build("/logis_app/AddPayee2Activity").withParcelable("addPayeeVo", addPayeeVo).navigation(activity);
        finish();
    }

    /**
     * This screen takes no action on the bank, OCR or upload callbacks.
     */
    @Override
    public void bindBankSuccess(String bankCode) {

    }

    @Override
    public void ocrBankCardSuccess(OcrBankCardVo ocrBankCardVo) {

    }

    @Override
    public void uploadPicSuccess(List<UploadVo> list) {

    }

    /**
     * The fields are read again at callback time, so whatever they hold when verification succeeds
     * is what gets submitted.
     */
    @Override
    public void checkCodeSuccess() {
        if (verifyDialog != null && verifyDialog.isShowing()) {
            verifyDialog.dismiss();
        }

        String name = etName.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        String idCard = etIdNum.getText().toString().trim();

        mPresenter.addPayee(name, mobile, idCard, swDefault.isChecked() ? 1 : 0, payeeVos);
    }


    @Override
    public void getPayeeInfoByIdNumSuccess(PayeeInfo payeeInfo) {
        // A null result leaves every field editable. Otherwise the returned values overwrite the
        // fields and all three are disabled. Setting etIdNum passes through the watcher again, but
        // an unchanged 18-character value matches lastIdNum and starts no second lookup.
        if (payeeInfo != null) {
            etIdNum.setText(payeeInfo.getIdCard());
            etMobile.setText(payeeInfo.getMobile());

            etName.setText(payeeInfo.getPayeeName());
            etName.setEnabled(false);
            etMobile.setEnabled(false);
            etIdNum.setEnabled(false);
        }
    }
}
