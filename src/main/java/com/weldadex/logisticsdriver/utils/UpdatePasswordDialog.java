/*
 * Collects the old password and the new one typed twice in a fixed, non-cancelable dialog and
 * passes the three strings to a PasswordResultListener without comparing or checking them. The
 * close icon dismisses the dialog and calls RequestCodes.exit(); the confirm button hides the
 * keyboard and leaves dismissal to the listener.
 */
package com.weldadex.logisticsdriver.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldadex.logisticsdriver.app.RequestCodes;
import com.weldadex.logisticsdriver.utils.filter.BlankCharFilter;
import com.weldadex.logisticsdriver.utils.filter.EmojiFilter;
import com.weldadex.logisticsdriver.widget.LoginInputView;
import com.valsavan.base.app.App;
import com.valsavan.base.utils.DisplayUtils;
import com.ys.logisticsdriverys.R;

public class UpdatePasswordDialog extends Dialog {
    @BindView(R.id.etOldPsd)
    LoginInputView etOldPsd;
    @BindView(R.id.etNewPsd)
    LoginInputView etNewPsd;
    @BindView(R.id.etNewPsd2)
    LoginInputView etNewPsd2;
    @BindView(R.id.ivNegative)
    ImageView ivNegative;
    @BindView(R.id.tvPositive)
    TextView tvPositive;

    private Context context;
    private PasswordResultListener listener;

    /**
     * The context kept here supplies the display metrics in setupWindow; the listener may be null,
     * in which case confirm only hides the keyboard.
     */
    public UpdatePasswordDialog(@NonNull Context context, PasswordResultListener listener) {
        super(context, R.style.Dialog);
        this.context = context;
        this.listener = listener;
    }

    public UpdatePasswordDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    private void setupWindow() {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        int width = displayMetrics.widthPixels;
        // 90% of the screen width, e.g. 972 px on a 1080 px display, with the height wrapping the
        // content.
        lp.width = (int) (width * 0.9);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        this.onWindowAttributesChanged(lp);
        // Back presses and outside taps are ignored, so the close icon or a call from code is the
        // only way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_password);
        ButterKnife.bind(this);
        setupWindow();
        // Each field gets its own filter array of BlankCharFilter, EmojiFilter and a 20-character
        // LengthFilter, applied in this order on every edit; setFilters replaces any filters the
        // view already had.
        etOldPsd.getEditText().setFilters(new InputFilter[]{new BlankCharFilter(), new EmojiFilter(), new InputFilter.LengthFilter(20)});
        etNewPsd.getEditText().setFilters(new InputFilter[]{new BlankCharFilter(), new EmojiFilter(), new InputFilter.LengthFilter(20)});
        etNewPsd2.getEditText().setFilters(new InputFilter[]{new BlankCharFilter(), new EmojiFilter(), new InputFilter.LengthFilter(20)});
    }

    @OnClick({R.id.ivNegative, R.id.tvPositive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivNegative:
                dismiss();
                RequestCodes.exit();
                break;
            case R.id.tvPositive:
                DisplayUtils.hideKeyboard(App.instance, tvPositive);
                if (listener != null)
                    listener.onResult(etOldPsd.getText().toString(), etNewPsd.getText().toString(),
                            etNewPsd2.getText().toString());
                break;
        }
    }

    public interface PasswordResultListener {
        void onResult(String old, String news, String news2);
    }
}
