package com.weldadex.logisticsdriver.widget;

import android.content.Context;
import android.util.AttributeSet;

import me.grantland.widget.AutofitTextView;

/**
 * Text view that shrinks its text size so a long value (e.g. a loading time range) fits
 * one line of its width instead of wrapping.
 */
public class AutoTextView extends AutofitTextView {

    public AutoTextView(Context context) {
        super(context);
        setMaxLines(1);
    }

    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(1);
    }
}
