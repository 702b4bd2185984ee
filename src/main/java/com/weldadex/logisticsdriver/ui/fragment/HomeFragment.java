/*
 * Home screen with a pull-to-refresh list: a banner header at index 0 followed by pages of news
 * items, plus a floating button that offers to place a phone call. initView() puts a placeholder
 * header into the ItemList shared with the adapter, asks the presenter for banners and starts an
 * automatic refresh. HomePresenter answers through getBannersSuccess and getNewsSuccess, which
 * edit items and notify the adapter. The code keeps the header at index 0 and treats every later
 * index as news. RxJava subscriptions from permission requests are collected and disposed in
 * onDestroy().
 */
package com.weldadex.logisticsdriver.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.weldadex.logisticsdriver.app.RequestCodes;
import com.weldadex.logisticsdriver.presenter.HomePresenter;
import com.weldadex.logisticsdriver.view.HomeBannerView;
import com.weldadex.logisticsdriver.utils.CommonDialog2;
import com.weldadex.network.vo.BannerVo;
import com.weldadex.network.vo.NewsVo;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valsavan.base.ActivityTracker;
import com.valsavan.base.BaseFragment;
import com.valsavan.base.app.App;
import com.valsavan.base.utils.DisplayUtils;
import com.valsavan.base.widget.EmptyRecyclerView;
import com.valsavan.base.widget.recycler.ItemList;
import com.valsavan.base.widget.adapter.ItemViewHolder;
import com.valsavan.base.widget.recycler.OnBindListener;
import com.valsavan.base.widget.recycler.RecyclerItemAdapter;
import com.ys.logisticsdriverys.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<HomePresenter>
    implements HomeBannerView, OnRefreshListener, OnLoadMoreListener {

  @BindView(R.id.rcView)
  EmptyRecyclerView rcView;

  @BindView(R.id.refreshLayout)
  RefreshLayout refreshLayout;

  @BindView(R.id.flbtn)
  FloatingActionButton flbtn;

  /**
   * Backing list shared with the adapter, so every change here must be followed by an adapter
   * notify call to appear on screen.
   */
  private ItemList items = new ItemList();

  /**
   * One-based news page: onRefresh() resets it to 1 and onLoadMore() increments it before each
   * request.
   */
  private int page = 1;

  private RecyclerItemAdapter adapter;

  /**
   * Permission-request subscriptions, kept so onDestroy() can dispose those still running.
   */
  private List<Disposable> subscriptions = new ArrayList<>();

  public HomeFragment() {}

  @Override
  protected View inflateContentView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.logis_fragment_home, container, false);
  }

  @Override
  protected void readArguments() {}

  @Override
  protected void initView() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.appContext);
    rcView.setLayoutManager(linearLayoutManager);

    adapter = new RecyclerItemAdapter(context, items);
    rcView.setAdapter(adapter);
    // Inserts a header with null banner data so the list has its top view before banners arrive;
    // getBannersSuccess later swaps in the real data.
    addBannerHeader(null);
    presenter.getBanners();

    refreshLayout.setEnableRefresh(true);
    // Load-more stays off until the first onRefresh() turns it on, so no page 2 is requested
    // before page 1.
    refreshLayout.setEnableLoadMore(false);
    refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
    refreshLayout.setOnRefreshListener(this);
    refreshLayout.setOnLoadMoreListener(this);
    // Triggers onRefresh(), which loads banners and page 1 of news.
    refreshLayout.autoRefresh();
    setupFabClick();
  }

  @Override
  public void initPresenter() {
    presenter = new HomePresenter();
    presenter.attachView(this, context);
  }

  /**
   * 获取banner成功
   */
  @Override
  public void getBannersSuccess(List<BannerVo> data) {
    // Drops the current header before inserting the new one, so the list keeps a single header;
    // this relies on index 0 holding the header.
    items.remove(0);
    addBannerHeader(data);
  }

  /**
   * 请求权限
   */
  private void requestCallPermission() {
    RxPermissions permissions = new RxPermissions(context);
    // If the permission is granted, the call is placed; otherwise a dialog offers to open the
    // app's system settings page, where the user can grant it by hand.
    subscriptions.add(permissions.request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
      if (granted) {
        DisplayUtils.callPhone("000-00000000", context);
      } else {
        CommonDialog2.AlertDialogBuilder builder =
            new CommonDialog2.AlertDialogBuilder(ActivityTracker.getForegroundActivity());
        builder.setTitle(App.appContext.getResources().getString(R.string.dialog_title))
            .setMessage(R.string.dialog_open_tel)
            .setLineShow(true)
            .setPositive("确认", (dialog1, which) -> {
              dialog1.dismiss();
              // A package: URI for this app opens its system app-details screen.
              Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                  Uri.fromParts("package", App.appContext.getPackageName(), null));
              startActivity(intent);
            });
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
      }
    }));
  }


  /**
   * 获取新闻
   */
  private void loadNews() {
    presenter.getNews(page);
  }


  /**
   * 拨打电话
   */
  private void setupFabClick() {
    flbtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Confirmation dialog: the negative button only closes it, and the positive one closes it
        // and then starts the permission request and call.
        new CommonDialog2.AlertDialogBuilder(context).setMessage("是否拨打" + "000-00000000")
            .setTitle(R.string.dialog_title_ticket)
            .setNegative(new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
              }
            })
            .setPositive("确定", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                requestCallPermission();
              }
            })
            .create()
            .show();
      }
    });
  }

  /**
   * 获取新闻成功
   */
  @Override
  public void getNewsSuccess(NewsVo data) {
    // On a page-1 result, every item after the header is removed before new ones are added.
    // Example: [header, n1, n2, n3] gives removeItems [n1, n2, n3], leaving [header]. When only
    // the header is present, count 1 fails the check and nothing is removed.
    if (page == 1 && items.getItemCount() > 1) {
      List<Object> oldItems = items.getItems();
      List<Object> removeItems = new ArrayList<>();
      for (int i = 0; i < oldItems.size(); i++) {
        if (i > 0) removeItems.add(oldItems.get(i));
      }
      items.removeAll(removeItems);
    }
    if (data != null && data.getList() != null && data.getList().size() > 0) {
      refreshLayout.finishRefresh(true);
      refreshLayout.finishLoadMore(true);
      // Appends the page after the existing items and registers a bind callback that hands each
      // row, cast to NewsVo.ListBean, to the presenter.
      items.addItems(R.layout.logis_item_news, data.getList())
          .addOnBind(R.layout.logis_item_news, new OnBindListener() {
            @Override
            public void onBindChildViewData(ItemViewHolder holder, Object item, int pos,
                List<Object> payloads) {
              presenter.setList(holder, (NewsVo.ListBean) item, pos, payloads, items);
            }
          });
    } else {
      refreshLayout.finishRefresh(true);
      // An empty or null page 1 still clears the old news so stale rows from before the refresh
      // disappear.
      if (page == 1 && items.getItemCount() > 1) {
        List<Object> oldItems = items.getItems();
        List<Object> removeItems = new ArrayList<>();
        for (int i = 0; i < oldItems.size(); i++) {
          if (i > 0) removeItems.add(oldItems.get(i));
        }
        items.removeAll(removeItems);
      }
      // If the adapter still has items, the footer shows no-more-data; otherwise load-more is
      // switched off until the next refresh re-enables it.
      if (adapter.getItemCount() > 0) {
        refreshLayout.finishLoadMoreWithNoMoreData();
      } else {
        refreshLayout.finishLoadMore(true);
        refreshLayout.setEnableLoadMore(false);
      }
    }
    // Notifies positions 1 to the end and leaves the header alone; with 6 items this covers 5 rows
    // starting at position 1.
    adapter.notifyItemRangeChanged(1, items.getItemCount() - 1);
  }

  public static HomeFragment newInstance(Bundle args) {
    HomeFragment fragment = new HomeFragment();
    if (args != null) {
      fragment.setArguments(args);
    }
    return fragment;
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    // Clears any earlier no-more-data state and re-enables load-more, which initView() left
    // disabled.
    refreshLayout.resetNoMoreData();
    refreshLayout.setEnableLoadMore(true);
    page = 1;
    presenter.getBanners();
    loadNews();
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    page = page + 1;
    loadNews();
  }

  private void addBannerHeader(List<BannerVo> data) {
    // The bind callback captures data, so the header row is rebound with this banner list, or with
    // null on the first call from initView().
    items.addItem(0, R.layout.logis_view_home_top, "")
        .addOnBind(R.layout.logis_view_home_top, new OnBindListener() {
          @Override
          public void onBindChildViewData(ItemViewHolder holder, Object item, int pos,
              List<Object> payloads) {
            presenter.setHeader(holder, item, pos, payloads, data);
          }
        });
    adapter.notifyItemChanged(0);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful return from the REQUEST_E_SIGN screen asks the presenter for the e-sign
    // result.
    if (requestCode == RequestCodes.REQUEST_E_SIGN && resultCode == Activity.RESULT_OK) {
      presenter.getESignResult();
    }
  }

  @Override
  public void onDestroy() {
    // Disposes only subscriptions that are still active, before the base class tears down.
    for (Disposable subscription : subscriptions) {
      if (subscription != null && !subscription.isDisposed()) {
        subscription.dispose();
      }
    }
    super.onDestroy();
  }
}
