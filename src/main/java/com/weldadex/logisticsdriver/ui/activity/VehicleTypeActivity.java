package com.weldadex.logisticsdriver.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.presenter.DictTypePresenter;
import com.weldadex.logisticsdriver.view.DictTypeView;
import com.weldadex.network.vo.DictVo;
import com.valsavan.base.systembar.StatusBarUtil;
import com.valsavan.base.widget.recycler.ItemList;
import com.valsavan.base.widget.recycler.OnBindListener;
import com.valsavan.base.widget.recycler.RecyclerItemAdapter;
import com.ys.logisticsdriverys.R;

import java.util.List;

/**
 * Picks a vehicle type for the goods filter: "全部" (no filter) first, then the server's vehicle
 * types; the pick is returned as "dictVo".
 */
@Route(path = "/logis_app/VehicleTypeActivity")
public class VehicleTypeActivity extends MBaseActivity<DictTypePresenter> implements DictTypeView {

    private RecyclerView rcView;
    private final ItemList items = new ItemList();
    private RecyclerItemAdapter adapter;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_vehicle_type;
    }

    @Override
    public void initPresenter() {
        mPresenter = new DictTypePresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter.getTypes("vehicleType");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.good_src_vehicle_type);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        rcView = findViewById(R.id.rcView);
        rcView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerItemAdapter(this, items);
        rcView.setAdapter(adapter);
        items.addOnBind(R.layout.logis_item_me_menu, (OnBindListener) (holder, data, position, payloads) -> {
            DictVo dictVo = (DictVo) data;
            holder.setText(R.id.tvMenu, dictVo.getDictName());
            holder.itemView.setOnClickListener(v -> {
                setResult(Activity.RESULT_OK, new Intent().putExtra("dictVo", dictVo));
                finish();
            });
        });
    }

    @Override
    public void getTypesSuccess(List<DictVo> data) {
        items.clear();
        // "全部" carries no value, which clears the filter.
        items.addItem(R.layout.logis_item_me_menu, new DictVo("全部", null));
        items.addItems(R.layout.logis_item_me_menu, data);
        adapter.notifyDataSetChanged();
    }
}
