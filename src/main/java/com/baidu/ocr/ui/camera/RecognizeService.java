/*
 * Recognises bank cards, driving licences and vehicle licences from an image file. Each of the
 * three static methods first compresses the file with Tiny, then sends the compressed copy to the
 * Baidu OCR SDK. The outcome goes to a ServiceListener as either a string or an OCRError. Both
 * steps are asynchronous, so every method returns at once and the listener is called later. When
 * compression fails, the method returns early and the listener is never called, so a caller
 * waiting for a result hears nothing.
 */
package com.baidu.ocr.ui.camera;

import android.content.Context;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;

/**
 * Stateless helper. Each call sets up its own compression options and its own SDK callback.
 */
public class RecognizeService {
    public static void recBankCard(final Context ctx, String filePath, final ServiceListener listener) {
        //将本地的压缩为指定的文件压缩包
        Tiny.FileCompressOptions options= new Tiny.FileCompressOptions();
        // JPEG quality 60 out of 100. The same value is used for all three document types.
        options.quality=60;
        options.isKeepSampling=false;
        // 4E06F is the float 4,000,000, set as Tiny's size option.
        options.size=4E06F;
        // Tiny writes a new file and reports its path as outfile. The original file at filePath is
        // only read.
        Tiny.getInstance().source(filePath).asFile().withOptions(options).compress(new FileCallback() {
            @Override
            public void callback(boolean isSuccess, String outfile, Throwable t) {
                // A failed compression has no output file to recognise.
                if (!isSuccess) {
                    return;
                }
                BankCardParams param = new BankCardParams();
                param.setImageFile(new File(outfile));
                // The SDK instance is looked up from ctx each time, so the context must still be
                // usable when compression finishes.
                OCR.getInstance(ctx).recognizeBankCard(param, new OnResultListener<BankCardResult>() {
                    @Override
                    public void onResult(BankCardResult result) {
                        // Only the card number reaches the listener; the rest of the
                        // BankCardResult is dropped.
                        listener.onResult(result.getBankCardNumber());
                    }

                    @Override
                    public void onError(OCRError error) {
                        listener.onError(error);
                    }
                });
            }
        });
    }


    public static void recDrivingLicense(final Context ctx, String filePath, final ServiceListener listener) {
        //将本地的压缩为指定的文件压缩包
        Tiny.FileCompressOptions options= new Tiny.FileCompressOptions();
        options.quality=60;
        options.isKeepSampling=false;
        options.size=4E06F;
        Tiny.getInstance().source(filePath).asFile().withOptions(options).compress(new FileCallback() {
            @Override
            public void callback(boolean isSuccess, String outfile, Throwable t) {
                // A failed compression has no output file to recognise.
                if (!isSuccess) {
                    return;
                }
                OcrRequestParams param = new OcrRequestParams();
                param.setImageFile(new File(outfile));
                OCR.getInstance(ctx).recognizeDrivingLicense(param, new OnResultListener<OcrResponseResult>() {
                    @Override
                    public void onResult(OcrResponseResult result) {
                        // Passes the raw JSON response string through, so the caller must parse
                        // the licence fields itself.
                        listener.onResult(result.getJsonRes());
                    }

                    @Override
                    public void onError(OCRError error) {
                        listener.onError(error);
                    }
                });
            }
        });
    }

    public static void recVehicleLicense(final Context ctx, String filePath, final ServiceListener listener) {
        //将本地的压缩为指定的文件压缩包
        Tiny.FileCompressOptions options= new Tiny.FileCompressOptions();
        options.quality=60;
        options.isKeepSampling=false;
        options.size=4E06F;
        Tiny.getInstance().source(filePath).asFile().withOptions(options).compress(new FileCallback() {
            @Override
            public void callback(boolean isSuccess, String outfile, Throwable t) {
                // A failed compression has no output file to recognise.
                if (!isSuccess) {
                    return;
                }
                OcrRequestParams param = new OcrRequestParams();
                param.setImageFile(new File(outfile));
                OCR.getInstance(ctx).recognizeVehicleLicense(param, new OnResultListener<OcrResponseResult>() {
                    @Override
                    public void onResult(OcrResponseResult result) {
                        // Same as the driving-licence path: the full JSON response is handed over
                        // unparsed.
                        listener.onResult(result.getJsonRes());
                    }

                    @Override
                    public void onError(OCRError error) {
                        listener.onError(error);
                    }
                });
            }
        });
    }


    /**
     * For each successful compression, exactly one of the two methods is called: onResult with a
     * string or onError with the SDK error.
     */
    public static interface ServiceListener {
        public void onResult(String text);
        public void onError(OCRError error);
    }
}
