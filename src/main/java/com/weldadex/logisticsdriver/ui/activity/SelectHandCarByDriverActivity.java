package com.weldadex.logisticsdriver.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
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
import com.weldadex.logisticsdriver.app.RequestCodes;
import com.weldadex.logisticsdriver.presenter.HandCarPresenter;
import com.weldadex.logisticsdriver.presenter.HandCarPresenter2;
import com.weldadex.logisticsdriver.utils.CommonDialog2;
import com.weldadex.logisticsdriver.utils.PopupHelper;
import com.weldadex.logisticsdriver.view.HandCarDeleteView;
import com.weldadex.logisticsdriver.view.HandCarListView;
import com.weldadex.network.vo.HandCarVo;
import com.ys.logisticsdriverys.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The driver's trailers (driverId, truckNo), paged: pick one for an order (back as
 * "selectListBean"), add one, or open a row's menu to modify (detail once certified) or delete it.
 */
@Route(path = "/logis_app/SelectHandCarByDriverActivity")
public class SelectHandCarByDriverActivity extends MBaseActivity<HandCarPresenter> implements HandCarListView, HandCarDeleteView, OnRefreshListener, OnLoadMoreListener {
    String driverId;
    String truckNo;

    private HandCarPresenter2 delPresenter;
    private RefreshLayout refreshLayout;
    private EmptyRecyclerView rcVehicles;
    private RecyclerItemAdapter adapter;
    private ItemList items = new ItemList();
    private int page = 1;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_select_hand_car_by_driver;
    }

    @Override
    public void initPresenter() {
        mPresenter = new HandCarPresenter();
        mPresenter.attachView(this, this);
        delPresenter = new HandCarPresenter2();
        delPresenter.attachView(this, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // no generated injector for this screen: the extras are read here
        driverId = getIntent().getStringExtra("driverId");
        truckNo = getIntent().getStringExtra("truckNo");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.title_select_hand_car);
        setRightText(R.string.hint_add_hand_car);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        findViewById(R.id.tvRight).setOnClickListener(v ->
                ARouter.getInstance().build("/logis_app/AddHandCarActivity").navigation(activity, RequestCodes.ADD_HAND_CAR));
        refreshLayout = findViewById(R.id.refreshLayout);
        rcVehicles = findViewById(R.id.rcVehicles);
        rcVehicles.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RecyclerItemAdapter(activity, items);
        rcVehicles.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        onRefresh(refreshLayout);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.getHandCar(page, driverId, truckNo);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        mPresenter.getHandCar(page, driverId, truckNo);
    }

    @Override
    public void getHandCarSuccess(HandCarVo listVo) {
        rcVehicles.setEmptyView((LinearLayout) findViewById(R.id.llEmpty));
        if (page == 1) {
            items.clear();
        }
        List<HandCarVo.ListBean> list = listVo == null ? null : listVo.getList();
        if (list != null && list.size() > 0) {
            items.addItems(R.layout.logis_item_select_vehicle, list).addOnBind(R.layout.logis_item_select_vehicle, new OnBindListener() {
                @Override
                public void onBindChildViewData(ItemViewHolder h, Object d, int p, List<Object> pl) {
                    HandCarVo.ListBean bean = (HandCarVo.ListBean) d;
                    h.setText(R.id.tvPlateNum, bean.getTrailerNo());
                    TextView tvStatus = (TextView) h.getChildView(R.id.tvStatus);
                    if (bean.getAuditStatus() == 1) {
                        tvStatus.setText(R.string.me_vehicle_status1);
                    } else if (bean.getAuditStatus() == 2) {
                        tvStatus.setText(R.string.me_vehicle_status2);
                    } else if (bean.getAuditStatus() == 3) {
                        tvStatus.setText(R.string.me_vehicle_status3);
                    }
                    h.getChildView(R.id.tvSel).setOnClickListener(v -> {
                        Intent intent = new Intent();
                        intent.putExtra("selectListBean", bean);
                        setResult(RESULT_OK, intent);
                        finish();
                    });
                    h.getChildView(R.id.viewClick).setOnClickListener(v -> showItemMenu(bean));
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
    public void getHandCarFailure() {
        if (page > 1) {
            page--;
        }
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void delSuccess() {
        onRefresh(refreshLayout);
    }

    /**
     * Modify while the trailer is in audit or was rejected (as for vehicles), else its detail;
     * and delete.
     */
    private void showItemMenu(HandCarVo.ListBean bean) {
        List<String> strings = new ArrayList<>();
        boolean editable = bean.getAuditStatus() == 1 || bean.getAuditStatus() == 3;
        strings.add(getResources().getString(editable ? R.string.good_src_modify : R.string.me_detail_hand_car));
        strings.add(getResources().getString(R.string.delete));
        ViewGroup content = findViewById(android.R.id.content);
        new PopupHelper().showBottomPops(activity, strings, null, content, content, null, new PopupHelper.OnItemClickListener() {
            @Override
            public void onItemClick(String value) {
                if (getResources().getString(R.string.delete).equals(value)) {
                    CommonDialog2.AlertDialogBuilder builder = new CommonDialog2.AlertDialogBuilder(activity);
                    builder.setTitle(getResources().getString(R.string.dialog_title)).setMessage(R.string.dialog_del_hand_car).setLineShow(true);
                    builder.setPositive(getResources().getString(R.string.confirm), (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        delPresenter.delHandCar(bean.getTrailerId(), driverId);
                    });
                    Dialog dialog = builder.create();
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                } else if (value != null) {
                    ARouter.getInstance().build("/logis_app/AddHandCarActivity")
                            .withString("type", editable ? "modify" : "detail")
                            .withString("trailerId", bean.getTrailerId())
                            .withString("driverId", driverId)
                            .navigation(activity, RequestCodes.ADD_HAND_CAR);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCodes.ADD_HAND_CAR && resultCode == RESULT_OK) {
            onRefresh(refreshLayout);
        }
    }

    @Override
    protected void onDestroy() {
        delPresenter.detachView();
        super.onDestroy();
    }
}
