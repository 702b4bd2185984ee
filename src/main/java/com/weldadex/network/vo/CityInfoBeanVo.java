package com.weldadex.network.vo;

public class CityInfoBeanVo {

    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
