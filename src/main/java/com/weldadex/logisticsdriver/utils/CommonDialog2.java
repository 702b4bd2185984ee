/*
 * Builds a themed alert dialog from the dialog_normal layout using a fluent builder. Setters only
 * record values; create() inflates the layout and shows or hides the title, close icon, text
 * negative button and sub-message according to those values. It then wires the click handlers and
 * returns a new dialog each time it is called. A message string takes precedence over a custom
 * content view. The sub-message is drawn in two colours and calls CallPhoneListener when tapped.
 */
package com.weldadex.logisticsdriver.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ys.logisticsdriverys.R;

/**
 * All view setup lives in AlertDialogBuilder; the dialog itself only passes through the context
 * and theme.
 */
public class CommonDialog2 extends Dialog {
    public CommonDialog2(Context context) {
        super(context);
    }

    public CommonDialog2(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Invoked when the sub-message line is tapped.
     */
    public interface CallPhoneListener {
        void callPhone();
    }

    public static class AlertDialogBuilder {
        private Context context;
        /**
         * negativeShow set to true hides the close icon; the default false shows it.
         * tvNegativeShow set to true shows the text negative button, which is hidden by default.
         */
        private boolean negativeShow;
        private boolean tvNegativeShow;
        private View contentView;
        private String title;
        private String subMessage;
        private String message;
        private String positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        private CallPhoneListener callPhoneListener;
        /**
         * A value of -1 means keep the layout's own title colour or size. titleColor is a colour
         * resource id, resolved through getColor in create(), and not a colour value.
         */
        private int titleColor = -1;
        private int titleSize = -1;

        public AlertDialogBuilder(Context context) {
            this.context = context;
        }

        public AlertDialogBuilder setCallPhoneListener(CallPhoneListener callPhoneListener) {
            this.callPhoneListener = callPhoneListener;
            return this;
        }

        public AlertDialogBuilder setSubMessage(String message) {
            this.subMessage = message;
            return this;
        }

        public AlertDialogBuilder setNegativeShow(boolean negativeShow) {
            this.negativeShow = negativeShow;
            return this;
        }

        public AlertDialogBuilder setTvNegativeShow(boolean negativeShow) {
            this.tvNegativeShow = negativeShow;
            return this;
        }

        public AlertDialogBuilder setTitleColor(int color) {
            this.titleColor = color;
            return this;
        }

        public AlertDialogBuilder setTitleSize(int size) {
            this.titleSize = size;
            return this;
        }

        public AlertDialogBuilder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public AlertDialogBuilder setNegative(DialogInterface.OnClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        public AlertDialogBuilder setLineShow(boolean lineShow) {
            return this;
        }

        /**
         * Each call inflates a fresh layout and dialog from the builder's current fields, so one
         * builder can produce several dialogs.
         */
        public CommonDialog2 create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CommonDialog2 dialog = new CommonDialog2(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.dialog_normal, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView tvSubTitle = layout.findViewById(R.id.tvSubTitle);
            if (title != null) {
                ((TextView) layout.findViewById(com.weldadex.bankselect.R.id.tvTitle)).setText(title);
            } else {
                layout.findViewById(com.weldadex.bankselect.R.id.tvTitle).setVisibility(View.GONE);
            }
            if (titleColor != -1) {
                ((TextView) layout.findViewById(com.weldadex.bankselect.R.id.tvTitle)).setTextColor(context.getResources().getColor(titleColor));
            }
            if (titleSize != -1) {
                ((TextView) layout.findViewById(com.weldadex.bankselect.R.id.tvTitle)).setTextSize(titleSize);
            }
            // Without positiveText the button keeps the layout's default text and gets no click
            // handler. The positive listener is not followed by an automatic dismiss, so it must
            // close the dialog itself if needed.
            if (positiveText != null) {
                ((TextView) layout.findViewById(R.id.tvPositive)).setText(positiveText);
                if (positiveListener != null) {
                    layout.findViewById(R.id.tvPositive).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            positiveListener.onClick(dialog,
                                    DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            }
            // The icon is visible exactly when negativeShow is false.
            if (negativeShow) {
                layout.findViewById(R.id.ivNegative).setVisibility(View.GONE);
            } else {
                layout.findViewById(R.id.ivNegative).setVisibility(View.VISIBLE);
            }
            if (tvNegativeShow) {
                layout.findViewById(R.id.tvNegative).setVisibility(View.VISIBLE);
            } else {
                layout.findViewById(R.id.tvNegative).setVisibility(View.GONE);
            }

            // A negative listener replaces the default dismiss for both the icon and the text
            // button, so a listener that wants the dialog closed must call dismiss itself.
            layout.findViewById(R.id.ivNegative).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (negativeListener != null) {
                        negativeListener.onClick(dialog,
                                DialogInterface.BUTTON_NEGATIVE);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            layout.findViewById(R.id.tvNegative).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (negativeListener != null) {
                        negativeListener.onClick(dialog,
                                DialogInterface.BUTTON_NEGATIVE);
                    } else {
                        dialog.dismiss();
                    }
                }
            });

            // contentView is used only when message is null, and it replaces everything inside
            // llContent.
            if (message != null) {
                ((TextView) layout.findViewById(R.id.tvMessage)).setText(message);
            } else if (contentView != null) {
                ((LinearLayout) layout.findViewById(R.id.llContent))
                        .removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.llContent))
                        .addView(contentView, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // Spans colour the first three characters dark and index 4 to the end blue; index 3
            // keeps the default colour. For example, "Tel:12345" shows "Tel" dark, ":" plain and
            // "12345" blue. The text needs at least four characters, because setSpan throws on
            // ranges past the end.
            if (!TextUtils.isEmpty(subMessage)) {
                tvSubTitle.setVisibility(View.VISIBLE);
                SpannableStringBuilder spb = new SpannableStringBuilder(subMessage);
                spb.setSpan(new ForegroundColorSpan(context.getResources().getColor(com.weldadex.bankselect.R.color.color_333333)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spb.setSpan(new ForegroundColorSpan(context.getResources().getColor(com.m7.imkfsdk.R.color.color_3D8DFF)), 4, subMessage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvSubTitle.setText(spb);
            } else {
                tvSubTitle.setVisibility(View.GONE);
            }

            // Attached even when the sub-message is hidden; tapping does nothing without a
            // CallPhoneListener.
            tvSubTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callPhoneListener != null) {
                        callPhoneListener.callPhone();
                    }
                }
            });
            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * Resource overloads resolve the string immediately with the builder's context, so later
         * locale changes do not affect a stored value.
         */
        public AlertDialogBuilder setTitle(int title) {
            this.title = context.getString(title);
            return this;
        }

        public AlertDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public AlertDialogBuilder setMessage(int message) {
            this.message = context.getString(message);
            return this;
        }

        public AlertDialogBuilder setSubMessage(int message) {
            this.subMessage = context.getString(message);
            return this;
        }

        public AlertDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public AlertDialogBuilder setPositive(String positiveText, DialogInterface.OnClickListener listener) {
            this.positiveText = positiveText;
            this.positiveListener = listener;
            return this;
        }

        public AlertDialogBuilder setPositive(int positiveText, DialogInterface.OnClickListener listener) {
            this.positiveText = context.getString(positiveText);
            this.positiveListener = listener;
            return this;
        }

    }

}
