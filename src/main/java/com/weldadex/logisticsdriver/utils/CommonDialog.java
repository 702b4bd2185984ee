/*
 * Builds a dialog from the dialog_app_update layout: the Builder collects a title, a message or
 * custom content, button texts and listeners, and create() inflates the layout, fills or hides its
 * views from whatever was set, wires the clicks and returns the dialog without showing it. Setting
 * a negative text switches the layout between a two-button row and a single positive button with a
 * close icon.
 */
package com.weldadex.logisticsdriver.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ys.logisticsdriverys.R;

public class CommonDialog extends Dialog {

    public CommonDialog(Context context) {
        super(context);
    }

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Every setter returns the same Builder for chaining and nothing touches views until create(),
     * so setters can be called in any order and a later call overwrites an earlier one.
     */
    public static class Builder {

        private Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;

        private View contentView;

        /**
         * Both use -1 as not set; titleColor holds a color resource id, since create() resolves it
         * through getResources().getColor, and titleSize goes to TextView.setTextSize, which reads
         * it as scaled pixels.
         */
        private int titleColor = -1;
        private int titleSize = -1;

        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View v) {
            contentView = v;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * The int overloads of setNegative, setPositive, setTitle and setMessage look the string
         * resource up at once through the context, while the String overloads store the text as
         * given.
         */
        public Builder setNegative(int negativeButtonText, DialogInterface.OnClickListener listener) {
            negativeText = context.getString(negativeButtonText);
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositive(int positiveButtonText, DialogInterface.OnClickListener listener) {
            positiveText = context.getString(positiveButtonText);
            this.positiveListener = listener;
            return this;
        }

        public Builder setTitle(int title) {
            this.title = context.getString(title);
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public Builder setMessage(int message) {
            this.message = context.getString(message);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setNegative(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.negativeText = positiveButtonText;
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositive(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.positiveText = negativeButtonText;
            this.positiveListener = listener;
            return this;
        }

        /**
         * Each call inflates a fresh layout and a new CommonDialog themed with R.style.Dialog,
         * filled from the Builder's values at that moment.
         */
        public CommonDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final CommonDialog dialog = new CommonDialog(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.dialog_app_update, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // set the title, or hide it when none is given
            if (title != null) {
                ((TextView) layout.findViewById(com.weldadex.bankselect.R.id.tvTitle)).setText(title);
            } else {
                layout.findViewById(com.weldadex.bankselect.R.id.tvTitle).setVisibility(
                        View.GONE);
            }

            // Color and size are applied even when there is no title and the view is hidden.
            if (titleColor != -1) {
                ((TextView) layout.findViewById(com.weldadex.bankselect.R.id.tvTitle)).setTextColor(context.getResources().getColor(titleColor));
            }

            if (titleSize != -1) {
                ((TextView) layout.findViewById(com.weldadex.bankselect.R.id.tvTitle)).setTextSize(titleSize);
            }

            if (positiveText != null)
                ((TextView) layout.findViewById(R.id.tvPositive))
                        .setText(positiveText);
            // The same positive listener goes on both tvPositive and tvPositive2 because only one
            // of them is visible, depending on whether a negative text was set; the click does not
            // dismiss the dialog, so the listener must do that itself if wanted.
            if (positiveListener != null) {
                layout.findViewById(R.id.tvPositive).setOnClickListener(
                        new View.OnClickListener() {
                            public void onClick(View v) {
                                positiveListener.onClick(dialog,
                                        DialogInterface.BUTTON_POSITIVE);
                            }
                        });
                layout.findViewById(R.id.tvPositive2).setOnClickListener(
                        new View.OnClickListener() {
                            public void onClick(View v) {
                                positiveListener.onClick(dialog,
                                        DialogInterface.BUTTON_POSITIVE);
                            }
                        });
            }

            // With a negative text the divider and the two-button row llButton are shown while the
            // close icon and the lone tvPositive2 are hidden; without one it is the reverse.
            if (negativeText != null) {
                ((TextView) layout.findViewById(R.id.tvNegative))
                        .setText(negativeText);
                layout.findViewById(com.megvii.meglive_sdk.R.id.line).setVisibility(View.VISIBLE);
                layout.findViewById(com.m7.imkfsdk.R.id.llButton).setVisibility(View.VISIBLE);
                layout.findViewById(R.id.ivNegative).setVisibility(View.GONE);
                layout.findViewById(R.id.tvPositive2).setVisibility(
                        View.GONE);
            } else {
                layout.findViewById(com.megvii.meglive_sdk.R.id.line).setVisibility(View.GONE);
                layout.findViewById(com.m7.imkfsdk.R.id.llButton).setVisibility(View.GONE);
                layout.findViewById(R.id.ivNegative).setVisibility(View.VISIBLE);
                layout.findViewById(R.id.tvPositive2).setVisibility(
                        View.VISIBLE);
            }

            // set the cancel button
            layout.findViewById(R.id.tvNegative).setOnClickListener(
                    new View.OnClickListener() {
                        // With a negative listener the click is only reported as BUTTON_NEGATIVE
                        // and the dialog stays open; without one the click just dismisses it.
                        public void onClick(View v) {
                            if (negativeListener != null) {
                                negativeListener
                                        .onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                            } else {
                                dialog.dismiss();
                            }
                        }
                    });
            // The close icon behaves exactly like tvNegative, so whichever of the two is visible
            // acts as the cancel control.
            layout.findViewById(R.id.ivNegative).setOnClickListener(
                    new View.OnClickListener() {
                        public void onClick(View v) {
                            if (negativeListener != null) {
                                negativeListener
                                        .onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                            } else {
                                dialog.dismiss();
                            }
                        }
                    });
            // set the content message
            if (message != null) {
                ((TextView) layout.findViewById(R.id.tvMessage)).setText(message);
            } else if (contentView != null) {
                // if no message set
                // add the contentView to the dialog body
                ((LinearLayout) layout.findViewById(R.id.llContent))
                        .removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.llContent))
                        .addView(contentView, new ViewGroup.LayoutParams(-1, -2));
            }
            // A message takes precedence over setContentView: when both are set the custom view is
            // never added, and when neither is set llContent keeps whatever the layout inflated.
            dialog.setContentView(layout);
            return dialog;
        }

        public Builder setLineShow(boolean show) {
            return this;
        }
    }
}
