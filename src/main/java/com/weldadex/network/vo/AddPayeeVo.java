package com.weldadex.network.vo;

public class AddPayeeVo {

    private String bindBankcardStatus;
    private String bankCard;
    private String openBankName;
    private String bankCityName;
    private String openBank;
    private String bankCity;
    private String payeeId;
    private String idCard;
    private String payeeName;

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

    public String getIdCard() {
        return idCard;
    }

    public String getPayeeName() {
        return payeeName;
    }
}
