package com.weldadex.logisticsdriver.haier.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsdriver.haier.ui.presenter.HaierMePresenter;
import com.weldadex.logisticsdriver.haier.ui.view.HaierMeView;
import com.weldadex.logisticsdriver.manager.LoginSessionManager;
import com.weldadex.network.vo.LoginVo;
import com.valsavan.base.BaseFragment;
import com.valsavan.base.utils.DateUtils;
import com.ys.logisticsdriverys.R;

import java.util.Date;

/**
 * The Haier "me" tab: the driver's name, mobile and driving-licence end date, and the entries to
 * the yearly e-contracts, the freight advances and the account.
 */
public class HaierMeFragment extends BaseFragment<HaierMePresenter> implements HaierMeView {
    TextView tvName;
    TextView tvPhone;
    TextView tvDriverLicenseHint;

    public static HaierMeFragment newInstance(Bundle bundle) {
        HaierMeFragment fragment = new HaierMeFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.haier_fragment_me, container, false);
        tvName = view.findViewById(R.id.tvName);
        tvPhone = view.findViewById(R.id.tvPhone);
        tvDriverLicenseHint = view.findViewById(R.id.tvDriverLicenseHint);
        view.findViewById(R.id.tvESign).setOnClickListener(v -> ARouter.getInstance().build("/logis_app/HaierESignActivity").navigation());
        view.findViewById(R.id.tvAdvance).setOnClickListener(v -> ARouter.getInstance().build("/logis_app/HaierAdvanceListActivity").navigation());
        view.findViewById(R.id.tvAccount).setOnClickListener(v -> ARouter.getInstance().build("/logis_app/AccountActivity").navigation());
        return view;
    }

    @Override public void initPresenter() {
        presenter = new HaierMePresenter();
        presenter.attachView(this, context);
    }

    @Override protected void initView() {
        LoginVo loginVo = LoginSessionManager.getInstance().getLoginVo();
        if (loginVo != null && loginVo.getDriver() != null) {
            tvName.setText(loginVo.getDriver().getRealName());
            tvPhone.setText(loginVo.getDriver().getMobile());
        }
    }

    /** Called when the tab is selected. */
    public void getDriverLicenseTime() {
        if (presenter != null) {
            presenter.getDriverLicenseTime();
        }
    }

    @Override public void getDriverLicenseTimeSuccess(String time) {
        if (tvDriverLicenseHint == null) {
            return;
        }
        Date end = TextUtils.isEmpty(time) ? null : DateUtils.getDate(time, "yyyy-MM-dd");
        if (end == null) {
            tvDriverLicenseHint.setText("");
        } else if (end.before(new Date())) {
            tvDriverLicenseHint.setText(R.string.haier_me_license_expired);
        } else {
            tvDriverLicenseHint.setText(getString(R.string.haier_me_license_end, time));
        }
    }
}
