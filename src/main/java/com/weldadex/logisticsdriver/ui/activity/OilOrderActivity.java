package com.weldadex.logisticsdriver.ui.activity;

import android.os.Bundle;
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
import com.weldadex.logisticsdriver.mvp.presenter.OilOrderPresenter;
import com.weldadex.logisticsdriver.view.OilOrderListView;
import com.weldadex.network.vo.OilOrderListVo;
import com.ys.logisticsdriverys.R;

import java.util.List;

/**
 * My oil orders, paged.
 */
@Route(path = "/logis_app/OilOrderActivity")
public class OilOrderActivity extends MBaseActivity<OilOrderPresenter> implements OilOrderListView, OnRefreshListener, OnLoadMoreListener {

    private RefreshLayout refreshLayout;
    private EmptyRecyclerView rcOrders;
    private RecyclerItemAdapter adapter;
    private ItemList items = new ItemList();
    private int page = 1;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_oil_order;
    }

    @Override
    public void initPresenter() {
        mPresenter = new OilOrderPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.oil_order_title);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        refreshLayout = findViewById(R.id.refreshLayout);
        rcOrders = findViewById(R.id.rcOrders);
        rcOrders.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RecyclerItemAdapter(activity, items);
        rcOrders.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        onRefresh(refreshLayout);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.getOilOrderList(page);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        mPresenter.getOilOrderList(page);
    }

    @Override
    public void getOilOrderListSuccess(OilOrderListVo listVo) {
        rcOrders.setEmptyView((LinearLayout) findViewById(R.id.llEmpty));
        if (page == 1) {
            items.clear();
        }
        List<OilOrderListVo.ListBean> list = listVo == null ? null : listVo.getList();
        if (list != null && list.size() > 0) {
            items.addItems(R.layout.logis_item_oil_order, list).addOnBind(R.layout.logis_item_oil_order, new OnBindListener() {
                @Override
                public void onBindChildViewData(ItemViewHolder h, Object d, int p, List<Object> pl) {
                    OilOrderListVo.ListBean bean = (OilOrderListVo.ListBean) d;
                    h.setText(R.id.tvGasName, bean.getGasName());
                    h.setText(R.id.tvOilDetail, String.format(getResources().getString(R.string.oil_order_detail), bean.getOilNo() + "#", bean.getOilGun(), bean.getLitres()));
                    h.setText(R.id.tvOrderAmount, "¥" + bean.getAmount());
                    h.setText(R.id.tvOrderTime, bean.getCreateTime());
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
    public void getOilOrderListFailure() {
        if (page > 1) {
            page--;
        }
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }
}
