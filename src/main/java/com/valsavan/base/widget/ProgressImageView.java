package com.valsavan.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that can show how far its upload has got: while the progress is shown, the part not
 * yet sent is darkened from the top and the percentage is written in the middle.
 */
public class ProgressImageView extends AppCompatImageView {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showProgress;
    private float currentPercent;

    public ProgressImageView(Context context) {
        this(context, null);
    }

    public ProgressImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(Color.parseColor("#99000000"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void showProgress(boolean show) {
        showProgress = show;
        if (show) {
            currentPercent = 0;
        }
        postInvalidate();
    }

    public boolean getShowProgress() {
        return showProgress;
    }

    /**
     * percent runs from 0 to 1.
     */
    public void setCurrentPercent(float percent) {
        currentPercent = percent;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showProgress) {
            return;
        }
        canvas.drawRect(0, 0, getWidth(), getHeight() * (1 - currentPercent), maskPaint);
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText((int) (currentPercent * 100) + "%", getWidth() / 2f, y, textPaint);
    }
}
