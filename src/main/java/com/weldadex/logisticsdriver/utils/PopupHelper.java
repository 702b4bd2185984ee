package com.weldadex.logisticsdriver.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

/**
 * Pop-up choosers built in code: a bottom sheet of text items (with an optional header view, e.g.
 * the sample picture of a document to photograph, and a cancel row), a drop-down list under a
 * filter bar, and a full-screen photo preview. While a chooser is open the given parent view is
 * dimmed; a tap on an item closes the pop-up and hands the item's text to the listener.
 */
public class PopupHelper {
    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final int COLOR_SELECTED = Color.parseColor("#3D8DFF");
    private static final int COLOR_LINE = Color.parseColor("#EEEEEE");

    private PopupWindow popupWindow;

    public interface OnItemClickListener {
        void onItemClick(String text);
    }

    /**
     * Shows the items in a sheet at the bottom of the anchor's window. The item equal to selected
     * is drawn in the highlight colour; headView, if not null, sits above the items.
     */
    public void showBottomPops(Activity activity, List<String> items, String selected, View anchor, ViewGroup dimParent,
                               View headView, final OnItemClickListener listener) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        if (headView != null) {
            if (headView.getParent() != null) {
                ((ViewGroup) headView.getParent()).removeView(headView);
            }
            content.addView(headView);
        }
        addItems(activity, content, items, selected, listener);
        View gap = new View(activity);
        gap.setBackgroundColor(Color.parseColor("#F5F5F5"));
        content.addView(gap, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(activity, 8)));
        TextView cancel = itemView(activity, "取消", false);
        cancel.setOnClickListener(v -> popupWindow.dismiss());
        content.addView(cancel);

        ScrollView scrollView = new ScrollView(activity);
        scrollView.addView(content);
        popupWindow = newPopup(scrollView, dimParent);
        popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shows the items as a list dropping down under the anchor, e.g. a filter bar over the list
     * that dimParent dims.
     */
    public void showTopPops(Activity activity, List<String> items, String selected, View anchor, ViewGroup dimParent,
                            final OnItemClickListener listener) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        addItems(activity, content, items, selected, listener);
        ScrollView scrollView = new ScrollView(activity);
        scrollView.addView(content);
        popupWindow = newPopup(scrollView, dimParent);
        popupWindow.showAsDropDown(anchor);
    }

    /**
     * Shows the photo (a full URL or a path on the picture host) over the whole screen; a tap
     * closes it.
     */
    public void showPhotoPop(Activity activity, String url) {
        ImageView imageView = new ImageView(activity);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        PicLoader.load(url, imageView);
        popupWindow = new PopupWindow(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        imageView.setOnClickListener(v -> popupWindow.dismiss());
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private void addItems(Activity activity, LinearLayout content, List<String> items, String selected,
                          final OnItemClickListener listener) {
        for (int i = 0; i < items.size(); i++) {
            final String text = items.get(i);
            if (i > 0) {
                View line = new View(activity);
                line.setBackgroundColor(COLOR_LINE);
                content.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView item = itemView(activity, text, text != null && text.equals(selected));
            item.setOnClickListener(v -> {
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onItemClick(text);
                }
            });
            content.addView(item);
        }
    }

    private static TextView itemView(Activity activity, String text, boolean selected) {
        TextView item = new TextView(activity);
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        item.setTextColor(selected ? COLOR_SELECTED : COLOR_TEXT);
        item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(activity, 50)));
        return item;
    }

    private static PopupWindow newPopup(View content, final ViewGroup dimParent) {
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        if (dimParent != null) {
            final ViewGroupOverlay overlay = dimParent.getOverlay();
            ColorDrawable dim = new ColorDrawable(Color.BLACK);
            dim.setBounds(0, 0, dimParent.getWidth(), dimParent.getHeight());
            dim.setAlpha(128);
            overlay.add(dim);
            popup.setOnDismissListener(overlay::clear);
        }
        return popup;
    }

    private static int dp(Activity activity, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.getResources().getDisplayMetrics());
    }
}
