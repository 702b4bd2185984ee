package com.weldadex.network.vo;

public class PayeeVo {

    private String payeeName;
    private String idCard;
    private String bindBankcardStatus;
    private String bankCard;
    private String openBankName;
    private String bankCityName;
    private String openBank;
    private String bankCity;
    private String payeeId;
    private String defaultType;
    private String mobile;

    public String getPayeeName() {
        return payeeName;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getBindBankcardStatus() {
        return bindBankcardStatus;
    }

    public String getBankCard() {
        return bankCard;
    }

    public String getOpenBankName() {
        return openBankName;
    }

    public String getBankCityName() {
        return bankCityName;
    }

    public String getOpenBank() {
        return openBank;
    }

    public String getBankCity() {
        return bankCity;
    }

    public String getPayeeId() {
        return payeeId;
    }

    public String getDefaultType() {
        return defaultType;
    }

    public String getMobile() {
        return mobile;
    }
}
