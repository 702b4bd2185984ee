package com.weldadex.logisticsdriver.haier.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.weldadex.logisticsbase.event.BaseEvent;
import com.weldadex.logisticsbase.event.MessageEvent;
import com.weldadex.logisticsdriver.mvp.presenter.AdvanceListPresenter;
import com.weldadex.logisticsdriver.view.AdvanceListView;
import com.weldadex.network.vo.AdvanceApplyEntity;
import com.weldadex.network.vo.AdvanceEntity;
import com.valsavan.base.BaseFragment;
import com.valsavan.base.widget.EmptyRecyclerView;
import com.valsavan.base.widget.recycler.ItemList;
import com.valsavan.base.widget.recycler.OnBindListener;
import com.valsavan.base.widget.recycler.RecyclerItemAdapter;
import com.ys.logisticsdriverys.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One tab of the freight advances: the paged list of one status ("1" advancing, "2" done). A row
 * opens the advance application of its settlement.
 */
public class HaierAdvanceListFragment extends BaseFragment<AdvanceListPresenter> implements AdvanceListView,
        OnRefreshListener, OnLoadMoreListener {

    private EmptyRecyclerView rcView;
    private RefreshLayout refreshLayout;
    private View llEmpty;
    private ItemList dataManager = new ItemList();
    private RecyclerItemAdapter adapter;
    private int page = 1;
    private String status;

    public static HaierAdvanceListFragment newInstance(Bundle bundle) {
        HaierAdvanceListFragment fragment = new HaierAdvanceListFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.haier_fragment_advance_list, container, false);
        rcView = view.findViewById(R.id.rcView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        llEmpty = view.findViewById(R.id.llEmpty);
        return view;
    }

    @Override protected void initData() {
        status = getArguments() != null ? getArguments().getString("status") : null;
    }

    @Override public void initPresenter() {
        presenter = new AdvanceListPresenter();
        presenter.attachView(this, context);
    }

    @Override protected void initView() {
        EventBus.getDefault().register(this);
        rcView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RecyclerItemAdapter(context, dataManager);
        rcView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.autoRefresh();
    }

    @Override public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** 8209: an advance was applied for or cancelled. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
        if (event instanceof MessageEvent && ((MessageEvent) event).getMessageType() == 8209) {
            refreshLayout.autoRefresh();
        }
    }

    @Override public void getOrderListSuccess(AdvanceEntity listVo) {
        rcView.setEmptyView(llEmpty);
        refreshLayout.finishRefresh(true);
        if (page == 1) {
            dataManager.clear();
        }
        if (listVo == null || listVo.getList() == null || listVo.getList().isEmpty()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore(true);
            dataManager.addItems(R.layout.haier_item_advance_list, listVo.getList())
                    .addOnBind(R.layout.haier_item_advance_list, (OnBindListener) (holder, data, position, payloads) -> {
                        AdvanceApplyEntity bean = (AdvanceApplyEntity) data;
                        holder.setText(R.id.tvSettlementId, getString(R.string.haier_advance_settlement, bean.getSettlementId()));
                        holder.setText(R.id.tvReceiptDate, getString(R.string.haier_advance_receipt_date, bean.getReceiptDate()));
                        holder.setText(R.id.tvFreight, getString(R.string.haier_advance_freight, bean.getFreight()));
                        holder.setText(R.id.tvStatus, getString(bean.getApplyStatus() == 2 ? R.string.haier_advance_status_2
                                : bean.getApplyStatus() == 1 ? R.string.haier_advance_status_1 : R.string.haier_advance_status_0));
                        holder.itemView.setOnClickListener(v -> ARouter.getInstance().build("/logis_app/HaierApplyAdvanceActivity")
                                .withString("settlementId", bean.getSettlementId())
                                .withString("status", status)
                                .withString("sid", TextUtils.isEmpty(bean.getSid()) ? null : bean.getSid())
                                .navigation());
                    });
        }
        adapter.notifyDataSetChanged();
    }

    @Override public void getOrderListFailure() {
        rcView.setEmptyView(llEmpty);
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        if (page > 1) {
            page--;
        }
    }

    @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.resetNoMoreData();
        page = 1;
        presenter.getOrderList(page, status);
    }

    @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        presenter.getOrderList(page, status);
    }
}
