package com.weldadex.bankselect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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
import com.weldadex.network.vo.BankCodeVo;

import java.util.List;

/**
 * 开户银行选择：银行取自启动时保存的银行字典（"banks"），选中的银行以 "bankCodeBean" 返回
 */
@Route(path = "/logis_bank/OpenBankActivity")
public class OpenBankActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logis_activity_open_bank);
        setTitle(R.string.open_bank_title);

        List<BankCodeVo> banks = new Gson().fromJson(SharedPrefs.getStringValue("banks", "[]"),
                new TypeToken<List<BankCodeVo>>() {
                }.getType());

        EmptyRecyclerView rcView = findViewById(R.id.rcView);
        rcView.setLayoutManager(new LinearLayoutManager(this));
        ItemList itemList = new ItemList();
        itemList.addItems(R.layout.logis_item_open_bank, banks).addOnBind(R.layout.logis_item_open_bank, new OnBindListener() {
            @Override
            public void onBindChildViewData(ItemViewHolder holder, Object item, int position, List<Object> list) {
                BankCodeVo bank = (BankCodeVo) item;
                holder.setText(R.id.tvBankName, bank.getBankName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent data = new Intent();
                        data.putExtra("bankCodeBean", bank);
                        setResult(Activity.RESULT_OK, data);
                        finish();
                    }
                });
            }
        });
        rcView.setAdapter(new RecyclerItemAdapter(this, itemList));
    }
}
