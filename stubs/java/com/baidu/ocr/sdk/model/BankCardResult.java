// Stand-in for Baidu's OCR SDK (com.baidu.ocr.sdk.model.BankCardResult).
package com.baidu.ocr.sdk.model;

public class BankCardResult extends OcrResponseResult {
    private final String bankCardNumber;

    public BankCardResult(String jsonRes, String bankCardNumber) {
        super(jsonRes);
        this.bankCardNumber = bankCardNumber;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }
}
