package com.lljjcodercmbc.style.citylist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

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
import com.weldadex.network.vo.MsCityInfoBeanVo;
import com.ys.logisticsdriverys.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 开户行所在城市选择：城市取自启动时保存的开户行城市字典（"msCitys"），可按城市名查询；选中的城市（名称和行政区划代码）以 "cityinfo" 返回
 */
@Route(path = "/logis_citypicker_cmbc/CityListSelectActivity")
public class CityListSelectActivity extends BaseActivity {

    private List<MsCityInfoBeanVo> cities;
    private ItemList itemList = new ItemList();
    private RecyclerItemAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logis_activity_city_list_select);
        setTitle(R.string.city_select_title);

        cities = new Gson().fromJson(SharedPrefs.getStringValue("msCitys", "[]"),
                new TypeToken<List<MsCityInfoBeanVo>>() {
                }.getType());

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
        List<MsCityInfoBeanVo> shown = new ArrayList<>();
        for (MsCityInfoBeanVo city : cities) {
            if (city.getDivisionName().contains(key)) {
                shown.add(city);
            }
        }
        itemList.clear();
        itemList.addItems(R.layout.logis_item_city, shown).addOnBind(R.layout.logis_item_city, new OnBindListener() {
            @Override
            public void onBindChildViewData(ItemViewHolder holder, Object item, int position, List<Object> list) {
                MsCityInfoBeanVo city = (MsCityInfoBeanVo) item;
                holder.setText(R.id.tvName, city.getDivisionName());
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
