// Stand-in for Baidu's OCR SDK (com.baidu.ocr.sdk.OCR): the recognition service is out of reach.
// Each recognition answers from a setting a test or the start run gives: the system property
// ocr.bankcard (card number), ocr.drivinglicense or ocr.vehiclelicense (JSON response). The picture
// file must exist. Without the setting the request fails. Answers arrive on the main thread.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

import java.io.File;

public class OCR {
    private static OCR instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void recognizeBankCard(BankCardParams params, final OnResultListener<BankCardResult> listener) {
        final String number = System.getProperty("ocr.bankcard");
        final OCRError error = check(params.getImageFile(), number, "ocr.bankcard");
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onError(error);
                } else {
                    listener.onResult(new BankCardResult("{\"result\":{\"bank_card_number\":\"" + number + "\"}}", number));
                }
            }
        });
    }

    public void recognizeDrivingLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        recognizeJson(params, "ocr.drivinglicense", listener);
    }

    public void recognizeVehicleLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        recognizeJson(params, "ocr.vehiclelicense", listener);
    }

    private void recognizeJson(OcrRequestParams params, String setting, final OnResultListener<OcrResponseResult> listener) {
        final String json = System.getProperty(setting);
        final OCRError error = check(params.getImageFile(), json, setting);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onError(error);
                } else {
                    listener.onResult(new OcrResponseResult(json));
                }
            }
        });
    }

    private static OCRError check(File image, String answer, String setting) {
        if (image == null || !image.isFile()) {
            return new OCRError(1, "image file not found");
        }
        if (answer == null) {
            return new OCRError(2, "no recognition result (" + setting + " not set)");
        }
        return null;
    }
}
