/*
 * Runs the two-page driver verification form. Both pages are prebuilt fragments in a ViewPager
 * with swiping turned off, so only the next, back and system back buttons move between them. On
 * launch it resets the shared submission object and deletes cached card photos. A driver without a
 * record is marked as needing verification; otherwise the presenter fetches the saved record, and
 * its audit status decides whether the pages can be edited and what the banner says. Submitting
 * from page two sends the shared object with page one's name, ID number and sex; on success the
 * pages are locked and the e-sign result is requested.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.m7.imkfsdk.R;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsbase.event.BaseEvent;
import com.weldadex.logisticsbase.event.MessageEvent;
import com.weldadex.logisticsbase.widget.XViewPager;
import com.weldadex.logisticsdriver.app.RequestCodes;
import com.weldadex.logisticsdriver.manager.LoginSessionManager;
import com.weldadex.logisticsdriver.presenter.DriverAuthPresenter;
import com.weldadex.logisticsdriver.view.DriverAuthView;
import com.weldadex.logisticsdriver.ui.fragment.DriverAuthFragment1;
import com.weldadex.logisticsdriver.ui.fragment.DriverAuthFragment2;
import com.weldadex.logisticsdriver.utils.CommonDialog2;
import com.weldadex.network.paramvo.DriverAuthParamVo;
import com.weldadex.network.vo.DriveLicenseVo;
import com.weldadex.network.vo.DriverBean;
import com.weldadex.network.vo.DriverDetailVo;
import com.weldadex.network.vo.IdCardVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.UploadVo;
import com.valsavan.base.BaseFragment;
import com.valsavan.base.app.App;
import com.valsavan.base.utils.FileUtil;
import com.valsavan.base.utils.ToastUtil;
import com.valsavan.base.systembar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description：司机认证提交信息界面
 */
@Route(path = "/logis_app/DriverAuthActivity")
public class DriverAuthActivity extends MBaseActivity<DriverAuthPresenter> implements DriverAuthView {
    @BindView(R.id.viewPager) XViewPager viewPager;
    @BindView(com.ys.logisticsdriverys.R.id.tvNext) TextView tvNext;
    @BindView(R.id.imgbtnBack) ImageView imgbtnBack;
    @BindView(com.ys.logisticsdriverys.R.id.tvAuthExplain) TextView tvAuthExplain;
    @BindView(R.id.tvRight) TextView tvRight;

    /**
     * Public static, so it outlives this instance. It is set by getDriverDetailSuccess and read by
     * faceVerify to compare against what was just entered.
     */
    public static DriverDetailVo driverDetail;

    /**
     * The submission object passed to the presenter on submit. It is public static, and initData
     * replaces it on every launch, so values from an earlier run are not carried over.
     */
    public static DriverAuthParamVo driverAuthParam;
    /**
     * Decides what the button on page two does. When true it submits; when false it returns to
     * page one. applyAuditStatus and submitSuccess change it, and updateNextButton keeps the label
     * in step.
     */
    private boolean editable = true;
    /**
     * Set to true when the login has no driver record or the record's audit status is 0;
     * faceVerify reads it.
     */
    private boolean needsAuth = false;
    /**
     * Filled from the "isMe" intent extra by ARouter injection. When true, the skip button is
     * hidden.
     */
    @Autowired(name = "isMe") boolean isMe;

    LoginVo loginVo;
    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return com.ys.logisticsdriverys.R.layout.logis_activity_driver_auth;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Starts each launch with an empty submission object and deletes the saved card photo
        // files, so photos from an earlier attempt are not picked up by the pages.
        driverAuthParam = new DriverAuthParamVo();
        FileUtil.delete(FileUtil.getSaveIdCardForgroundFile(App.context));
        FileUtil.delete(FileUtil.getSaveIdCardBackgroundFile(App.context));
        FileUtil.delete(FileUtil.getSaveDriveCardForgroundFile(App.context));
        FileUtil.delete(FileUtil.getSaveDriveCardBackgroundFile(App.context));
        FileUtil.delete(FileUtil.getSaveDriveCardThirdFile(App.context));
        FileUtil.delete(FileUtil.getSaveCertificationCardForgroundFile(App.context));

        loginVo = LoginSessionManager.getInstance().getLoginVo();
    }

    @Override
    public void initPresenter() {
        mPresenter = new DriverAuthPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(com.ys.logisticsdriverys.R.string.login_driver_auth_title);
        setRightText(com.ys.logisticsdriverys.R.string.login_driver_auth_jump);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        imgbtnBack.setVisibility(View.GONE);

        EventBus.getDefault().register(this);

        reSizeContent();
        //设置viewpager
        setupViewPager();
        if (isMe) {
            tvRight.setVisibility(View.GONE);
        }
        // With no login nothing is fetched and needsAuth stays false. With a login but no driver
        // the banner is shown at once. Otherwise the banner and editability wait for
        // getDriverDetailSuccess.
        if (null != loginVo) {
            if(loginVo.getDriver() == null) {
                tvAuthExplain.setText(getResources().getString(com.ys.logisticsdriverys.R.string.driver_auth_explain));
                tvAuthExplain.setTextColor(getResources().getColor(R.color.color_3D8DFF));
                tvAuthExplain.setBackgroundColor(getResources().getColor(R.color.color_ecf4ff));
                needsAuth = true;
            } else {
                // 有司机信息（老司机）==> 用司机接口中audit_status字段判断
                mPresenter.getDriverDetail(loginVo);
            }
        }
    }

    private void setupViewPager() {
        viewPager.setEnableScroll(false);
        // Fragments are built only while the list is empty. Both get the same bundle, which
        // carries the current login.
        if (null == fragments || fragments.size() == 0) {
            fragments = new ArrayList<BaseFragment>();
            Bundle bundle = new Bundle();
            bundle.putParcelable("loginVo", loginVo);
            fragments.add(DriverAuthFragment1.newInstance(bundle));
            fragments.add(DriverAuthFragment2.newInstance(bundle));
        }
        AuthPagerAdapter mAdapter = new AuthPagerAdapter(fragments, getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        // An offscreen limit of 2 keeps both pages attached, so neither is torn down when the
        // other is shown and page one's fields can still be read on submit.
        viewPager.setOffscreenPageLimit(2);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateNextButton(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick({com.ys.logisticsdriverys.R.id.ivBack})
    public void onBackClick(View view) {
        handleBack();
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @OnClick({com.ys.logisticsdriverys.R.id.tvNext})
    public void onNextClick(View view) {
        // Page 0 always advances to page 1. On page 1, an editable form is submitted using page
        // one's entries; a locked form goes back to page 0.
        int current = viewPager.getCurrentItem();
        switch (current) {
            case 0:
                viewPager.setCurrentItem(1, true);
                break;
            case 1:
                // 可编辑
                if (editable) {
                    DriverAuthFragment1 fragment = (DriverAuthFragment1) fragments.get(0);
                    mPresenter.submit(driverAuthParam, loginVo,
                            fragment.getName(), fragment.getIdCode(), fragment.getSex());
                } else {
                    // 不可编辑
                    viewPager.setCurrentItem(0, true);
                }
                break;
        }
    }

    @OnClick({R.id.tvRight})
    public void onJumpClick(View view) {
        // With no driver record the click does nothing. A source of "1" routes to the Haier home
        // screen and anything else to the regular home screen; this screen then closes.
        if(loginVo.getDriver() != null) {
            if("1".equals(loginVo.getDriver().getSource())) {
                ARouter.getInstance().build("/logis_app/HaierMainActivity").navigation();
            }else{
                ARouter.getInstance().build("/logis_app/MainActivity").navigation();
            }
            finish();
        }
    }

    private void handleBack() {
        // Back from page 1 returns to page 0, and only back from page 0 closes the screen. Both
        // the toolbar arrow and the system back key use this.
        if (viewPager.getCurrentItem() == 0) {
            finish();
        } else {
            viewPager.setCurrentItem(0, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
        if (event instanceof MessageEvent) {
            int messageType = ((MessageEvent) event).getMessageType();
            switch (messageType) {
                case 8192:
                    // 登录失效，回到登录页
                    ToastUtil.showShortlToast(getResources().getString(com.ys.logisticsdriverys.R.string.token_invalid));
                    // The two task flags clear the existing activity stack, so the login screen
                    // becomes the only screen left.
                    ARouter.getInstance().build("/logis_app/LoginActivity").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                    break;
                case 8211:
                    // Message type 8211 simply closes this screen.
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != fragments) {
            // Passes the result to every fragment the manager holds, whatever the request code, so
            // each page has to ignore codes it did not start.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        // activity 回调获取人脸识别结果
        if (requestCode == RequestCodes.REQUEST_CODE_ESIGN && resultCode == RESULT_OK) {
            mPresenter.getESignResult(loginVo);
        }
    }

    // 人脸比较
    public void faceVerify() {
        // Drivers whose record has source "1" get no e-sign request at all. For everyone else,
        // every remaining branch ends in the same getESignResult call.
        if (null != loginVo && null != loginVo.getDriver() && "1".equals(loginVo.getDriver().getSource())) {
            return;
        }
        if (needsAuth) {
            mPresenter.getESignResult(loginVo);
        } else {// 老司机
            if (null != driverDetail) {
                if (!driverAuthParam.getIdentityCard().equals(driverDetail.getIdentityCard())
                        || !driverAuthParam.getRealName().equals(driverDetail.getRealName())) {// 跟上一次的填写的信息不一样
                    mPresenter.getESignResult(loginVo);
                } else {
                    mPresenter.getESignResult(loginVo);
                }
            } else {
                mPresenter.getESignResult(loginVo);
            }
        }

    }

    @Override
    public void getDriverDetailSuccess(DriverDetailVo driverDetailVo) {
        // Stored statically for faceVerify, then handed to both pages so they can show the saved
        // values.
        driverDetail = driverDetailVo;
        for (BaseFragment fragment : fragments) {
            if (fragment instanceof DriverAuthFragment1) {
                ((DriverAuthFragment1) fragment).setDriverDetailVo(driverDetailVo);
            } else if (fragment instanceof DriverAuthFragment2) {
                ((DriverAuthFragment2) fragment).setDriverDetailVo(driverDetailVo);
            }
        }
        if (null != loginVo) {
            // Creates an empty driver record when none exists, so the audit status has somewhere
            // to be stored.
            if (null == this.loginVo.getDriver()) {
                this.loginVo.setDriver(new DriverBean());
            }
            this.loginVo.getDriver().setAuditStatus(driverDetailVo.getAuditStatus());
            for (BaseFragment fragment : fragments) {
                if (fragment instanceof DriverAuthFragment1) {
                    ((DriverAuthFragment1) fragment).setAuditStatus(driverDetailVo.getAuditStatus());
                } else if (fragment instanceof DriverAuthFragment2) {
                    ((DriverAuthFragment2) fragment).setAuditStatus(driverDetailVo.getAuditStatus());
                }
            }
        }
        // Applied last, after both pages have received the status, because it also sets each
        // page's enabled state.
        applyAuditStatus(driverDetailVo.getAuditStatus());
    }

    /**
     * These view callbacks have empty bodies here, so OCR, upload and avatar results cause no
     * change on this screen.
     */
    @Override
    public void ocrIdcardSuccess(IdCardVo idCardInfo) {

    }

    @Override
    public void ocrDrivingLicenseSuccess(DriveLicenseVo driveCardInfo) {

    }

    @Override
    public void uploadPicSuccess(List<UploadVo> uplaods, int type) {

    }

    @Override
    public void getAvatarSuccess(String avatar) {

    }

    @Override
    public void submitSuccess(String msg, DriverAuthParamVo driverAuthParamVo) {
        showToast(msg);
        // 刷新本地登录状态
        if (null != loginVo) {
            if (null == loginVo.getDriver()) {
                loginVo.setDriver(new DriverBean());
            }
            // Status 1 is recorded locally without refetching, mirroring what applyAuditStatus
            // does for 1: the banner switches to the in-review text and both pages are locked.
            loginVo.getDriver().setAuditStatus(1);
            loginVo.getDriver().setRealName(driverAuthParamVo.getRealName());
            loginVo.getDriver().setIdentityCard(driverAuthParamVo.getIdentityCard());
            loginVo.getDriver().setDrivingCard(driverAuthParamVo.getDrivingCard());
            loginVo.getDriver().setSex(driverAuthParamVo.getSex());
        }
        for (BaseFragment fragment : fragments) {
            if (fragment instanceof DriverAuthFragment1) {
                ((DriverAuthFragment1) fragment).setEnable(false);
                ((DriverAuthFragment1) fragment).setAuditStatus(1);
            } else if (fragment instanceof DriverAuthFragment2) {
                ((DriverAuthFragment2) fragment).setEnable(false);
                ((DriverAuthFragment2) fragment).setAuditStatus(1);
            }
        }
        editable = false;
        tvAuthExplain.setText(getResources().getString(com.ys.logisticsdriverys.R.string.driver_authing_explain));
        tvAuthExplain.setTextColor(getResources().getColor(R.color.color_3D8DFF));
        tvAuthExplain.setBackgroundColor(getResources().getColor(R.color.color_ecf4ff));
        // Relabels the button for the page now shown; on page 1 it changes from submit to
        // previous, since editable is now false.
        updateNextButton(viewPager.getCurrentItem());
        faceVerify();
    }

    // 设置当前的审核状态
    private void applyAuditStatus(int auditStatus) {
        // Cleared first so that only status 0 leaves it set. An unknown status changes neither the
        // banner nor editable, but still reapplies editable to the pages.
        needsAuth = false;
        if (0 == auditStatus) {
            tvAuthExplain.setText(getResources().getString(com.ys.logisticsdriverys.R.string.driver_auth_explain));
            tvAuthExplain.setTextColor(getResources().getColor(R.color.color_3D8DFF));
            tvAuthExplain.setBackgroundColor(getResources().getColor(R.color.color_ecf4ff));
            editable = true;
            needsAuth = true;
        } else if (1 == auditStatus) {
            tvAuthExplain.setText(getResources().getString(com.ys.logisticsdriverys.R.string.driver_authing_explain));
            tvAuthExplain.setTextColor(getResources().getColor(R.color.color_3D8DFF));
            tvAuthExplain.setBackgroundColor(getResources().getColor(R.color.color_ecf4ff));
            editable = false;
        } else if (3 == auditStatus) {
            String auditFailureReason = "";
            // Status 3 means rejected. A non-empty reject reason is formatted and appended to the
            // failure text; an empty one appends "". This reads loginVo's driver, which
            // getDriverDetailSuccess ensures exists when loginVo is set.
            if (!TextUtils.isEmpty(loginVo.getDriver().getRejectReason())) {
                auditFailureReason = String.format(getResources().getString(com.ys.logisticsdriverys.R.string.driver_auth_failure_reason_explain),
                        loginVo.getDriver().getRejectReason());
            }
            tvAuthExplain.setText(getResources().getString(com.ys.logisticsdriverys.R.string.driver_auth_failure_explain) + auditFailureReason);
            tvAuthExplain.setTextColor(getResources().getColor(com.weldadex.bankselect.R.color.color_4977fc));
            tvAuthExplain.setBackgroundColor(getResources().getColor(R.color.color_ffefef));
            editable = true;
        } else if (2 == auditStatus) {
            // Status 2 updates the session's login, reports RESULT_OK to the caller and closes the
            // screen. The loop below still runs and disables both pages.
            LoginSessionManager.getInstance().getLoginVo().getDriver().setAuditStatus(2);
            showToast(com.ys.logisticsdriverys.R.string.driver_auth_success_explain);
            setResult(RESULT_OK);
            finish();
            editable = false;
        }
        for (BaseFragment fragment : fragments) {
            if (fragment instanceof DriverAuthFragment1) {
                ((DriverAuthFragment1) fragment).setEnable(editable);
            } else if (fragment instanceof DriverAuthFragment2) {
                ((DriverAuthFragment2) fragment).setEnable(editable);
            }
        }
    }

    private void updateNextButton(int position) {
        // The labels match onNextClick: "next" on page 0, and on page 1 "submit" or "previous"
        // depending on editable.
        switch (position) {
            case 0:
                tvNext.setText(getResources().getString(com.ys.logisticsdriverys.R.string.next));
                break;
            case 1:
                if (editable) {
                    tvNext.setText(getResources().getString(com.ys.logisticsdriverys.R.string.driver_auth_submit));
                } else {
                    tvNext.setText(getResources().getString(com.ys.logisticsdriverys.R.string.previous));
                }
                break;
        }
    }

    @Override
    public void vehicleIsNull() {
        // Shown when the presenter reports the driver has no vehicle. Touching outside or pressing
        // back dismisses the dialog and does nothing else.
        CommonDialog2.AlertDialogBuilder builders = new CommonDialog2.AlertDialogBuilder(activity);
        builders.setTitle(App.context.getResources().getString(com.ys.logisticsdriverys.R.string.dialog_title))
                .setMessage(com.ys.logisticsdriverys.R.string.dialog_vehicle_isnull)
                .setLineShow(true)
                .setPositive(App.context.getResources().getString(com.ys.logisticsdriverys.R.string.dialog_vehicle_add), (DialogInterface dlg, int which) -> {
                    dlg.dismiss();
                    // Opens the home screen and then the add-vehicle screen on top of it. Unlike
                    // the negative button, this one leaves the current screen open.
                    ARouter.getInstance().build("/logis_app/MainActivity").navigation();
                    ARouter.getInstance().build("/logis_app/AddVehicleActivity").navigation(activity);
                }).setNegative(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dlg, int which) {
                        ARouter.getInstance().build("/logis_app/MainActivity").navigation();
                        finish();
                    }
                }
        );
        Dialog dialog = builders.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Serves the prebuilt fragment instances instead of creating new ones, so the activity's list
     * and the shown pages stay the same objects.
     */
    public class AuthPagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public AuthPagerAdapter(List<BaseFragment> fragments, FragmentManager fm) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
