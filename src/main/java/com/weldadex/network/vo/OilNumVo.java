package com.weldadex.network.vo;

public class OilNumVo {

    private String oilNo;

    public String getOilNo() {
        return oilNo;
    }
}
