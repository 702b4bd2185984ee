package com.weldadex.network.vo;

public class BankCardVo {

    private String bankCardNo;
    private String bankLogo;
    private String bankName;

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    public String getBankName() {
        return bankName;
    }
}
