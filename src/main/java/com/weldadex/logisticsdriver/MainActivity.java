/*
 * Hosts the driver app's main screen. It combines a four-tab pager driven by a radio-button tab
 * bar, a scan button, background waybill and location services, and a two-press back exit.
 * initView builds the tab fragments, wires the pager and starts presenter loads, the waybill
 * service and a location tracker that saves the latest coordinates to SharedPrefs. The presenter
 * reports back through the WaybillDetailView callbacks, which open a scanned order or start and
 * stop location recording. Tab changes and EventBus messages select a pager page, and results from
 * other activities are forwarded to every attached fragment.
 */
package com.weldadex.logisticsdriver;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.locationrecord.LocationTracker;
import com.weldadex.locationrecord.RecordService;
import com.weldadex.locationrecord.TrackingManager;
import com.weldadex.logisticsbase.event.BaseEvent;
import com.weldadex.logisticsbase.event.MessageEvent;
import com.weldadex.logisticsbase.storage.SharedPrefs;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsbase.widget.XViewPager;
import com.weldadex.logisticsdriver.app.RequestCodes;
import com.weldadex.logisticsdriver.mvp.presenter.MainPresenter;
import com.weldadex.logisticsdriver.view.WaybillDetailView;
import com.weldadex.logisticsdriver.ui.fragment.HomeFragment;
import com.weldadex.logisticsdriver.ui.fragment.MeFragment;
import com.weldadex.logisticsdriver.ui.fragment.SettleTabFragment;
import com.weldadex.logisticsdriver.ui.fragment.WaybillTabFragment;
import com.weldadex.logisticsdriver.ui.service.AutoWaybillService;
import com.weldadex.logisticsdriver.utils.tracking.LocationSdkManager;
import com.weldadex.network.vo.OrderDetailVo;
import com.weldadex.network.vo.OrderListDetailVo;
import com.valsavan.base.BaseFragment;
import com.valsavan.base.utils.ToastUtil;
import com.valsavan.base.utils.ServiceUtils;
import com.valsavan.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverys.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/logis_app/MainActivity")
public class MainActivity extends MBaseActivity<MainPresenter> implements WaybillDetailView, RadioGroup.OnCheckedChangeListener {

    /**
     * Filled by initTabs. The index order 0 to 3 (home, waybill, settle, me) is what
     * onCheckedChanged and onEventMainThread rely on when they cast by position.
     */
    List<BaseFragment> tabFragments;
    private MainPagerAdapter pagerAdapter;
    @BindView(R.id.rgTabbar)
    RadioGroup rgTabbar;
    @BindView(R.id.rbHome)
    RadioButton rbHome;
    @BindView(R.id.rbWaybill)
    RadioButton rbWaybill;
    @BindView(R.id.rbSettle)
    RadioButton rbSettle;
    @BindView(R.id.rbMe)
    RadioButton rbMe;
    @BindView(R.id.mViewPager)
    XViewPager mViewPager;
    private LocationTracker locationTracker;
    /**
     * Index of the selected tab. An id that onCheckedChanged does not know leaves it unchanged, so
     * the same page is selected again.
     */
    private int currentTab = 0;
    /**
     * Static, so it is shared by every instance of this activity and stays set until ExitHandler
     * clears it.
     */
    private static boolean exitHintShown;

    // Clears the "press back again to exit" state once the delay has passed.
    private static class ExitHandler extends Handler {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // 100 is the message id that exit() posts; any other message leaves the flag set.
            if (msg.what == 100) {
                exitHintShown = false;
            }
        }
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_main;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        LocationSdkManager.init(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarDarkTheme(activity, false);
        // Needed for onEventMainThread; without it the token logout and the waybill tab switches
        // never run.
        EventBus.getDefault().register(this);
        mPresenter.getLoadWaybill();
        startWaybillService();
        // tabFragments must exist before the adapter and the offscreen limit below read it.
        initTabs();
        // The home tab is checked before the listener is attached, so this check does not reach
        // onCheckedChanged. That method's selectTab call would otherwise read the pager adapter
        // before it is set.
        rgTabbar.check(R.id.rbHome);
        rgTabbar.setOnCheckedChangeListener(this);
        rbHome.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        rbWaybill.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        rbSettle.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        rbMe.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), tabFragments);
        mViewPager.setEnableScroll(false);
        // With a limit equal to the tab count (4), every page stays attached once created, so
        // switching tabs does not destroy the tab fragments.
        mViewPager.setOffscreenPageLimit(tabFragments.size());
        mViewPager.setAdapter(pagerAdapter);
        mPresenter.getBanks();
        mPresenter.getCitys();
        mPresenter.getMsCitys();
        locationTracker = new LocationTracker();
        locationTracker.init(new LocationTracker.LocationCallback() {
            @Override
            public void onLocationChanged(LocationTracker.LocationInfo location) {
                // Coordinates are stored as strings under "lat" and "lon". Longitude is saved as
                // its absolute value, so 120.5 and -120.5 both become "120.5".
                SharedPrefs.putStringValue("lat", String.valueOf(location.getLatitude()));
                SharedPrefs.putStringValue("lon", String.valueOf(Math.abs(location.getLongitude())));
            }
        });
        locationTracker.requestLoc(true);
    }

    // Restarts the background waybill service, as a foreground service on Android O and later.
    private void startWaybillService() {
        Intent intent = new Intent(activity, AutoWaybillService.class);
        // Stopping a running instance first means each call starts the service from a stopped
        // state.
        if (ServiceUtils.isServiceRunning(activity, AutoWaybillService.class.getName())) {
            stopService(intent);
        }
        if (Build.VERSION.SDK_INT >= 26) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    @OnClick(R.id.rbScan)
    public void onScanClick(View view) {
        // The scanner's result comes back in onActivityResult under REQUEST_CODE_SCAN.
        ARouter.getInstance().build("/zxing/CaptureActivity").navigation(activity, RequestCodes.REQUEST_CODE_SCAN);
    }

    private void initTabs() {
        tabFragments = new ArrayList<>();
        tabFragments.add(HomeFragment.newInstance(null));
        tabFragments.add(WaybillTabFragment.newInstance(null));
        tabFragments.add(SettleTabFragment.newInstance(null));
        tabFragments.add(MeFragment.newInstance(null));
    }

    @Override
    public void initPresenter() {
        mPresenter = new MainPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    public void checkAgreementStatus() {
    }

    @Override
    public void getDetailSuccess(OrderDetailVo orderDetailVo) {
        // The order detail travels to the next screen as a parcelable extra named "orderDetailVo".
        ARouter.getInstance().build("/logis_app/RecOrderActivity").withParcelable("orderDetailVo", orderDetailVo).navigation();
    }

    @Override
    public void getWaybillIdSuccess(OrderListDetailVo orderDetailVo) {
        // A waybill from the presenter restarts the location SDK with it and starts RecordService
        // recording under its id. The failure callback below stops RecordService instead.
        LocationSdkManager.reStart(orderDetailVo);
        TrackingManager.startRecordService(this, orderDetailVo.getWaybillId());
    }

    @Override
    public void getWaybillIdFailure() {
        stopService(new Intent(this, RecordService.class));
    }

    /**
     * Moves the pager to the page; onCheckedChanged passes false, so the change happens without a
     * scroll animation.
     */
    private void selectTab(int position, boolean isScroll) {
        if (position >= 0 && position <= mViewPager.getAdapter().getCount()) {
            mViewPager.setCurrentItem(position, isScroll);
        }
    }

    class MainPagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments = null;
        private Fragment currentFragment;

        public MainPagerAdapter(androidx.fragment.app.FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            // A pager built with a null list has zero pages.
            return fragments != null ? fragments.size() : 0;
        }

        public Fragment getCurrentFragment() {
            return currentFragment;
        }

        @Override
        public Fragment getItem(int position) {
            // Out-of-range positions yield null rather than throwing.
            if (fragments != null && position > -1 && position < fragments.size()) {
                return fragments.get(position);
            }
            return null;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Recorded before calling super, so getCurrentFragment reflects the page the pager is
            // now showing.
            currentFragment = (Fragment) object;
            super.setPrimaryItem(container, position, object);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each case maps a tab-bar id to the fragment index set in initTabs and sets the status
        // bar dark-theme flag for that page. The waybill tab is refreshed on every selection, and
        // the me tab reloads its driver licence time.
        switch (checkedId) {
            case R.id.rbHome:
                currentTab = 0;
                StatusBarUtil.setStatusBarDarkTheme(activity, false);
                break;
            case R.id.rbWaybill:
                currentTab = 1;
                WaybillTabFragment waybillTabFragment = (WaybillTabFragment) tabFragments.get(currentTab);
                waybillTabFragment.refresh();
                StatusBarUtil.setStatusBarDarkTheme(activity, true);
                break;
            case R.id.rbSettle:
                currentTab = 2;
                StatusBarUtil.setStatusBarDarkTheme(activity, true);
                break;
            case R.id.rbMe:
                currentTab = 3;
                MeFragment meFragment = (MeFragment) tabFragments.get(currentTab);
                if (meFragment != null) {
                    meFragment.getDriverLicenseTime();
                }
                StatusBarUtil.setStatusBarDarkTheme(activity, false);
                break;
        }
        selectTab(currentTab, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCodes.REQUEST_CODE_SCAN) {
            // A cancelled scan shows nothing. A missing extras bundle and an empty SCAN_RESULT
            // both show the scan error toast; only non-empty text is sent to getDetail.
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String result = bundle.getString("SCAN_RESULT");
                    if (!TextUtils.isEmpty(result)) {
                        mPresenter.getDetail(result);
                    } else {
                        showToast(R.string.scan_error);
                    }
                } else {
                    showToast(R.string.scan_error);
                }
            }
        }
        // Every fragment attached to the support fragment manager receives the same result,
        // whatever the request code.
        if (tabFragments != null) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super is skipped for the back key, so the default back handling does not finish the
        // activity; exit() decides instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    // The app exits only when back is pressed twice within two seconds.
    public void exit() {
        if (!exitHintShown) {
            exitHintShown = true;
            showToast(R.string.main_exit_hint);
            // The handler is created on the main thread that delivers key events, so it uses that
            // looper. After 2000 ms it clears exitHintShown, which closes the window for the
            // second press.
            new ExitHandler().sendEmptyMessageDelayed(100, 2000);
        } else {
            // A second press inside the window hands off to RequestCodes.exit().
            RequestCodes.exit();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the tracker created in initView; it is still null if initView never ran.
        if (locationTracker != null) {
            locationTracker.release();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
        if (event instanceof MessageEvent) {
            // Type 8192 shows the token-invalid toast and opens login with the task cleared, so
            // login becomes the only activity. Types 8193 and 8208 both switch to the waybill tab.
            // Other types are ignored.
            switch (((MessageEvent) event).getMessageType()) {
                case 8192:
                    ToastUtil.showShortlToast(getResources().getString(R.string.token_invalid));
                    ARouter.getInstance().build("/logis_app/LoginActivity")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                    break;
                case 8193:
                case 8208:
                    // check() does not fire onCheckedChanged when the waybill tab is already
                    // checked, so the explicit refresh below reloads the list in either case.
                    rgTabbar.check(R.id.rbWaybill);
                    WaybillTabFragment waybillTabFragment = (WaybillTabFragment) tabFragments.get(1);
                    waybillTabFragment.refresh();
                    break;
            }
        }
    }
}
