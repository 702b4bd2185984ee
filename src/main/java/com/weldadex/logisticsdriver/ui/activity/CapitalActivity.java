/*
 * Shows a paged list of bills for a date range in a pull-to-refresh list. initData sets the range
 * to the last month, and initView wires the list and refresh layout and starts the first refresh.
 * A calendar result replaces one end of the range and refreshes again. Every refresh or load-more
 * sends startDate, endDate and page to the presenter, which answers through querySuccess or
 * queryFailure; these update the shared items, close the refresh or load-more state and keep page
 * in step. The dates stay as yyyy-MM-dd strings because the range check parses them back with
 * dateFormat.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.app.RequestCodes;
import com.weldadex.logisticsdriver.mvp.presenter.CapitalPresenter;
import com.weldadex.logisticsdriver.mvp.view.BillView;
import com.weldadex.network.vo.BillVo;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsavan.base.app.App;
import com.valsavan.base.utils.DateUtils;
import com.valsavan.base.widget.EmptyRecyclerView;
import com.valsavan.base.widget.recycler.OnBindDataListener;
import com.valsavan.base.widget.recycler.RecyclerAdapter;
import com.valsavan.base.widget.recycler.RecyclerItems;
import com.valsavan.base.widget.recycler.RecyclerViewHolder;
import com.ys.logisticsdriverys.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

@Route(path = "/logis_app/CapitalActivity")
public class CapitalActivity extends MBaseActivity<CapitalPresenter> implements BillView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.tvDateStart)
    TextView                 tvDateStart;
    @BindView(R.id.tvDateEnd)
    TextView                 tvDateEnd;
    @BindView(R.id.rcDetails)
    EmptyRecyclerView        rcDetails;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.llEmpty)
    LinearLayout             llEmpty;

    /**
     * Built over items; querySuccess changes items and then calls notifyDataSetChanged on this
     * adapter.
     */
    private RecyclerAdapter adapter;
    private RecyclerItems              items         = new RecyclerItems();
    /**
     * Shared by every request and by the range check; onActivityResult replaces one of them only
     * after isDateRangeValid accepts the new range.
     */
    private String                     startDate;
    private String                     endDate;
    private String                     dateFormat    = "yyyy-MM-dd";
    /**
     * One-based page sent with each request: refresh resets it to 1, load-more increments it, and
     * a failed load-more steps it back.
     */
    private int                        page          = 1;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_capital;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        endDate = DateUtils.format(calendar.getTime(), dateFormat);
        // The end is today and the start is the same day one month earlier; Calendar clamps a
        // day-of-month the earlier month lacks to that month's last day.
        calendar.add(Calendar.MONTH, -1);
        startDate = DateUtils.format(calendar.getTime(), dateFormat);
    }

    @Override
    public void initPresenter() {
        mPresenter = new CapitalPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.wallet_detail);
        findViewById(R.id.titleLine).setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.context);
        rcDetails.setLayoutManager(linearLayoutManager);
        adapter = new RecyclerAdapter(activity, items);
        rcDetails.setAdapter(adapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // autoRefresh fires onRefresh, which requests page 1 using startDate and endDate, already
        // filled by initData.
        refreshLayout.autoRefresh();
        tvDateStart.setText(startDate);
        tvDateEnd.setText(endDate);
    }

    @OnClick(R.id.tvDateEnd)
    public void onDateEndClick(View view) {
        // The picked day comes back in onActivityResult under REQUEST_END_DATE.
        ARouter.getInstance().build("/logis_app/CalendarActivity").withBoolean("showTime", false).navigation(activity, RequestCodes.REQUEST_END_DATE);
    }

    @OnClick(R.id.tvDateStart)
    public void onDateStartClick(View view) {
        ARouter.getInstance().build("/logis_app/CalendarActivity").withBoolean("showTime", false).navigation(activity, RequestCodes.REQUEST_START_DATE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked start is checked against the current end; if rejected, isDateRangeValid shows a
        // toast and the old start, its label and the list stay as they were.
        if (requestCode == RequestCodes.REQUEST_START_DATE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // The day arrives as a serialized Calendar under calendarDay; a null intent or
                    // a missing extra is ignored.
                    Calendar calendar = (Calendar) data.getSerializableExtra("calendarDay");
                    if (calendar != null) {
                        String start = DateUtils.format(calendar.getTime(), dateFormat);
                        if (isDateRangeValid(start, endDate)) {
                            startDate = start;
                            tvDateStart.setText(startDate);
                            refreshLayout.autoRefresh();
                        }
                    }
                }
            }
        } else {
            if (requestCode == RequestCodes.REQUEST_END_DATE) {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        Calendar calendar = (Calendar) data.getSerializableExtra("calendarDay");

                        if (calendar != null) {
                            String end = DateUtils.format(calendar.getTime(), dateFormat);
                            // The mirror case: the new end is checked against the current start,
                            // and the same day on both ends passes.
                            if (isDateRangeValid(startDate, end)) {
                                endDate = end;
                                tvDateEnd.setText(endDate);
                                refreshLayout.autoRefresh();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // If this request fails, queryFailure undoes the increment.
        page++;
        requestBills();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // An earlier empty result may have turned load-more off or marked no more data, so both
        // are reset before page 1 is requested.
        refreshLayout.resetNoMoreData();
        refreshLayout.setEnableLoadMore(true);
        page = 1;
        requestBills();
    }

    @Override
    public void queryFailure() {
        rcDetails.setEmptyView(llEmpty);
        // Rolls back the load-more step so the same page is asked for again: a failed request for
        // page 3 leaves page at 2, and the next pull asks for 3 again. Page 1 is never
        // decremented.
        if (page > 1) page--;
        // The same callback serves refresh and load-more, so both states are finished.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void querySuccess(BillVo bills) {
        rcDetails.setEmptyView(llEmpty);
        // A page-1 result replaces the list; later pages append to it.
        if (page == 1) items.clear();
        refreshLayout.finishRefresh(true);
        if (bills != null && bills.getList() != null && bills.getList().size() > 0) {
            refreshLayout.finishLoadMore(true);
            // Each bill becomes one logis_item_capital row, bound by the listener below.
            items.addItems(R.layout.logis_item_capital, bills.getList())
                    .addOnBind(R.layout.logis_item_capital, new OnBindDataListener() {
                        @Override
                        public void onBindChildViewData(RecyclerViewHolder holder, Object data, int i, List<Object> payloads) {
                            // The divider is hidden under the last row: with 5 rows, index 4 hides
                            // it and indexes 0 to 3 show it. A single row is its own last row.
                            if (items.getItemCount() == 1) {
                                holder.getChildView(R.id.line).setVisibility(View.GONE);
                            } else if (i == items.getItemCount() - 1) {
                                holder.getChildView(R.id.line).setVisibility(View.GONE);
                            } else {
                                holder.getChildView(R.id.line).setVisibility(View.VISIBLE);
                            }
                            BillVo.Bill bill = (BillVo.Bill) data;
                            // 类型          是           String          T 运单运费  R充值  W提现
                            if ("R".equals(bill.getType())) {
                                holder.setText(R.id.tvType, R.string.capital_come_in);
                            } else if ("T".equals(bill.getType())) {
                                holder.setText(R.id.tvType, R.string.capital_way_bill);
                            } else if ("W".equals(bill.getType())) {
                                holder.setText(R.id.tvType, R.string.capital_withdrawal);
                            }else if ("B".equals(bill.getType())) {
                                holder.setText(R.id.tvType, R.string.capital_bank_back);//银行卡退款
                            }else {
                                holder.setText(R.id.tvType, "");
                            }
                            TextView tvNum = (TextView) holder.getChildView(R.id.tvNum);
                            //变更标志     是
                            // 1 增加
                            // 0 减少
                            if ("1".equals(bill.getChgFlag())) {
                                tvNum.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.color_10b249));
                            } else {
                                tvNum.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.color_c71010));
                            }
                            holder.setText(R.id.tvDate, bill.getCreateTime());
                            holder.setText(R.id.tvNum, bill.getAmt());
                        }
                    });
            // When the current page number equals the page count, as with page 3 of 3, no further
            // load is offered.
            if (bills.getPages() == bills.getPageNum()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (page == 1) {
                items.clear();
            }
            // An empty page after earlier pages means the end was reached. An empty first page
            // leaves nothing to load, so load-more is turned off until the next refresh turns it
            // back on.
            if (adapter.getItemCount() > 0) {//列表有数据的时候
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore(true);
                //如果没有查到数据就关闭上拉加载
                refreshLayout.setEnableLoadMore(false);
            }
        }

        // Runs in both branches, so a cleared list also redraws.
        adapter.notifyDataSetChanged();
    }

    private void requestBills() {
        // The presenter answers through querySuccess or queryFailure.
        mPresenter.queryBills(startDate, endDate, page);
    }

    private boolean isDateRangeValid(String start, String end) {
        // Both strings are parsed with the same dateFormat that produced them, so the comparison
        // is by calendar day.
        Date s = DateUtils.getDate(start, dateFormat);
        Date e = DateUtils.getDate(end, dateFormat);
        // A negative difference means the end comes before the start; a zero difference (the same
        // day) is accepted.
        long diff = e.getTime() - s.getTime();
        if (diff < 0) {//结束时间小于开始时间
            showToast(R.string.wallet_starttime_bigger_than_endtime);
            return false;
        } else {
            return true;
        }
    }
}
