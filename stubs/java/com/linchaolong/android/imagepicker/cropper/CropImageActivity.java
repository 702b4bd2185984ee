// Stand-in for the image cropper's screen
// (com.linchaolong.android.imagepicker.cropper.CropImageActivity): no crop frame to drag here; it
// cuts the largest centred area of the requested aspect ratio (whole picture if none), writes it
// as a JPEG in the cache directory and returns its file Uri.
package com.linchaolong.android.imagepicker.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CropImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        Uri source = getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE);
        int aspectX = getIntent().getIntExtra(CropImage.EXTRA_ASPECT_X, 0);
        int aspectY = getIntent().getIntExtra(CropImage.EXTRA_ASPECT_Y, 0);
        try (InputStream in = getContentResolver().openInputStream(source)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                if (aspectX > 0 && aspectY > 0) {
                    if ((long) w * aspectY > (long) h * aspectX) {
                        w = (int) ((long) h * aspectX / aspectY);
                    } else {
                        h = (int) ((long) w * aspectY / aspectX);
                    }
                }
                Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
                File out = File.createTempFile("cropped", ".jpg", getCacheDir());
                try (FileOutputStream stream = new FileOutputStream(out)) {
                    cropped.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                }
                setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_RESULT, Uri.fromFile(out)));
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        finish();
    }
}
