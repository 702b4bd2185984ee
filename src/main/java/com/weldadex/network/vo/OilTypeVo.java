package com.weldadex.network.vo;

public class OilTypeVo {

    private String type;

    public String getType() {
        return type;
    }
}
