package com.valsavan.base.http.progress;

/**
 * Hears how far an upload has got: bytes written so far and the total.
 */
public interface ProgressListener {

    void onProgress(long hasWrittenLen, long totalLen);
}
