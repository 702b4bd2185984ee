package com.weldadex.network.paramvo;

/**
 * Body of the car shop's single sign-on request.
 */
public class CarShopHtmlUrlParamVo {

    private String mobileid;
    private String channelType;

    public void setMobileid(String mobileid) {
        this.mobileid = mobileid;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }
}
