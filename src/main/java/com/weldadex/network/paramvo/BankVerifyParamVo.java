package com.weldadex.network.paramvo;

import com.weldadex.network.api.PayeeApi;

/**
 * Request of PayeeApi.bankVerify: checks that the bank card belongs to the named person.
 */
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
