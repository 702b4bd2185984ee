package com.weldadex.logisticsdriver.utils;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.valsavan.base.app.App;

public class BlurBitmapUtil {
  @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
  public static Bitmap blurBitmap(Bitmap bitmap, float radius, int width, int height) {
    //Scale the source bitmap to the desired size
    Bitmap outBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
    //Create the output bitmap and renderscript
    Bitmap retBitmap = Bitmap.createBitmap(outBitmap);
    // Uses the application context, so the RenderScript instance is not tied to any activity.
    RenderScript rs = RenderScript.create(App.context);

    //Create the blur script and allocations from the bitmaps
    ScriptIntrinsicBlur script =
        ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
    // Input and output get separate allocations; the blur reads from the scaled copy and writes
    // into retBitmap.
    Allocation allocation = Allocation.createFromBitmap(rs, outBitmap);
    Allocation outAllocation = Allocation.createFromBitmap(rs, retBitmap);

    //Set blur radius
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      script.setRadius(radius);
    }
    //Set input for script
    script.setInput(allocation);
    //Run the blur
    script.forEach(outAllocation);
    //Copy script result into bitmap
    outAllocation.copyTo(retBitmap);
    allocation.destroy();
    outAllocation.destroy();
    script.destroy();
    rs.destroy();

    return retBitmap;
  }
}
