package com.weldadex.network.vo;

/**
 * A payee found by ID card number.
 */
public class PayeeInfo {

    private String idCard;
    private String mobile;
    private String payeeName;

    public String getIdCard() {
        return idCard;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPayeeName() {
        return payeeName;
    }
}
