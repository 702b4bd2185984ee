package com.weldadex.network.vo;

public class IdCardVo {

    private String name;
    private String identityCard;

    public String getName() {
        return name;
    }

    public String getIdentityCard() {
        return identityCard;
    }
}
