/*
 * Shows a one-column drop-down list of strings, marks the row equal to groupCon with an image, and
 * reports the tapped row's index through OilPopupCallback. Each call inflates a new view and
 * window. The dismiss listener clears the static fields only if they still hold the window it
 * belongs to, so dismissing an older popup cannot drop a newer one.
 */
package com.weldadex.logisticsdriver.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wyh.slideAdapter.f;
import com.wyh.slideAdapter.g;
import com.wyh.slideAdapter.j;
import com.ys.logisticsdriverys.R;

import java.util.ArrayList;

public class OilPopupHelper {

    private static PopupWindow popupWindow = null;
    private static View contentView = null;

    /**
     * Sets the alpha of the activity's whole window, from 0 for fully transparent to 1 for opaque.
     */
    public static void backgroundAlpha(float bgAlpha, Activity context) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    public interface OilPopupCallback{
        /**
         * index is the tapped row's position, or -1 whenever the popup closes, which also happens
         * right after a tap.
         */
        void popupDismiss(int index);
        void popupShow();
    }

    public static void showPopupwindow(final Context context, ArrayList<String> arrayList, View view, String groupCon, final OilPopupCallback callback) {
        contentView = LayoutInflater.from(context).inflate(R.layout.item_popu_oil, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Captured so the handlers dismiss and compare against this call's window, even if a later
        // call replaces the static field.
        final PopupWindow shownPopup = popupWindow;
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(view);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Runs on every dismissal, so a row tap produces two calls: popupDismiss(position)
                // and then popupDismiss(-1).
                callback.popupDismiss(-1);
                if (popupWindow == shownPopup) {
                    popupWindow = null;
                    contentView = null;
                }
            }

        });
        RecyclerView recyclerView = contentView.findViewById(R.id.item_popu_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        f adapter = new f<String>() {
            @Override
            public void onBind(g holder, final String model, final int position) {
                final TextView textView1 = (TextView) holder.getView(R.id.item_popuitem_text);
                final ImageView imageView = (ImageView) holder.getView(R.id.popup_img);
                // mark the currently selected entry
                if(model.equals(groupCon)){
                    imageView.setVisibility(View.VISIBLE);
                }else{
                    imageView.setVisibility(View.INVISIBLE);
                }
                textView1.setText(model);
                holder.getView(R.id.item_populistiem_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageView.setVisibility(View.VISIBLE);
                        callback.popupDismiss(position);
                        shownPopup.dismiss();
                    }
                });
            }
        };

        j.load(arrayList)
                .bind(adapter)
                .item(R.layout.item_popu_listitem)
                .into(recyclerView);
        callback.popupShow();
    }


}
