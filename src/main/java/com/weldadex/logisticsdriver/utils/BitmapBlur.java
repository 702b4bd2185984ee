/*
 * Produces a blurred copy of a bitmap with RenderScript's intrinsic Gaussian blur: the input is
 * scaled to the requested size, a same-sized copy receives the blurred pixels, and every
 * RenderScript object made for the call is destroyed before it returns.
 */
package com.weldadex.logisticsdriver.utils;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.valsavan.base.app.App;

public class BitmapBlur {
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static Bitmap blurBitmap(Bitmap bitmap,float radius, int width, int height) {
        // Blurring runs on the scaled pixels, so a smaller width and height give a coarser result
        // for less work; the input bitmap itself is never written.
        Bitmap src= Bitmap.createScaledBitmap(bitmap, width, height, false);
        Bitmap dst= Bitmap.createBitmap(src);
        RenderScript rs = RenderScript.create(App.instance);
        ScriptIntrinsicBlur input = ScriptIntrinsicBlur.create(rs,
                Element.U8_4(rs));
        Allocation tmpIn = Allocation.createFromBitmap(rs, src);
        Allocation tmpOut = Allocation.createFromBitmap(rs, dst);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            input.setRadius(radius);
        }
        input.setInput(tmpIn);
        input.forEach(tmpOut);
        tmpOut.copyTo(dst);
        // The RenderScript context, script and allocations are destroyed once the pixels are copied.
        tmpIn.destroy();
        tmpOut.destroy();
        input.destroy();
        rs.destroy();
        return dst;
    }
}
