/*
 * Draws a single string fitted into the view's padded area: starting from the larger of the
 * configured size and the available height, onDraw shrinks the text in 0.1 steps until it fits
 * within maxLines, stops at the configured textSize as a floor, and if the text still does not
 * fit, cuts it and adds an ellipsis, then centers the result.
 */
package com.weldadex.logisticsdriver.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.weldadex.logisticsdriver.R;

public class FixedTextView extends View{
    private TextPaint paint;
    private float textSize;
    private int textColor;
    private int maxLines;
    private String text;
    public FixedTextView(Context context) {
        super(context);
       initAttributes(context, null);
    }

    public FixedTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public FixedTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FixedTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
    }

    /**
     * Attributes are read by position within R.styleable.FixedTextView: index 0 gives maxLines
     * (default 1), 3 the color, 1 the size and 2 the text; a size of -1 means no minimum was
     * configured.
     */
    private void initAttributes(Context context, AttributeSet attrs) {

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FixedTextView);
        maxLines = a.getInt(0, 1);
        textColor = a.getColor(3, Color.parseColor("#333333"));
        textSize = a.getDimension(1, -1);
        text = a.getString(2);
        a.recycle();

        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.FILL);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int canvasWidth = canvas.getWidth();
        int canvasHeight = canvas.getHeight();
        int desiredWidth=(int) Math.floor(canvasWidth-getPaddingLeft()-getPaddingRight());
        int desiredHeight=(int)Math.floor(canvasHeight-getPaddingTop()-getPaddingBottom());
        double desiredHeightPerLine = Math.floor(desiredHeight/this.maxLines);
        // For example a 100 px tall area with textSize 30 starts at 100 and lays the text out at
        // 100, 99.9, 99.8 and so on; the size is lowered after each layout, so the loop ends with
        // textPaintSize one step below the size actually used.
        float textPaintSize=Math.max(this.textSize,desiredHeight);
            StaticLayout textLayout;
            // Shrink the text size until it fits the line limit or reaches the configured size
            do {
                paint.setTextSize(textPaintSize);
                textLayout = new StaticLayout(this.text, paint, desiredWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
                textPaintSize-=0.1f;
            } while ((this.textSize == -1 || textPaintSize > this.textSize) && textLayout.getLineCount() > this.maxLines);

            if (this.textSize != -1 && textPaintSize<=this.textSize && textLayout.getLineCount() > this.maxLines) {
                String text = this.text;
                int lineCount = textLayout.getLineCount();
                // The target line count is the line at the bottom of the area, kept between 1 and
                // maxLines; characters are removed from the end one at a time until the text fits,
                // then one more is dropped to make room for the ellipsis.
                int cutOffIndex = Math.max(1, Math.min(textLayout.getLineForVertical(desiredHeight), this.maxLines));
                // Remove characters until text fits
                int textLength = text.length();
                do {
                    textLength--;
                    textLayout = new StaticLayout(text.substring(0, textLength), paint, desiredWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);

                } while (textLayout.getLineCount() > cutOffIndex);

                textLayout = new StaticLayout(text.substring(0, textLength - 1) + "…", paint, desiredWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
            }
        float translateX = getPaddingLeft();
        Rect rect = new Rect();
        paint.getTextBounds(textLayout.getText().toString(), 0,
                textLayout.getText().toString().length(),rect);
        // The bounds measure the text as one run, so text that wraps is wider than desiredWidth
        // and stays left-aligned, while shorter text is shifted right by half the unused width.
        if(rect.width()<desiredWidth){
            translateX = (float) (getPaddingLeft()+Math.floor(desiredWidth-rect.width())/2);
        }
        float translateY = getPaddingTop()+(desiredHeight- textLayout.getHeight()) / 2f;
        canvas.translate(translateX, translateY);
        textLayout.draw(canvas);
    }
}
