package com.weldadex.logisticsdriver.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.event.BaseEvent;
import com.weldadex.logisticsbase.event.MessageEvent;
import com.weldadex.logisticsdriver.manager.LoginSessionManager;
import com.weldadex.logisticsdriver.presenter.MinePresenter;
import com.weldadex.logisticsdriver.utils.ApkUpdater;
import com.weldadex.logisticsdriver.utils.PicLoader;
import com.weldadex.logisticsdriver.view.MainMineView;
import com.weldadex.network.vo.BalanceVo;
import com.weldadex.network.vo.DriverBean;
import com.weldadex.network.vo.EvaluateVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.VersionVo;
import com.weldadex.network.vo.WxUrlVo;
import com.valsavan.base.BaseFragment;
import com.valsavan.base.utils.DisplayUtils;
import com.valsavan.base.widget.ProgressImageView;
import com.valsavan.base.widget.adapter.ItemViewHolder;
import com.valsavan.base.widget.recycler.ItemList;
import com.valsavan.base.widget.recycler.OnBindListener;
import com.valsavan.base.widget.recycler.RecyclerItemAdapter;
import com.ys.logisticsdriverys.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * The "me" tab: the driver's avatar, name, mobile and certification status, the driving licence's
 * expiry, the rating, and the menu of the screens reached from here.
 */
public class MeFragment extends BaseFragment<MinePresenter> implements MainMineView {
    ProgressImageView ivAvatar;
    TextView tvName;
    TextView tvPhone;
    TextView tvStatus;
    TextView tvDriverLicenseHint;
    TextView tvOilBalance;
    TextView tvLngBalance;
    RecyclerView rcView;
    RatingBar ratingBar;
    RelativeLayout rlRatingBar;

    /**
     * Menu rows: title and the route each opens; the version row (no route) checks for a new
     * version.
     */
    private static final int[] MENU_TITLES = {R.string.account_safe_title, R.string.me_my_cars,
            R.string.me_menu_payee, R.string.home_etc, R.string.me_shop, R.string.me_menu_feedback,
            R.string.me_menu_version};
    private static final String[] MENU_PATHS = {"/logis_app/AccountActivity", "/logis_app/VehicleActivity",
            "/logis_app/PayeeActivity", "/logis_app/EtcActivity", "/logis_app/ShopActivity",
            "/logis_app/FeedbackActivity", null};

    public static MeFragment newInstance(Bundle args) {
        MeFragment fragment = new MeFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.logis_fragment_me, container, false);
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter();
        presenter.attachView(this, context);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        ItemList items = new ItemList();
        for (int i = 0; i < MENU_TITLES.length; i++) {
            items.addItem(R.layout.logis_item_me_menu, i);
        }
        items.addOnBind(R.layout.logis_item_me_menu, new OnBindListener() {
            @Override
            public void onBindChildViewData(ItemViewHolder holder, Object data, int position, List<Object> payloads) {
                final int index = (Integer) data;
                holder.setText(R.id.tvMenu, getString(MENU_TITLES[index]));
                holder.itemView.setOnClickListener(v -> onMenuClick(index));
            }
        });
        rcView.setLayoutManager(new LinearLayoutManager(context));
        rcView.setAdapter(new RecyclerItemAdapter(context, items));
        showDriver();
        DriverBean driver = driver();
        if (driver != null) {
            presenter.evaluateGet(driver.getDriverId());
        }
        getDriverLicenseTime();
    }

    private void onMenuClick(int index) {
        if (MENU_PATHS[index] != null) {
            ARouter.getInstance().build(MENU_PATHS[index]).navigation();
        } else {
            presenter.getVersion();
        }
    }

    private DriverBean driver() {
        LoginVo loginVo = LoginSessionManager.getInstance().getLoginVo();
        return loginVo == null ? null : loginVo.getDriver();
    }

    /**
     * Name, mobile and certification status of the logged-in driver.
     */
    private void showDriver() {
        DriverBean driver = driver();
        if (driver == null) {
            return;
        }
        tvName.setText(driver.getRealName());
        tvPhone.setText(driver.getMobile());
        int status = driver.getAuditStatus();
        tvStatus.setText(status == 1 ? R.string.me_vehicle_status1 : status == 2 ? R.string.me_vehicle_status2
                : status == 3 ? R.string.me_vehicle_status3 : R.string.me_status_none);
    }

    /**
     * Shows the driver again once ModifyPhone2Activity has saved a new mobile (event 8212).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
        if (event instanceof MessageEvent && ((MessageEvent) event).getMessageType() == 8212) {
            showDriver();
        }
    }

    /**
     * Reloads the driving licence's expiry and the oil card's balance (MainActivity calls it each
     * time the tab is chosen).
     */
    public void getDriverLicenseTime() {
        DriverBean driver = driver();
        if (presenter != null && driver != null) {
            presenter.getDriverLicenseTime(driver.getDriverId());
            presenter.getOilBalance();
        }
    }

    public void onAvatarClick(View view) {
        ARouter.getInstance().build("/logis_app/DriverAuthActivity").withBoolean("isMe", true).navigation();
    }

    public void onRlRatingBarClick(View view) {
        DriverBean driver = driver();
        if (driver != null) {
            presenter.evaluateGet(driver.getDriverId());
        }
    }

    public void onAuthClick(View view) {
        ARouter.getInstance().build("/logis_app/DriverAuthActivity").withBoolean("isMe", true).navigation();
    }

    @Override
    public void getAvatarSuccess(String url) {
        PicLoader.load(url, ivAvatar);
    }

    @Override
    public void getVersionSuccess(VersionVo versionVo) {
        if (versionVo == null || versionVo.getVersionCode() <= DisplayUtils.getVerCode()) {
            showToast(R.string.me_version_newest);
        } else {
            new ApkUpdater(activity).download(versionVo);
        }
    }

    @Override
    public void getDriverLicenseTimeSuccess(String time) {
        if (!TextUtils.isEmpty(time)) {
            tvDriverLicenseHint.setText(getString(R.string.me_driver_license_hint, time));
        }
    }

    @Override
    public void getOilBalanceSuccess(BalanceVo balanceVo) {
        tvOilBalance.setText(balanceVo.getBalance());
    }

    @Override
    public void toWXMinProgram(WxUrlVo data) {
        ARouter.getInstance().build("/logis_app/ToWxMinProgramActivity").withString("url", data.getOpenLink()).navigation();
    }

    @Override
    public void evaluateFail() {
        ratingBar.setRating(0);
    }

    @Override
    public void evaluateGetSuccess(EvaluateVo evaluateVo) {
        ratingBar.setRating((float) evaluateVo.getAverageScore());
    }
}
