package com.weldadex.logisticsdriver.ui.activity.shorttrans;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.presenter.EmptyPresenter;
import com.weldadex.logisticsdriver.utils.FormatUtils;
import com.weldadex.logisticsdriver.utils.PicLoader;
import com.weldadex.logisticsdriver.utils.PopupHelper;
import com.weldadex.network.vo.OrderListDetailVo;
import com.valsavan.base.app.App;
import com.valsavan.base.systembar.StatusBarUtil;
import com.valsavan.base.widget.adapter.ItemViewHolder;
import com.valsavan.base.widget.recycler.ItemList;
import com.valsavan.base.widget.recycler.OnBindListener;
import com.valsavan.base.widget.recycler.RecyclerItemAdapter;
import com.ys.logisticsdriverys.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 磅单详情 of a short-transport waybill, read only: each trip's amounts and times, and the weigh
 * papers either per trip or (shortTransportPhotoType 0) one set for the whole waybill. While the
 * waybill is loaded (status 1) the last trip is not unloaded yet.
 */
@Route(path = "/logis_app/WeightPaperDetailActivity")
public class WeightPaperDetailActivity extends MBaseActivity<EmptyPresenter> {

    private int status;
    private int shortTransportPhotoType;
    private String goodsUnit;
    private ArrayList<OrderListDetailVo.LoadingPhoto> loadingPhotos;
    private ArrayList<OrderListDetailVo.UnloadPhoto> unloadPhotos;
    private ArrayList<OrderListDetailVo.WlWaybillShortTransportVosBean> waybillShortTransportVos;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_weight_paper_detail;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        status = getIntent().getIntExtra("status", 0);
        shortTransportPhotoType = getIntent().getIntExtra("shortTransportPhotoType", 0);
        goodsUnit = getIntent().getStringExtra("goodsUnit");
        loadingPhotos = getIntent().getParcelableArrayListExtra("loadingPhotos");
        unloadPhotos = getIntent().getParcelableArrayListExtra("unloadPhotos");
        waybillShortTransportVos = getIntent().getParcelableArrayListExtra("waybillShortTransportVos");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.waybill_weight_paper_detail_title);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        final boolean single = shortTransportPhotoType == 0;
        final int layout = single ? R.layout.logis_item_weight_paper_without_pic : R.layout.logis_item_weight_paper_with_pic;
        ItemList paperItems = new ItemList();
        if (waybillShortTransportVos != null) {
            paperItems.addItems(layout, waybillShortTransportVos).addOnBind(layout, new OnBindListener() {
                @Override
                public void onBindChildViewData(ItemViewHolder holder, Object data, int position, List<Object> payloads) {
                    bindTrip(holder, (OrderListDetailVo.WlWaybillShortTransportVosBean) data, position, single);
                }
            });
        }
        RecyclerView rcViewPaper = findViewById(R.id.rcViewPaper);
        rcViewPaper.setLayoutManager(new LinearLayoutManager(activity));
        rcViewPaper.setAdapter(new RecyclerItemAdapter(activity, paperItems));

        if (single) {
            findViewById(R.id.llSinglePhotos).setVisibility(View.VISIBLE);
            List<String> loadPaths = new ArrayList<>();
            if (loadingPhotos != null) {
                for (OrderListDetailVo.LoadingPhoto photo : loadingPhotos) {
                    loadPaths.add(photo.getPath());
                }
            }
            List<String> unloadPaths = new ArrayList<>();
            if (unloadPhotos != null) {
                for (OrderListDetailVo.UnloadPhoto photo : unloadPhotos) {
                    unloadPaths.add(photo.getPath());
                }
            }
            showPhotos((RecyclerView) findViewById(R.id.rcViewLoadPhotos), loadPaths);
            showPhotos((RecyclerView) findViewById(R.id.rcViewUnloadPhotos), unloadPaths);
        }
    }

    private void bindTrip(ItemViewHolder holder, OrderListDetailVo.WlWaybillShortTransportVosBean bean, int position, boolean single) {
        boolean inTransit = status == 1 && position == waybillShortTransportVos.size() - 1;
        String placeholder = App.instance.getString(R.string.placeholder);
        holder.setText(R.id.tvNum, String.valueOf(position + 1));
        holder.setText(R.id.tvLoadAmount, getString(R.string.order_list_loading_amount)
                + (bean.getLoadingAmount() != null ? FormatUtils.getGoodsWithUnit(bean.getLoadingAmount(), goodsUnit) : placeholder));
        holder.setText(R.id.tvUpLoadAmount, getString(R.string.order_list_upload_amount)
                + (!inTransit && bean.getUnloadAmount() != null ? FormatUtils.getGoodsWithUnit(bean.getUnloadAmount(), goodsUnit) : placeholder));
        holder.setText(R.id.tvLoadTime, bean.getLoadingTime());
        holder.setText(R.id.tvUpLoadTime, inTransit ? placeholder : bean.getUnloadTime());
        holder.getChildView(R.id.tvModifyAmount).setVisibility(View.GONE);
        if (!single) {
            holder.getChildView(R.id.ivDelLoad).setVisibility(View.GONE);
            holder.getChildView(R.id.ivDelUpload).setVisibility(View.GONE);
            showPhoto((ImageView) holder.getChildView(R.id.ivLoadWeight), bean.getLoadingPhoto(), R.mipmap.load_default);
            showPhoto((ImageView) holder.getChildView(R.id.ivUpLoadWeight), inTransit ? null : bean.getUnloadPhoto(), R.mipmap.upload_default);
        }
    }

    private void showPhotos(RecyclerView recyclerView, List<String> paths) {
        ItemList items = new ItemList();
        items.addItems(R.layout.logis_item_weight_pic, paths).addOnBind(R.layout.logis_item_weight_pic, new OnBindListener() {
            @Override
            public void onBindChildViewData(ItemViewHolder holder, Object data, int position, List<Object> payloads) {
                holder.getChildView(R.id.ivDel).setVisibility(View.GONE);
                showPhoto((ImageView) holder.getChildView(R.id.ivLoadWeight), (String) data, R.mipmap.load_default);
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        recyclerView.setAdapter(new RecyclerItemAdapter(activity, items));
    }

    private void showPhoto(ImageView imageView, final String path, int placeholderRes) {
        PicLoader.load(path, imageView, placeholderRes);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(path)) {
                    new PopupHelper().showPhotoPop(activity, path);
                }
            }
        });
    }
}
