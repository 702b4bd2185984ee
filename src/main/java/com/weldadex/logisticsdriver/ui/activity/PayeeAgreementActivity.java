package com.weldadex.logisticsdriver.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fanneng.android.web.file.FileReaderView;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.presenter.SignaturePdfPresenter;
import com.weldadex.logisticsdriver.view.PdfView;
import com.valsavan.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverys.R;

/**
 * 收款协议：从我的签约打开时（带收款人身份证号）显示该收款人已签的协议，从绑定银行卡打开时显示待签的协议
 */
@Route(path = "/logis_app/PayeeAgreementActivity")
public class PayeeAgreementActivity extends MBaseActivity<SignaturePdfPresenter> implements PdfView {

    @BindView(R.id.documentReaderView)
    FileReaderView mDocumentReaderView;

    private String idCard;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_payee_agreement;
    }

    @Override
    public void initPresenter() {
        mPresenter = new SignaturePdfPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        idCard = getIntent().getStringExtra("idCard");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.payee_agreement_title);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        if (TextUtils.isEmpty(idCard)) {
            mPresenter.getPdf(null);
        } else {
            mPresenter.getPdfUrl(idCard);
        }
    }

    @Override
    public void showPdf(String url) {
        mDocumentReaderView.show(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDocumentReaderView != null) {
            mDocumentReaderView.stop();
        }
    }
}
