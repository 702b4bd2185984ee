package com.valsavan.base;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valsavan.base.utils.DisplayUtils;
import com.valsavan.base.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's screens. The title bar is made of the views named imgbtnBack (closes the
 * screen), tvTitle and tvRight (an optional action text). A layout may carry them itself;
 * otherwise the first setTitle, setRightText or setTitleColor puts such a bar above the layout.
 * A screen that registered with EventBus is unregistered when it is destroyed.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    protected BaseActivity activity = this;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        View back = findViewByName("imgbtnBack");
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        titleView().setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getString(titleId));
    }

    /**
     * Colours the title bar with a colour resource.
     */
    @Override
    public void setTitleColor(int colorRes) {
        ((View) titleView().getParent()).setBackgroundColor(getResources().getColor(colorRes));
    }

    public void setRightText(String text) {
        titleView();
        TextView tvRight = findViewByName("tvRight");
        tvRight.setText(text);
        tvRight.setVisibility(View.VISIBLE);
    }

    public void setRightText(int resId) {
        setRightText(getString(resId));
    }

    /**
     * Lets the content shrink to the space above the soft keyboard, so the form's lower fields
     * and buttons stay reachable while typing.
     */
    public void reSizeContent() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShortlToast(msg);
    }

    @Override
    public void showToast(int resId) {
        ToastUtil.showShortlToast(getString(resId));
    }

    private TextView titleView() {
        TextView tvTitle = findViewByName("tvTitle");
        if (tvTitle == null) {
            tvTitle = addTitleBar();
        }
        return tvTitle;
    }

    /**
     * Puts a white title bar (back arrow, centred title, hidden right text) above the content.
     */
    private TextView addTitleBar() {
        RelativeLayout bar = new RelativeLayout(this);
        bar.setBackgroundColor(Color.WHITE);
        int height = DisplayUtils.dp2px(48);

        ImageView back = new ImageView(this);
        back.setId(idOf("imgbtnBack"));
        int padding = DisplayUtils.dp2px(12);
        back.setPadding(padding, padding, padding, padding);
        TypedValue upIndicator = new TypedValue();
        if (getTheme().resolveAttribute(android.R.attr.homeAsUpIndicator, upIndicator, true)) {
            back.setImageResource(upIndicator.resourceId);
        }
        back.setOnClickListener(v -> finish());
        bar.addView(back, new RelativeLayout.LayoutParams(height, height));

        TextView tvTitle = new TextView(this);
        tvTitle.setId(idOf("tvTitle"));
        tvTitle.setTextSize(18);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(tvTitle, titleParams);

        TextView tvRight = new TextView(this);
        tvRight.setId(idOf("tvRight"));
        tvRight.setTextSize(15);
        tvRight.setTextColor(Color.parseColor("#333333"));
        tvRight.setGravity(Gravity.CENTER);
        tvRight.setPadding(padding, 0, padding, 0);
        tvRight.setVisibility(View.GONE);
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        bar.addView(tvRight, rightParams);

        ViewGroup content = findViewById(android.R.id.content);
        View layout = content.getChildAt(0);
        content.removeView(layout);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        page.addView(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        content.addView(page);
        return tvTitle;
    }

    private int idOf(String name) {
        return getResources().getIdentifier(name, "id", getPackageName());
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T findViewByName(String name) {
        int id = idOf(name);
        return id == 0 ? null : (T) findViewById(id);
    }
}
