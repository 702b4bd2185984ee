package com.valsavan.base;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valsavan.base.utils.ToastUtil;

/**
 * Base of the app's screens. The title bar of the layouts carries the views tvTitle (title),
 * imgbtnBack (closes the screen) and tvRight (an optional action text); they are looked up by
 * name, so a layout without a title bar is fine.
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
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        TextView tvTitle = findViewByName("tvTitle");
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getString(titleId));
    }

    public void setRightText(String text) {
        TextView tvRight = findViewByName("tvRight");
        if (tvRight != null) {
            tvRight.setText(text);
            tvRight.setVisibility(View.VISIBLE);
        }
    }

    public void setRightText(int resId) {
        setRightText(getString(resId));
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShortlToast(msg);
    }

    @Override
    public void showToast(int resId) {
        ToastUtil.showShortlToast(getString(resId));
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T findViewByName(String name) {
        int id = getResources().getIdentifier(name, "id", getPackageName());
        return id == 0 ? null : (T) findViewById(id);
    }
}
