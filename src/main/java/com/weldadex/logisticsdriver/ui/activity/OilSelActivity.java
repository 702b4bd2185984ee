package com.weldadex.logisticsdriver.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valsavan.base.systembar.StatusBarUtil;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.mvp.presenter.OilSelectPresenter;
import com.weldadex.logisticsdriver.utils.OilPopupHelper;
import com.weldadex.logisticsdriver.view.OilSelectView;
import com.weldadex.network.paramvo.OilOrderParamVo;
import com.weldadex.network.vo.OilGunVo;
import com.weldadex.network.vo.OilListVo;
import com.weldadex.network.vo.OilNumVo;
import com.weldadex.network.vo.OilStationInfo;
import com.weldadex.network.vo.OilTypeVo;
import com.ys.logisticsdriverys.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A station's oils ("oilListVo"): choose the oil type, then its number, then a gun, and go on to
 * pay.
 */
@Route(path = "/logis_app/OilSelActivity")
public class OilSelActivity extends MBaseActivity<OilSelectPresenter> implements OilSelectView {
    OilListVo oilListVo;

    private TextView tvOilType;
    private TextView tvOilNo;
    private TextView tvOilGun;
    private TextView tvOilPrice;
    private List<OilTypeVo> types = new ArrayList<>();
    private List<OilNumVo> nums = new ArrayList<>();
    private List<OilGunVo> guns = new ArrayList<>();
    private OilTypeVo typeVo;
    private OilNumVo numVo;
    private OilGunVo gunVo;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_oil_sel;
    }

    @Override
    public void initPresenter() {
        mPresenter = new OilSelectPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // no generated injector for this screen: the extra is read here
        oilListVo = getIntent().getParcelableExtra("oilListVo");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.oil_title_sel);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        tvOilType = findViewById(R.id.tvOilType);
        tvOilNo = findViewById(R.id.tvOilNo);
        tvOilGun = findViewById(R.id.tvOilGun);
        tvOilPrice = findViewById(R.id.tvOilPrice);
        ((TextView) findViewById(R.id.tvGasName)).setText(oilListVo.getGasName());
        ((TextView) findViewById(R.id.tvGasAddress)).setText(oilListVo.getGasAddress());
        tvOilType.setOnClickListener(v -> {
            ArrayList<String> names = new ArrayList<>();
            for (OilTypeVo vo : types) {
                names.add(vo.getTypeName());
            }
            showPopup(names, tvOilType, index -> mPresenter.selectType(types.get(index)));
        });
        tvOilNo.setOnClickListener(v -> {
            ArrayList<String> names = new ArrayList<>();
            for (OilNumVo vo : nums) {
                names.add(vo.getOilNo() + "#");
            }
            showPopup(names, tvOilNo, index -> mPresenter.selectNum(nums.get(index)));
        });
        tvOilGun.setOnClickListener(v -> {
            ArrayList<String> names = new ArrayList<>();
            for (OilGunVo vo : guns) {
                names.add(vo.getOilGun() + "号枪");
            }
            showPopup(names, tvOilGun, index -> mPresenter.selectGun(guns.get(index)));
        });
        findViewById(R.id.tvNext).setOnClickListener(v -> {
            if (typeVo == null || numVo == null || gunVo == null) {
                showToast(R.string.oil_sel_null);
                return;
            }
            OilOrderParamVo paramVo = new OilOrderParamVo();
            paramVo.setGasId(oilListVo.getGasId());
            paramVo.setGasName(oilListVo.getGasName());
            paramVo.setOilType(typeVo.getType());
            paramVo.setOilNo(numVo.getOilNo());
            paramVo.setOilGun(gunVo.getOilGun());
            paramVo.setPrice(numVo.getPrice());
            ARouter.getInstance().build("/logis_app/OilPayActivity")
                    .withParcelable("oilOrderParamVo", paramVo)
                    .withString("gun", gunVo.getOilGun())
                    .navigation(activity);
        });
        mPresenter.getOilStationInfo(oilListVo.getGasId());
    }

    private interface OnPicked {
        void onPicked(int index);
    }

    /**
     * A dropdown of the items under the anchor, the anchor's text marked; a dismiss without a
     * pick (index -1) changes nothing.
     */
    private void showPopup(ArrayList<String> names, TextView anchor, OnPicked picked) {
        if (names.isEmpty()) {
            return;
        }
        OilPopupHelper.showPopupwindow(activity, names, anchor, anchor.getText().toString(), new OilPopupHelper.OilPopupCallback() {
            @Override
            public void popupDismiss(int index) {
                if (index >= 0) {
                    picked.onPicked(index);
                }
            }

            @Override
            public void popupShow() {

            }
        });
    }

    @Override
    public void getOilStationInfoSuccess(List<OilStationInfo> data) {
        typeVo = null;
        numVo = null;
        gunVo = null;
    }

    @Override
    public void getOilTypeSuccess(List<OilTypeVo> typeList) {
        types = typeList;
        // the only type there is needs no choosing
        if (typeList.size() == 1) {
            mPresenter.selectType(typeList.get(0));
        }
    }

    @Override
    public void getOilNumListSuccess(List<OilNumVo> numList) {
        nums = numList;
    }

    @Override
    public void getOilGunListSuccess(List<OilGunVo> gunList) {
        guns = gunList;
    }

    @Override
    public void oilTypeSel(OilTypeVo oilTypeVo) {
        typeVo = oilTypeVo;
        numVo = null;
        gunVo = null;
        tvOilType.setText(oilTypeVo.getTypeName());
        tvOilNo.setText("");
        tvOilGun.setText("");
        tvOilPrice.setText("");
    }

    @Override
    public void oilNumSel(OilNumVo vo) {
        numVo = vo;
        gunVo = null;
        tvOilNo.setText(vo.getOilNo() + "#");
        tvOilGun.setText("");
        tvOilPrice.setText(String.format(getResources().getString(R.string.oil_price_unit), vo.getPrice()));
    }

    @Override
    public void oilGunSel(OilGunVo vo) {
        gunVo = vo;
        tvOilGun.setText(vo.getOilGun() + "号枪");
    }
}
