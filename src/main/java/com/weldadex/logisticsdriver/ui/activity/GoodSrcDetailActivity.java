package com.weldadex.logisticsdriver.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.presenter.OrderDetailPresenter;
import com.weldadex.logisticsdriver.view.GoodsDetailView;
import com.weldadex.network.vo.GoodVo;
import com.weldadex.network.vo.OrderDetailVo;
import com.valsavan.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverys.R;

/**
 * One goods listing ("goodList"), reloaded from the server. A fixed-price listing (biddingFlag 0)
 * is taken on the order screen; a listing open to quotes (biddingFlag 1) is quoted on.
 */
@Route(path = "/logis_app/GoodSrcDetailActivity")
public class GoodSrcDetailActivity extends MBaseActivity<OrderDetailPresenter> implements GoodsDetailView {

    private GoodVo.ListBean goodList;
    private int biddingFlag;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_good_src_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter = new OrderDetailPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        goodList = getIntent().getParcelableExtra("goodList");
        biddingFlag = getIntent().getIntExtra("biddingFlag", 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.goods_detail_title);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        TextView tvConfirm = findViewById(R.id.tvConfirm);
        tvConfirm.setText(biddingFlag == 1 ? R.string.goods_detail_quote : R.string.goods_detail_take);
        tvConfirm.setOnClickListener(v -> onConfirm());
        if (goodList != null && goodList.getGoods() != null) {
            show(goodList);
            mPresenter.getGoodsDetail(goodList.getGoods().getGoodsId());
        }
    }

    private void onConfirm() {
        if (goodList == null || goodList.getGoods() == null) {
            showToast(R.string.order_detail_isnull);
            return;
        }
        if (biddingFlag == 1) {
            // The listing's id is its order's id, which the vehicle check needs.
            GoodVo.ListBean.OrderStatusBean orderStatus = new GoodVo.ListBean.OrderStatusBean();
            orderStatus.setOrderId(goodList.getGoods().getGoodsId());
            ARouter.getInstance().build("/logis_app/BiddingActivity")
                    .withParcelable("goodList", goodList)
                    .withParcelable("good", goodList.getGoods())
                    .withParcelable("orderStatusBean", orderStatus)
                    .navigation(activity);
        } else {
            mPresenter.getDetail(goodList.getGoods().getGoodsId());
        }
    }

    private void show(GoodVo.ListBean bean) {
        GoodVo.ListBean.GoodsBean goods = bean.getGoods();
        setText(R.id.tvStart, join(goods.getStartAddress(), goods.getStartAddressDetail()));
        setText(R.id.tvEnd, join(goods.getEndAddress(), goods.getEndAddressDetail()));
        setText(R.id.tvGoodsName, goods.getGoodsName());
        setText(R.id.tvCargo, goods.getCargo() == null ? null : goods.getCargo() + (goods.getGoodsUnit() == null ? "" : goods.getGoodsUnit()));
        setText(R.id.tvVehicleType, goods.getVehicleTypeName());
        setText(R.id.tvLoadTime, join(goods.getLoadTimeStart(), goods.getLoadTimeEnd() == null ? null : " ~ " + goods.getLoadTimeEnd()));
        setText(R.id.tvSendName, goods.getDeliveryUser());
        setText(R.id.tvPrice, biddingFlag == 1 ? String.valueOf(goods.getPriceCap()) : goods.getGoodsUnitPrice());
    }

    private static String join(String a, String b) {
        return (a == null ? "" : a) + (b == null ? "" : b);
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(TextUtils.isEmpty(text) ? getString(R.string.placeholder) : text);
    }

    @Override
    public void getGoodsSuccess(GoodVo.ListBean listBean) {
        goodList = listBean;
        show(listBean);
    }

    @Override
    public void getDetailSuccess(OrderDetailVo detailVo) {
        ARouter.getInstance().build("/logis_app/RecOrderActivity")
                .withParcelable("orderDetailVo", detailVo)
                .withBoolean("fromGoodsSrc", true)
                .navigation(activity);
    }
}
