/*
 * Lists signing agreements: one fixed driver-signing row first, then one row per payee returned by
 * AgreementPresenter.getPayeeList. A single bind listener draws both kinds of row and picks the
 * kind by position. Tapping the first row asks the presenter for the driver signing detail.
 * Tapping a payee row routes to PayeeAgreementActivity with that payee's ID card.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.liys.doubleclicklibrary.a_2;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.presenter.AgreementPresenter;
import com.weldadex.logisticsdriver.view.PayeeListView;
import com.weldadex.network.vo.PayeeVo;
import com.valsavan.base.app.App;
import com.valsavan.base.systembar.StatusBarUtil;
import com.valsavan.base.widget.EmptyRecyclerView;
import com.valsavan.base.widget.recycler.ItemList;
import com.valsavan.base.widget.adapter.ItemViewHolder;
import com.valsavan.base.widget.recycler.OnBindListener;
import com.valsavan.base.widget.recycler.RecyclerItemAdapter;
import com.ys.logisticsdriverys.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/logis_app/AgreementActivity")
public class AgreementActivity extends MBaseActivity<AgreementPresenter> implements PayeeListView {

    @BindView(R.id.rcView)
    EmptyRecyclerView rcView;

    /**
     * Shared with getPayListSuccess, which adds items to itemList and then notifies this adapter.
     */
    private RecyclerItemAdapter adapter;
    /**
     * Position 0 always holds the driver-signing title string, and later positions hold PayeeVo
     * items.
     */
    private ItemList itemList = new ItemList();

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_agreement;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.me_sign);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.context);
        rcView.setLayoutManager(linearLayoutManager);

        adapter = new RecyclerItemAdapter(activity, itemList);
        rcView.setAdapter(adapter);

        //添加默认显示的司机签约
        itemList.addItem(R.layout.logis_item_agreement, getResources().getString(R.string.order_list_detail_trans_agreement_title))
                .addOnBind(R.layout.logis_item_agreement, itemBindListener);

        // The driver row is shown before the payee request starts, so it appears even if that
        // request fails.
        adapter.notifyDataSetChanged();

        // The result arrives later in getPayListSuccess.
        mPresenter.getPayeeList();
    }

    @Override
    public void initPresenter() {
        mPresenter = new AgreementPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    public void getPayListSuccess(ArrayList<PayeeVo> payeeVos) {
        // A null or empty list leaves only the driver row on screen.
        if (payeeVos != null && payeeVos.size() > 0) {
            //添加收款人协议项
            itemList.addItems(R.layout.logis_item_agreement, payeeVos)
                    .addOnBind(R.layout.logis_item_agreement, itemBindListener);

            adapter.notifyDataSetChanged();
        }
    }


    /**
     * The same listener binds both row kinds, so adding a new kind of row needs a position or type
     * check here.
     */
    OnBindListener itemBindListener = new OnBindListener() {
        @Override
        public void onBindChildViewData(ItemViewHolder holder, Object item, int i, List<Object> list) {
            // Position 0 is cast to String. This holds only while the driver row stays first in
            // itemList.
            if (i == 0) {
                //司机签约
                holder.setText(R.id.tvText, (String) item);
                View rlContent = holder.getChildView(R.id.rlContent);
                a_2.hookView(rlContent);
                rlContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both arguments are null for the driver's own signing detail.
                        mPresenter.getDriverSignDetail(null, null);
                    }
                });

                View line = holder.getChildView(R.id.line);
                if (i == itemList.getItemCount() - 1) {
                    //最后一个，不显示线
                    line.setVisibility(View.GONE);
                } else {
                    line.setVisibility(View.VISIBLE);
                }
            } else {
                //收款人协议
                PayeeVo vo = (PayeeVo) item;
                // Each label is the agreement text, a dash and the payee's name.
                holder.setText(R.id.tvText, getResources().getString(R.string.payee_agreement_text) + "-" + vo.getPayeeName());
                View rlContent = holder.getChildView(R.id.rlContent);
                a_2.hookView(rlContent);
                rlContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转到收款人协议
                        ARouter.getInstance().build("/logis_app/PayeeAgreementActivity")
                                .withString("idCard", vo.getIdCard())
                                .navigation();
                    }
                });
            }

            // Runs for every row. Only the current last row hides its divider, so after payee rows
            // are added the rows must be rebound for the old last row to show its line again.
            View line = holder.getChildView(R.id.line);
            if (i == itemList.getItemCount() - 1) {
                //最后一个，不显示线
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
        }
    };

}
