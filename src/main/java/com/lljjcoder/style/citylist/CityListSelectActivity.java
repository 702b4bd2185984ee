package com.lljjcoder.style.citylist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.widget.EmptyRecyclerView;
import com.valsavan.base.widget.adapter.ItemViewHolder;
import com.valsavan.base.widget.recycler.ItemList;
import com.valsavan.base.widget.recycler.OnBindListener;
import com.valsavan.base.widget.recycler.RecyclerItemAdapter;
import com.weldadex.logisticsbase.storage.SharedPrefs;
import com.weldadex.network.vo.CityInfoBeanVo;
import com.ys.logisticsdriverys.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 货源筛选的城市选择：城市取自启动时保存的城市字典（"citys"），第一项“全部”，可按城市名查询；选中的城市以 "cityinfo" 返回
 */
@Route(path = "/logis_citypicker/CityListSelectActivity")
public class CityListSelectActivity extends BaseActivity {

    private List<CityInfoBeanVo> cities = new ArrayList<>();
    private ItemList itemList = new ItemList();
    private RecyclerItemAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logis_activity_city_list_select);
        setTitle(R.string.city_select_title);

        CityInfoBeanVo all = new CityInfoBeanVo();
        all.setName(getString(R.string.city_select_all));
        cities.add(all);
        cities.addAll(new Gson().<List<CityInfoBeanVo>>fromJson(SharedPrefs.getStringValue("citys", "[]"),
                new TypeToken<List<CityInfoBeanVo>>() {
                }.getType()));

        // 调用方传入当前选中的城市
        String currCity = getIntent().getStringExtra("currCity");
        if (!TextUtils.isEmpty(currCity)) {
            TextView tvCurrCity = findViewById(R.id.tvCurrCity);
            tvCurrCity.setText(currCity);
            tvCurrCity.setVisibility(View.VISIBLE);
        }

        EmptyRecyclerView rcView = findViewById(R.id.rcView);
        rcView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerItemAdapter(this, itemList);
        rcView.setAdapter(adapter);
        show("");

        ((EditText) findViewById(R.id.cityInputText)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                show(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void show(String key) {
        List<CityInfoBeanVo> shown = new ArrayList<>();
        for (CityInfoBeanVo city : cities) {
            if (city.getName().contains(key)) {
                shown.add(city);
            }
        }
        itemList.clear();
        itemList.addItems(R.layout.logis_item_city, shown).addOnBind(R.layout.logis_item_city, new OnBindListener() {
            @Override
            public void onBindChildViewData(ItemViewHolder holder, Object item, int position, List<Object> list) {
                CityInfoBeanVo city = (CityInfoBeanVo) item;
                holder.setText(R.id.tvName, city.getName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent data = new Intent();
                        data.putExtra("cityinfo", city);
                        setResult(Activity.RESULT_OK, data);
                        finish();
                    }
                });
            }
        });
        adapter.notifyDataSetChanged();
    }
}
