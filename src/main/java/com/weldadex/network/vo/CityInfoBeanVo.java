package com.weldadex.network.vo;

/**
 * A city (name and division code).
 */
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
