package com.weldadex.network.vo;

public class OcrBankCardVo {

    private String cardNo;

    public String getCardNo() {
        return cardNo;
    }
}
