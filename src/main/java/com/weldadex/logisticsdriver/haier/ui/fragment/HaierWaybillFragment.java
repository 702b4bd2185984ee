/*
 * Shows a paged, searchable list of waybills with pull-to-refresh and load-more, and checks the
 * driver's location for a chosen waybill. The fragment keeps the current page and search keyword.
 * Refresh resets the page to 1, load-more advances it, and both ask the presenter for that page.
 * The presenter's success callback then fills the list, and its failure callback rolls the page
 * back. Searching, clearing the search box and some bus messages all call autoRefresh, so every
 * reload goes through onRefresh. Location lookups share one LocationTracker, created in initView
 * and released in onDestroy.
 */
package com.weldadex.logisticsdriver.haier.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lljjcoder.style.citylist.widget.CleanableEditView;
import com.weldadex.locationrecord.LocationTracker;
import com.weldadex.locationrecord.MapNavigationUtils;
import com.weldadex.logisticsbase.event.BaseEvent;
import com.weldadex.logisticsbase.event.MessageEvent;
import com.weldadex.logisticsdriver.haier.ui.presenter.HaierWaybillPresenter;
import com.weldadex.logisticsdriver.haier.ui.view.HaierWaybillView;
import com.weldadex.logisticsdriver.utils.CommonDialog2;
import com.weldadex.network.vo.HaierOrderListVo;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsavan.base.ActivityTracker;
import com.valsavan.base.BaseFragment;
import com.valsavan.base.app.App;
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

public class HaierWaybillFragment extends BaseFragment<HaierWaybillPresenter> implements HaierWaybillView,
    OnRefreshListener, OnLoadMoreListener {
  @BindView(R.id.rcView) EmptyRecyclerView rcView;
  @BindView(R.id.refreshLayout) RefreshLayout refreshLayout;
  @BindView(R.id.llEmpty) LinearLayout llEmpty;
  @BindView(R.id.waybillInputText) CleanableEditView waybillInputText;

  /**
   * Backing list shared with the adapter; rows added or removed here show on screen only after
   * notifyDataSetChanged.
   */
  private ItemList dataManager = new ItemList();
  private RecyclerItemAdapter adapter;
  /**
   * One-based page of the latest request: onRefresh sets it to 1, onLoadMore raises it, and
   * getOrderListFailure lowers it after a later page fails.
   */
  private int page = 1;
  /**
   * Search term sent with every request; null means the list is not filtered.
   */
  private String keyword;
  private LocationTracker locationHelper;

  /**
   * Arguments are attached only when a bundle is given, so getArguments stays null otherwise.
   */
  public static HaierWaybillFragment newInstance(Bundle bundle) {
    HaierWaybillFragment fragment = new HaierWaybillFragment();
    if (bundle != null) {
      fragment.setArguments(bundle);
    }
    return fragment;
  }

  @Override protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.haier_fragment_waybill, container, false);
  }

  @Override protected void initData() {

  }

  @Override protected void initView() {
    // Registered here and unregistered in onDestroyView, so bus messages are handled only while
    // the view exists.
    EventBus.getDefault().register(this);
    LinearLayoutManager layoutManager = new LinearLayoutManager(App.context);
    rcView.setLayoutManager(layoutManager);
    adapter = new RecyclerItemAdapter(context, dataManager);
    rcView.setAdapter(adapter);
    refreshLayout.setEnableRefresh(true);
    refreshLayout.setEnableLoadMore(true);
    refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
    refreshLayout.setOnRefreshListener(this);
    refreshLayout.setOnLoadMoreListener(this);
    // Starts the first load through onRefresh as soon as the view is set up.
    refreshLayout.autoRefresh();
    waybillInputText.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clearing the box drops the filter and reloads the full list at once; non-empty edits
        // change nothing until the search action is pressed.
        if (TextUtils.isEmpty(s.toString())) {
          keyword = null;
          refreshLayout.autoRefresh();
        }
      }

      @Override public void afterTextChanged(Editable s) {

      }
    });
    waybillInputText.setOnEditorActionListener((v, actionId, event) -> {
      // 3 is the IME search action
      if (actionId == 3) {
        // A blank entry counts as no filter, e.g. "  " trims to "" and sets keyword to null.
        String inputKeyword = waybillInputText.getText().toString().trim();
        if (TextUtils.isEmpty(inputKeyword)) {
          keyword = null;
        } else {
          keyword = inputKeyword;
        }
        refreshLayout.autoRefresh();
        // Old rows are removed at once, so results for the previous keyword don't stay on screen
        // while the new search loads.
        dataManager.clear();
        adapter.notifyDataSetChanged();
      }
      // Returning false leaves the action unconsumed, so the editor's own handling still runs.
      return false;
    });
    locationHelper = new LocationTracker();
  }

  @Override public void initPresenter() {
    presenter = new HaierWaybillPresenter();
    presenter.attachView(this, context);
  }

  @Override public void onDestroyView() {
    EventBus.getDefault().unregister(this);
    super.onDestroyView();
  }

  @Override public void onDestroy() {
    if (locationHelper != null) {
      locationHelper.release();
    }
    super.onDestroy();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(BaseEvent event) {
    if (event instanceof MessageEvent) {
      final int cmd = ((MessageEvent) event).getMessageType();
      switch (cmd) {
        case 8195:
        case 8199:
        case 8209:
          refreshLayout.autoRefresh();
          break;
        default:
          break;
      }
    }
  }

  @Override
  public void getOrderListSuccess(HaierOrderListVo listBean) {
    rcView.setEmptyView(llEmpty);

    // A first-page response replaces the list, while later pages append to it.
    if (page == 1) {
      dataManager.clear();
    }
    // A missing or empty list ends the spinner. If rows are already shown, the footer switches to
    // no-more-data. If there are none, load-more is turned off until the next onRefresh turns it
    // back on.
    if (listBean == null || listBean.getList() == null || listBean.getList().size() <= 0) {
      refreshLayout.finishRefresh(true);
      if (page == 1) {
        dataManager.clear();
      }
      if (adapter.getItemCount() > 0) {
        refreshLayout.finishLoadMoreWithNoMoreData();
      } else {
        refreshLayout.finishLoadMore(true);
        refreshLayout.setEnableLoadMore(false); // 没有返回数据，不在执行分页功能
      }
    } else {
      refreshLayout.finishRefresh(true);
      refreshLayout.finishLoadMore(true);

        // Each page's rows use the waybill item layout, and binding of every row is handed to the
        // presenter with its ListBean and position.
        dataManager
            .addItems(R.layout.haier_item_waybill_list, listBean.getList())
            .addOnBind(R.layout.haier_item_waybill_list, new OnBindListener() {
              @Override public void onBindChildViewData(ItemViewHolder holder, Object data, int position,
                  List<Object> payloads) {
                presenter.setList(holder, (HaierOrderListVo.ListBean) data, position, payloads);
              }
            });
    }
    // Runs in both branches, so an empty first page also clears the rows already on screen.
    adapter.notifyDataSetChanged();
  }

  @Override
  public void getOrderListFailure() {
    // After a failed load-more the page counter goes back to the last loaded page, so the next
    // load-more asks for the same page again.
    if (page > 1) {
      page--;
    }
    rcView.setEmptyView(llEmpty);
    // Both indicators are finished with false, so whichever one started this request, refresh or
    // load-more, stops and reports failure.
    refreshLayout.finishRefresh(false);
    refreshLayout.finishLoadMore(false);
  }

  /**
   * Requests one location fix. On success it passes the bean with its latitude and longitude to
   * the presenter's getCenterInfo; otherwise it tells the user what went wrong.
   */
  @Override public void checkFence(HaierOrderListVo.ListBean bean) {
    locationHelper.init(new LocationTracker.LocationCallback() {
      @Override public void onLocationChanged(LocationTracker.LocationInfo location) {
        // Only error code 0 counts as a usable fix; a null location or any other code takes the
        // failure branch.
        if (null != location && location.getErrorCode() == 0) {
          double lat = location.getLatitude(), lng = location.getLongitude();
          presenter.getCenterInfo(bean, lat, lng);
        } else {
          // 定位失败
          if (!MapNavigationUtils.isLocServiceEnable(App.context)) {
            // The dialog is built on the current foreground activity rather than on this
            // fragment's context.
            CommonDialog2.AlertDialogBuilder builder = new CommonDialog2.AlertDialogBuilder(ActivityTracker.getForegroundActivity());
            builder.setTitle(App.context.getResources().getString(R.string.dialog_title))
                .setMessage(R.string.dialog_open_loc_service).setLineShow(true)
                .setPositive(App.context.getResources().getString(R.string.dialog_to_open_loc_service),
                    (dialog, which) -> {
                      dialog.dismiss();
                  Intent it = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                  startActivity(it);
                });
            Dialog mDialog = builder.create();
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.setCancelable(true);
            mDialog.show();
          } else {
            showToast(R.string.login_location_service_failed);
          }
        }
      }
    });
    // The request starts only after init has installed the callback that handles its result.
    locationHelper.requestLoc(true);
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    // Clears an earlier no-more-data state and re-enables load-more, which the empty-result branch
    // may have turned off.
    refreshLayout.resetNoMoreData();
    refreshLayout.setEnableLoadMore(true);
    page = 1;
    presenter.getOrderList(page, keyword);
    // Hides the empty layout while the first page loads again.
    llEmpty.setVisibility(View.GONE);
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    // The page is raised before the request; getOrderListFailure lowers it again if this page
    // fails.
    page++;
    presenter.getOrderList(page, keyword);
  }

  /**
   * Entry point for callers outside the fragment; the null check skips the reload before binding
   * has set refreshLayout or after unbind has cleared it.
   */
  public void refresh() {
    if (refreshLayout != null) {
      refreshLayout.autoRefresh();
    }
  }
}
