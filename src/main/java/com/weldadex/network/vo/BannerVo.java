package com.weldadex.network.vo;

public class BannerVo {

    private String bannerUrl;
    private String flag;
    private String urlFlag;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getFlag() {
        return flag;
    }

    public String getUrlFlag() {
        return urlFlag;
    }
}
