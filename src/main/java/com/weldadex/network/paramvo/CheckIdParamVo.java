package com.weldadex.network.paramvo;

public class CheckIdParamVo {

    private String idCard;

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
}
