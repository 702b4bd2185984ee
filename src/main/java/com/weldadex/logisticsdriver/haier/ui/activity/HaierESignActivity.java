/*
 * Lets a driver pick one of two contract templates and a year, then routes either to a contract
 * viewer or to a signing screen. Each template button sets signCompany and opens a bottom popup of
 * two year labels, and the pick sets signType and calls presenter.checkStatus. The checkStatus
 * view callback stores the returned SignDetailVo and asks the presenter for a download check.
 * checkDownloadStatus then opens the stored PDF path if a detail was stored, or otherwise the
 * signing screen with the company and type. driverId, signCompany, signType and signDetail are
 * fields shared across this chain and read in that order.
 */
package com.weldadex.logisticsdriver.haier.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.haier.ui.presenter.ESignPresenter;
import com.weldadex.logisticsdriver.haier.ui.view.ESignView;
import com.weldadex.logisticsdriver.manager.LoginSessionManager;
import com.weldadex.logisticsdriver.utils.PopupHelper;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.SignDetailVo;
import com.valsavan.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverys.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path so other screens can open it by path rather than by
 * class.
 */
@Route(path = "/logis_app/HaierESignActivity")
public class HaierESignActivity extends MBaseActivity<ESignPresenter> implements ESignView {
    @BindView(R.id.imgbtnBack)
    ImageView imgbtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btn_shuzhi)
    Button btnShuzhi;
    @BindView(R.id.btn_yunshun)
    Button btnYunshun;
    @BindView(R.id.tvAuthExplain)
    TextView tvAuthExplain;
    /**
     * Created and attached in initPresenter, and every presenter call below relies on that having
     * run first.
     */
    private ESignPresenter presenter;
    /**
     * Stays null when there is no login session or driver, and is then passed to the presenter as
     * null.
     */
    private String driverId;
    private String signCompany;
    private String signType;
    /**
     * Set only by checkStatus and read by checkDownloadStatus; null here routes to the signing
     * screen instead of the PDF viewer.
     */
    private SignDetailVo signDetail;

    @Override
    public void checkDownloadStatus(Object o) {
        // A stored detail means a contract exists, so its personal PDF path is opened for viewing.
        if(signDetail!=null){
            String personalPdfPath = signDetail.getPersonalPdfPath();
            ARouter.getInstance().build("/logis_app/ElectronicContractActivity")
                    .withString("pdfUrl",personalPdfPath)
                    .navigation();
        }else{
            // With no detail, the signing screen gets the company and year choice made in the
            // popup.
            ARouter.getInstance().build("/logis_app/SignElectronicContractActivity")
                    .withString("signCompany",signCompany)
                    .withString("signType",signType)
                    .navigation();
        }
    }

    @Override
    public void checkStatus(SignDetailVo signDetail) {
        // Stored before the next request so the later checkDownloadStatus callback can branch on
        // it.
        this.signDetail = signDetail;
        presenter.checkDownLoadStatus(driverId,signCompany,signType);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTitle.setText("选择合同模板");
        LoginVo loginVo = LoginSessionManager.getInstance().getLoginVo();
        if (loginVo != null && loginVo.getDriver() != null) {
            driverId = loginVo.getDriver().getDriverId();
        }
    }

    @Override
    public void initPresenter() {
        presenter = new ESignPresenter();
        presenter.attachView(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        tvAuthExplain.setText("加盟车司机请分别点击以下两份合同，两份合同需要全部签署。");
    }

    @OnClick({R.id.imgbtnBack, R.id.btn_shuzhi, R.id.btn_yunshun})
    public void onViewClicked(View view) {
        // Rebuilt on every click, Back included, from the same two year labels that onItemClick
        // compares against, so the shown text and the matching stay in step.
        List<String> strList = new ArrayList<>();
        strList.add(getResources().getString(R.string.year_now));
        strList.add(getResources().getString(R.string.year_next));
        // First child of the content frame, meaning the inflated layout root, used as the popup's
        // anchor.
        ViewGroup contentView = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        switch (view.getId()) {
            case R.id.imgbtnBack:
                finish();
                break;
            case R.id.btn_shuzhi:
                // "1" marks the btn_shuzhi template and "0" marks the btn_yunshun one; it is set
                // before the popup so the item callback reads the right company.
                signCompany = "1";
                new PopupHelper().showBottomPops(activity, strList, "", contentView, contentView,
                        null,
                        new PopupHelper.OnItemClickListener() {
                            @Override
                            public void onItemClick(String value) {
                                // Maps the picked label back to a type: the year_now label gives
                                // "0" and the year_next label gives "1". Any other value sends no
                                // request.
                                if (getResources().getString(R.string.year_now).equals(value)) {
                                    signType = "0";
                                    presenter.checkStatus(driverId,signCompany,signType);
                                } else if (getResources().getString(R.string.year_next).equals(value)) {
                                    signType = "1";
                                    presenter.checkStatus(driverId,signCompany,signType);
                                }
                            }
                        });
                break;
            case R.id.btn_yunshun:
                signCompany = "0";
                new PopupHelper().showBottomPops(activity, strList, "", contentView, contentView,
                        null,
                        new PopupHelper.OnItemClickListener() {
                            @Override
                            public void onItemClick(String value) {
                                if (getResources().getString(R.string.year_now).equals(value)) {
                                    signType = "0";
                                    presenter.checkStatus(driverId,signCompany,signType);
                                } else if (getResources().getString(R.string.year_next).equals(value)) {
                                    signType = "1";
                                    presenter.checkStatus(driverId,signCompany,signType);
                                }
                            }
                        });
                break;
        }
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_haier_e_sign;
    }

}
