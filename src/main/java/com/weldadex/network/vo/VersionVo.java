package com.weldadex.network.vo;

public class VersionVo {

    private String versionCode;
    private String versionName;
    private String describe;
    private String isCoerce;
    private String appUrl;

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDescribe() {
        return describe;
    }

    public String getIsCoerce() {
        return isCoerce;
    }

    public String getAppUrl() {
        return appUrl;
    }
}
