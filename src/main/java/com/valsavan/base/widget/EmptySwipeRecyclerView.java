package com.valsavan.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * The EmptyRecyclerView of the swipe lists.
 */
public class EmptySwipeRecyclerView extends EmptyRecyclerView {

    public EmptySwipeRecyclerView(Context context) {
        super(context);
    }

    public EmptySwipeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptySwipeRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
