/*
 * Shows a paged list of goods sources that the driver can filter by start city, end city, goods
 * name and vehicle type. The biddingFlag read from the arguments is sent along with every request.
 * onRefresh resets page to 1 and onLoadMore moves to the next page; both call the presenter's
 * getGoodsList with the current filter fields. The presenter answers through getGoodListSuccess or
 * getGoodFailure. Each filter change updates its field and label and then calls autoRefresh, so
 * the list reloads from the first page.
 */
package com.weldadex.logisticsdriver.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsdriver.app.RequestCodes;
import com.weldadex.logisticsdriver.presenter.GoodsPresenter;
import com.weldadex.logisticsdriver.view.GoodListView;
import com.weldadex.logisticsdriver.utils.PopupHelper;
import com.weldadex.network.vo.CityInfoBeanVo;
import com.weldadex.network.vo.DictVo;
import com.weldadex.network.vo.GoodVo;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsavan.base.BaseFragment;
import com.valsavan.base.app.App;
import com.valsavan.base.widget.EmptyRecyclerView;
import com.valsavan.base.widget.recycler.ItemList;
import com.valsavan.base.widget.adapter.ItemViewHolder;
import com.valsavan.base.widget.recycler.OnBindListener;
import com.valsavan.base.widget.recycler.RecyclerItemAdapter;
import com.valsavan.base.widget.recycler.RecyclerItemClickListener;
import com.ys.logisticsdriverys.R;

import java.util.ArrayList;
import java.util.List;

/*货源页面*/
public class GoodSrcFragment extends BaseFragment<GoodsPresenter> implements GoodListView, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.tvCityStart)
    TextView tvCityStart;
    @BindView(R.id.tvCityEnd)
    TextView tvCityEnd;
    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @BindView(R.id.tvVehicleType)
    TextView tvVehicleType;
    @BindView(R.id.rcView)
    EmptyRecyclerView rcView;
    @BindView(R.id.llArea)
    LinearLayout llArea;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Backing data for adapter; it is cleared on a first-page result and appended to on later
     * pages.
     */
    private ItemList itemList = new ItemList();

    private RecyclerItemAdapter adapter;

    /**
     * Number of the page being requested or last loaded, counting from 1.
     */
    private int page = 1;
    /**
     * These filter values go as-is to getGoodsList. goodsName becomes null after the 全部 entry is
     * picked, while the city and vehicle filters keep whatever code or value the pickers return.
     */
    private String startCityCode = null;
    private String endCityCode = null;
    private String goodsName = null;
    private String vehicleType = null;
    /**
     * Read in readArguments and 0 when absent. It is sent with every list request and to both the
     * detail screen and the vehicle type screen.
     */
    private int biddingFlag = 0;
    // 0: start city is being picked, 1: end city
    private int cityTarget;


    public static GoodSrcFragment newInstance(Bundle bundle) {
        GoodSrcFragment goodSrcFragment = new GoodSrcFragment();
        if (bundle != null) {
            goodSrcFragment.setArguments(bundle);
        }
        return goodSrcFragment;
    }

    @Override
    protected void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(App.instance);
        rcView.setLayoutManager(mLayoutManager);
        adapter = new RecyclerItemAdapter(activity, itemList);
        rcView.setAdapter(adapter);
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);//是否在全部加载完成的时候跟随Footer高度移动
        refreshLayout.setOnRefreshListener(this); //刷新
        refreshLayout.setOnLoadMoreListener(this);//加载更多
        // autoRefresh runs the first load through onRefresh, which is why the listeners are set
        // before it.
        refreshLayout.autoRefresh();
        rcView.addOnItemTouchListener(new RecyclerItemClickListener(rcView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The row's adapter position indexes itemList directly, because the adapter is
                // built on that same list. The item is cast to GoodVo.ListBean, the type that
                // getGoodListSuccess adds.
                ARouter.getInstance().build("/logis_app/GoodSrcDetailActivity").withParcelable("goodList", (GoodVo.ListBean) itemList.getItemData(vh.getAdapterPosition())).withInt("biddingFlag", biddingFlag).navigation();
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh, float x, float y) {
            }
        });
    }

    @Override
    protected void readArguments() {
        if (getArguments() != null) {
            biddingFlag = getArguments().getInt("biddingFlag");
        }
    }


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.logis_fragment_good_src, container, false);
    }


    /**
     * Either a refresh or a load-more may be running, so both are finished as failed. page is
     * stepped back only when above 1, so a failed refresh stays on page 1.
     */
    @Override
    public void getGoodFailure() {
        rcView.setEmptyView(llEmpty);
        if (page > 1) {
            page--;
        }
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    /**
     * A first-page result clears old rows before appending. An empty result closes load-more in
     * one of two ways. If rows remain, for example 10 rows from page 1 and an empty page 2, the
     * footer shows that there is no more data. If no rows remain, load-more is switched off until
     * onRefresh turns it back on.
     */
    @Override
    public void getGoodListSuccess(GoodVo vo) {
        rcView.setEmptyView(llEmpty);

        if (page == 1) {
            itemList.clear();
        }
        if (vo != null && vo.getList() != null && vo.getList().size() > 0) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
            // Each row of this layout is bound by presenter.setList with its holder, item and
            // position.
            itemList.addItems(R.layout.logis_item_good_src, vo.getList())
                    .addOnBind(R.layout.logis_item_good_src, new OnBindListener() {
                        @Override
                        public void onBindChildViewData(ItemViewHolder holder, Object item, int position, List<Object> payloads) {
                            presenter.setList(holder, (GoodVo.ListBean) item, position, payloads);
                        }
                    });

        } else {
            refreshLayout.finishRefresh(true);
            if (page == 1) {
                itemList.clear();
            }
            if (adapter.getItemCount() > 0) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore(true);
                refreshLayout.setEnableLoadMore(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initPresenter() {
        presenter = new GoodsPresenter();
        presenter.attachView(this, activity);
    }

    @OnClick(R.id.tvCityEnd)
    public void onCityEndClick(View view) {
        // Both city pickers use request code 50, so cityTarget records which label the result is
        // for. It is set when the picker opens, before any result can come back.
        ARouter.getInstance().build("/logis_citypicker/CityListSelectActivity")
                .withString("currCity", tvCityEnd.getText().toString().trim())
                .navigation(activity, 50);
        cityTarget = 1;
    }

    @OnClick(R.id.tvCityStart)
    public void onCityStartClick(View view) {
        ARouter.getInstance().build("/logis_citypicker/CityListSelectActivity")
                .withString("currCity", tvCityStart.getText().toString().trim())
                .navigation(activity, 50);
        cityTarget = 0;
    }

    @OnClick(R.id.tvGoodsName)
    public void onGoodsNameClick(View view) {
        // 全部 is the first entry; picking it clears the goods filter rather than sending that text
        // as a name.
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("煤炭");
        list.add("轮胎");
        list.add("家电");
        list.add("家具");
        list.add("医药");
        list.add("设备");
        list.add("钢材");
        list.add("铝材");
        // Any pick, even the one already chosen, reloads the list from page 1.
        new PopupHelper().showTopPops(activity, list, goodsName, llArea, rcView, new PopupHelper.OnItemClickListener() {
            @Override
            public void onItemClick(String name) {
                if (name.equals("全部")) {
                    goodsName = null;
                    tvGoodsName.setText(GoodSrcFragment.this.getResources().getString(R.string.good_src_goods_name));
                } else {
                    goodsName = name;
                    tvGoodsName.setText(name);
                }
                refreshLayout.autoRefresh();
            }
        });
    }

    @OnClick(R.id.tvVehicleType)
    public void onVehicleTypeClick(View view) {
        ARouter.getInstance().build("/logis_app/VehicleTypeActivity").withInt("biddingFlag", biddingFlag)
                .navigation(activity, RequestCodes.VEHICLE_TYPE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The name in the city result sets the label: 全部 restores the default start or end text,
        // and any other name is shown as is. The code is stored in both cases, and then the list
        // reloads.
        if (requestCode == 50 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                CityInfoBeanVo cityInfoBean = data.getParcelableExtra("cityinfo");
                if (cityTarget == 0) {
                    if (cityInfoBean.getName().equals("全部")) {
                        tvCityStart.setText(GoodSrcFragment.this.getResources().getString(R.string.good_src_start));
                    } else {
                        tvCityStart.setText(cityInfoBean.getName());
                    }
                    startCityCode = cityInfoBean.getCode();
                } else if (cityTarget == 1) {
                    if (cityInfoBean.getName().equals("全部")) {
                        tvCityEnd.setText(GoodSrcFragment.this.getResources().getString(R.string.good_src_end));
                    } else {
                        tvCityEnd.setText(cityInfoBean.getName());
                    }
                    endCityCode = cityInfoBean.getCode();
                }
                refreshLayout.autoRefresh();
            }
        } else if (requestCode == RequestCodes.VEHICLE_TYPE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                DictVo dictVo = data.getParcelableExtra("dictVo");
                if (dictVo != null) {
                    if (dictVo.getDictName().equals("全部")) {
                        tvVehicleType.setText(GoodSrcFragment.this.getResources().getString(R.string.good_src_vehicle_type));
                    } else {
                        tvVehicleType.setText(dictVo.getDictName());
                    }
                    vehicleType = dictVo.getDictValue();
                    refreshLayout.autoRefresh();
                }
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The page is increased before the request and is rolled back in getGoodFailure if the
        // request fails, so the next load-more asks for the same page again.
        page++;
        presenter.getGoodsList(startCityCode, endCityCode, goodsName, vehicleType, page, biddingFlag);

    }

    /**
     * resetNoMoreData and setEnableLoadMore(true) undo both ways getGoodListSuccess closes
     * load-more after an empty page, so a fresh query can page again.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        refreshlayout.resetNoMoreData();
        refreshlayout.setEnableLoadMore(true);
        page = 1;
        presenter.getGoodsList(startCityCode, endCityCode, goodsName, vehicleType, page, biddingFlag);
    }
}
