package com.weldadex.logisticsdriver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsavan.base.systembar.StatusBarUtil;
import com.valsavan.base.widget.EmptyRecyclerView;
import com.valsavan.base.widget.adapter.ItemViewHolder;
import com.valsavan.base.widget.recycler.ItemList;
import com.valsavan.base.widget.recycler.OnBindListener;
import com.valsavan.base.widget.recycler.RecyclerItemAdapter;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsbase.event.MessageEvent;
import com.weldadex.logisticsdriver.presenter.DriverPresenter;
import com.weldadex.logisticsdriver.view.DriverSearchView;
import com.weldadex.network.paramvo.UpdateMainDriverParamVo;
import com.weldadex.network.vo.SearchDriverVo;
import com.ys.logisticsdriverys.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Picks the main driver of a vehicle from the certified drivers, searched by name or phone.
 * With isUpdate (my vehicles) the pick is saved at once and the vehicle list is told to reload
 * (event 131093); otherwise (the vehicle editor) the picked driver goes back as "driverBean".
 */
@Route(path = "/logis_app/SelectOwnerDriverActivity")
public class SelectOwnerDriverActivity extends MBaseActivity<DriverPresenter> implements DriverSearchView, OnRefreshListener, OnLoadMoreListener {
    String truckId;
    String driverId;
    boolean isUpdate;

    private EditText etSearch;
    private RefreshLayout refreshLayout;
    private EmptyRecyclerView rcDrivers;
    private RecyclerItemAdapter adapter;
    private ItemList items = new ItemList();
    private int page = 1;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_select_owner_driver;
    }

    @Override
    public void initPresenter() {
        mPresenter = new DriverPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // no generated injector for this screen: the extras are read here
        truckId = getIntent().getStringExtra("truckId");
        driverId = getIntent().getStringExtra("driverId");
        isUpdate = getIntent().getBooleanExtra("isUpdate", false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.title_select_owner_driver);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        etSearch = findViewById(R.id.etSearch);
        refreshLayout = findViewById(R.id.refreshLayout);
        rcDrivers = findViewById(R.id.rcDrivers);
        rcDrivers.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RecyclerItemAdapter(activity, items);
        rcDrivers.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        findViewById(R.id.tvSearch).setOnClickListener(v -> onRefresh(refreshLayout));
        onRefresh(refreshLayout);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.getDriverList(page, etSearch.getText().toString().trim());
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        mPresenter.getDriverList(page, etSearch.getText().toString().trim());
    }

    @Override
    public void getDriverSuccess(SearchDriverVo driverVo) {
        rcDrivers.setEmptyView((LinearLayout) findViewById(R.id.llEmpty));
        if (page == 1) {
            items.clear();
        }
        List<SearchDriverVo.ListBean> list = driverVo == null ? null : driverVo.getList();
        if (list != null && list.size() > 0) {
            items.addItems(R.layout.logis_item_select_driver, list).addOnBind(R.layout.logis_item_select_driver, new OnBindListener() {
                @Override
                public void onBindChildViewData(ItemViewHolder h, Object d, int p, List<Object> pl) {
                    SearchDriverVo.ListBean bean = (SearchDriverVo.ListBean) d;
                    h.setText(R.id.tvName, bean.getRealName());
                    h.setText(R.id.tvMobile, bean.getMobile());
                    // marks the vehicle's present main driver
                    h.getChildView(R.id.ivSelected).setVisibility(TextUtils.equals(bean.getDriverId(), driverId) ? View.VISIBLE : View.INVISIBLE);
                    h.getChildView(R.id.llDriverItem).setOnClickListener(v -> onDriverPicked(bean));
                }
            });
        }
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh(true);
        if (list == null || list.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void getDriverFailure() {
        if (page > 1) {
            page--;
        }
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    private void onDriverPicked(SearchDriverVo.ListBean bean) {
        if (isUpdate) {
            driverId = bean.getDriverId();
            UpdateMainDriverParamVo paramVo = new UpdateMainDriverParamVo();
            paramVo.setTruckId(truckId);
            paramVo.setDriverId(bean.getDriverId());
            mPresenter.updateDriver(paramVo);
        } else {
            Intent intent = new Intent();
            intent.putExtra("driverBean", bean);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void updateMainDriver() {
        EventBus.getDefault().post(new MessageEvent<>(131093, truckId));
        finish();
    }
}
