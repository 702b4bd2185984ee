package com.ys.verifycationcode.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.weldadex.network.config.ServerConfig;

/**
 * The picture-code (captcha) step before an SMS code is sent. The picture is made by the server
 * (account/createCode) and loaded afresh on open and on every tap on it; the code the user typed
 * goes to the listener, which sends it with the SMS request for the server to check.
 */
public class VerifyCodeDialog extends Dialog {
    private static final String CAPTCHA_PATH = "account/createCode";

    private OnCheckListener onCheckListener;
    private EditText etCode;
    private ImageView ivCode;

    public VerifyCodeDialog(Context context) {
        super(context);
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(20), dp(20), dp(20), dp(12));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        root.setBackground(background);

        TextView tvTitle = new TextView(context);
        tvTitle.setText("请输入图形验证码");
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setGravity(Gravity.CENTER);
        root.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout codeRow = new LinearLayout(context);
        codeRow.setOrientation(LinearLayout.HORIZONTAL);
        codeRow.setGravity(Gravity.CENTER_VERTICAL);
        etCode = new EditText(context);
        etCode.setHint("图形验证码");
        etCode.setSingleLine(true);
        etCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        codeRow.addView(etCode, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        ivCode = new ImageView(context);
        ivCode.setScaleType(ImageView.ScaleType.FIT_XY);
        ivCode.setOnClickListener(v -> loadCaptcha());
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(dp(100), dp(40));
        imageParams.leftMargin = dp(10);
        codeRow.addView(ivCode, imageParams);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rowParams.topMargin = dp(16);
        root.addView(codeRow, rowParams);

        TextView tvHint = new TextView(context);
        tvHint.setText("看不清？点击图片换一张");
        tvHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvHint.setTextColor(Color.parseColor("#999999"));
        tvHint.setGravity(Gravity.END);
        root.addView(tvHint, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView tvCancel = button(context, "取消", "#999999");
        tvCancel.setOnClickListener(v -> dismiss());
        TextView tvConfirm = button(context, "确定", "#3D8DFF");
        tvConfirm.setOnClickListener(v -> {
            String code = etCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                Toast.makeText(getContext(), "请输入图形验证码", Toast.LENGTH_SHORT).show();
                return;
            }
            dismiss();
            if (onCheckListener != null) {
                onCheckListener.checkSuccess(code);
            }
        });
        buttons.addView(tvCancel, new LinearLayout.LayoutParams(0, dp(44), 1));
        buttons.addView(tvConfirm, new LinearLayout.LayoutParams(0, dp(44), 1));
        LinearLayout.LayoutParams buttonsParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonsParams.topMargin = dp(12);
        root.addView(buttons, buttonsParams);

        setContentView(root);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
        window.setAttributes(lp);
        loadCaptcha();
    }

    /**
     * Asks the server for a new picture; the cache is skipped so every load gives a new code.
     */
    private void loadCaptcha() {
        Glide.with(getContext())
                .load(ServerConfig.getServerHost() + CAPTCHA_PATH)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(ivCode);
    }

    private TextView button(Context context, String text, String color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(Color.parseColor(color));
        return button;
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    /**
     * Gets the typed picture code once the user confirms it.
     */
    public interface OnCheckListener {
        void checkSuccess(String code);
    }
}
