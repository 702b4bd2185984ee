/*
 * Hosts the two-tab home screen: a radio tab bar drives a pager that holds a waybill fragment and
 * a profile fragment. Switching tabs refreshes the chosen fragment and switches the status bar
 * theme. initView must build the fragment list before the adapter and the pager's offscreen limit
 * read it. The activity is also the presenter's view, so it opens routes when order details arrive
 * or an agreement is pending. It listens on EventBus for login-expiry and back-to-waybill events,
 * and it needs two back presses within two seconds to exit.
 */
package com.weldadex.logisticsdriver.haier.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.event.BaseEvent;
import com.weldadex.logisticsbase.event.MessageEvent;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsbase.widget.XViewPager;
import com.weldadex.logisticsdriver.app.RequestCodes;
import com.weldadex.logisticsdriver.presenter.HaierMainPresenter;
import com.weldadex.logisticsdriver.view.WaybillDetailView;
import com.weldadex.logisticsdriver.haier.ui.fragment.HaierMeFragment;
import com.weldadex.logisticsdriver.haier.ui.fragment.HaierWaybillFragment;
import com.weldadex.logisticsdriver.utils.CommonDialog2;
import com.weldadex.logisticsdriver.utils.MessageDialogs;
import com.weldadex.logisticsdriver.utils.tracking.LocationSdkManager;
import com.weldadex.network.vo.OrderDetailVo;
import com.weldadex.network.vo.OrderListDetailVo;
import com.valsavan.base.BaseFragment;
import com.valsavan.base.utils.ToastUtil;
import com.valsavan.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverys.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** 首页 */
@Route(path = "/logis_app/HaierMainActivity")
public class HaierMainActivity extends MBaseActivity<HaierMainPresenter>
        implements WaybillDetailView, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rgTabbar)
    RadioGroup rgTabbar;
    @BindView(R.id.rbWaybill)
    RadioButton rbWaybill;
    @BindView(R.id.rbMe)
    RadioButton rbMe;

    @BindView(R.id.mViewPager)
    XViewPager mViewPager;

    /**
     * Index of the selected page: 0 is waybills and 1 is the profile tab. onCheckedChanged sets it
     * and passes it to selectTab.
     */
    private int currentTab = 0;
    private MainPagerAdapter pagerAdapter;
    /**
     * Set by initFragments and shared with the adapter. Index 0 must be a HaierWaybillFragment and
     * index 1 a HaierMeFragment, because both tab and event handlers cast by position.
     */
    List<BaseFragment> fragments;
    /**
     * Static so that the static ExitHandler can clear it. It is true only during the two-second
     * window after a first back press.
     */
    private static boolean exitApp = false;

    /**
     * Called from initView, so the notice appears each time the activity builds its views. Its
     * only button just dismisses it.
     */
    private void showUpgradeNotice() {
        new MessageDialogs.MessageDialogBuilder(this)
                .setMessage(
                        "<p>因星途系统升级调整，现有星途行APP业务将于8月份统一切换至远航达APP。</p><p>系统升级时间：2021年8月1号0点</p><p>下载流程:<br>1、安卓用户可以通过星途行APP-我的-“下载远航达”，或者截屏保存照片-微信扫描二维码下载。</br><br>2、IOS用户，截屏保存照片-微信扫描二维码下载。</br></p><p>切换流程<br>下载远航达APP→登录远航达（无需重新认证，直接登录即可，账号密码不变）→完成。</p></br>注意：原星途行APP运单历史数据通过星途行APP查询及操作(历史运单闭环之前请不要急于卸载)，8月1日0点之后新增运单均通过远航达APP查询及操作。")
                .setTitle(getResources().getString(R.string.dialog_title_down_szt))
                .setPositive(
                        getResources().getString(R.string.close),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .create()
                .show();
    }

    /**
     * Builds a prompt whose positive button opens the agreement-signing route and then dismisses
     * the dialog.
     */
    @Override
    public void checkAgreementStatus() {
        CommonDialog2.AlertDialogBuilder builder = new CommonDialog2.AlertDialogBuilder(this);
        builder.setTitle(getResources().getString(R.string.dialog_title_ticket))
                .setMessage("请签署委托收款证明")
                .setPositive(
                        "确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ARouter.getInstance().build("/logis_app/HaierSignCollectAgreementActivity").navigation();
                                dialog.dismiss();
                            }
                        })
                .setNegativeShow(true);
        Dialog dialog = builder.create();
        // Back and outside taps cannot close this dialog, so the driver must use its buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /** 两次返回键退出：超时后重置标记 */
    private static class ExitHandler extends Handler {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // Only message 100, which exit() sends, clears the flag. super runs first, so any
            // callback still executes.
            switch (msg.what) {
                case 100:
                    exitApp = false;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * First press: the flag is set, a hint shows, and a reset is queued for 2000 ms later. A
     * second press before the reset calls RequestCodes.exit(). A press after the reset starts the
     * cycle again.
     */
    public void exit() {
        if (!exitApp) {
            exitApp = true;
            showToast(R.string.main_exit_hint);
            // A new Handler is tied to the calling thread's looper, here the main thread, so the
            // reset runs there.
            new ExitHandler().sendEmptyMessageDelayed(100, 2000);
        } else {
            RequestCodes.exit();
        }
    }

    /**
     * Serves the activity's fragment list by position and records which page the pager treats as
     * primary.
     */
    class MainPagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments = null;

        private Fragment mCurrentFragment;

        public MainPagerAdapter(
                FragmentManager supportFragmentManager, List<BaseFragment> fragments) {
            super(supportFragmentManager);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            if (fragments != null) {
                return fragments.size();
            }
            return 0;
        }

        public Fragment getCurrentFragment() {
            return mCurrentFragment;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns null for an index outside the list or when the list is null.
            if (fragments != null && position > -1 && position < fragments.size()) {
                return fragments.get(position);
            }
            return null;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Stored before super so getCurrentFragment reflects the page the pager just made
            // primary.
            mCurrentFragment = (Fragment) object;
            super.setPrimaryItem(container, position, object);
        }
    }

    @Override
    public void getDetailSuccess(OrderDetailVo data) {
        // Passes the received order detail to the order screen under the key "orderDetailVo".
        ARouter.getInstance().build("/logis_app/RecOrderActivity").withParcelable("orderDetailVo", data).navigation();
    }

    /**
     * The waybill-id callbacks, success and failure, do nothing on this screen.
     */
    @Override
    public void getWaybillIdSuccess(OrderListDetailVo data) {
    }

    @Override
    public void getWaybillIdFailure() {
    }

    @Override
    public void initPresenter() {
        mPresenter = new HaierMainPresenter();
        // Must run before initView, which calls mPresenter.getBanks and checkStatus.
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initData(@Nullable Bundle arguments) {
        LocationSdkManager.init(this);
    }

    /**
     * 初始化页面
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarDarkTheme(activity, true);

        // Registered before the fragments exist. A MessageEvent handled here dereferences
        // fragments, so events must not arrive before initFragments has run.
        EventBus.getDefault().register(this);
        initFragments();

        showUpgradeNotice();
        // The waybill tab is checked before the listener is attached, so this first check does not
        // run onCheckedChanged or refresh a fragment that is not yet added.
        rgTabbar.check(R.id.rbWaybill);
        rgTabbar.setOnCheckedChangeListener(this);
        rbWaybill.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        rbMe.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));

        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setEnableScroll(false);
        // The limit equals the page count (2), so neither fragment is destroyed when the other tab
        // is shown.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(pagerAdapter);
        mPresenter.getBanks();
        mPresenter.checkStatus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Once the fragments exist, every fragment in the support manager receives the result, not
        // only the visible page.
        if (fragments != null) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rbWaybill:
                currentTab = 0;
                ((HaierWaybillFragment) fragments.get(0)).refresh();
                StatusBarUtil.setStatusBarDarkTheme(activity, true);
                break;
            case R.id.rbMe:
                currentTab = 1;
                // The null check guards a slot that initFragments filled with
                // HaierMeFragment.newInstance.
                HaierMeFragment fragment = (HaierMeFragment) fragments.get(1);
                if (fragment != null) {
                    fragment.getDriverLicenseTime();
                }
                StatusBarUtil.setStatusBarDarkTheme(activity, false);
                break;
            default:
                break;
        }

        // For an unknown id, currentTab keeps its old value and the pager is re-selected on that
        // page.
        selectTab(currentTab, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
        if (event instanceof MessageEvent) {
            switch (((MessageEvent) event).getMessageType()) {
                // The NEW_TASK and CLEAR_TASK flags drop every activity in the task, including
                // this one, before login opens.
                case 8192:
                    // 登录失效，回到登录页
                    ToastUtil.showShortlToast(getResources().getString(R.string.token_invalid));
                    ARouter.getInstance().build("/logis_app/LoginActivity").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                    break;
                // RadioGroup.check fires the listener only when the tab actually changes. The
                // explicit refresh covers the case where waybills is already selected. Otherwise
                // the list refreshes twice, once here and once in onCheckedChanged.
                case 8193:
                    rgTabbar.check(R.id.rbWaybill);
                    ((HaierWaybillFragment) fragments.get(0)).refresh();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            // super is skipped for the back key, so the activity's default back handling in
            // onKeyDown never runs. Only exit() decides whether to leave.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 初始化Fragments
     */
    private void initFragments() {
        // Order matters: the tab handlers treat index 0 as waybills and 1 as the profile.
        fragments = new ArrayList<>();

        fragments.add(HaierWaybillFragment.newInstance(null));
        fragments.add(HaierMeFragment.newInstance(null));
    }

    private void selectTab(int pos, boolean force) {
        // Bails out for negative positions and for any position above the adapter count. The
        // second argument goes straight to setCurrentItem, and the tab bar passes false.
        if (pos < 0 || pos > mViewPager.getAdapter().getCount()) return;
        mViewPager.setCurrentItem(pos, force);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.haier_activity_main;
    }
}
