// Stand-in for Tiny (com.zxy.tiny.Tiny): compresses a picture file into a JPEG in the temporary
// directory. The picture is decoded (scaled down to at most 1280 px on its long side unless
// sampling is kept), then written at the given quality, lowered in steps while the file exceeds
// the size limit (bytes). The callback runs on the main thread. Options are
// FileCompressOptions (quality, isKeepSampling, size).
package com.zxy.tiny;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.FileCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

public class Tiny {
    private static final Tiny INSTANCE = new Tiny();
    private static final int MAX_SIDE = 1280;

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public FileRequest source(String path) {
        return new FileRequest(path);
    }

    public static class FileCompressOptions {
        public int quality = 80;
        public boolean isKeepSampling;
        public float size;
    }

    public static class FileRequest {
        private final String path;
        private int quality = 80;
        private boolean keepSampling;
        private float size;

        FileRequest(String path) {
            this.path = path;
        }

        public FileRequest asFile() {
            return this;
        }

        public FileRequest withOptions(FileCompressOptions options) {
            quality = options.quality;
            keepSampling = options.isKeepSampling;
            size = options.size;
            return this;
        }

        public void compress(final FileCallback callback) {
            String outfile = null;
            Throwable error = null;
            try {
                outfile = compressFile();
            } catch (Throwable t) {
                error = t;
            }
            final String result = outfile;
            final Throwable failure = error;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.callback(failure == null, result, failure);
                }
            });
        }

        private String compressFile() throws IOException {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            BitmapFactory.Options decode = new BitmapFactory.Options();
            if (!keepSampling) {
                int side = Math.max(bounds.outWidth, bounds.outHeight);
                int sample = 1;
                while (side / sample > MAX_SIDE) {
                    sample *= 2;
                }
                decode.inSampleSize = sample;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path, decode);
            if (bitmap == null) {
                throw new IOException("cannot decode " + path);
            }
            int q = quality;
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, q, bytes);
            while (size > 0 && bytes.size() > size && q > 10) {
                q -= 10;
                bytes.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, q, bytes);
            }
            bitmap.recycle();
            // named after the source picture (in a directory of its own), as the server's
            // plain OCR stand-in reads a picture's name
            String name = new File(path).getName().replaceAll("\\.[^.]*$", "");
            File out = new File(Files.createTempDirectory("tiny-").toFile(), name + ".jpg");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bytes.writeTo(stream);
            }
            return out.getAbsolutePath();
        }
    }
}
