package com.valsavan.base.http.progress;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Wraps a request body and tells the listener, on the main thread, how many of its bytes have
 * been written each time a piece goes out.
 */
public class ProgressRequestBody extends RequestBody {

    private final RequestBody requestBody;
    private final ProgressListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ProgressRequestBody(RequestBody requestBody, ProgressListener listener) {
        this.requestBody = requestBody;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final long totalLen = contentLength();
        BufferedSink progressSink = Okio.buffer(new ForwardingSink(sink) {
            long hasWrittenLen;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                hasWrittenLen += byteCount;
                final long written = hasWrittenLen;
                handler.post(() -> listener.onProgress(written, totalLen));
            }
        });
        requestBody.writeTo(progressSink);
        progressSink.flush();
    }
}
