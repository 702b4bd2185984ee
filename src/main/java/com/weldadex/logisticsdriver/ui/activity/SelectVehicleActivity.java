/*
 * Lets the driver pick a vehicle for an order from a list that VehiclePresenter fetches, then
 * hands the choice back to the caller. initView attaches the adapter and requests the list.
 * getVehicleSuccess appends the rows, marks any vehicle whose plate equals the injected
 * preselectedTruckNo and binds each row. Tapping a row's select view records that vehicle and asks
 * the presenter to check it against orderId. checkVehicleSuccess then returns the recorded vehicle
 * as the "selListBean" extra with RESULT_OK and closes the screen.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.presenter.VehiclePresenter;
import com.weldadex.logisticsdriver.view.VehicleCheckView;
import com.weldadex.network.vo.VehicleVo;
import com.valsavan.base.app.App;
import com.valsavan.base.systembar.StatusBarUtil;
import com.valsavan.base.widget.EmptyRecyclerView;
import com.valsavan.base.widget.recycler.ItemList;
import com.valsavan.base.widget.adapter.ItemViewHolder;
import com.valsavan.base.widget.recycler.OnBindListener;
import com.valsavan.base.widget.recycler.RecyclerItemAdapter;
import com.ys.logisticsdriverys.R;

import java.util.List;

@Route(path = "/logis_app/SelectVehicleActivity")
public class SelectVehicleActivity extends MBaseActivity<VehiclePresenter> implements VehicleCheckView {

    /**
     * Holds a plate number; the list entry whose truck number equals it becomes the initial
     * selection.
     */
    @Autowired(name = "vehicle")
    String preselectedTruckNo;
    @Autowired(name = "orderId")
    String orderId;

    @BindView(R.id.rcVehicles)
    EmptyRecyclerView rcVehicles;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;

    /**
     * The adapter reads from this list directly, and rows are appended to it, so new rows appear
     * only after notifyDataSetChanged.
     */
    private ItemList items = new ItemList();
    private RecyclerItemAdapter adapter;
    /**
     * Holds the vehicle returned on success; the plate match sets it first, and each tap on a
     * select view overwrites it.
     */
    private VehicleVo.ListBean selectedVehicle;

    @Override
    public void initPresenter() {
        mPresenter = new VehiclePresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_select_vehicle;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.me_my_cars);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(App.context);
        rcVehicles.setLayoutManager(layoutManager);
        // getVehicleSuccess returns early on an empty response and adds no rows, so in that case
        // the list keeps the empty view registered here.
        rcVehicles.setEmptyView(llEmpty);
        adapter = new RecyclerItemAdapter(activity, items);
        rcVehicles.setAdapter(adapter);
        mPresenter.getVehicleList();
    }

    @Override
    public void checkVehicleSuccess() {
        Intent intent = new Intent();
        intent.putExtra("selListBean", selectedVehicle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void getVehicleSuccess(VehicleVo vehicleVo) {
        // A null response, a null list or an empty list adds no rows.
        if (vehicleVo == null || vehicleVo.getList() == null || vehicleVo.getList().size() <= 0)
            return;
        List<VehicleVo.ListBean> temList = vehicleVo.getList();
        // The loop assigns every match in turn, so if two vehicles share the plate the later one
        // wins; a null preselectedTruckNo matches nothing.
        for (VehicleVo.ListBean vehicle :
                temList) {
            if (preselectedTruckNo != null && preselectedTruckNo.equals(vehicle.getTruckNo())) {
                selectedVehicle = vehicle;
            }
        }
        items.addItems(R.layout.logis_item_select_vehicle, temList).addOnBind(R.layout.logis_item_select_vehicle, new OnBindListener() {
            @Override
            public void onBindChildViewData(ItemViewHolder holder, Object itemData, int position, List<Object> payloads) {
                VehicleVo.ListBean item = ((VehicleVo.ListBean) itemData);
                holder.setText(R.id.tvPlateNum, item.getTruckNo());
                holder.getChildView(R.id.viewClick).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                TextView tvStatus = (TextView) holder.getChildView(R.id.tvStatus);
                // Statuses 1 and 3 use color_4977fc and status 2 uses color_333333; any other
                // status sets nothing, so a recycled row keeps its previous text and color.
                if (item.getAuditStatus() == 1) {
                    holder.setText(R.id.tvStatus, getResources().getString(R.string.me_vehicle_status1));
                    tvStatus.setTextColor(getResources().getColor(com.weldadex.bankselect.R.color.color_4977fc));
                } else if (item.getAuditStatus() == 2) {
                    holder.setText(R.id.tvStatus, getResources().getString(R.string.me_vehicle_status2));
                    tvStatus.setTextColor(getResources().getColor(com.weldadex.bankselect.R.color.color_333333));
                } else if (item.getAuditStatus() == 3) {
                    holder.setText(R.id.tvStatus, getResources().getString(R.string.me_vehicle_status3));
                    tvStatus.setTextColor(getResources().getColor(com.weldadex.bankselect.R.color.color_4977fc));
                }
                holder.getChildView(R.id.tvSel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tapped item replaces any preselection, and checkVehicleSuccess
                        // returns this field, so a second tap before the check answers changes
                        // what is returned.
                        selectedVehicle = item;
                        mPresenter.checkVehicle(orderId, selectedVehicle.getTruckNo());
                    }
                });
            }
        });
        // items was changed behind the adapter's back, so without this call the appended rows
        // would not be drawn.
        adapter.notifyDataSetChanged();
    }
}
