/*
 * Turns upload byte counts into a fraction from 0 to 1, pushes it to the UploadCallback's
 * ProgressImageView if that view still exists, and logs each step.
 */
package com.weldadex.logisticsdriver.presenter;

import com.valsavan.base.http.progress.ProgressListener;
import com.valsavan.base.utils.LogUtil;
import com.valsavan.base.widget.ProgressImageView;

class UploadProgressListener implements ProgressListener {

    final UploadCallback callback;

    UploadProgressListener(UploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onProgress(long currentBytes, long contentLength) {
        // Float division: 512 of 2048 bytes gives 0.25; a zero contentLength yields NaN or
        // Infinity rather than an exception.
        float percentage = (float) currentBytes / contentLength;
        if (callback.reference.get() != null) {
            ((ProgressImageView) callback.reference.get()).setCurrentPercent(percentage);
        }
        LogUtil.d("progress:::" + currentBytes + "/" + contentLength);
    }
}
