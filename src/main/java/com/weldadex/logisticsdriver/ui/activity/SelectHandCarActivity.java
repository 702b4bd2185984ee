/*
 * Lists hand-car entries and returns the one the user picks to the caller. initView sets up the
 * list and asks HandCarPresenter for data. getHandCarSuccess then refills the shared ItemList and
 * binds each row's plate number and audit status. Tapping a row's select control sends that bean
 * and the incoming truckId back as the activity result and closes the screen. When launched with
 * isAddCar, the right title action opens the add screen, and a successful return from it reloads
 * the list.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.app.RequestCodes;
import com.weldadex.logisticsdriver.presenter.HandCarPresenter;
import com.weldadex.logisticsdriver.view.HandCarListView;
import com.weldadex.network.vo.HandCarVo;
import com.valsavan.base.app.App;
import com.valsavan.base.systembar.StatusBarUtil;
import com.valsavan.base.widget.EmptyRecyclerView;
import com.valsavan.base.widget.recycler.ItemList;
import com.valsavan.base.widget.adapter.ItemViewHolder;
import com.valsavan.base.widget.recycler.OnBindListener;
import com.valsavan.base.widget.recycler.RecyclerItemAdapter;
import com.ys.logisticsdriverys.R;

import java.util.List;

@Route(path = "/logis_app/SelectHandCarActivity")
public class SelectHandCarActivity extends MBaseActivity<HandCarPresenter> implements HandCarListView {
    @Autowired(name = "handCar")
    String handCar;
    /**
     * Not used to filter the list. It is only copied into the result intent under the same key.
     */
    @Autowired(name = "truckId")
    String truckId;
    /**
     * Read in initView, so it must be filled before initView runs. When false, setRightText is
     * never called.
     */
    @Autowired(name = "isAddCar")
    boolean isAddCar;
    @BindView(R.id.rcVehicles)
    EmptyRecyclerView rcVehicles;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(com.m7.imkfsdk.R.id.tvRight)
    TextView tvRight;

    private RecyclerItemAdapter adapter;
    /**
     * The adapter created in initView reads from this same instance. The list is therefore changed
     * in place and the adapter notified, rather than the list being replaced.
     */
    private ItemList items = new ItemList();
    /**
     * Set just before the result is sent; nothing else in this class reads it.
     */
    private HandCarVo.ListBean selectedBean;

    @Override
    public void initPresenter() {
        mPresenter = new HandCarPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.title_select_hand_car));
        if(isAddCar){
            setRightText(getResources().getString(R.string.hint_add_hand_car));
        }

        // 状态栏白底变深色字体
        StatusBarUtil.setStatusBarDarkTheme(activity, true);

        // 状态栏白底变深色字体
        StatusBarUtil.setStatusBarDarkTheme(activity, true);

        LinearLayoutManager manager = new LinearLayoutManager(App.application);
        rcVehicles.setLayoutManager(manager);
        rcVehicles.setEmptyView(llEmpty);

        adapter = new RecyclerItemAdapter(activity, items);
        rcVehicles.setAdapter(adapter);

        // The first load starts here, and onActivityResult makes the same call after an add
        // succeeds.
        mPresenter.getHandCarList();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_select_hand_car;
    }

    @Override
    public void getHandCarSuccess(HandCarVo listBeans) {
        if (listBeans != null) {
            // A null or empty list leaves the previous rows on screen, because items is only
            // cleared inside this branch.
            if (listBeans != null && listBeans.getList() != null && listBeans.getList().size() > 0) {
                List<HandCarVo.ListBean> list = listBeans.getList();
                // Clearing before addItems makes a reload replace the rows instead of appending to
                // them.
                items.clear();
                // The bind listener is registered under the same layout id as the rows, so every
                // added row is bound through it.
                items.addItems(R.layout.logis_item_select_vehicle, list).addOnBind(R.layout.logis_item_select_vehicle, new OnBindListener() {
                    @Override
                    public void onBindChildViewData(ItemViewHolder viewHolder, Object item, int position, List<Object> payloads) {
                        final HandCarVo.ListBean bean = (HandCarVo.ListBean) item;
                        viewHolder.setText(R.id.tvPlateNum, bean.getTrailerNo());
                        TextView tvStatus = (TextView) viewHolder.getChildView(R.id.tvStatus);
                        // Statuses 1 and 3 show in color_4977fc and status 2 in color_333333. Any
                        // other value sets neither text nor color, leaving whatever the row view
                        // already shows.
                        if (bean.getAuditStatus() == 1) {
                            viewHolder.setText(R.id.tvStatus, getResources().getString(R.string.me_vehicle_status1));
                            tvStatus.setTextColor(getResources().getColor(com.weldadex.bankselect.R.color.color_4977fc));
                        } else if (bean.getAuditStatus() == 2) {
                            viewHolder.setText(R.id.tvStatus, getResources().getString(R.string.me_vehicle_status2));
                            tvStatus.setTextColor(getResources().getColor(com.weldadex.bankselect.R.color.color_333333));
                        } else if (bean.getAuditStatus() == 3) {
                            viewHolder.setText(R.id.tvStatus, getResources().getString(R.string.me_vehicle_status3));
                            tvStatus.setTextColor(getResources().getColor(com.weldadex.bankselect.R.color.color_4977fc));
                        }

                        // A new listener is attached to tvSel on every bind and replaces the old
                        // one, so a reused row always selects the bean it currently shows.
                        viewHolder.getChildView(R.id.tvSel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                selectedBean = bean;
                                Intent intent = new Intent();
                                intent.putExtra("truckId", truckId);
                                // The bean is stored directly as an extra, so HandCarVo.ListBean
                                // must be Parcelable or Serializable for this call to compile.
                                intent.putExtra("selectListBean", selectedBean);
                                setResult(RESULT_OK, intent);

                                finish();
                            }
                        });
                    }
                });
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void getHandCarFailure() {

    }

    @OnClick({R.id.imgbtnBack, R.id.tvRight})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Both ids come from the imkfsdk R class, matching the ids the binding class attaches this
        // handler to.
        if (id == com.m7.imkfsdk.R.id.imgbtnBack) {
            finish();
        }else if(id == com.m7.imkfsdk.R.id.tvRight){
            // Started for a result with RequestCodes.ADD_HAND_CAR so that onActivityResult can
            // recognise this return.
            ARouter.getInstance().build("/logis_app/AddHandCarActivity").navigation(activity, RequestCodes.ADD_HAND_CAR);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled return, or any other request code, leaves the list unchanged.
        if (requestCode ==  RequestCodes.ADD_HAND_CAR && resultCode == RESULT_OK) {
            // 从添加车辆页面返回时刷新页面
            mPresenter.getHandCarList();
        }
    }
}
