package com.weldadex.network.vo;

/**
 * The WeChat mini-program link.
 */
public class WxUrlVo {

    private String openLink;

    public String getOpenLink() {
        return openLink;
    }
}
