package com.weldadex.network.paramvo;

public class BankVerifyParamVo {

    private String identityCard;
    private String name;
    private String bankCard;

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }
}
