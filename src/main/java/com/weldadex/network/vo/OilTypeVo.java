package com.weldadex.network.vo;

/**
 * An oil type.
 */
public class OilTypeVo {

    private String type;

    public String getType() {
        return type;
    }
}
