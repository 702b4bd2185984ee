/*
 * Glide bitmap transformation that center-crops to the requested size and then blurs the result,
 * with every instance treated as identical for caching.
 */
package com.weldadex.logisticsdriver.utils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

public class BlurTransformation extends com.bumptech.glide.load.resource.bitmap.CenterCrop {

    private static final String ID = "com.weldadex.logisticsdriver.utils.BlurTransformation";

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
        // super.transform does the center crop; blurBitmap then gets 25f and half the output size,
        // so a 400x300 target passes 200 and 150.
        source = super.transform(pool, source, outWidth, outHeight);

        source = BitmapBlur.blurBitmap(source, 25f,
                (int)(0.5 * outWidth), (int)(0.5 * outHeight));

        return source;
    }

    @Override
    public boolean equals(Object o) {
        // The transformation takes no parameters, so any two instances are equal, and hashCode and
        // the disk cache key both come from the fixed ID.
        return o instanceof BlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
    }
}
