/*
 * Opens at its router path with a "waybillId" extra and only sets up its view: initView gives the
 * screen its title, hides the title divider and makes llContainer invisible. It has no presenter
 * and loads no data here.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.ys.logisticsdriverys.R;

@Route(path = "/logis_app/TransAgreementFlutterActivity")
public class TransAgreementFlutterActivity extends MBaseActivity {

    @BindView(R.id.llContainer)
    LinearLayout llContainer;

    //订单号
    @Autowired(name = "waybillId")
    String waybillId;

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_trans_agreement_flutter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //隐藏顶部分割线
        setTitle(R.string.trans_agreement_title);
        // titleLine is looked up directly rather than bound, so a layout without it makes
        // findViewById return null and this line throw.
        findViewById(R.id.titleLine).setVisibility(View.GONE);

        // INVISIBLE keeps the container's space in the layout, unlike GONE.
        llContainer.setVisibility(View.INVISIBLE);
    }



}
