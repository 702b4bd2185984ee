package com.weldadex.network.vo;

/**
 * What OCR read from an ID card.
 */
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
