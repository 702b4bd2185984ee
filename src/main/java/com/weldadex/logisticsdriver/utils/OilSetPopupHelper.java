/*
 * Shows a drop-down panel of thirteen fixed text items, highlights the one whose text equals
 * selectedText, and reports the tapped item's text through OilSetPopupCallback. showPopupwindow
 * builds or reuses the window, collects the thirteen views into the static textViews array and
 * passes them to setupItems. setupItems colours each item and installs its click handler. A tap
 * reports the text and dismisses the popup; the dismiss listener then reports "-1" and clears the
 * static fields if they still belong to that window.
 */
package com.weldadex.logisticsdriver.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.m7.imkfsdk.R;

import java.util.ArrayList;

public class OilSetPopupHelper {

    private static PopupWindow popupWindow = null;
    private static View contentView = null;
    private static TextView[] textViews;

    /**
     * Sets the alpha of the activity's whole window; 1 is opaque and lower values fade the window.
     */
    public static void backgroundAlpha(float bgAlpha, Activity context) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    public interface OilSetPopupCallback {
        /**
         * text is the tapped item's text, or "-1" on every dismissal, so a tap yields the text
         * first and then "-1".
         */
        void popupDismiss(String text);

        void popupShow();
    }

    // highlights the item whose text equals selectedText and wires up the click handlers
    private static void setupItems(final Context context, final TextView[] textViews, final OilSetPopupCallback callback, final String selectedText) {
        // Each pass also replaces every item's click listener, so only the handlers from the
        // latest setupItems call are active.
        for (final TextView textView : textViews) {
            if (textView.getText().toString().equals(selectedText)) {
                textView.setTextColor(context.getResources().getColor(R.color.white));
                textView.setBackground(context.getResources().getDrawable(com.ys.logisticsdriverys.R.drawable.item_shape_popu_click));
            } else {
                textView.setTextColor(context.getResources().getColor(com.weldadex.bankselect.R.color.color_333333));
                textView.setBackground(context.getResources().getDrawable(com.ys.logisticsdriverys.R.drawable.item_shape_popu_norml));
            }
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // Restores the colours from selectedText and then also highlights the tapped
                    // item, so until the popup closes both the original and the tapped item can
                    // appear selected.
                    setupItems(context, textViews, callback, selectedText);
                    textView.setTextColor(context.getResources().getColor(R.color.white));
                    textView.setBackground(context.getResources().getDrawable(com.ys.logisticsdriverys.R.drawable.item_shape_popu_click));
                    callback.popupDismiss(textView.getText().toString());
                    popupWindow.dismiss();
                }
            });
        }
    }

    public static void showPopupwindow(final Context context, ArrayList<String> arrayList, View view, final String selectedText, final OilSetPopupCallback callback) {
        // A window is reused only when showPopupwindow runs again with the same context before the
        // previous window was dismissed; a dismissal nulls the fields, so the next call inflates a
        // new one.
        if (popupWindow == null || contentView == null || contentView.getContext() != context) {
            contentView = LayoutInflater.from(context).inflate(com.ys.logisticsdriverys.R.layout.item_oil_setoil, null);
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(view);
        // Captured so this window's dismiss listener clears the statics only while they still
        // refer to it, not after a newer popup has taken them.
        final PopupWindow shown = popupWindow;
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                callback.popupDismiss("-1");
                if (popupWindow == shown) {
                    popupWindow = null;
                    contentView = null;
                    textViews = null;
                }
            }
        });
        // Rebuilt on every call, so the array always holds the views of the current contentView.
        textViews = new TextView[]{
                contentView.findViewById(com.ys.logisticsdriverys.R.id.item_oil_poputext1),
                contentView.findViewById(com.ys.logisticsdriverys.R.id.item_oil_poputext2),
                contentView.findViewById(com.ys.logisticsdriverys.R.id.item_oil_poputext3),
                contentView.findViewById(com.ys.logisticsdriverys.R.id.item_oil_poputext4),
                contentView.findViewById(com.ys.logisticsdriverys.R.id.item_oil_poputext5),
                contentView.findViewById(com.ys.logisticsdriverys.R.id.item_oil_poputext6),
                contentView.findViewById(com.ys.logisticsdriverys.R.id.item_oil_poputext7),
                contentView.findViewById(com.ys.logisticsdriverys.R.id.item_oil_poputext8),
                contentView.findViewById(com.ys.logisticsdriverys.R.id.item_oil_poputext9),
                contentView.findViewById(com.ys.logisticsdriverys.R.id.item_oil_poputext10),
                contentView.findViewById(com.ys.logisticsdriverys.R.id.item_oil_poputext11),
                contentView.findViewById(com.ys.logisticsdriverys.R.id.item_oil_poputext12),
                contentView.findViewById(com.ys.logisticsdriverys.R.id.item_oil_poputext13)
        };
        setupItems(context, textViews, callback, selectedText);
        callback.popupShow();
    }
}
