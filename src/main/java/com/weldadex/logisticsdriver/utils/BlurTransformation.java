package com.weldadex.logisticsdriver.utils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

public class BlurTransformation extends com.bumptech.glide.load.resource.bitmap.CenterCrop {

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
        source = super.transform(pool, source, outWidth, outHeight);

        source = BitmapBlur.blurBitmap(source, 25f,
                (int)(0.5 * outWidth), (int)(0.5 * outHeight));

        return source;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
