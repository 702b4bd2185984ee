/*
 * Shows a drop-down popup with a four-column grid of brand toggles, a select-all box, and sure and
 * cancel buttons, and reports the chosen flags through OilBrandPopupCallback. showPopupwindow
 * copies the caller's flag strings into the static rechargeList and builds the window and its
 * content only once. It then re-registers every listener on each call, so the listeners capture
 * that call's data, strings and callback. Each toggle updates the brand's isClick flag and the
 * same index in rechargeList together, and each bind keeps the select-all box in step. The static
 * thes value decides which list, if any, the dismiss listener reports, so sure and cancel do not
 * report twice.
 */
package com.weldadex.logisticsdriver.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldadex.network.vo.OilBrandVo;
import com.valsavan.base.utils.ToastUtils;
import com.wyh.slideAdapter.f;
import com.wyh.slideAdapter.g;
import com.wyh.slideAdapter.j;
import com.ys.logisticsdriverys.R;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

/**
 * All state is static, so there is only one brand popup; a later call shows the same window again
 * with the new data and listeners.
 */
public class OilBrandPopupHelper {

    // per-brand selection flags, "1" selected and "0" not selected
    private static List<String> rechargeList = new ArrayList<>();
    private static PopupWindow popupWindow = null;
    private static View contentView = null;
    // 1 once the selection was confirmed, 0 once the result was already delivered, -1 otherwise
    private static int thes = -1;
    /**
     * Set at the end of showPopupwindow and used by the select-all and item handlers to redraw the
     * grid after flags change.
     */
    private static j brandAdapter;


    /**
     * Sets the alpha of the activity's whole window; 1 leaves it opaque and smaller values make it
     * more transparent.
     */
    public static void backgroundAlpha(float bgAlpha, Activity context) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    public interface OilBrandPopupCallback {
        /**
         * idex is 1 with the edited flag list after a confirmed choice, and 0 with the caller's
         * original list when the choice is dropped.
         */
        void popupDismiss(List<String> rechargeId, int idex);

        void popupShow();
    }

    public static void showPopupwindow(
            final Context context, final List<OilBrandVo.DataBean> data, final List<String> strings, View view, String groupCon
            , final OilBrandPopupCallback callback
    ) {
        // Reset before anything is shown, so a popup closed by an outside touch or back press
        // reports the original strings.
        thes = -1;
        rechargeList.clear();
        // rechargeList is a separate list, so toggles never write into the caller's strings;
        // strings must be at least as long as data, because toggles call set at each brand's grid
        // position.
        rechargeList.addAll(strings);
        // Inflated only on the first call; later calls reuse the same view and window, since
        // neither field is ever cleared.
        if (popupWindow == null && contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.item_popu_oil_brand, null);
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(view);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // thes is 0 once sure or cancel has already called the callback, and in that case
                // nothing is reported here.
                if (thes == 1) {
                    callback.popupDismiss(rechargeList, 1);
                } else if (thes == -1) {
                    callback.popupDismiss(strings, 0);
                }
            }
        });

        TextView resure = contentView.findViewById(R.id.item_popu_brand_sure);
        resure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int isclicks = 0;
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isClick()) {
                        isclicks++;

                    }
                }
                // With no brand selected, the toast shows and the popup stays open, so a
                // confirmation always carries at least one selected brand.
                if (isclicks == 0) {
                    ToastUtils.showShortlToast("请至少选择一个品牌");
                } else {
                    // thes goes to 1 and then to 0 around the callback, so the dismiss that
                    // follows finds 0 and skips a second report.
                    thes = 1;
                    callback.popupDismiss(rechargeList, 1);
                    thes = 0;
                    popupWindow.dismiss();
                }
            }
        });

        TextView cancle = contentView.findViewById(R.id.item_popu_brand_cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel hands back the caller's original strings with 0, then marks the result as
                // delivered so the dismiss listener stays quiet.
                thes = -1;
                callback.popupDismiss(strings, 0);
                thes = 0;
                popupWindow.dismiss();
            }
        });

        final CheckBox checkBox = contentView.findViewById(R.id.item_popu_checkbox);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The box has already toggled when this click runs, so its new state decides
                // whether every brand and every flag is set or cleared.
                if (checkBox.isChecked()) {
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setClick(true);
                    }
                    for (int i = 0; i < rechargeList.size(); i++) {
                        rechargeList.set(i, "1");
                    }
                } else {
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setClick(false);
                    }
                    for (int i = 0; i < rechargeList.size(); i++) {
                        rechargeList.set(i, "0");
                    }
                }
                brandAdapter.notifyDataSetChanged();
            }
        });


        RecyclerView recyclerView = contentView.findViewById(R.id.item_popu_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        f adapters = new f<OilBrandVo.DataBean>() {
            @Override
            public void onBind(g holder, final OilBrandVo.DataBean model, final int position) {
                final AutofitTextView textView1 = (AutofitTextView) holder.getView(R.id.item_poputext1);
                if (model.isClick()) {
                    textView1.setTextColor(context.getResources().getColor(com.m7.imkfsdk.R.color.white));
                    textView1.setBackground(context.getResources().getDrawable(R.drawable.item_shape_popu_click));
                } else {
                    textView1.setTextColor(context.getResources().getColor(com.weldadex.bankselect.R.color.color_333333));
                    textView1.setBackground(context.getResources().getDrawable(R.drawable.item_shape_popu_norml));
                }
                textView1.setText("" + model.getGasBrandName());
                holder.getView(R.id.item_populistiem_layouts).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles the brand at this position in both data and rechargeList, and
                        // recolours the cell at once before the full refresh.
                        if (data.get(position).isClick()) {
                            data.get(position).setClick(false);
                            rechargeList.set(position, "0");
                            textView1.setTextColor(context.getResources().getColor(com.weldadex.bankselect.R.color.color_333333));
                            textView1.setBackground(context.getResources().getDrawable(R.drawable.item_shape_popu_norml));
                        } else {
                            rechargeList.set(position, "1");
                            data.get(position).setClick(true);
                            textView1.setTextColor(context.getResources().getColor(com.m7.imkfsdk.R.color.white));
                            textView1.setBackground(context.getResources().getDrawable(R.drawable.item_shape_popu_click));
                        }
                        brandAdapter.notifyDataSetChanged();
                    }
                });
                // the "select all" box is checked only when every brand is selected
                int isselecis = 0;
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isClick()) {
                        isselecis++;
                    }
                }
                // For example, with four brands and three selected the count is 3 and the box is
                // unchecked; selecting the fourth triggers a rebind, which checks it.
                if (isselecis == data.size()) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            }

        };
        brandAdapter = j.load(data)
                .bind(adapters)
                .item(R.layout.item_popu_listbrand)
                .into(recyclerView);
        brandAdapter.notifyDataSetChanged();
        // The show callback fires last, after the window is visible and every listener is in
        // place.
        callback.popupShow();
    }

}
