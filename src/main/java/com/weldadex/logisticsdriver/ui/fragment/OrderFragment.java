/*
 * Shows a paged, pull-to-refresh list of orders: the current list by default, or the history list
 * with a back button when the isHistory argument is true. Refresh and load-more events from the
 * RefreshLayout ask OrderPresenter for a page using pageNum and historyMode. getOrderListSuccess
 * and getOrderListFailure then update itemList, the adapter and the layout's refresh state, and
 * item binding is handed back to the presenter. EventBus messages and an OK activity result start
 * a new refresh.
 */
package com.weldadex.logisticsdriver.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.ocr.ui.R;
import com.weldadex.logisticsbase.event.BaseEvent;
import com.weldadex.logisticsbase.event.MessageEvent;
import com.weldadex.logisticsdriver.app.RequestCodes;
import com.weldadex.logisticsdriver.mvp.presenter.OrderPresenter;
import com.weldadex.logisticsdriver.mvp.view.OrderView;
import com.weldadex.network.vo.OrderListVo;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsavan.base.BaseFragment;
import com.valsavan.base.app.App;
import com.valsavan.base.widget.EmptyRecyclerView;
import com.valsavan.base.widget.recycler.OnBindListener;
import com.valsavan.base.widget.recycler.RecyclerAdapter;
import com.valsavan.base.widget.recycler.RecyclerItems;
import com.valsavan.base.widget.adapter.ItemViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends BaseFragment<OrderPresenter> implements OrderView, OnRefreshListener, OnLoadMoreListener {
    @BindView(com.ys.logisticsdriverys.R.id.rcView)
    EmptyRecyclerView rcView;
    @BindView(com.ys.logisticsdriverys.R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Backing items for the adapter. A page-1 result replaces the content; later pages are
     * appended.
     */
    private RecyclerItems itemList = new RecyclerItems();
    private RecyclerAdapter adapter;
    /**
     * 1-based index of the most recently requested page.
     */
    private int pageNum = 1;
    @BindView(com.ys.logisticsdriverys.R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.imgbtnBack)
    ImageView imgbtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(com.ys.logisticsdriverys.R.id.tvHistory)
    TextView tvHistory;
    /**
     * 0 for the current order list, 1 for history. It is sent with each request and to item
     * binding.
     */
    private int historyMode = 0;

    public static OrderFragment newInstance(Bundle args) {
        OrderFragment fragment = new OrderFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }


    @Override
    public void initPresenter() {
        this.presenter = new OrderPresenter();
        this.presenter.attachView(this, this.activity);
    }


    @Override
    protected void initEvents() {

    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.ys.logisticsdriverys.R.layout.logis_fragment_order, container, false);
    }


    @Override
    protected void initData() {
        // Registers this fragment so onEventMainThread receives MessageEvents.
        EventBus.getDefault().register(this);
        // History mode is chosen only when the isHistory argument exists and is true. Otherwise
        // the normal title and the history link are shown.
        if (getArguments()!=null&&getArguments().getBoolean("isHistory")){
            imgbtnBack.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(com.ys.logisticsdriverys.R.string.order_history_title));
            tvHistory.setVisibility(View.GONE);
            imgbtnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
            historyMode = 1;
        } else {
            imgbtnBack.setVisibility(View.GONE);
            tvTitle.setText(getResources().getString(com.ys.logisticsdriverys.R.string.main_order));
            tvHistory.setVisibility(View.VISIBLE);
            historyMode = 0;
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(App.context);
        rcView.setLayoutManager(layoutManager);
        adapter = new RecyclerAdapter(activity, itemList);
        rcView.setAdapter(adapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // autoRefresh calls onRefresh, which loads page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears the no-more-data state and re-enables load more, which an earlier empty first
        // page may have switched off.
        refreshLayout.resetNoMoreData();
        refreshLayout.setEnableLoadMore(true);
        pageNum = 1;
        this.presenter.getOrderList(pageNum,historyMode);
        // The empty view is hidden during loading; each response reattaches it with setEmptyView.
        llEmpty.setVisibility(View.GONE);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Increments before the request; a failed load rolls it back.
        pageNum++;
        this.presenter.getOrderList(pageNum,historyMode);
    }

    @Override
    public void getOrderListSuccess(OrderListVo orderListVo) {
        rcView.setEmptyView(llEmpty);
        if (pageNum == 1) {
            itemList.clear();
        }
        // A non-empty page finishes both refresh and load more as successful, then appends its
        // items with a bind listener that delegates to the presenter.
        if (orderListVo != null && orderListVo.getList() != null && orderListVo.getList().size() > 0) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
            itemList.addItems(com.ys.logisticsdriverys.R.layout.logis_item_order_list, orderListVo.getList())
                    .addOnBind(com.ys.logisticsdriverys.R.layout.logis_item_order_list, new OnBindListener() {
                @Override
                public void onBindChildViewData(ItemViewHolder holder, Object item, int position, List<Object> payloads) {
                    presenter.setList(holder, (OrderListVo.ListBean) item, position, payloads,historyMode);
                }
            });
        } else {
            // Empty page: if earlier pages already filled the list, the footer reports no more
            // data; if the list is empty, load more is switched off so only the empty view shows.
            // Example: page 3 comes back empty while 20 items are shown, so
            // finishLoadMoreWithNoMoreData runs.
            refreshLayout.finishRefresh(true);
            if (pageNum == 1) {
                itemList.clear();
            }
            if (adapter.getItemCount() > 0) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore(true);
                refreshLayout.setEnableLoadMore(false);
            }
        }
        // One full notify covers both the cleared case and the appended case.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getOrderListFailure() {
        rcView.setEmptyView(llEmpty);
        // Undoes the load-more increment, while page 1 stays at 1. Example: if loading page 4
        // fails, pageNum returns to 3, so the next load-more asks for page 4 again.
        if (pageNum > 1) {
            pageNum--;
        }
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @OnClick(com.ys.logisticsdriverys.R.id.tvHistory)
    public void onHistoryClick(View v){
        ARouter.getInstance().build("/logis_app/HistoryOrderActivity").navigation();
    }

    /**
     * The null check covers calls that arrive before the views are bound or after unbind has
     * nulled refreshLayout.
     */
    public void refresh(){
        if(refreshLayout!=null){
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for ORDER_REQUEST_CODE reloads the list.
        if (requestCode == RequestCodes.ORDER_REQUEST_CODE && resultCode== Activity.RESULT_OK) {
            refresh();
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
        if (event instanceof MessageEvent) {
            int messageType = ((MessageEvent) event).getMessageType();
            // Message type 8196 always refreshes, 8197 refreshes only in history mode, and other
            // types are ignored.
            switch (messageType) {
                case 8196:
                    refreshLayout.autoRefresh();
                    break;
                case 8197:
                    if(historyMode == 1){
                        refreshLayout.autoRefresh();
                    }
                    break;
            }
        }
    }
}
