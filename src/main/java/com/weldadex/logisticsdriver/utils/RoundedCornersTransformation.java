/*
 * Glide bitmap transformation that gives images rounded corners. It first crops the source around
 * its centre to the target's aspect ratio. It then scales the corner radius from target pixels to
 * the cropped bitmap's pixels and paints the crop as a rounded rectangle through a bitmap shader.
 * Corners marked as excepted are painted back square. The result is drawn into a bitmap taken from
 * Glide's pool where possible and returned as a pooled resource.
 */
package com.weldadex.logisticsdriver.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

public class RoundedCornersTransformation implements Transformation<Bitmap> {

    /**
     * Obtained from Glide at construction and used both to get the output bitmap and to wrap the
     * result for recycling.
     */
    private BitmapPool bitmapPool;

    /**
     * Radius in target-size pixels; transform rescales it to the cropped bitmap's pixel scale
     * before drawing.
     */
    private float radius;

    /**
     * true keeps that corner square; by default all four corners are rounded.
     */
    private boolean exceptTopLeft;
    private boolean exceptTopRight;
    private boolean exceptBottomLeft;
    private boolean exceptBottomRight;

    public RoundedCornersTransformation(Context context, float radius) {
        bitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
    }

    /**
     * Has to be called before Glide runs transform, since the flags are read only while drawing.
     */
    public void setExceptCorner(boolean exceptTopLeft, boolean exceptTopRight, boolean exceptBottomLeft, boolean exceptBottomRight) {
        this.exceptTopLeft = exceptTopLeft;
        this.exceptTopRight = exceptTopRight;
        this.exceptBottomLeft = exceptBottomLeft;
        this.exceptBottomRight = exceptBottomRight;
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();

        int width;
        int height;

        // Center-crop the source to the aspect ratio of the target size
        if (outWidth > outHeight) {
            // Landscape target: the crop takes the full source width and the height that matches
            // the ratio. For a 200x100 target and a 400x400 source, the crop is 400x200. For a
            // 400x100 source, 200 would exceed the height, so the crop becomes 200x100 instead.
            float sScale = ((float) outHeight) / ((float) outWidth);

            width = source.getWidth();
            height = (int) (source.getWidth() * sScale);

            if (height > source.getHeight()) {
                width = (int) (source.getHeight() * (((float) outWidth) / ((float) outHeight)));
                height = source.getHeight();
            }
        } else if (outWidth < outHeight) {
            // Portrait target mirrors the landscape case, keeping full height unless the matching
            // width is wider than the source.
            float sScale = ((float) outWidth) / ((float) outHeight);

            width = (int) (source.getHeight() * sScale);
            height = source.getHeight();

            if (width > source.getWidth()) {
                width = source.getWidth();
                height = (int) (source.getWidth() * (((float) outHeight) / ((float) outWidth)));
            }

        } else {
            // Square target: the crop is the largest centred square, using the shorter source
            // side.
            width = Math.min(source.getWidth(), source.getHeight());
            height = width;
        }

        // For a 200-pixel-high crop drawn at an outHeight of 100, a radius of 10 becomes 20, so
        // the corner still looks 10 pixels once Glide scales the bitmap down.
        radius *= ((float) height) / ((float) outHeight);

        Bitmap bitmap = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();

        // The shader translation centres the crop: with a 400-wide source and a 200-wide crop, dx
        // is 100 and the image shifts 100 pixels left.
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        int dx = (source.getWidth() - width) / 2;
        int dy = (source.getHeight() - height) / 2;
        if (dx != 0 || dy != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-dx, -dy);
            shader.setLocalMatrix(matrix);
        }

        paint.setShader(shader);
        paint.setAntiAlias(true);

        // Fills the whole output with the image inside a rounded outline; the cut-off corners stay
        // transparent in the ARGB_8888 bitmap.
        RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // Paint square corners over the rounded ones that should stay sharp
        if (exceptTopLeft) {
            // Each patch is a radius-sized square painted with the same shader, so it fills the
            // rounded cutout with image pixels and makes that corner square again.
            canvas.drawRect(0.0f, 0.0f, radius, radius, paint);
        }
        if (exceptTopRight) {
            canvas.drawRect(canvas.getWidth() - radius, 0.0f, canvas.getWidth(), radius, paint);
        }
        if (exceptBottomLeft) {
            canvas.drawRect(0.0f, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        }
        if (exceptBottomRight) {
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
        }

        // Wrapping with the pool lets Glide return the output bitmap to the pool when the resource
        // is released.
        return BitmapResource.obtain(bitmap, bitmapPool);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key is built from the class name alone, encoded with the CHARSET constant inherited
        // from Glide's Key.
        messageDigest.update(getClass().getName().getBytes(CHARSET));
    }
}
