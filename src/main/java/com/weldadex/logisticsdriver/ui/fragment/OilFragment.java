/*
 * Shows a paged list of oil records in a pull-to-refresh recycler view, with data requested
 * through OilPresenter. initViews builds the adapter over the shared items collection and starts
 * an automatic refresh. Each refresh or load-more gesture sets page and asks the presenter for
 * that page. The presenter answers through getOilListSuccess or getOilListFailure, which close the
 * gesture and rebuild or extend the list. page must be updated before each request, because the
 * callbacks read it to decide whether to replace the list or append to it.
 */
package com.weldadex.logisticsdriver.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.weldadex.logisticsdriver.mvp.presenter.OilPresenter;
import com.weldadex.logisticsdriver.mvp.view.OilView;
import com.weldadex.network.vo.OilListVo;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsavan.base.BaseFragment;
import com.valsavan.base.app.App;
import com.valsavan.base.widget.EmptyRecyclerView;
import com.valsavan.base.widget.adapter.AdapterItems;
import com.valsavan.base.widget.adapter.ItemAdapter;
import com.valsavan.base.widget.adapter.ItemViewHolder;
import com.valsavan.base.widget.recycler.OnBindListener;
import com.ys.logisticsdriverys.R;

import java.util.List;

public class OilFragment extends BaseFragment<OilPresenter> implements OilView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rcView)
    EmptyRecyclerView rcView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;

    /**
     * Shared by the adapter, which renders it, and the success callback, which clears or appends
     * to it.
     */
    private AdapterItems items = new AdapterItems();
    private ItemAdapter adapter;
    /**
     * Page numbers start at 1, and page 1 always means the list is replaced rather than extended.
     */
    private int page = 1;

    public static OilFragment newInstance(Bundle args) {
        OilFragment instance = new OilFragment();
        if (args != null)
            instance.setArguments(args);
        return instance;
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.logis_fragment_oil, container, false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {

        tvTitle.setText(getResources().getString(R.string.main_oil));
        LinearLayoutManager manager = new LinearLayoutManager(App.context);
        rcView.setLayoutManager(manager);
        adapter = new ItemAdapter(activity, items);
        rcView.setAdapter(adapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);//是否在全部加载完成的时候跟随Footer弹回
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Triggers the refresh listener, so the first request goes through onRefresh with page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initPresenter() {
        presenter = new OilPresenter();
        presenter.attachView(this, activity);
    }

    @Override
    public void getOilListFailure() {
        rcView.setEmptyView(llEmpty);
        // Undoes the increment from onLoadMore: if loading page 3 fails, page returns to 2, so the
        // next pull asks for 3 again; a failed page 1 stays 1.
        if (page > 1) {
            page--;
        }
        // Both states are closed because either gesture may have started the failed request.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void getOilListSuccess(List<OilListVo> oilListVos) {
        rcView.setEmptyView(llEmpty);
        // A first page replaces whatever is shown, so a refresh never stacks onto older rows.
        if (page == 1) {
            items.clear();
        }

        if (oilListVos != null && oilListVos.size() > 0) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
            // Rows are bound by handing each holder and its OilListVo to presenter.setList.
            items.addItems(R.layout.logis_item_oil_list, oilListVos)
                    .addOnBind(R.layout.logis_item_oil_list, new OnBindListener() {
                        @Override
                        public void onBindChildViewData(ItemViewHolder holder, Object object, int position, List<Object> payloads) {
                            presenter.setList(holder, (OilListVo) object, position, payloads);
                        }
                    });

        } else {
            refreshLayout.finishRefresh(true);
            if (page == 1) {
                items.clear();
            }
            // Empty page: if rows are already shown, the footer reports no more data; if nothing
            // is shown (for example an empty page 1), load-more is turned off until onRefresh
            // enables it again.
            if (adapter.getItemCount() > 0) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore(true);
                refreshLayout.setEnableLoadMore(false);
            }
        }
        // Runs on every path, since the list may have been cleared even when nothing new arrived.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The page is raised before the request and is lowered again if the request fails.
        page++;
        //请求网络
        presenter.getOilList(page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Undoes the no-more-data and disabled load-more states left by an earlier empty page.
        refreshlayout.resetNoMoreData();//恢复上拉状态
        refreshlayout.setEnableLoadMore(true);
        //请求网络
        page = 1;
        presenter.getOilList(page);
        // Hidden while a fresh first page is requested; both callbacks attach it again as the
        // empty view.
        llEmpty.setVisibility(View.GONE);
    }
}
