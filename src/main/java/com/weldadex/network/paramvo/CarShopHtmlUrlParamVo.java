package com.weldadex.network.paramvo;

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
