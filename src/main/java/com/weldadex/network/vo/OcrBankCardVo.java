package com.weldadex.network.vo;

/**
 * What OCR read from a bank card.
 */
public class OcrBankCardVo {

    private String cardNo;

    public String getCardNo() {
        return cardNo;
    }
}
