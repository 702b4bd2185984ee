// Stand-in for Baidu's OCR SDK (com.baidu.ocr.sdk.model.OcrResponseResult): the service's JSON
// answer.
package com.baidu.ocr.sdk.model;

public class OcrResponseResult {
    private final String jsonRes;

    public OcrResponseResult(String jsonRes) {
        this.jsonRes = jsonRes;
    }

    public String getJsonRes() {
        return jsonRes;
    }
}
