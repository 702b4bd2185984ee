package com.weldadex.network.vo;

public class WxUrlVo {

    private String openLink;

    public String getOpenLink() {
        return openLink;
    }
}
