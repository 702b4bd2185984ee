/*
 * Builds a themed update-prompt dialog from the dialog_app_update layout. Callers record a title,
 * button texts, listeners and an optional content view on the Builder, then create() inflates the
 * layout, applies each stored value in one pass and wires click handlers that pass the new dialog
 * to the stored listeners. Whether negative text was given chooses between two button
 * arrangements: a button row with a divider, or a close icon with a second positive view. Setters
 * only store fields, so they may be called in any order, but all of them must come before
 * create(), which reads the fields once.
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

public class AppUpdateDialog extends Dialog {

    public AppUpdateDialog(Context context, int theme) {
        super(context, theme);
    }

    public AppUpdateDialog(Context context) {
        super(context);
    }


    /**
     * Fluent builder in which every setter returns this. No view is touched until create(), so a
     * builder can be reused to produce several independent dialogs.
     */
    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        /**
         * -1 means "keep the layout's own value". titleColor holds a color resource id that is
         * resolved through getResources().getColor() in create(), not an ARGB value.
         */
        private int titleColor = -1;
        private int titleSize = -1;
        private DialogInterface.OnClickListener positiveClickListener;
        private DialogInterface.OnClickListener negativeClickListener;
        private View contentView;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Each call inflates a fresh layout and a new dialog themed with R.style.Dialog. The click
         * handlers close over that dialog, so listeners receive the dialog instance rather than
         * the builder.
         */
        public AppUpdateDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final AppUpdateDialog dialog = new AppUpdateDialog(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.dialog_app_update, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // set the Title
            if (title != null) {
                ((TextView) layout.findViewById(R.id.tvTitle)).setText(title);
            } else {
                // Without a title the view is GONE rather than blank, so it takes no vertical
                // space; a color or size set later in create() still applies to the hidden view.
                layout.findViewById(R.id.tvTitle).setVisibility(View.GONE);
            }
            if (titleColor != -1) {
                ((TextView) layout.findViewById(R.id.tvTitle)).setTextColor(context.getResources().getColor(titleColor));
            }
            if (titleSize != -1) {
                ((TextView) layout.findViewById(R.id.tvTitle)).setTextSize(titleSize);
            }
            // set the positive button
            if (positiveText != null) {
                ((TextView) layout.findViewById(R.id.tvPositive)).setText(positiveText);

            }
            // Both tvPositive and tvPositive2 forward to the same listener with BUTTON_POSITIVE,
            // so whichever arrangement is visible behaves the same. Nothing here dismisses the
            // dialog, so the listener must do that itself; a null listener leaves both views
            // without handlers.
            if (positiveClickListener != null) {
                layout.findViewById(R.id.tvPositive)
                        .setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                positiveClickListener.onClick(dialog,
                                        DialogInterface.BUTTON_POSITIVE);
                            }
                        });
                layout.findViewById(R.id.tvPositive2)
                        .setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                positiveClickListener.onClick(dialog,
                                        DialogInterface.BUTTON_POSITIVE);
                            }
                        });
            }

            // Non-null negative text selects the button row: llButton and the divider are shown,
            // and the close icon and second positive view are hidden. Null selects the icon
            // arrangement. For example, a forced update in DownLoadUtil.download() passes null, so
            // the user sees ivNegative and tvPositive2.
            if (negativeText != null) {
                ((TextView) layout.findViewById(R.id.tvNegative)).setText(negativeText);
                layout.findViewById(R.id.line).setVisibility(View.VISIBLE);
                layout.findViewById(R.id.llButton).setVisibility(View.VISIBLE);
                layout.findViewById(R.id.ivNegative).setVisibility(View.GONE);
                layout.findViewById(R.id.tvPositive2).setVisibility(View.GONE);
            } else {
                layout.findViewById(R.id.line).setVisibility(View.GONE);
                layout.findViewById(R.id.llButton).setVisibility(View.GONE);
                layout.findViewById(R.id.ivNegative).setVisibility(View.VISIBLE);
                layout.findViewById(R.id.tvPositive2).setVisibility(View.VISIBLE);
            }
            // Handlers go on both tvNegative and ivNegative whatever their visibility. The
            // listener field is read at click time; when none was set, the click only dismisses
            // the dialog.
            layout.findViewById(R.id.tvNegative)
                    .setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            if (negativeClickListener != null) {
                                negativeClickListener.onClick(dialog,
                                        DialogInterface.BUTTON_NEGATIVE);
                            } else {
                                dialog.dismiss();
                            }

                        }
                    });
            layout.findViewById(R.id.ivNegative)
                    .setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            if (negativeClickListener != null) {
                                negativeClickListener.onClick(dialog,
                                        DialogInterface.BUTTON_NEGATIVE);
                            } else {
                                dialog.dismiss();
                            }
                        }
                    });
            // set the message or the custom content
            if (message != null) {
                ((TextView) layout.findViewById(R.id.tvMessage)).setText(message);
            } else if (contentView != null) {
                ((LinearLayout) layout.findViewById(R.id.llContent)).removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.llContent)).addView(contentView,
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // When a message is set, it wins over contentView. Otherwise, a custom view replaces
            // every child of llContent and is stretched to the full width.
            dialog.setContentView(layout);
            return dialog;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Resource-id overloads resolve the string immediately through context, so an invalid id
         * throws here rather than in create().
         */
        public Builder setTitle(int title) {
            this.title = context.getString(title);
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int message) {
            this.message = context.getString(message);
            return this;
        }

        /**
         * The listener is stored together with the text; passing null text keeps the layout's own
         * label but still wires the listener.
         */
        public Builder setPositive(String positiveText,
                                   DialogInterface.OnClickListener listener) {
            this.positiveText = positiveText;
            this.positiveClickListener = listener;
            return this;
        }

        @SuppressWarnings("deprecation")
        public Builder setPositive(int positiveText,
                                   DialogInterface.OnClickListener listener) {
            this.positiveText = context.getString(positiveText);
            this.positiveClickListener = listener;
            return this;
        }

        /**
         * Null text switches create() to the close-icon arrangement, while the listener still
         * receives clicks from that icon.
         */
        public Builder setNegative(String negativeText,
                                   DialogInterface.OnClickListener listener) {
            this.negativeText = negativeText;
            this.negativeClickListener = listener;
            return this;
        }

        @SuppressWarnings("deprecation")
        public Builder setNegative(int negativeText,
                                   DialogInterface.OnClickListener listener) {
            this.negativeText = context.getString(negativeText);
            this.negativeClickListener = listener;
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public Builder setLineShow(boolean isShow) {
            return this;
        }


        /**
         * Takes a color resource id such as R.color.something, not a color value; passing -1 keeps
         * the layout's color.
         */
        public Builder setTitleColor(int color) {
            titleColor = color;
            return this;
        }

        /**
         * Passed to TextView.setTextSize(float), which interprets the number in sp.
         */
        public Builder setTitleSize(int size) {
            titleSize = size;
            return this;
        }

    }

}
