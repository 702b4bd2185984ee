/*
 * Lists vehicles in a pull-to-refresh list and routes each row's actions to other screens or to
 * the presenter. Each refresh asks VehiclePresenter2 for the list, and getVehicleSuccess or
 * getVehicleFailure rebuilds the shared ItemList and ends the refresh. A later reload is triggered
 * by delSuccess, by relateSuccess, by a successful return from the add or modify screen, or by one
 * EventBus message type. When the driver's source is "1", the add button and the add row are
 * hidden and two menu entries are left out. A hand car picked on another screen comes back through
 * onActivityResult and is sent to the presenter as an update.
 */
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

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.liys.doubleclicklibrary.a_2;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsbase.event.BaseEvent;
import com.weldadex.logisticsbase.event.MessageEvent;
import com.weldadex.logisticsdriver.app.RequestCodes;
import com.weldadex.logisticsdriver.manager.LoginSessionManager;
import com.weldadex.logisticsdriver.presenter.VehiclePresenter2;
import com.weldadex.logisticsdriver.view.VehicleManageView;
import com.weldadex.logisticsdriver.utils.CommonDialog2;
import com.weldadex.logisticsdriver.utils.PopupHelper;
import com.weldadex.network.paramvo.HandCarDetailParamVo;
import com.weldadex.network.vo.HandCarVo;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.VehicleVo;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsavan.base.ActivityTracker;
import com.valsavan.base.app.App;
import com.valsavan.base.systembar.StatusBarUtil;
import com.valsavan.base.widget.EmptySwipeRecyclerView;
import com.valsavan.base.widget.recycler.ItemList;
import com.valsavan.base.widget.adapter.ItemViewHolder;
import com.valsavan.base.widget.recycler.OnBindListener;
import com.valsavan.base.widget.recycler.RecyclerItemAdapter;
import com.ys.logisticsdriverys.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Describe 我的车辆管理 界面
 */
@Route(path = "/logis_app/VehicleActivity")
public class VehicleActivity extends MBaseActivity<VehiclePresenter2> implements VehicleManageView, OnRefreshListener {
    @BindView(R.id.rcCars)
    EmptySwipeRecyclerView rcCars;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    /**
     * items backs adapter and is cleared and refilled in place on every load, so each rebuild must
     * end with notifyDataSetChanged.
     */
    private RecyclerItemAdapter adapter;
    private ItemList items = new ItemList();
    /**
     * Session login read once in initView; row binding checks it for menu entries, while
     * addAddItem reads the session again on its own.
     */
    private LoginVo loginVo;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_vehicle;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.me_my_cars);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        // Registered here and unregistered in onDestroy; onEventMainThread reloads on one message
        // type.
        EventBus.getDefault().register(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(App.instance);
        rcCars.setLayoutManager(layoutManager);
        adapter = new RecyclerItemAdapter(activity, items);
        rcCars.setAdapter(adapter);
        refreshLayout.setEnableRefresh(true);
        // Only pull-down refresh is used; autoRefresh runs onRefresh through the listener just
        // set, and that performs the first load.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.autoRefresh();
        // The top add button is hidden only when the driver's source is "1"; a missing login or
        // driver leaves it visible.
        loginVo = LoginSessionManager.getInstance().getLoginVo();
        if (loginVo != null && loginVo.getDriver() != null) {
            if ("1".equals(loginVo.getDriver().getSource())) {
                tvAdd.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initPresenter() {
        mPresenter = new VehiclePresenter2();
        mPresenter.attachView(this, this);
    }

    @OnClick({R.id.tvAdd})
    public void onAddClick(View v) {
        // Started for a result so that onActivityResult can reload after a successful add.
        ARouter.getInstance().build("/logis_app/AddVehicleActivity").navigation(activity, RequestCodes.REQUEST_ADD_VEHICLE);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // This only starts the request; the refresh indicator is stopped in getVehicleSuccess or
        // getVehicleFailure.
        mPresenter.getVehicleList();
    }

    @Override
    public void getVehicleSuccess(VehicleVo suc) {
        rcCars.setEmptyView(llEmpty);
        items.clear();
        // A null response, null list or empty list leaves items empty, and then no add row is
        // appended either, unlike getVehicleFailure.
        if (suc != null && suc.getList() != null && suc.getList().size() > 0) {
            // The binder is registered once for the vehicle row layout and runs each time a row is
            // bound, casting the row data to VehicleVo.ListBean.
            items.addItems(R.layout.logis_item_vehicle, suc.getList()).addOnBind(R.layout.logis_item_vehicle, new OnBindListener() {
                @Override
                public void onBindChildViewData(ItemViewHolder h, Object d, int p, List<Object> pl) {
                    VehicleVo.ListBean rowsBean = (VehicleVo.ListBean) d;
                    h.setText(R.id.tvPlateNum, rowsBean.getTruckNo());
                    h.setText(R.id.tvDriver, "主驾驶:" + rowsBean.getMasterDriverName());
                    TextView tvStatus = (TextView) h.getChildView(R.id.tvStatus);
                    // Statuses 1 and 3 share one colour and 2 uses another; any other value sets
                    // neither the text nor the colour.
                    if (rowsBean.getAuditStatus() == 1) {
                        h.setText(R.id.tvStatus,getResources().getString(R.string.me_vehicle_status1));
                        tvStatus.setTextColor(getResources().getColor(com.weldadex.bankselect.R.color.color_4977fc));
                    } else if (rowsBean.getAuditStatus() == 2) {
                        h.setText(R.id.tvStatus, getResources().getString(R.string.me_vehicle_status2));
                        tvStatus.setTextColor(getResources().getColor(com.weldadex.bankselect.R.color.color_333333));
                    } else if (rowsBean.getAuditStatus() == 3) {
                        h.setText(R.id.tvStatus, getResources().getString(R.string.me_vehicle_status3));
                        tvStatus.setTextColor(getResources().getColor(com.weldadex.bankselect.R.color.color_4977fc));
                    }
                    View viewClick = h.getChildView(R.id.viewClick);
                    a_2.hookView(viewClick);
                    viewClick.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Detail mode is opened without a request code, so returning from it
                            // does not reload this list.
                            ARouter.getInstance().
                                    build("/logis_app/AddVehicleActivity")
                                    .withString("type", "detail")
                                    .withString("truckId", rowsBean.getTruckId())
                                    .navigation(activity);
                        }
                    });
                    // Entries are built fresh on each bind in this order: the two source-dependent
                    // entries (skipped when the source is "1" or login data is missing), the
                    // hand-car entry for matching type names, then the modify entry for status 1
                    // or 3. For example, a matching vehicle with status 2 for a driver whose
                    // source is "1" gets only the hand-car entry.
                    List<String> strings = new ArrayList<>();
                    if (loginVo != null && loginVo.getDriver() != null && !"1".equals(loginVo.getDriver().getSource())) {
                        strings.add("修改主驾驶");
                        strings.add(getResources().getString(R.string.delete));
                    }
                    View viewBtn = h.getChildView(R.id.llButtonEdge);
                    a_2.hookView(viewBtn);
                    if (rowsBean.getVehicleTypeName() != null && rowsBean.getVehicleTypeName().contains("牵引车")) {
                        strings.add(getResources().getString(R.string.modify_hand_car));
                    }
                    if (rowsBean.getAuditStatus() == 1 || rowsBean.getAuditStatus() == 3) {
                        strings.add("修改");
                    }
                    // The list can be empty; showItemMenu is still called, and its listener
                    // captures the list as built at this bind.
                    showItemMenu(rowsBean, strings, viewBtn);
                }
            });
            // The add row goes after the vehicle rows, subject to the source check in addAddItem.
            addAddItem();
        }
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh(true);
    }

    @Override
    public void delSuccess() {
        refreshLayout.autoRefresh();
    }

    /**
     * On failure the list is emptied but still offered the add row, so a vehicle can be added even
     * when loading failed.
     */
    @Override
    public void getVehicleFailure() {
        items.clear();
        addAddItem();
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh(true);
    }

    @Override
    public void relateSuccess() {
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the add or modify screen reloads; a cancelled return leaves
        // the list as it is.
        if (requestCode == RequestCodes.REQUEST_ADD_VEHICLE && resultCode == RESULT_OK) {
            refreshLayout.autoRefresh();
        } else if (requestCode == RequestCodes.REQUEST_SELECT_HAND_CAR && resultCode == RESULT_OK && null != data) {
            HandCarVo.ListBean selectListBean = data.getParcelableExtra("selectListBean");
            if (null != selectListBean) {
                HandCarDetailParamVo vo = new HandCarDetailParamVo();
                vo.setTrailerNo(selectListBean.getTrailerNo());
                vo.setTrailerId(selectListBean.getTrailerId());
                vo.setTruckId(data.getStringExtra("truckId"));
                mPresenter.updateTrailer2(vo);
            }
        }
    }

    /**
     * Reads the session again instead of using the loginVo field. It appends the add row when
     * login or driver data is missing or the source isn't "1", and its button opens the add screen
     * for a result.
     */
    private void addAddItem() {
        LoginVo loginVo = LoginSessionManager.getInstance().getLoginVo();
        if (loginVo == null || loginVo.getDriver() == null || !"1".equals(loginVo.getDriver().getSource())) {
            // The row's data is an empty string; the binder only wires the button.
            items.addItem(R.layout.logis_view_vehicle_add, "").addOnBind(R.layout.logis_view_vehicle_add, new OnBindListener() {
                @Override
                public void onBindChildViewData(ItemViewHolder h, Object d, int p, List<Object> pl) {
                    h.getChildView(R.id.tvAdd).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ARouter.getInstance().build("/logis_app/AddVehicleActivity").navigation(activity, RequestCodes.REQUEST_ADD_VEHICLE);
                        }
                    });
                }
            });
        }
    }

    /**
     * Only a MessageEvent with type 131093 triggers a reload; the null check covers a
     * refreshLayout field that has already been cleared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
        if (event instanceof MessageEvent) {
            if (((MessageEvent) event).getMessageType() == 131093) {
                if (refreshLayout != null) {
                    refreshLayout.autoRefresh();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView; without it the default bus keeps a reference to
        // this activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Replaces the row button's listener on each bind. The popup is shown over the activity's
     * content view, and the tapped text is mapped back to an action by comparing it with string
     * resources.
     */
    private void showItemMenu(VehicleVo.ListBean rowsBean, List<String> strings, View viewBtn) {
        viewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new PopupHelper().showBottomPops(activity, strings, null, activity.findViewById(android.R.id.content), (ViewGroup) activity.findViewById(android.R.id.content), null, new PopupHelper.OnItemClickListener() {
                    @Override
                    public void onItemClick(String value) {
                        // Each branch compares the chosen text with a string resource; text that
                        // matches no branch does nothing.
                        if (value != null && value.equals(getResources().getString(R.string.modify_main_driver))) {
                            // Started without a request code, so this list isn't reloaded on
                            // return.
                            ARouter.getInstance().build("/logis_app/SelectOwnerDriverActivity").withString("truckId", rowsBean.getTruckId()).withString("driverId", rowsBean.getDriverId()).withBoolean("isUpdate", true).navigation();
                        } else if (value != null && value.equals(getResources().getString(R.string.modify_hand_car))) {
                            String trailerNO = rowsBean.getTrailerNo();
                            // Started for a result with REQUEST_SELECT_HAND_CAR; the choice is
                            // handled in onActivityResult.
                            ARouter.getInstance().build("/logis_app/SelectHandCarActivity").withString("handCar", trailerNO).withString("truckId", rowsBean.getTruckId()).navigation(activity, RequestCodes.REQUEST_SELECT_HAND_CAR);
                        } else if (value != null && value.equals(getResources().getString(R.string.good_src_modify))) {
                            // Modify reuses the add screen in "modify" mode with
                            // REQUEST_ADD_VEHICLE, so a successful save reloads the list.
                            ARouter.getInstance().build("/logis_app/AddVehicleActivity")
                                    .withString("type", "modify")
                                    .withString("truckId", rowsBean.getTruckId())
                                    .withString("driverId", rowsBean.getDriverId())
                                    .withBoolean("isUpdate", false)
                                    .navigation(activity, RequestCodes.REQUEST_ADD_VEHICLE);
                        } else if (value != null && value.equals(getResources().getString(R.string.delete))) {
                            // 删除车辆
                            final CommonDialog2.AlertDialogBuilder builder = new CommonDialog2.AlertDialogBuilder(ActivityTracker.getForegroundActivity());
                            CommonDialog2.AlertDialogBuilder builder22 = builder.setTitle(App.instance.getResources().getString(R.string.dialog_title)).setMessage(R.string.dialog_del_vehicle).setLineShow(true);
                            // Confirm first dismisses the dialog, then deletes using the driver id
                            // from the current session; without a login or driver the delete is
                            // skipped silently, and delSuccess reloads when it is called.
                            builder22.setPositive(App.instance.getResources().getString(R.string.confirm), (dialogInterface, i) -> {
                                dialogInterface.dismiss();
                                if (LoginSessionManager.getInstance().getLoginVo() != null && LoginSessionManager.getInstance().getLoginVo().getDriver() != null) {
                                    mPresenter.delVehicle(rowsBean.getTruckId(), LoginSessionManager.getInstance().getLoginVo().getDriver().getDriverId());
                                }
                            });
                            Dialog dialog2 = builder.create();
                            // Touching outside or pressing back closes the dialog without
                            // deleting.
                            dialog2.setCanceledOnTouchOutside(true);
                            dialog2.setCancelable(true);
                            dialog2.show();
                        }
                    }
                });
            }
        });
    }
}
