package com.weldadex.logisticsdriver.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsbase.event.BaseEvent;
import com.weldadex.logisticsbase.event.MessageEvent;
import com.weldadex.logisticsdriver.presenter.PayeePresenter;
import com.weldadex.logisticsdriver.view.PayeeManageView;
import com.weldadex.network.vo.PayeeVo;
import com.valsavan.base.app.App;
import com.valsavan.base.systembar.StatusBarUtil;
import com.valsavan.base.widget.EmptyRecyclerView;
import com.valsavan.base.widget.adapter.ItemViewHolder;
import com.valsavan.base.widget.recycler.ItemList;
import com.valsavan.base.widget.recycler.OnBindListener;
import com.valsavan.base.widget.recycler.RecyclerItemAdapter;
import com.ys.logisticsdriverys.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收款人：列表、设置默认、长按删除、添加收款人、点击查看/绑定银行卡
 */
@Route(path = "/logis_app/PayeeActivity")
public class PayeeActivity extends MBaseActivity<PayeePresenter> implements PayeeManageView {

    private EmptyRecyclerView rcView;
    private RelativeLayout rlContent;

    private RecyclerItemAdapter adapter;
    private ItemList itemList = new ItemList();
    private ArrayList<PayeeVo> payeeVos = new ArrayList<>();

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_payee;
    }

    @Override
    public void initPresenter() {
        mPresenter = new PayeePresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 8197（添加收款人、解绑银行卡）、8198（绑定银行卡）后刷新列表
        EventBus.getDefault().register(this);
        setTitle(R.string.me_my_payee);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        rcView = findViewById(R.id.rcView);
        rlContent = findViewById(R.id.rlContent);
        rcView.setLayoutManager(new LinearLayoutManager(App.context));
        rcView.setEmptyView(findViewById(R.id.tvEmpty));
        adapter = new RecyclerItemAdapter(activity, itemList);
        rcView.setAdapter(adapter);

        findViewById(R.id.tvAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 第一个收款人必须是默认收款人
                ARouter.getInstance().build("/logis_app/AddPayeeActivity")
                        .withBoolean("setDefault", payeeVos.isEmpty())
                        .withSerializable("payeeVos", payeeVos)
                        .navigation(activity);
            }
        });

        mPresenter.getPayeeList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
        if (event instanceof MessageEvent) {
            int type = ((MessageEvent) event).getMessageType();
            if (type == 8197 || type == 8198) {
                mPresenter.getPayeeList();
            }
        }
    }

    @Override
    public void getPayListSuccess(ArrayList<PayeeVo> list) {
        payeeVos.clear();
        payeeVos.addAll(list);
        itemList.clear();
        itemList.addItems(R.layout.logis_item_payee, payeeVos)
                .addOnBind(R.layout.logis_item_payee, new OnBindListener() {
                    @Override
                    public void onBindChildViewData(ItemViewHolder holder, Object item, int position, List<Object> list) {
                        mPresenter.setList(holder, (PayeeVo) item, position, list, rlContent);
                    }
                });
        notifyList();
    }

    @Override
    public void getPayListFailure() {
        notifyList();
    }

    @Override
    public void delPayeeSuccess(String payeeId) {
        for (int i = 0; i < payeeVos.size(); i++) {
            if (payeeVos.get(i).getPayeeId().equals(payeeId)) {
                payeeVos.remove(i);
                itemList.remove(i);
                break;
            }
        }
        notifyList();
    }

    @Override
    public void setDefaultPayeeSuccess(String payeeId) {
        // 其他收款人的默认标记由服务端改掉，重新取列表
        mPresenter.getPayeeList();
    }

    @Override
    public void setDefaultPayeeFailure() {
        notifyList();
    }

    @Override
    public void notifyList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
