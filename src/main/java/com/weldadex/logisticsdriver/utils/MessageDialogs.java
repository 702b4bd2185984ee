/*
 * Builds a simple message dialog from the dialog_down_szt layout through a fluent builder. Setters
 * record values, and create() inflates a new dialog with the Dialog theme. It fills or hides the
 * title, applies the optional title colour and size, and wires the positive button. It then shows
 * either an HTML-formatted message or a custom content view.
 */
package com.weldadex.logisticsdriver.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ys.logisticsdriverys.R;

/**
 * Setup lives entirely in MessageDialogBuilder; this class only forwards the context and theme.
 */
public class MessageDialogs extends Dialog {
    public MessageDialogs(Context context) {
        super(context);
    }

    public MessageDialogs(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Setters return the builder for chaining; create() reads whatever values are set at the time
     * it is called.
     */
    public static class MessageDialogBuilder {
        private Context context;
        private View contentView;
        private String title;
        private String message;
        private String positiveText;
        private DialogInterface.OnClickListener positiveListener;
        /**
         * A value of -1 keeps the layout's own styling. titleColor must be a colour resource id,
         * because create() passes it to getColor.
         */
        private int titleColor = -1;
        private int titleSize = -1;

        public MessageDialogBuilder(Context context) {
            this.context = context;
        }

        public MessageDialogBuilder setTitleColor(int color) {
            this.titleColor = color;
            return this;
        }

        public MessageDialogBuilder setTitleSize(int size) {
            this.titleSize = size;
            return this;
        }

        public MessageDialogBuilder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public MessageDialogBuilder setLineShow(boolean lineShow) {
            return this;
        }

        public MessageDialogBuilder setNegative(DialogInterface.OnClickListener listener) {
            return this;
        }

        /**
         * Each call inflates a fresh layout, so repeated calls give independent dialogs.
         */
        public MessageDialogs create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final MessageDialogs dialog = new MessageDialogs(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.dialog_down_szt, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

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
            // With no positiveText the button keeps its layout text and has no handler. The
            // listener is not followed by an automatic dismiss.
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

            // The message is parsed with Html.fromHtml, so tags such as <b> render as styling and
            // literal angle brackets or ampersands must be escaped. A custom content view replaces
            // llContent only when no message is set.
            if (message != null) {
                ((TextView) layout.findViewById(R.id.tvMessage)).setText(Html.fromHtml(message));
            } else if (contentView != null) {
                ((LinearLayout) layout.findViewById(R.id.llContent))
                        .removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.llContent))
                        .addView(contentView, new android.view.ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * Resource ids are resolved to strings right away with the builder's context.
         */
        public MessageDialogBuilder setTitle(int title) {
            this.title = context.getString(title);
            return this;
        }

        public MessageDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public MessageDialogBuilder setMessage(int message) {
            this.message = context.getString(message);
            return this;
        }

        public MessageDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public MessageDialogBuilder setPositive(String positiveText, DialogInterface.OnClickListener listener) {
            this.positiveText = positiveText;
            this.positiveListener = listener;
            return this;
        }

        public MessageDialogBuilder setPositive(int positiveText, DialogInterface.OnClickListener listener) {
            this.positiveText = context.getString(positiveText);
            this.positiveListener = listener;
            return this;
        }

    }

}
