/*
 * One tab of a settlement order list, filtered by a status string passed in its arguments. Pages
 * of orders from OrderListPresenter go into an ItemList shared with the adapter. Each result also
 * sends the order total to the parent SettleTabFragment, shown in the title at this tab's
 * position. Pull-to-refresh, load-more, three EventBus message types and outside calls to
 * refresh() all start a reload from page 1 or the next page. The empty view is attached to the
 * list only once a result or failure arrives.
 */
package com.weldadex.logisticsdriver.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.weldadex.logisticsdriver.presenter.OrderListPresenter;
import com.weldadex.logisticsdriver.view.OrderListView;
import com.weldadex.logisticsbase.event.BaseEvent;
import com.weldadex.logisticsbase.event.MessageEvent;
import com.weldadex.network.vo.OrderListVo;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsavan.base.app.App;
import com.valsavan.base.BaseFragment;
import com.valsavan.base.widget.EmptyRecyclerView;
import com.valsavan.base.widget.recycler.ItemList;
import com.valsavan.base.widget.adapter.ItemViewHolder;
import com.valsavan.base.widget.recycler.OnBindListener;
import com.valsavan.base.widget.recycler.RecyclerItemAdapter;
import com.ys.logisticsdriverys.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettleFragment extends BaseFragment<OrderListPresenter>
    implements OrderListView, OnRefreshListener, OnLoadMoreListener {

  @BindView(R.id.rcView)
  EmptyRecyclerView rcView;

  @BindView(R.id.refreshLayout)
  RefreshLayout refreshLayout;

  @BindView(R.id.llEmpty)
  LinearLayout llEmpty;

  private ItemList items = new ItemList();

  private int page = 1;

  /**
   * Filter sent with every order request; it stays null if no arguments were supplied.
   */
  private String status;

  /**
   * This tab's index, used when setting the parent's title.
   */
  private int position;

  private RecyclerItemAdapter adapter;

  public SettleFragment() {}

  @Override
  protected View inflateContentView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.logis_fragment_settle, container, false);
  }

  @Override
  protected void readArguments() {}

  @Override
  protected void initView() {
    // Registering here lets onEventMainThread receive messages posted to the default bus.
    EventBus.getDefault().register(this);
    // Arguments are read here rather than in the empty readArguments().
    if (getArguments() != null) {
      status = getArguments().getString("status");
      position = getArguments().getInt("pos");
    }
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.appContext);
    rcView.setLayoutManager(linearLayoutManager);

    adapter = new RecyclerItemAdapter(context, items);
    rcView.setAdapter(adapter);

    refreshLayout.setEnableRefresh(true);
    refreshLayout.setEnableLoadMore(true);
    refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
    refreshLayout.setOnRefreshListener(this);
    refreshLayout.setOnLoadMoreListener(this);
    // Starts the first load through onRefresh(), with page set to 1.
    refreshLayout.autoRefresh();
  }

  @Override
  public void initPresenter() {
    presenter = new OrderListPresenter();
    presenter.attachView(this, context);
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    // If a load fails, page is rolled back, so the next load-more requests the same page again.
    page = page + 1;
    presenter.getOrderList(page, status);
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    refreshLayout.resetNoMoreData();
    refreshLayout.setEnableLoadMore(true);
    page = 1;
    presenter.getOrderList(page, status);
    // Hides the empty view while the reload is pending; the result or failure callback attaches it
    // to the list again.
    llEmpty.setVisibility(View.GONE);
  }

  /**
   * 获取订单列表失败
   */
  @Override
  public void getOrderListFailure() {
    rcView.setEmptyView(llEmpty);
    // The page > 1 guard keeps a failed first page at 1 instead of letting it drop to 0.
    if (page > 1) page = page - 1;
    refreshLayout.finishRefresh(false);
    refreshLayout.finishLoadMore(false);
  }

  /**
   * 获取订单列表成功
   */
  @Override
  public void getOrderListSuccess(OrderListVo data) {
    rcView.setEmptyView(llEmpty);
    // A page-1 result replaces the old list instead of appending to it.
    if (page == 1) items.clear();
    // The total is reported even when the list is empty. This needs the parent fragment to be a
    // SettleTabFragment, or the cast throws.
    if (data != null) {
      ((SettleTabFragment) getParentFragment()).setTitle(position, String.valueOf(data.getTotal()));
    }
    if (data != null && data.getList() != null && data.getList().size() > 0) {
      refreshLayout.finishRefresh(true);
      refreshLayout.finishLoadMore(true);
      // Appends the page and registers a bind callback that passes each row, cast to
      // OrderListVo.ListBean, to the presenter.
      items.addItems(R.layout.logis_item_settle_list, data.getList())
          .addOnBind(R.layout.logis_item_settle_list, new OnBindListener() {
            @Override
            public void onBindChildViewData(ItemViewHolder holder, Object item, int pos,
                List<Object> payloads) {
              presenter.setList(holder, (OrderListVo.ListBean) item, pos, payloads);
            }
          });
    } else {
      refreshLayout.finishRefresh(true);
      if (page == 1) items.clear();
      // With items already shown, the footer reports no more data; with none, load-more is
      // switched off until the next refresh.
      if (adapter.getItemCount() > 0) {
        refreshLayout.finishLoadMoreWithNoMoreData();
      } else {
        refreshLayout.finishLoadMore(true);
        refreshLayout.setEnableLoadMore(false);
      }
    }
    // A full refresh is used because page 1 may have cleared and rebuilt the whole list.
    adapter.notifyDataSetChanged();
  }

  public static SettleFragment newInstance(Bundle args) {
    SettleFragment fragment = new SettleFragment();
    if (args != null) {
      fragment.setArguments(args);
    }
    return fragment;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(BaseEvent event) {
    if (event instanceof MessageEvent) {
      int type = ((MessageEvent) event).getMessageType();
      // Only these three message types trigger a reload; other MessageEvents and non-MessageEvent
      // events are ignored.
      if (type == 8195
          || type == 8196
          || type == 8199) {
        refreshLayout.autoRefresh();
      }
    }
  }

  /**
   * Does nothing while refreshLayout is null, for example before the views are bound.
   */
  public void refresh() {
    if (refreshLayout != null) {
      refreshLayout.autoRefresh();
    }
  }
}
